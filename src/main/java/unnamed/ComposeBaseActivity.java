/*
 * Activity base that lets a pre-hierarchy hook see key and shortcut events before the window does.
 * On API 28 and later, key dispatch otherwise goes to the platform implementation. Below API 28,
 * it tries the action bar's menu-key method, then the window. If the window does not consume the
 * event, it consults an UnhandledKeyTracker kept as a tag on the decor view, and finally falls
 * back to KeyEvent.dispatch. The activity also owns a LifecycleTracker and moves it to CREATED
 * before instance state is saved.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class ComposeBaseActivity extends Activity implements LifecycleHolder {
    public final LifecycleTracker lifecycleRegistry = new LifecycleTracker(this, true);


    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        View decorView = this.getWindow().getDecorView();
        // Starts true so that each early return reporting a consumed event can return it
        // unchanged; only the final KeyEvent.dispatch overwrites it.
        boolean handled = true;
        // A true result from the hook consumes the event before the window or any view sees it.
        if (LongPacking.dispatchBeforeHierarchy(decorView, event)) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return super.dispatchKeyEvent(event);
        }
        // Before API 28 the action bar menu key and unhandled key listeners are dispatched by hand
        this.onUserInteraction();
        Window window = this.getWindow();
        if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
            ActionBar actionBar = this.getActionBar();
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                // The flag is set even when getMethod fails, so a missing method is not looked up
                // again while the flag stays true; the cached Method, or null, is reused for later
                // action bars whatever their class.
                if (!LongPacking.menuKeyMethodResolved) {
                    try {
                        LongPacking.menuKeyMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                    } catch (NoSuchMethodException e) {
                    }
                    LongPacking.menuKeyMethodResolved = true;
                }
                Method menuKeyMethod = LongPacking.menuKeyMethod;
                boolean menuHandled = false;
                if (menuKeyMethod != null) {
                    try {
                        // A null return or a reflection failure leaves menuHandled false, so the
                        // event continues to the window.
                        Object result = menuKeyMethod.invoke(actionBar, event);
                        if (result != null) {
                            menuHandled = (Boolean) result;
                        }
                    } catch (IllegalAccessException | InvocationTargetException e) {
                    }
                }
                if (menuHandled) {
                    return handled;
                }
            }
        }
        // Unhandled-key listeners and the activity's own key callbacks are tried only when the
        // window's hierarchy does not consume the event.
        if (!window.superDispatchKeyEvent(event)) {
            View decor = window.getDecorView();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                // There is one tracker per decor view, created on first need and stored in the
                // view's tag under UnhandledKeyTracker.TAG.
                UnhandledKeyTracker tracker = (UnhandledKeyTracker) decor.getTag(UnhandledKeyTracker.TAG);
                if (tracker == null) {
                    tracker = new UnhandledKeyTracker();
                    tracker.viewsWithListeners = null;
                    tracker.capturedKeys = null;
                    tracker.lastEvent = null;
                    decor.setTag(UnhandledKeyTracker.TAG, tracker);
                }
                // The set of listener views and their ancestors is rebuilt only on key down, so up
                // events see the set built at the last down.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    WeakHashMap views = tracker.viewsWithListeners;
                    if (views != null) {
                        views.clear();
                    }
                    ArrayList listenerViews = UnhandledKeyTracker.listenerViews;
                    if (!listenerViews.isEmpty()) {
                        // The shared static list is locked while it is read and pruned.
                        synchronized (listenerViews) {
                            if (tracker.viewsWithListeners == null) {
                                tracker.viewsWithListeners = new WeakHashMap<>();
                            }
                            // Walks backward so that removing a cleared weak reference at index i
                            // does not shift entries still to be visited.
                            for (int i = listenerViews.size() - 1; i >= 0; i--) {
                                View view = (View) ((WeakReference) listenerViews.get(i)).get();
                                if (view == null) {
                                    listenerViews.remove(i);
                                } else {
                                    tracker.viewsWithListeners.put(view, Boolean.TRUE);
                                    // Ancestors are marked too, up to the first parent that is not
                                    // a View.
                                    for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                                        tracker.viewsWithListeners.put((View) parent, Boolean.TRUE);
                                    }
                                }
                            }
                        }
                    }
                }
                View handler = tracker.findHandler(decor);
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int keyCode = event.getKeyCode();
                    // A non-modifier key pressed while a handler exists is mapped by key code to
                    // that handler through a weak reference; modifier keys are never recorded.
                    if (handler != null && !KeyEvent.isModifierKey(keyCode)) {
                        if (tracker.capturedKeys == null) {
                            tracker.capturedKeys = new SparseArray<>();
                        }
                        tracker.capturedKeys.put(keyCode, new WeakReference<>(handler));
                    }
                }
                // A found handler counts as consuming the event, so KeyEvent.dispatch is skipped.
                if (handler != null) {
                    return handled;
                }
            }
            // Falls back to the activity's own key callbacks, passing the decor view's dispatcher
            // state when a decor view exists.
            handled = event.dispatch(this, decor != null ? decor.getKeyDispatcherState() : null, this);
        }
        return handled;
    }


    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        boolean handled = false;
        View decorView = this.getWindow().getDecorView();
        // Shortcut events get the same pre-hierarchy hook, and the standard shortcut dispatch runs
        // only when the hook declines.
        if (LongPacking.dispatchBeforeHierarchy(decorView, event)) {
            handled = true;
        } else {
            handled = super.dispatchKeyShortcutEvent(event);
        }

        return handled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleInjector.injectIfNeeded(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The lifecycle moves to CREATED before super.onSaveInstanceState runs; enforceMainThread
        // receives the name of the operation that follows.
        this.lifecycleRegistry.enforceMainThread("setCurrentState");
        this.lifecycleRegistry.setCurrentState(LifecycleState.CREATED);
        super.onSaveInstanceState(outState);
    }
}
