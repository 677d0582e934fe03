package de.ilovefoxes.kilometerbudget.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import de.ilovefoxes.kilometerbudget.SyncWorker;

import unnamed.RuntimeHelpers;
import unnamed.WorkEnvironment;

/** The home-screen widget: draws every placed widget; its refresh control runs the sync worker once. */
public final class MileageWidgetProvider extends AppWidgetProvider {
    public static final String ACTION_REFRESH = "de.ilovefoxes.kilometerbudget.action.REFRESH_WIDGET";

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        RuntimeHelpers.updateAllWidgets(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (ACTION_REFRESH.equals(intent.getAction())) {
            // The worker redraws the widgets when the sync ends.
            WorkEnvironment.getInstance(context).enqueue("kilometer_budget_widget_refresh", SyncWorker.class, 0);
        }
    }
}
