/*
 * Unit tests that build runtime nodes by hand and call their handlers directly. They cover a focus
 * container reacting to active-state changes, the focus invalidator delivering pending focus
 * events, a connection host shutting down, and a change notifier dispatching changed scopes.
 * Further tests cover text slices around a selection, value-class rules and color transfer curves.
 * Objects are wired by filling public fields such as attached, parent, kindSet and layoutNode.
 * compute(receiver, kind) runs a LambdaContinuation whose last argument picks the behaviour: 2 for
 * the invalidator, 13 for the host.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.FocusState.*;

import java.util.*;
import org.junit.Test;

/** ActiveStateChangeHandler, LambdaContinuation 2 and 13, DispatchingTask 22, curves, RuntimeHelpers text, values. */
public class FocusNotifierValuesTest {
    static final class EventNode extends BaseNode implements FocusEventNode {
        final List<FocusState> got = new ArrayList<>();
        /**
         * Event node with kindSet 0x1000 that records every focus state it is told, in order.
         */
        EventNode(TreeNode parent) { kindSet = 0x1000; this.parent = parent; }
        public void onFocusEvent(FocusState s) { got.add(s); }
    }

    /**
     * Builds a LambdaContinuation of the given kind around receiver and runs it once, returning
     * its result.
     */
    static Object compute(Object receiver, int kind) { return new LambdaContinuation(0, receiver, Object.class, "", "", 0, 0, kind).compute(); }

    /**
     * Attached focus target with kindSet 0x400 and the given owner, parent and starting state.
     */
    static FocusTarget target(FocusController owner, TreeNode parent, FocusState s) {
        FocusTarget t = new FocusTarget();
        t.owner = owner; t.parent = parent; t.kindSet = 0x400; t.attached = true; t.focusState = s;
        return t;
    }

    @Test
    public void focusChangePinsTellsAndEmits() {
        FocusContainer c = new FocusContainer();
        EventNode above = new EventNode(null);
        c.parent = above; c.attached = true; c.layoutNode = new UiNode();
        FocusSubscription sub = new FocusSubscription();
        c.layoutNode.locals = Map.of(FocusSubscription.LOCAL, sub);
        List<Object> seen = new ArrayList<>();
        // setActive records true or false into seen and the scopeHolder collector appends what the
        // container emits, so seen interleaves both streams.
        c.activeWatcher = new ActiveWatcher() { public Object invoke(Object o) { return null; } public void setActive(boolean a) { seen.add(a); } };
        c.scopeHolder = new ScopeHolder();
        c.scopeHolder.collect(seen::add);
        FocusProperties props = new FocusProperties();
        props.attached = true;
        c.focusChild = () -> props;
        c.targetNode = target(null, null, Active);
        ActiveStateChangeHandler h = new ActiveStateChangeHandler(2, c, Object.class, "", "", 0, 0);
        h.onActiveChanged(Inactive, Active);
        h.onActiveChanged(Active, Captured); // still active: ignored
        // Becoming active gave setActive(true) and then the emitted focusSubscriber; the Captured
        // change added nothing.
        assertEquals(List.of(true, c.focusSubscriber), seen);
        // The subscription was pinned once and kept on the container.
        assertTrue(sub.pins == 1 && c.focusSubscription == sub);
        c.targetNode.focusState = Inactive;
        h.onActiveChanged(Captured, Inactive);
        c.attached = false;
        h.onActiveChanged(Inactive, Active); // detached: ignored
        // Going inactive gave setActive(false) and then a FocusUnsubscriber for the earlier
        // subscriber; the change on a detached container added nothing, so seen has four entries.
        assertEquals(false, seen.get(2));
        assertSame(seen.get(1), ((FocusUnsubscriber) seen.get(3)).focus);
        assertEquals(4, seen.size());
        // The event node above heard the target's state on each handled change: Active, then
        // Inactive.
        assertEquals(List.of(Active, Inactive), above.got);
        // Deactivation released the pin and cleared both fields.
        assertTrue(sub.pins == 0 && c.focusSubscription == null && c.focusSubscriber == null);
    }

