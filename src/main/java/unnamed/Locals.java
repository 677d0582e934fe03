/*
 * Exposes the inherited LOCAL_OVERSCROLL_FACTORY local key under the name ENVIRONMENT.
 */
package unnamed;

public final class Locals extends StyleLocals {
    public static final LocalKey ENVIRONMENT = LOCAL_OVERSCROLL_FACTORY;
}
