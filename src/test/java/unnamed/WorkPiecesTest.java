/*
 * Unit tests that capture what the dispatcher submits by passing a list's add method as its
 * executor. They then check that each submitted runnable carries the finished work reference along
 * with the exact scheduler list, launcher and database the dispatcher was built with. They also
 * check that SuccessResult equals only another SuccessResult and that both results print empty
 * output data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import androidx.work.impl.WorkDatabase;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** WorkRunnableDispatcher's hand-off and SuccessResult's equality and text. */
public class WorkPiecesTest {
    @Test
    public void dispatcherHandsEveryFinishedExecutionToItsExecutor() {
        List<Runnable> queued = new ArrayList<>();
        List<Object> schedulers = Collections.emptyList();
        Launcher launcher = new Launcher();
        WorkDatabase database = new WorkDatabase();
        // Because queued::add is the executor, every submitted runnable lands in the list instead
        // of running, so the test can inspect it.
        WorkRunnableDispatcher dispatcher = new WorkRunnableDispatcher(queued::add, schedulers, launcher, database);
        dispatcher.onExecutionFinished(new WorkRef("a"), false);
        // This call passes true and the first passes false, yet both are queued, which is why the
        // list holds 2.
        dispatcher.onExecutionFinished(new WorkRef("b"), true);
        assertEquals(2, queued.size());
        FinishedWorkRunnable last = (FinishedWorkRunnable) queued.get(1);
        assertEquals("b", last.workRef.workSpecId);
        // assertSame rather than assertEquals means the runnable must hold the very instances
        // handed to the dispatcher.
        assertSame(schedulers, last.schedulers);
        assertSame(launcher, last.config);
        assertSame(database, last.database);
    }

    @Test
    public void successResultEqualityAndText() {
        SuccessResult success = new SuccessResult();
        assertEquals(success, new SuccessResult());
        assertEquals(success.hashCode(), new SuccessResult().hashCode());
        assertNotEquals(success, WorkResult.FAILURE);
        assertNotEquals(success, null);
        // An anonymous WorkResult must still differ, so being a WorkResult is not enough for
        // equality.
        assertNotEquals(success, new WorkResult() { });
        // Both results print empty Data and differ only in the Success or Failure prefix.
        assertEquals("Success {mOutputData=Data {}}", success.toString());
        assertEquals("Failure {mOutputData=Data {}}", WorkResult.FAILURE.toString());
    }
}
