package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** fillMaxWidth / fillMaxSize: the view matches its parent on the filled sides. */
public final class FillModifier implements UiModifier {
    public final boolean width;
    public final boolean height;

    public FillModifier(boolean width, boolean height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void applyTo(View view) {
        ModifierOps.size(view, width ? ViewGroup.LayoutParams.MATCH_PARENT : null, height ? ViewGroup.LayoutParams.MATCH_PARENT : null);
    }
}
