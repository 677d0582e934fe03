package unnamed;

import android.view.View;

/** WindowInsetsHolder of one view tree: owner is its root view, whose window insets the lists pad by. */
public final class ViewRoot {
    public final View owner;
    public int accessors;

    public ViewRoot(View owner) {
        this.owner = owner;
    }
}