    @Test
    public void pendingFocusEventsGetTheirStatesAndSetsClear() {
        FocusController owner = new FocusController();
        owner.rootTarget = target(owner, null, ActiveParent);
        FocusInvalidator inv = new FocusInvalidator(owner);
        // outer layout: e3; inner chain head to tail: e2, a target, e1, quiet (not pending), t1 (active)
        EventNode e3 = new EventNode(null), e2 = new EventNode(null), far = new EventNode(null);
        EventNode e1 = new EventNode(target(owner, e2, ActiveParent)), quiet = new EventNode(e1);
        FocusTarget t1 = target(owner, quiet, Active);
        UiNode outer = new UiNode(), inner = new UiNode();
        outer.chain = new NodeList(); outer.chain.head = outer.chain.tail = e3; e3.childKindSet = 0x1000;
        // 0x1400 combines the event-node bit 0x1000 and the target bit 0x400 used by the helpers
        // above.
        inner.chain = new NodeList(); inner.chain.head = e2; inner.chain.tail = t1; e2.childKindSet = 0x1400;
        inner.parent = outer; t1.layoutNode = inner; owner.activeTarget = t1;
        inv.focusTargets.add(t1);
        for (EventNode e : List.of(e1, e2, e3, far)) inv.focusEventNodes.add(e);
        // The pending sets and the scheduled flag are set as if an invalidation had been queued.
        inv.scheduled = true;
        compute(inv, 2);
        // e1 hears Active, e2 and e3 hear ActiveParent, far (on no chain) hears Inactive, and
        // quiet, never pending, hears nothing.
        assertEquals(List.of(List.of(Active), List.of(ActiveParent), List.of(ActiveParent), List.of(Inactive), List.of()),
                List.of(e1.got, e2.got, e3.got, far.got, quiet.got));
        // Delivery empties both pending sets and clears scheduled.
        assertTrue(inv.focusTargets.size + inv.focusEventNodes.size == 0 && !inv.scheduled);
        // invalidated before its state is read: a target that can no longer focus reports Inactive, focus resets
        t1.canFocus = false;
        inv.focusTargets.add(t1);
        inv.focusEventNodes.add(e1);
        compute(inv, 2);
        assertEquals(List.of(Active, Inactive), e1.got);
        // The root target drops to Inactive along with the event.
        assertEquals(Inactive, owner.rootTarget.focusState);
        // nothing active: every pending node (several metadata groups) hears Inactive once
        List<EventNode> many = new ArrayList<>();
        for (int i = 0; i < 20; i++) { many.add(new EventNode(null)); inv.focusEventNodes.add(many.get(i)); }
        compute(inv, 2);
        for (EventNode e : many) assertEquals(List.of(Inactive), e.got);
    }

    @Test
    public void hostShutdownCancelsStopsThenCloses() {
        ConnectionHost host = new ConnectionHost();
        CompletableTask job = new CompletableTask(true);
        host.coroutineScope = () -> job;
        // Without a connectionManager, kind 13 still cancels the scope's job and sets stopped
        // before failing with a message naming the missing field.
        assertTrue(assertThrows(IllegalStateException.class, () -> compute(host, 13)).getMessage().contains("connectionManager"));
        assertTrue(!job.isActive() && host.stopped);
        boolean[] closed = {false};
        host.connectionManager = new ConnectionManager(() -> closed[0] = true);
        compute(host, 13);
        // With a manager set, the same call reaches its close callback.
        assertTrue(closed[0]);
    }

    /**
     * Appends by writing content[size] and bumping size, so the observers array must already have
     * room.
     */
    static void observe(ChangeNotifier n, ActiveWatcher onChanged) {
        ObservedScope scope = new ObservedScope();
        scope.onChanged = onChanged;
        n.observers.content[n.observers.size++] = scope;
    }

    @Test
    public void changeNotifierReportsEachChangedScopeOnce() {
        ChangeNotifier n = new ChangeNotifier();
        List<Object> a = new ArrayList<>(), b = new ArrayList<>();
        observe(n, s -> {
            if (s.equals(0)) n.pending.add(Set.of("late")); // changed while dispatching: one more pass
            return a.add(s);
        });
        observe(n, b::add);
        Set<Object> changed = new HashSet<>();
        for (int i = 0; i < 20; i++) changed.add(i);
        n.pending.add(changed);
        n.pending.add(Set.of(3, 4)); // overlapping change
        DispatchingTask notify = new DispatchingTask(22, n);
        // One invoke drains all pending sets: 20 numbers, 3 and 4 reported once despite two sets,
        // plus the late set added mid-dispatch, giving 21 calls per observer.
        notify.invoke();
        notify.invoke(); // nothing pending
        assertTrue(a.size() == 21 && a.contains("late") && new HashSet<>(a).equals(new HashSet<>(b)) && b.size() == 21);
        observe(n, s -> { throw new IllegalStateException(); });
        n.pending.add(Set.of("x"));
        // An observer's exception propagates out of invoke.
        assertThrows(IllegalStateException.class, notify::invoke);
        assertFalse(n.dispatching); // reset on failure too
    }

