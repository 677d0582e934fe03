/*
 * Delegates a refresh of the app's widgets to RuntimeHelpers.updateAllWidgets.
 */
package unnamed;

import android.content.Context;

public final class WidgetUpdates {
    public static void updateAll(Context context) {
        RuntimeHelpers.updateAllWidgets(context);
    }
}
