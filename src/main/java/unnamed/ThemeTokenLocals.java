/*
 * Composition-local key whose default is a new ThemeTokens colour scheme.
 */
package unnamed;

public final class ThemeTokenLocals {
    public static final LocalKey tokens = new ValueBox(ThemeTokens::new);
}
