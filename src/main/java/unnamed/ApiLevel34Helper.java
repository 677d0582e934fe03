package unnamed;

import android.app.ActivityOptions;

public final class ApiLevel34Helper {
    private ApiLevel34Helper() {
    }

    /** Allows the pending intent to start an activity from the background (API 34). */
    public static ActivityOptions configureOptions(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
        return options;
    }
}
