/*
 * With fill, the child's size along the parent's orientation is zeroed, so the weight alone
 * decides that dimension.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/** weight in a Row or Column: takes a share of the parent LinearLayout's free space. */
public final class WeightModifier implements UiModifier {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public void applyTo(View view) {
        // Does nothing unless the view already sits in a LinearLayout with matching params, so it
        // has to run after the view is added.
        if (!(view.getParent() instanceof LinearLayout) || !(view.getLayoutParams() instanceof LinearLayout.LayoutParams)) return;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.weight = weight;
        if (fill) {
            if (((LinearLayout) view.getParent()).getOrientation() == LinearLayout.HORIZONTAL) lp.width = 0;
            else lp.height = 0;
        }
        // Setting the params back makes the parent lay out again with the new weight.
        view.setLayoutParams(lp);
    }
}
