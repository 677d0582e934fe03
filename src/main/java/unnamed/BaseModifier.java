/*
 * Exposes EmptyModifier's single instance under the name EMPTY.
 */
package unnamed;

public final class BaseModifier {
    public static final UiModifier EMPTY = EmptyModifier.INSTANCE;
}
