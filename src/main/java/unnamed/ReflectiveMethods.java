/*
 * Resolves Throwable.addSuppressed reflectively once, when the class initialises; every later read
 * of the field reuses that result instead of looking it up again.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveMethods {
    /** Throwable.addSuppressed, or null where the platform lacks it. */
    public static final Method addSuppressed = find();

    private ReflectiveMethods() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