    /**
     * Slices "Hello world!" with a selection packed by LongPacking.pack(start, end); kind 0 takes
     * up to n characters before the selection, and kind 1 takes up to n after it.
     */
    static String around(int kind, int start, int end, int n) {
        AnnotatedSlice s = new AnnotatedSlice(new AnnotatedText("Hello world!"), LongPacking.pack(start, end));
        return (kind == 0 ? RuntimeHelpers.subSequenceFromEnd(s, n) : RuntimeHelpers.subSequenceAfterCursor(s, n)).text;
    }

    @Test
    public void textAroundTheSelectionIsClamped() {
        // (5,5,10) clamps to the 5 characters before index 5; the reversed (8,5) counts back from
        // 5; after 8 only four characters remain, and Integer.MAX_VALUE clamps without overflow.
        assertEquals("Hello|lo|rld!|rld!", String.join("|", around(0, 5, 5, 10), around(0, 8, 5, 2),
                around(1, 2, 8, 10), around(1, 8, 8, Integer.MAX_VALUE)));
    }

    @Test
    public void valueClassRules() {
        ShapeSpec shape = (argb, view) -> null;
        LayoutConfig c1 = new LayoutConfig("km", 1, 2, 3, 4, shape, 5L, 6, true), c2 = new LayoutConfig("km", 1, 2, 3, 4, shape, 5L, 6, true);
        // Equal fields give equal configs and hashes although instanceId differs, so instanceId is
        // outside equality.
        assertTrue(c1.instanceId != c2.instanceId && c1.equals(c2) && c1.hashCode() == c2.hashCode());
        // A NaN current value is rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> new ProgressBarRangeInfo(Float.NaN, new FloatRangeValue(0)));
        assertEquals(0, new QuadTuple(null, null, null, null).hashCode());
        NavigationEvent e = new NavigationEvent(1, 0.5f, 10f, 20f, 99L);
        assertTrue(e.equals(new NavigationEvent(1, 0.5f, 10f, 20f, 99L)) && !e.equals(new NavigationEvent(1, 0.5f, 10f, 20f, 98L)));
        assertEquals("NavigationEvent(touchX=10.0, touchY=20.0, progress=0.5, swipeEdge=1, frameTimeMillis=99)", e.toString());
    }

    @Test
    public void transferCurvesAndTheirInverses() {
        double a = 1 / 1.055, b = 0.055 / 1.055, c = 1 / 12.92, d = 0.04045;
        ColorTransferCurve srgb = new ColorTransferCurve(2.4, a, b, c, d, 0, 0), offset = new ColorTransferCurve(2.4, a, b, c, d, 0.1, 0.0005);
        // 0.5 is above d, so the power branch gives ((0.5 + 0.055) / 1.055)^2.4 ≈ 0.21404.
        assertEquals(0.2140411, new DoubleFunctionAdapter(srgb, 2).evaluate(0.5), 1e-6);
        // 0.02 is below d, so the linear branch applies: c times x plus the last parameter 0.0005.
        assertEquals(0.02 * c + 0.0005, new DoubleFunctionAdapter(offset, 3).evaluate(0.02), 1e-12);
        // inverses switch at e * d: d 2, e 0.1 -> linear below 0.2
        assertEquals(0.095, new DoubleFunctionAdapter(new ColorTransferCurve(2, 1, 0, 2, 0.1, 0, 0), 6).evaluate(0.19), 1e-12);
        for (int k = 2; k < 4; k++) { // kind k + 4 inverts kind k
            for (double x : new double[] {0.01, 0.3, 0.9}) {
                double y = new DoubleFunctionAdapter(k == 2 ? srgb : offset, k).evaluate(x);
                assertEquals("kind " + k + " at " + x, x, new DoubleFunctionAdapter(k == 2 ? srgb : offset, k + 4).evaluate(y), 1e-6);
            }
        }
    }
}
