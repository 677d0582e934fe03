/*
 * Drives passes that rebuild a host's views from scratch. recompose records focus, selection and
 * scroll state, empties the host, then runs content with a root group open. Open groups form a
 * stack, and each group's path joins key and occurrence segments; that path indexes a slot list
 * that outlives the pass. Remember calls read and write through a cursor in the top group. A
 * second stack of parent view groups receives emitted views, and restore then reapplies the
 * recorded state by child index path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * The composer: each pass reruns the screen's composable functions, which add fresh Android views
 * to the host. Remembered values live in slots keyed by the path of group keys, so they survive
 * passes; changed* report "changed" and shouldExecute is always true, so every body runs.
 */
public final class UiComposer extends Composer {
    // keeps each composer reachable while its host lives (states hold their readers weakly)
    static final List<UiComposer> LIVE = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile so other threads see the running composer; each pass saves and restores it, so
     * nested passes unwind correctly.
     */
    private static volatile UiComposer current;
    /**
     * Main-thread handler, created lazily under the class lock on the first invalidate.
     */
    private static Handler main;

    public ActiveStateListener content;
    /**
     * Guarded by this: set when a pass is posted and cleared when the pass starts.
     */
    private boolean scheduled;
    // slots of every group path, kept between passes; paths not reached in a pass are dropped
    private final HashMap<String, ArrayList<Object>> slots = new HashMap<>();
    /**
     * Cleared at pass start, then filled by the root and by each startGroup.
     */
    private final HashSet<String> visited = new HashSet<>();
    /**
     * Stack of open groups; the top one owns the slot cursor used by remember calls.
     */
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    /**
     * Stack of views that receive emitted children, with the host at the bottom.
     */
    private final ArrayDeque<ViewGroup> parents = new ArrayDeque<>();
    /**
     * Holds one value per LocalKey per composer, cached on the first consume and never replaced
     * afterwards.
     */
    private final HashMap<LocalKey, Object> defaults = new HashMap<>();

    /**
     * children counts how often each key has opened under this group, so repeated keys get
     * distinct occurrence suffixes.
     */
    private static final class Group {
        final String path;
        final boolean node;
        /**
         * parentHash and parentInserting hold the composer's values from before this group opened,
         * and endCurrentGroup restores them.
         */
        final long parentHash;
        final boolean parentInserting;
        final HashMap<Integer, Integer> children = new HashMap<>();
        ArrayList<Object> slots;
        /**
         * cursor is the next slot index; lastRead makes the following update overwrite the slot
         * just read.
         */
        int cursor;
        boolean lastRead;
        ViewGroup view;

        Group(String path, boolean node, long parentHash, boolean parentInserting) {
            this.path = path;
            this.node = node;
            this.parentHash = parentHash;
            this.parentInserting = parentInserting;
        }
    }

    public UiComposer(Context context) {
        super(context);
    }

    /** Makes a composer for host and runs the first pass now (main thread). */
    public static UiComposer setContent(ViewGroup host, ActiveStateListener content) {
        UiComposer composer = new UiComposer(host.getContext());
        composer.host = host;
        composer.content = content;
        // Drops composers for the same host or for a destroyed Activity before registering this
        // one, so replaced or dead hosts' composers are released.
        synchronized (LIVE) {
            LIVE.removeIf(c -> c.host == host
                    || c.host.getContext() instanceof Activity && ((Activity) c.host.getContext()).isDestroyed());
            LIVE.add(composer);
        }
        // The first pass runs synchronously, so the host already holds views when this returns.
        composer.recompose();
        return composer;
    }

    /** The composer whose pass is running, or null. */
    public static UiComposer current() {
        return current;
    }

    /** Schedules one new pass on the main thread; calls before it runs are merged into it. */
    public void invalidate() {
        // The check-and-set under the lock means concurrent calls post at most one pass.
        synchronized (this) {
            if (scheduled) return;
            scheduled = true;
        }
        synchronized (UiComposer.class) {
            if (main == null) main = new Handler(Looper.getMainLooper());
        }
        // Posting defers the pass even when called on the main thread.
        main.post(this::recompose);
    }

