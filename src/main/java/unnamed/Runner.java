/*
 * Runs a RunnableTask at once on the calling thread.
 */
package unnamed;

public final class Runner {
    public static void run(RunnableTask task) {
        task.run();
    }
}
