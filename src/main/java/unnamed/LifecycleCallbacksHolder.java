/*
 * Registered with the Application, it gets callbacks for every activity but acts only on the
 * activity it was built with, and only if that activity is a LifecycleHolder. Pause and stop step
 * the state back to STARTED and CREATED, which the tracker walks one state at a time. On destroy
 * it moves to DESTROYED and then unregisters itself, so each instance serves one activity once.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Moves the lifecycle of one LifecycleHolder activity along with its activity callbacks. */
public final class LifecycleCallbacksHolder implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;

    public LifecycleCallbacksHolder(Activity activity) {
        this.activity = activity;
    }

    public void move(Activity a, LifecycleState state) {
        if (a == this.activity && a instanceof LifecycleHolder) {
            ((LifecycleHolder) a).getLifecycleRegistry().setCurrentState(state);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) { move(a, LifecycleState.CREATED); }

    @Override
    public void onActivityStarted(Activity a) { move(a, LifecycleState.STARTED); }

    @Override
    public void onActivityResumed(Activity a) { move(a, LifecycleState.RESUMED); }

    @Override
    public void onActivityPaused(Activity a) { move(a, LifecycleState.STARTED); }

    @Override
    public void onActivityStopped(Activity a) { move(a, LifecycleState.CREATED); }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        move(a, LifecycleState.DESTROYED);
        // Only its own activity's destroy unregisters it; when another activity is destroyed, this
        // listener stays registered.
        if (a == this.activity) {
            a.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
