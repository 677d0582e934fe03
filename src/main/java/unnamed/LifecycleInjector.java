package unnamed;

import android.app.Activity;

public final class LifecycleInjector {
    /**
     * Called from onCreate, after the activity's own created callback has gone out: the lifecycle
     * moves to CREATED here, and later callbacks move it on.
     */
    public static void injectIfNeeded(Activity activity) {
        LifecycleCallbacksHolder callbacks = new LifecycleCallbacksHolder(activity);
        activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
        callbacks.move(activity, LifecycleState.CREATED);
    }
}
