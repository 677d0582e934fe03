package unnamed;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import de.ilovefoxes.kilometerbudget.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Unhandled-key dispatch for API levels below 28, kept as a tag of the root view. The listeners of
 * a view see the keys that no view in the hierarchy consumed.
 */
public final class UnhandledKeyTracker {
    /** The decor-view tag that ComposeBaseActivity keeps the tracker under. */
    public static final int TAG = R.id.tag_unhandled_key_event_manager;
    public static final ArrayList listenerViews = new ArrayList();
    /** The listeners of each listening view (a weak reference to the view goes into listenerViews). */
    public static final WeakHashMap<View, ArrayList<View.OnKeyListener>> listeners = new WeakHashMap<>();

    public WeakHashMap viewsWithListeners;
    public SparseArray capturedKeys;
    public WeakReference<KeyEvent> lastEvent;

    public static UnhandledKeyTracker of(View root) {
        UnhandledKeyTracker tracker = (UnhandledKeyTracker) root.getTag(TAG);
        if (tracker == null) {
            tracker = new UnhandledKeyTracker();
            root.setTag(TAG, tracker);
        }
        return tracker;
    }

    /** Remembers the event for findHandler; a key up goes to the view that took its key down. */
    public boolean preDispatch(KeyEvent event) {
        if (this.lastEvent != null && this.lastEvent.get() == event) {
            return false;
        }
        this.lastEvent = new WeakReference<>(event);
        if (this.capturedKeys == null) {
            return false;
        }
        WeakReference receiver = (WeakReference) this.capturedKeys.get(event.getKeyCode());
        if (event.getAction() == KeyEvent.ACTION_UP) {
            this.capturedKeys.remove(event.getKeyCode());
        }
        if (receiver == null) {
            return false;
        }
        View target = (View) receiver.get();
        if (target != null && target.isAttachedToWindow()) {
            notifyListeners(target, event);
        }
        return true;
    }

    /** The deepest, last-drawn view whose listener consumes the remembered event, or null. */
    public View findHandler(View root) {
        KeyEvent event = this.lastEvent == null ? null : this.lastEvent.get();
        return event == null ? null : dispatchInOrder(root, event);
    }

    private View dispatchInOrder(View view, KeyEvent event) {
        if (this.viewsWithListeners == null || !this.viewsWithListeners.containsKey(view)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View consumer = dispatchInOrder(group.getChildAt(i), event);
                if (consumer != null) {
                    return consumer;
                }
            }
        }
        return notifyListeners(view, event) ? view : null;
    }

    private static boolean notifyListeners(View view, KeyEvent event) {
        ArrayList<View.OnKeyListener> list = listeners.get(view);
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).onKey(view, event.getKeyCode(), event)) {
                    return true;
                }
            }
        }
        return false;
    }
}
