package unnamed;

import java.util.concurrent.Executor;

/** A dispatcher that runs blocks on an executor. */
public final class DefaultDispatcher extends TaskDispatcher {
    public final Executor executor;

    public DefaultDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void dispatch(TaskContext context, Runnable block) { executor.execute(block); }
}
