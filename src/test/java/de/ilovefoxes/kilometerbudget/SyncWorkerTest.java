/*
 * Checks the periodic sync run through WorkEnvironment on Robolectric's main-looper clock. A save
 * registers one hourly SyncWorker under SyncScheduler.WORK_NAME, and a second save replaces it. A
 * due run writes a snapshot, which is read back through PreferenceStore and through a placed
 * widget. advance moves the clock and then waits on the work executor, so each assertion sees the
 * finished run. The second test checks that DispatchingTask kind 28 leaves no pending JobScheduler
 * jobs and that enqueued work still runs a minute later.
 */
package de.ilovefoxes.kilometerbudget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;
import de.ilovefoxes.kilometerbudget.stub.LubeLoggerStub;
import de.ilovefoxes.kilometerbudget.widget.MileageWidgetProvider;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import unnamed.AccountSummary;
import unnamed.DispatchingTask;
import unnamed.PreferenceStore;
import unnamed.SettingsViewModel;
import unnamed.SuccessResult;
import unnamed.SyncScheduler;
import unnamed.WorkEnvironment;

/** The background sync scheduled by the save, its due run and failure, and DispatchingTask kind 28. */
@RunWith(RobolectricTestRunner.class)
public class SyncWorkerTest {
    /**
     * The one application object shared by the widget manager, the view model, the store and the
     * work environment.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Moves the clock on, then waits for the work it made due and the bookkeeping after it. */
    private static void advance(WorkEnvironment env, Duration by) throws Exception {
        // idleFor moves the looper's clock forward and runs the tasks that fall due along the way.
        shadowOf(Looper.getMainLooper()).idleFor(by);
        for (int i = 0; i < 2; i++) {
            // Each get blocks until the no-op has run on the work executor, for at most ten
            // seconds; the second round also covers work queued by the first.
            env.config.executor.submit(() -> null).get(10, TimeUnit.SECONDS);
        }
    }

    @Test
    public void saveSchedulesOneHourlySyncThatRunsWhenDue() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Placed before any save, so the sync's redraw of the lease row can be read from this
        // view.
        TextView lease = widgets.getViewFor(widgets.createWidget(MileageWidgetProvider.class, R.layout.widget_mileage))
                .findViewById(R.id.widget_lease_text);
        SettingsViewModel vm = MainActivity.viewModelFor(app);
        PreferenceStore store = new PreferenceStore(app);
        WorkEnvironment env = WorkEnvironment.getInstance(app);
        LubeLoggerStub server = TestSupport.startServer();
        try {
            TestSupport.saveSettings(vm, server.port(), TestSupport.API_KEY);
            WorkDatabase.WorkSpec first = env.database.specs.get(SyncScheduler.WORK_NAME);
            // 3600000 ms is one hour.
            assertEquals(SyncWorker.class + " 3600000", first.workerClass + " " + first.intervalMillis);
            advance(env, Duration.ofMinutes(30));
            TestSupport.saveSettings(vm, server.port(), TestSupport.API_KEY);
            assertEquals(Collections.singleton(SyncScheduler.WORK_NAME), env.database.specs.keySet());
            // Same name with a new id: the second save replaced the first schedule instead of
            // adding a second one.
            assertNotEquals(first.id, env.database.specs.get(SyncScheduler.WORK_NAME).id);
            // A marker snapshot with odometer 1 shows whether any sync has run since.
            store.saveSnapshot(new AccountSummary("Old", 0L, 1L, Collections.emptyList()));
            advance(env, Duration.ofMinutes(31)); // the first save's hour: replaced, so nothing runs
            // At 61 minutes the first save's hour has passed, yet the marker survives.
            assertEquals(1L, store.loadSummary().odometer);
            advance(env, Duration.ofMinutes(30)); // the second save's hour
            // At 91 minutes, the second save's hour (due at 90) has run.
            assertEquals(29_400L, store.loadSummary().odometer); // highest reading of vehicle 1
            // A 45000 km lease from odometer 9000: 45000 - (29400 - 9000) = 24600 km left on the
            // widget.
            assertEquals(String.format("%,d km left", 45_000 - (29_400 - 9_000)), lease.getText().toString());
            assertNull(store.preferences.getString("sync_error", null));
        } finally {
            server.stop();
        }
        // Outside the try, so the server is already stopped; 61 more minutes reach the next hourly
        // run.
        advance(env, Duration.ofMinutes(61)); // server gone: the next run stores the error, keeps the snapshot
        assertNotNull(store.preferences.getString("sync_error", null));
        assertEquals(29_400L, store.loadSummary().odometer);
    }

    /**
     * Counts its runs in a static counter, because the work framework creates the instances
     * itself.
     */
    public static final class CountingWorker extends Worker {
        static final AtomicInteger runs = new AtomicInteger();

        public CountingWorker(Context context) {
            super(context);
        }

        @Override
        public Object doWork() {
            runs.incrementAndGet();
            return new SuccessResult();
        }
    }

    @Test
    public void kind28CancelsPendingJobsAndReschedules() throws Exception {
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        jobs.schedule(new JobInfo.Builder(7, new ComponentName(app, "androidx.work.impl.background.systemjob.SystemJobService"))
                .setMinimumLatency(60_000).build());
        WorkEnvironment env = WorkEnvironment.getInstance(app);
        env.enqueue("counting", CountingWorker.class, 60_000);
        env.cancel(env.database.specs.get("counting").id); // its schedule is lost
        // Reset after the enqueue and cancel, so only runs that follow the rescheduling are
        // counted.
        CountingWorker.runs.set(0);
        new DispatchingTask(28, env).invoke();
        assertTrue(jobs.getAllPendingJobs().isEmpty());
        advance(env, Duration.ofMinutes(1));
        // Exactly one run after one minute, though the work had been cancelled before kind 28 ran.
        assertEquals(1, CountingWorker.runs.get());
    }
}
