package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewTreeHelpers {
    // the holder refers to its root view, so the map keeps it weakly too: a destroyed screen's root can go
    private static final Map<View, WeakReference<ViewRoot>> ROOTS = new WeakHashMap<>();

    /** WindowInsetsHolder.current: one holder per root view, made on first use (kept while a composition remembers it). */
    public static ViewRoot findRoot(View view) {
        View top = view.getRootView();
        WeakReference<ViewRoot> kept = ROOTS.get(top);
        ViewRoot root = kept != null ? kept.get() : null;
        if (root == null) {
            root = new ViewRoot(top);
            ROOTS.put(top, new WeakReference<>(root));
        }
        return root;
    }
}
