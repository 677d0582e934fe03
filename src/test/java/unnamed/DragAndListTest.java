/*
 * Tests the drag velocity tracker and the list scroll action against Robolectric views. The first
 * test feeds PointerChange samples to DragVelocityTracker for a node that is its own dragState. It
 * reads the DragStartEvent and DragDeltaEvent items queued on the node's channel, then the
 * velocity computed from positions. The second test builds a ScrollView column of three 100-pixel
 * rows registered with ListController and checks key lookup and bounded scrolling through
 * ListScrollAction.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import de.ilovefoxes.kilometerbudget.TestSupport;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragAndListTest {
    static final class Node extends DraggableNode {}
    final Activity ctx = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Packs an x, y pair into one long, the form offsets and deltas take in these calls.
     */
    static long pk(float x, float y) { return RuntimeHelpers.packFloats(x, y); }
    /**
     * Pointer sample at time ms whose two packed offsets are both (x, 0).
     */
    static PointerChange at(long ms, float x) { return new PointerChange(ms, pk(x, 0), pk(x, 0)); }

    @Test
    public void dragDeltasReachTheNodeAndVelocityComesFromPositions() throws Exception {
        Node n = new Node();
        n.orientation = Orientation.Horizontal;
        n.dragState = n;
        n.view = new View(ctx);
        new FrameLayout(ctx).addView(n.view);
        DragVelocityTracker t = new DragVelocityTracker(n);
        // No tracker exists before the first resetTracking, so the getter throws.
        assertThrows(IllegalStateException.class, t::getVelocityTracker);
        PointerEventInfo ev = new PointerEventInfo();
        t.resetTracking(at(0, 0), new PointerChange(0, pk(5, 9), pk(1, 2)), ev, pk(1, 0));
        assertEquals(pk(3, 0), ((DragStartEvent) n.channel.poll()).startPoint);
        t.addPosition(at(5, 1), ev, pk(2, 0));   // 2 px or less: ignored
        t.addPosition(at(5, 1), ev, pk(0, 50));  // other axis: ignored
        // The x deltas fed below are 3, 6, 9, 12, 15, whose running means over at most three are
        // 3, 4.5, 6, 9, 12; y deltas are a third of x, so the means are too.
        float[] avg = {3, 4.5f, 6, 9, 12};       // mean of the last three deltas
        for (int i = 1; i <= 5; i++) {
            t.addPosition(at(i * 10, i * 10), ev, pk(i * 3, i));
            assertEquals(pk(avg[i - 1], avg[i - 1] / 3), ((DragDeltaEvent) n.channel.poll()).delta);
        }
        assertNull(n.channel.poll());
        // x moves 10 px every 10 ms, which is 1000 px per second.
        assertEquals(1000f, OffsetMath.x(t.getVelocityTracker().calculateVelocity()), 1f);

        // A new gesture clears the history; the node's own movement counts towards velocity.
        t.resetTracking(at(1000, 0), at(1000, 0), ev, 0);
        n.channel.clear();
        // The pointer stays at 0 while the view moves 10 px in 10 ms, and that movement still
        // yields about 1000 px per second.
        n.view.setTranslationX(10);
        t.addPosition(at(1010, 0), ev, pk(5, 0));
        assertEquals(pk(5, 0), ((DragDeltaEvent) n.channel.poll()).delta);
        assertEquals(1000f, OffsetMath.x(t.getVelocityTracker().calculateVelocity()), 1f);
    }

    @Test
    public void listScrollActionFindsKeysAndScrollsInBounds() throws Exception {
        ScrollView sv = new ScrollView(ctx);
        LinearLayout col = new LinearLayout(ctx);
        col.setOrientation(LinearLayout.VERTICAL);
        sv.addView(col);
        ListController lc = new ListController(new ViewConfig(0, 0), sv, col);
        for (Object key : new Object[] {"a", "b", null}) {  // a null key stands for the index
            lc.item(key, null);
            col.addView(new View(ctx), new LinearLayout.LayoutParams(100, 100));
        }
        ctx.setContentView(sv, new ViewGroup.LayoutParams(100, 100));
        ListScrollAction find = new ListScrollAction(lc, 0);
        // "b" sits at index 1, so the find action returns 1 for it.
        assertEquals(List.of(1, 2, -1), List.of(find.invoke("b"), find.invoke(2), find.invoke("z")));
        ListScrollAction scroll = new ListScrollAction(lc, 1);
        assertEquals("Can't scroll to index 3, it is out of bounds [0, 3)",
                assertThrows(IllegalArgumentException.class, () -> scroll.invoke(3)).getMessage());
        assertThrows(IllegalArgumentException.class, () -> scroll.invoke(-1));
        // Index 2 is the last row, whose top lies at 200 px; the test waits because the scroll
        // position is reached later.
        assertEquals(Boolean.TRUE, scroll.invoke(2));
        TestSupport.await(() -> sv.getScrollY() == 200);
        assertEquals(2, lc.state.index);
    }
}
