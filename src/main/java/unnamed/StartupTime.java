/*
 * startNanos records System.nanoTime once, when the class is first initialized.
 */
package unnamed;

public abstract class StartupTime {

    public static final int DEFAULT_FLAGS = 0;
    public static final long startNanos = System.nanoTime();
}
