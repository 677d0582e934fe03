/*
 * Turns a Box alignment into a factory for FrameLayouts whose children get default size and
 * gravity from it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Box: a FrameLayout stacking its children at the alignment; propagateMinConstraints stretches them. */
public final class BoxPolicy implements MeasureRule {
    public final AlignmentRule alignment;
    public final boolean propagateMinConstraints;

    public BoxPolicy(AlignmentRule alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public ViewGroup newGroup(Context context) {
        // With propagateMinConstraints each child defaults to MATCH_PARENT on both axes, else
        // WRAP_CONTENT, so with false and Gravity.CENTER a child wraps its content and sits
        // centered.
        int size = propagateMinConstraints ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Size and gravity are read once, when the group is made, and then become the defaults for
        // each child added without its own params.
        int gravity = alignment.gravity();
        return new FrameLayout(context) {
            @Override
            protected LayoutParams generateDefaultLayoutParams() {
                return new LayoutParams(size, size, gravity);
            }
        };
    }
}
