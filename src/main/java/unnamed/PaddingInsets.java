/*
 * Four padding values in dp, converted to pixels for each view they are applied to.
 */
package unnamed;

import android.view.View;

/** PaddingValues (dp); as a modifier it sets the view's padding. */
public class PaddingInsets implements SwipeState, UiModifier {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingInsets(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public void applyTo(View view) {
        // setPaddingRelative places start and end by layout direction, so in right-to-left views
        // start is the right edge; each side is converted against this view.
        view.setPaddingRelative(ModifierOps.px(view, start), ModifierOps.px(view, top), ModifierOps.px(view, end),
                ModifierOps.px(view, bottom));
    }
}
