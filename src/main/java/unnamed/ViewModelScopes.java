/*
 * scopeOf is synchronized, so two callers never create separate scopes for one view model; the
 * weak map holds the view models only weakly, so it does not keep them alive.
 */
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** viewModelScope: one scope per view model, running its bodies one at a time on a background thread. */
public final class ViewModelScopes {
    private static final Map<Object, TaskScope> scopes = new WeakHashMap<>();

    private ViewModelScopes() {
    }

    public static synchronized TaskScope scopeOf(AppViewModel viewModel) {
        TaskScope scope = scopes.get(viewModel);
        if (scope == null) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "viewmodel-scope");
                t.setDaemon(true);
                return t;
            });
            // With core timeout allowed, the single thread exits after 10 idle seconds and a new
            // one starts on the next task; as a daemon thread it never holds the process open.
            executor.allowCoreThreadTimeOut(true);
            TaskContext context = new CompletableTask(true).plus(new DefaultDispatcher(executor));
            scope = () -> context;
            scopes.put(viewModel, scope);
        }
        return scope;
    }
}
