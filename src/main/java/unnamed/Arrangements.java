/*
 * Builds LinearLayouts for rows and columns: orientation and gravity come from the caller, and the
 * arrangement's spacing becomes a divider between children. The default top and start arrangements
 * share one zero-gap Spacing.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

public final class Arrangements {
    public static final LayoutModifier top = new Spacing(0.0F, new AlignmentFn(0));
    public static final LayoutModifier start = top;

    /** A LinearLayout whose children wrap their content, placed by gravity and spaced by the arrangement. */
    public static LinearLayout linear(Context context, int orientation, LayoutModifier arrangement, int gravity) {
        // Children added without params wrap their content on both axes, instead of a vertical
        // LinearLayout's default of filling the width.
        LinearLayout layout = new LinearLayout(context) {
            @Override
            protected LayoutParams generateDefaultLayoutParams() {
                return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
        };
        layout.setOrientation(orientation);
        layout.setGravity(gravity);
        // A null arrangement means no gap.
        float space = arrangement == null ? 0 : arrangement.spacing();
        if (space > 0) {
            GradientDrawable gap = new GradientDrawable();
            // The divider is sized on both axes to the gap converted by ModifierOps.px, so the
            // same drawable spaces children in either orientation.
            int px = ModifierOps.px(layout, space);
            gap.setSize(px, px);
            layout.setDividerDrawable(gap);
            // Shows the gap only between children, not before the first or after the last.
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        return layout;
    }
}
