/*
 * Makes a window lay its content out behind the system bars by turning off decor fitting; the two
 * entry points differ only in a legacy flag.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/** Lets the window draw behind the system bars. */
public final class EdgeToEdgeCompat {
    public static void applyApi35(Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void applyApi30(Window window) {
        View decor = window.getDecorView();
        // ORs in LAYOUT_STABLE, so the visibility flags already set on the decor are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setDecorFitsSystemWindows(false);
    }
}
