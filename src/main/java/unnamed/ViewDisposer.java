package unnamed;

import android.view.View;

/** DisposableEffect bodies; kind 5 counts a view as a user of the root's insets and asks for them on the first use. */
public final class ViewDisposer implements ActiveWatcher {
    public final ViewRoot root;
    public final View view;

    public ViewDisposer(int kind, ViewRoot root, View view) {
        this.root = root;
        this.view = view;
    }

    @Override
    public final Object invoke(Object scope) {
        if (this.root.accessors++ == 0) {
            this.view.requestApplyInsets();
        }
        return UnitValue.INSTANCE;
    }
}
