/*
 * Drives ComposeBaseActivity under Robolectric through a full lifecycle and through key dispatch.
 * The first test reads the activity's lifecycleRegistry and adds an observer after create. It
 * records each state the observer hears, checks that saving instance state steps the registry back
 * down to CREATED, and checks that destroy empties the observer list. The second test sends a key
 * through LongPacking.dispatchBeforeHierarchy and then the activity. It then fills
 * UnhandledKeyTracker's static listener map and its viewsWithListeners map by hand, to check which
 * view handles a key down and where the matching key up goes.
 */
package unnamed;

import static android.view.KeyEvent.*;
import static org.junit.Assert.*;
import static unnamed.LifecycleState.*;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ComposeBaseActivityTest {
    /**
     * Exposes the registry as the lifecycle and records every key code that reaches onKeyDown,
     * returning true so each key counts as handled.
     */
    public static class Host extends ComposeBaseActivity {
        final List<Integer> keys = new ArrayList<>();
        @Override public LifecycleTracker getLifecycle() { return lifecycleRegistry; }
        @Override public boolean onKeyDown(int code, KeyEvent e) { keys.add(code); return true; }
    }

    @Test
    public void lifecycleIsInjectedAndDropsToCreatedOnSave() {
        ActivityController<Host> c = Robolectric.buildActivity(Host.class).create();
        LifecycleTracker life = c.get().lifecycleRegistry;
        assertEquals(CREATED, life.state);
        List<Object> seen = new ArrayList<>();  // an observer added late is brought up to CREATED
        life.addObserver(new ActiveStateListener() {
            @Override public Object invoke(Object owner, Object state) { seen.add(state); return null; }
        });
        c.start().resume();
        c.saveInstanceState(new Bundle());
        // CREATED comes from the late observer's catch-up and STARTED and RESUMED from start and
        // resume; saveInstanceState then walks back through STARTED to CREATED.
        assertEquals(List.of(CREATED, STARTED, RESUMED, STARTED, CREATED), seen);
        c.pause().stop().destroy();
        assertEquals(DESTROYED, life.state);
        // After destroy the registry holds no observers, so nothing stays referenced by a
        // destroyed activity.
        assertTrue(life.observers.isEmpty());
    }

    @Test
    public void keysReachTheActivityAndTheUnhandledKeyTrackerRoutesThem() {
        Host a = Robolectric.buildActivity(Host.class).setup().get();
        View decor = a.getWindow().getDecorView();
        // API 35: the hook consumes nothing; the platform dispatches to the activity
        KeyEvent downB = new KeyEvent(ACTION_DOWN, KEYCODE_B);
        assertFalse(LongPacking.dispatchBeforeHierarchy(decor, downB));
        assertTrue(a.dispatchKeyEvent(downB));
        assertEquals(List.of(KEYCODE_B), a.keys);

        // Tracker rules (below API 28): the listener that consumes is the handler; the key up goes back to it
        FrameLayout root = new FrameLayout(a);
        View child = new View(a);
        root.addView(child);
        a.setContentView(root);  // attached: a key up is only delivered to an attached view
        List<String> got = new ArrayList<>();
        // The listener records action:code on every call but consumes only KEYCODE_B, so child
        // becomes the handler for B and never for A.
        UnhandledKeyTracker.listeners.put(child, new ArrayList<>(List.<View.OnKeyListener>of(
                (v, code, e) -> got.add(e.getAction() + ":" + code) && code == KEYCODE_B)));
        UnhandledKeyTracker t = new UnhandledKeyTracker();
        // Both views are marked as holding listeners; WeakHashMap keys drop out once a view is
        // garbage collected.
        t.viewsWithListeners = new WeakHashMap<>(Map.of(root, true, child, true));
        assertFalse(t.preDispatch(new KeyEvent(ACTION_DOWN, KEYCODE_A)));
        assertNull(t.findHandler(root));
        assertFalse(t.preDispatch(downB));
        assertSame(child, t.findHandler(root));
        // A key up is matched by code in capturedKeys, so the capture of B by child is seeded
        // here.
        t.capturedKeys = new SparseArray<>();
        t.capturedKeys.put(KEYCODE_B, new WeakReference<>(child));
        KeyEvent upB = new KeyEvent(ACTION_UP, KEYCODE_B);
        assertTrue(t.preDispatch(upB));
        // Repeating the same up event, or sending a fresh one, is no longer consumed, so a
        // captured key up is routed to its handler once.
        assertFalse(t.preDispatch(upB));
        assertFalse(t.preDispatch(new KeyEvent(ACTION_UP, KEYCODE_B)));
        // 29 and 30 are KEYCODE_A and KEYCODE_B, and 0 and 1 are ACTION_DOWN and ACTION_UP: the
        // listener heard A down, B down and a single B up.
        assertEquals(List.of("0:29", "0:30", "1:30"), got);
    }
}
