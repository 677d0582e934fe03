package de.ilovefoxes.kilometerbudget;

import android.app.Application;
import android.content.Context;

import androidx.work.Worker;

import unnamed.PreferenceStore;
import unnamed.SettingsViewModel;
import unnamed.SuccessResult;
import unnamed.SyncTask;
import unnamed.WorkResult;

/**
 * The background sync: the view model's sync run on this thread. It stores the snapshot (and
 * redraws the widgets) or sync_error. With no saved config it does nothing.
 */
public final class SyncWorker extends Worker {
    public SyncWorker(Context context) {
        super(context);
    }

    @Override
    public Object doWork() {
        SettingsViewModel viewModel = MainActivity.viewModelFor((Application) this.context.getApplicationContext());
        PreferenceStore store = viewModel.repository.store;
        if (store.loadConfig() == null) {
            return new SuccessResult();
        }
        SyncTask.runBlocking(viewModel);
        return store.preferences.getString("sync_error", null) == null ? new SuccessResult() : WorkResult.FAILURE;
    }
}
