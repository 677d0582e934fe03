package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Runs block as one job at a time: each new job (SetupCoroutine #0) replaces the current one. */
public final class JobHolder {
    public final AtomicReference current = new AtomicReference();
    public final ActiveStateListener block;

    public JobHolder(ActiveStateListener block) {
        this.block = block;
    }
}