    /** Runs a pass now: the host's views are rebuilt; focus, text selection and scroll offsets carry over. */
    public void recompose() {
        synchronized (this) {
            // Clearing first lets an invalidate raised during this pass schedule a further one.
            scheduled = false;
        }
        HashMap<String, int[]> kept = new HashMap<>();
        // Must run before removeAllViews, because it walks the old view tree.
        keep(host, "", kept);
        host.removeAllViews();
        // Keeps any outer pass's composer so it can be restored afterwards.
        UiComposer previous = current;
        current = this;
        groups.clear();
        parents.clear();
        visited.clear();
        parents.push(host);
        compoundKeyHash = 0;
        // With no root slots, as on the first pass, the whole pass starts in inserting mode.
        inserting = !slots.containsKey("");
        Group root = new Group("", false, 0, inserting);
        root.slots = slots.computeIfAbsent("", k -> new ArrayList<>());
        visited.add("");
        groups.push(root);
        enabled = true;
        try {
            content.invoke(this, 0);
        } finally {
            enabled = false;
            current = previous;
            // Runs even if content throws; slots of paths not entered are discarded, so their
            // remembered values start empty if the path comes back.
            slots.keySet().retainAll(visited);
        }
        // Runs after every view is re-added; state only lands where the new tree has a view at the
        // same index path.
        restore(host, "", kept);
    }

