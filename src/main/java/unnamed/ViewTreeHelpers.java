package unnamed;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewTreeHelpers {
    private static final Map<View, ViewRoot> ROOTS = new WeakHashMap<>();

    /** WindowInsetsHolder.current: one holder per root view, made on first use. */
    public static ViewRoot findRoot(View view) {
        return ROOTS.computeIfAbsent(view.getRootView(), ViewRoot::new);
    }
}
