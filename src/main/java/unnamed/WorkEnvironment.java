package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The WorkManager stand-in (WorkManagerImpl), one per application. It is also its only scheduler:
 * work falls due through a main-looper Handler (so Robolectric's clock moves it) and then runs on
 * the configuration's background executor. After each run, periodic work is due again one interval
 * later; one-time work is dropped.
 */
public final class WorkEnvironment {
    private static WorkEnvironment instance;

    public final Context context;
    public final WorkDatabase database = new WorkDatabase();
    public final Launcher config = new Launcher();
    public final List schedulers = Collections.singletonList(this);
    public final ExecutionListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, Runnable> pending = new HashMap<>();

    private WorkEnvironment(Context context) {
        this.context = context;
        this.listener = new WorkRunnableDispatcher(this.config.executor, this.schedulers, this.config, this.database);
    }

    public static synchronized WorkEnvironment getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new WorkEnvironment(application);
        }
        return instance;
    }

    /** Enqueues unique work under name, replacing earlier work of that name; intervalMillis 0 runs once, now. */
    public void enqueue(String name, Class<? extends Worker> workerClass, long intervalMillis) {
        WorkDatabase.WorkSpec spec = new WorkDatabase.WorkSpec(name, workerClass, intervalMillis, SystemClock.uptimeMillis() + intervalMillis);
        WorkDatabase.WorkSpec replaced;
        synchronized (this.database) {
            replaced = this.database.specs.put(name, spec);
        }
        if (replaced != null) {
            cancel(replaced.id);
        }
        ScheduleHelper.schedule(this.config, this.database, this.schedulers);
    }

    public synchronized void schedule(WorkDatabase.WorkSpec spec) {
        cancel(spec.id);
        Runnable due = () -> this.config.executor.execute(() -> execute(spec));
        this.pending.put(spec.id, due);
        this.handler.postAtTime(due, spec.nextRunAt);
    }

    public synchronized void cancel(String workSpecId) {
        Runnable due = this.pending.remove(workSpecId);
        if (due != null) {
            this.handler.removeCallbacks(due);
        }
    }

    private void execute(WorkDatabase.WorkSpec spec) {
        try {
            Worker worker = (Worker) spec.workerClass.getConstructor(Context.class).newInstance(this.context);
            // Any kind outside 0-28 runs the worker's doWork().
            Object result = new DispatchingTask(29, worker).invoke();
            Log.i("WM-WorkerWrapper", "Worker result " + result + " for " + spec.name);
        } catch (Throwable t) {
            Log.e("WM-WorkerWrapper", "Work " + spec.name + " failed", t);
        }
        synchronized (this.database) {
            if (this.database.specs.get(spec.name) != spec) {
                return;
            }
            if (spec.intervalMillis == 0) {
                this.database.specs.remove(spec.name);
            } else {
                spec.nextRunAt = SystemClock.uptimeMillis() + spec.intervalMillis;
                spec.scheduleRequestedAt = -1;
            }
        }
        this.listener.onExecutionFinished(new WorkRef(spec.id), false);
    }
}