    // records focus (with the text selection) and scroll offsets by the index path of each view
    private static void keep(View view, String path, Map<String, int[]> kept) {
        // The focus key is the path plus "f"; a focused view that is not an EditText stores a zero
        // pair.
        if (view.isFocused()) kept.put(path + "f", view instanceof EditText
                ? new int[] {((EditText) view).getSelectionStart(), ((EditText) view).getSelectionEnd()} : new int[2]);
        if (scrolls(view)) kept.put(path, new int[] {view.getScrollX(), view.getScrollY()});
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Child paths append "/index", so the host's second child's first child is "/1/0".
            for (int i = 0; i < group.getChildCount(); i++) keep(group.getChildAt(i), path + "/" + i, kept);
        }
    }

    private static void restore(View view, String path, Map<String, int[]> kept) {
        int[] focus = kept.get(path + "f");
        if (focus != null) {
            view.requestFocus();
            if (view instanceof EditText) {
                int length = ((EditText) view).length();
                ((EditText) view).setSelection(Math.min(focus[0], length), Math.min(focus[1], length));
            }
        }
        int[] scroll = kept.get(path);
        // A scroll offset is only reapplied if the view at that path still scrolls.
        if (scroll != null && scrolls(view)) {
            // a scroll offset only sticks once the content is laid out
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    // One-shot listener, removed on its first layout.
                    v.removeOnLayoutChangeListener(this);
                    v.scrollTo(scroll[0], scroll[1]);
                }
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) restore(group.getChildAt(i), path + "/" + i, kept);
        }
    }

    private static boolean scrolls(View view) {
        return view instanceof ScrollView || view instanceof HorizontalScrollView;
    }

    private void startGroup(int key, boolean node) {
        Group parent = groups.peek();
        // merge counts occurrences: the first key 5 under a parent gets 0 and the second gets 1,
        // giving paths ".../5:0" and ".../5:1".
        int occurrence = parent.children.merge(key, 1, Integer::sum) - 1;
        Group group = new Group(parent.path + "/" + key + ":" + occurrence, node, compoundKeyHash, inserting);
        // Mixes the key and occurrence into the hash by rotating 3 bits; ending the group resets
        // it to the saved parent value.
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key ^ occurrence;
        // Once inserting, a whole subtree stays inserting; otherwise a path not seen before starts
        // it.
        inserting = inserting || !slots.containsKey(group.path);
        // computeIfAbsent reuses the existing slot list, so values persist across passes.
        group.slots = slots.computeIfAbsent(group.path, k -> new ArrayList<>());
        visited.add(group.path);
        groups.push(group);
    }

    private Group endCurrentGroup() {
        Group group = groups.pop();
        compoundKeyHash = group.parentHash;
        inserting = group.parentInserting;
        return group;
    }

    @Override
    public void startRestartGroup(int key) {
        startGroup(key, false);
    }

    @Override
    public RestartScope endRestartGroup() {
        endCurrentGroup();
        return new RestartScope();
    }

    @Override
    public void startReplaceGroup(int key) {
        startGroup(key, false);
    }

    @Override
    public void startDefaults() {
        // Defaults use the fixed key -127, so their slots get their own path.
        startGroup(-127, false);
    }

    @Override
    public void endDefaults() {
        endCurrentGroup();
    }

    @Override
    public boolean getDefaultsInvalid() {
        // Always true, so default-parameter expressions are recomputed on every pass.
        return true;
    }

    @Override
    public void startNode() {
        // Node groups use key 125 and are marked as nodes so endGroup can close their view.
        startGroup(125, true);
    }

    @Override
    public void createNode(NodeFactory factory) {
        // Drops any view set on the current node group; nodeView creates one lazily.
        groups.peek().view = null;
    }

    @Override
    public void useNode() {
        groups.peek().view = null;
    }

    @Override
    public void endGroup(boolean isNode) {
        // For a node group, nodeView ensures a view exists (a FrameLayout if none was made) and
        // pop closes it as a parent; a non-node group skips this even when isNode is true.
        if (isNode && groups.peek().node) {
            nodeView(null);
            pop();
        }
        endCurrentGroup();
    }

    /** The view group of the current node, made on first use from the policy (a FrameLayout without one). */
    public ViewGroup nodeView(MeasureRule policy) {
        Group group = groups.peek();
        if (group.view == null) {
            // Created once per node group and pushed as the new parent, so later emits nest inside
            // it.
            group.view = policy != null ? policy.newGroup(context) : new FrameLayout(context);
            push(group.view, null);
        }
        return group.view;
    }

    @Override
    public void apply(Object value, NodeSetter setter) {
        setter.set(this, value);
    }

    @Override
    public boolean shouldExecute(int skipBit, boolean parametersChanged) {
        return true;
    }

    @Override
    public void skipToGroupEnd() {
        Group group = groups.peek();
        // Moves the cursor past every stored slot, so later remember reads return EMPTY.
        group.cursor = group.slots.size();
        group.lastRead = false;
    }

    @Override
    public boolean changed(Object value) {
        return true;
    }

    @Override
    public boolean changedInstance(Object value) {
        return true;
    }

    @Override
    public boolean changedInt(int value) {
        return true;
    }

    @Override
    public boolean changedFloat(float value) {
        return true;
    }

    @Override
    public boolean changedBoolean(boolean value) {
        return true;
    }

    @Override
    public Object rememberedValue() {
        Group group = groups.peek();
        // Past the stored slots, as on a group's first pass, the read gives RememberSlots.EMPTY
        // while the cursor still advances.
        Object value = group.cursor < group.slots.size() ? group.slots.get(group.cursor) : RememberSlots.EMPTY;
        group.cursor++;
        group.lastRead = true;
        return value;
    }

    /** Writes the slot just read, or, without a read before it, the next slot. */
    @Override
    public void updateRememberedValue(Object value) {
        Group group = groups.peek();
        // After a read at slot 2 the cursor is 3 and the write goes to slot 2; without a read, the
        // write goes to the cursor, which then advances.
        int index = group.lastRead ? group.cursor - 1 : group.cursor++;
        group.lastRead = false;
        while (group.slots.size() <= index) group.slots.add(RememberSlots.EMPTY);
        group.slots.set(index, value);
    }

    @Override
    public Object consume(LocalKey key) {
        Object value = defaults.get(key);
        // A null from the factory is not cached, so the next consume calls the factory again.
        if (value == null) {
            value = key.defaultFactory.invoke();
            defaults.put(key, value);
        }
        return value;
    }

    @Override
    public LocalMap currentLocals() {
        return LocalMap.EMPTY;
    }

    @Override
    public List currentItems() {
        // Returns a copy, so callers cannot change the group's slots through it.
        return Collections.unmodifiableList(new ArrayList<>(groups.peek().slots));
    }

    public void emit(View view, UiModifier modifier) {
        ViewGroup parent = parents.peek();
        // Detaches the view from any old parent first, because addView rejects a view that already
        // has one.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        parent.addView(view);
        // Applied after addView, so layout params set by the modifier replace the defaults that
        // addView gave.
        if (modifier != null) modifier.applyTo(view);
    }

    public void push(ViewGroup group, UiModifier modifier) {
        // Emitted into the current parent first, then becomes the parent itself; each push needs a
        // matching pop.
        emit(group, modifier);
        parents.push(group);
    }

    public void pop() {
        parents.pop();
    }
}
