/*
 * Checks three pieces of the task runtime in plain JUnit. SetupCoroutine invoked on a scope runs a
 * body and returns its value or throws the same failure. CoroutineBuilders.launch runs a body off
 * the calling thread, and once the scope is cancelled it completes without running it. A
 * StateHolder from FlowAndModifierHelpers.mutableState swaps values by compare-and-set and
 * notifies observers only on real changes. Scopes come from ViewModelScopes.scopeOf on an
 * anonymous AppViewModel, and body adapts a Callable into the two-argument ActiveStateListener the
 * runtime calls.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

/** The blocking bridge, launch on a view-model scope, and the state flow. */
public class CoroutineBridgeTest {
    private static TaskScope newScope() {
        return ViewModelScopes.scopeOf(new AppViewModel(null) {});
    }

    private static ActiveStateListener body(java.util.concurrent.Callable<Object> c) {
        return new ActiveStateListener() {
            @Override
            public Object invoke(Object scope, Object completion) {
                // CoreUtils.sneaky lets a checked exception from call leave invoke, and the
                // assertSame below shows the very same object reaches the caller.
                try { return c.call(); } catch (Exception e) { throw CoreUtils.sneaky(e); }
            }
        };
    }

    /**
     * The timeout makes a hung bridge or join fail the test instead of blocking the run.
     */
    @Test(timeout = 10_000)
    public void blockingBridgeReturnsValueOrRethrows() {
        TaskScope scope = newScope();
        assertEquals("done", new SetupCoroutine(body(() -> "done"), null, 5).invoke(scope, null));
        IOException failure = new IOException("offline");
        Throwable thrown = assertThrows(Throwable.class,
                () -> new SetupCoroutine(body(() -> { throw failure; }), null, 5).invoke(scope, null));
        assertSame(failure, thrown);
    }

    @Test(timeout = 10_000)
    public void launchRunsOffCallerAndCancelledScopeRefuses() throws Exception {
        TaskScope scope = newScope();
        AtomicReference<Thread> ran = new AtomicReference<>();
        StandaloneTask job = CoroutineBuilders.launch(scope, null, null, body(() -> { ran.set(Thread.currentThread()); return 7; }), 3);
        job.join();
        assertNotSame(Thread.currentThread(), ran.get());
        // The finished job's state holds the boxed result 7, read back through
        // StateBoxes.unboxState.
        assertEquals(7, StateBoxes.unboxState(job.state()));
        assertFalse(job.isActive());

        CoreUtils.cancelScope(scope, null);
        AtomicInteger runs = new AtomicInteger();
        StandaloneTask late = CoroutineBuilders.launch(scope, null, null, body(runs::incrementAndGet), 3);
        late.join();
        assertEquals(0, runs.get());
        // The refused job ends in a FailedState whose cause is a CancellationException.
        assertTrue(((FailedState) late.state()).cause instanceof CancellationException);
    }

    @Test(timeout = 10_000)
    public void stateFlowCompareAndSetAndObservers() throws Exception {
        StateHolder state = FlowAndModifierHelpers.mutableState("a");
        AtomicInteger told = new AtomicInteger();
        state.observe(told::incrementAndGet);
        assertFalse(state.compareAndSet("x", "b"));
        assertEquals("a", state.getValue());
        assertTrue(state.compareAndSet("a", "b"));
        assertEquals("b", state.getValue());
        assertTrue(state.compareAndSet("b", "b")); // equal: no change, no notice
        state.setValue("b");
        // Only the change from a to b notified: the failed CAS, the equal CAS and setValue with
        // the same value did not.
        assertEquals(1, told.get());
        state.setValue("c");
        assertEquals(2, told.get());
        // concurrent CAS loops (as the view model writes) lose no update, and each is told
        StateHolder counter = FlowAndModifierHelpers.mutableState(0);
        AtomicInteger changes = new AtomicInteger();
        counter.observe(changes::incrementAndGet);
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 1000; i++) {
                    Object v;
                    // Retry loop: re-read the value and try again until no other thread wrote in
                    // between.
                    while (!counter.compareAndSet(v = counter.getValue(), (Integer) v + 1)) { }
                }
            });
            threads[t].start();
        }
        for (Thread t : threads) t.join();
        // Four threads times 1000 increments; equal counts show no update was lost and each
        // successful swap notified once.
        assertEquals(4000, counter.getValue());
        assertEquals(4000, changes.get());
    }
}
