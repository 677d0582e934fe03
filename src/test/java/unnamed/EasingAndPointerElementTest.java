/*
 * Checks the sampled cubic-bezier easing table and its lookup, then the keying and update rules of
 * PointerInputElement. The assertions treat CubicBezierEasing.samples as 101 non-decreasing values
 * spaced 0.01 apart, which lookupEasing interpolates linearly and clamps outside 0 to 1. The
 * element test compares keys and handler for equality and hashing, then shows when update keeps or
 * resets the node's pointer input job.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import org.junit.Test;

public class EasingAndPointerElementTest {
    @Test
    public void easingTableAndLookup() {
        float[] s = CubicBezierEasing.samples;
        assertEquals(0f, s[0], 1e-4f);
        for (int i = 1; i <= 100; i++) assertTrue(s[i] >= s[i - 1]);
        // cubic-bezier(0.175, 0.5, 0.35, 1) at x = 0.5, solved in double precision
        assertEquals(0.8584f, CubicBezierEasing.lookupEasing(0.5f).value, 1e-4f);
        EasingResult r = CubicBezierEasing.lookupEasing(0.257f);
        // 0.257 falls between samples 25 and 26, so the slope is their difference over 0.01 and
        // the value adds slope times the 0.007 remainder.
        float slope = (s[26] - s[25]) / 0.01f;
        assertEquals(slope, r.slope, 1e-3f);
        assertEquals(s[25] + slope * 0.007f, r.value, 1e-5f);
        EasingResult end = CubicBezierEasing.lookupEasing(7f);  // clamped to 1
        assertEquals(1f, end.value, 0f);
        // Past the end the slope is 0 as well.
        assertEquals(0f, end.slope, 0f);
        assertEquals(s[0], CubicBezierEasing.lookupEasing(-3f).value, 0f);
    }

    static final class NoOpHandler implements PointerInputEventHandler {
        public Object invoke(Object scope, Object continuation) { return UnitValue.INSTANCE; }
    }

    @Test
    public void pointerInputElementKeysAndHandlerUpdate() {
        NoOpHandler h = new NoOpHandler();
        // key2 is dropped here, so this element equals one built with null and 0.
        PointerInputElement e = new PointerInputElement("k", "dropped", h, 2);
        assertNull(e.key2);
        assertEquals(e, new PointerInputElement("k", null, h, 0));
        // The expected hash is the handler's hash plus the first key's hash times 29791 (31 *
        // 961).
        assertEquals(h.hashCode() + "k".hashCode() * 31 * 961, e.hashCode());
        assertNotEquals(e, new PointerInputElement("k", null, new NoOpHandler(), 0));
        assertNotEquals(e, new PointerInputElement("k", 1, h, 0));

        PointerHandlerNode node = (PointerHandlerNode) e.create();
        node.startPointerInput();
        JobHandle job = node.pointerInputJob;
        assertNotNull(job);
        // same keys, new handler of the same class: swapped in, input not reset
        NoOpHandler h2 = new NoOpHandler();
        new PointerInputElement("k", null, h2, 0).update(node);
        assertSame(job, node.pointerInputJob);
        assertSame(h2, node.handler);
        // a changed key resets pointer input before the handler is stored
        PointerInputEventHandler h3 = (scope, c) -> UnitValue.INSTANCE;
        new PointerInputElement("k2", null, h3, 0).update(node);
        assertNull(node.pointerInputJob);
        node.startPointerInput();
        // same keys, handler of another class: reset
        new PointerInputElement("k2", null, h2, 0).update(node);
        assertNull(node.pointerInputJob);
        assertSame(h2, node.handler);
    }
}
