package unnamed;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import java.lang.reflect.Method;

public final class LongPacking {
    public static boolean menuKeyMethodResolved;
    public static Method menuKeyMethod;

    /** Packs a text range: start in the high 32 bits, end in the low 32 bits. */
    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }

    /**
     * Before API 28, a key up whose key down an unhandled-key listener took goes straight back to
     * that listener; true means it was consumed. From API 28 the platform does this itself.
     */
    public static boolean dispatchBeforeHierarchy(View root, KeyEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return false;
        }
        return UnhandledKeyTracker.of(root).preDispatch(event);
    }
}
