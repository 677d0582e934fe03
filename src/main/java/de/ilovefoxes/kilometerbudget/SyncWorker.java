package de.ilovefoxes.kilometerbudget;

import android.app.Application;
import android.content.Context;

import androidx.work.Worker;

import unnamed.PreferenceStore;
import unnamed.RuntimeHelpers;
import unnamed.SettingsViewModel;
import unnamed.SuccessResult;
import unnamed.SyncTask;
import unnamed.WorkResult;

/**
 * The background sync: the view model's sync run on this thread. It stores the snapshot or
 * sync_error; the widgets are redrawn at the end. With no saved config it does nothing.
 */
public final class SyncWorker extends Worker {
    public SyncWorker(Context context) {
        super(context);
    }

    @Override
    public Object c() {
        Application application = (Application) this.context.getApplicationContext();
        SettingsViewModel viewModel = MainActivity.viewModelFor(application);
        PreferenceStore store = viewModel.preferencesHolder.store;
        if (store.loadConfig() == null) {
            return new SuccessResult();
        }
        SyncTask.runBlocking(viewModel);
        RuntimeHelpers.updateAllWidgets(application);
        return store.preferences.getString("sync_error", null) == null ? new SuccessResult() : WorkResult.FAILURE;
    }
}
