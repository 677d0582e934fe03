/*
 * Holds one shared FocusEventType instance used as the default key.
 */
package unnamed;

public final class FocusEventDefaults {
    public static final FocusEventType DEFAULT = new FocusEventType();

    private FocusEventDefaults() {
    }
}
