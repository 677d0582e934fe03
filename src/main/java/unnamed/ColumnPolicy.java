/*
 * Measure rule for a vertical stack: each new group is a vertical LinearLayout made by
 * Arrangements.linear from the stored arrangement and the alignment's gravity.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ColumnPolicy implements MeasureRule {
    public final LayoutModifier arrangement;
    public final AlignmentSpec alignment;

    public ColumnPolicy(LayoutModifier arrangement, AlignmentSpec alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public ViewGroup newGroup(Context context) {
        return Arrangements.linear(context, LinearLayout.VERTICAL, arrangement, alignment.gravity());
    }
}
