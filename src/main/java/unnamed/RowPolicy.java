/*
 * Measure rule for a horizontal row. It keeps the arrangement modifier and the vertical alignment.
 * When asked for a group, it builds a horizontal LinearLayout through Arrangements.linear, using
 * the alignment's gravity.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class RowPolicy implements MeasureRule {
    public final LayoutModifier arrangement;
    public final VerticalAlign alignment;

    public RowPolicy(LayoutModifier arrangement, VerticalAlign alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public ViewGroup newGroup(Context context) {
        return Arrangements.linear(context, LinearLayout.HORIZONTAL, arrangement, alignment.gravity());
    }
}
