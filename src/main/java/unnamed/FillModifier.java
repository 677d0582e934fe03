package unnamed;

import android.view.View;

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
        ModifierOps.size(view, width ? -1 : null, height ? -1 : null);
    }
}
