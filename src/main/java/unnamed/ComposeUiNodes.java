/*
 * Exposes TableDefaults' single instance under the name COMPANION.
 */
package unnamed;

public final class ComposeUiNodes {
    public static final TableDefaults COMPANION = TableDefaults.INSTANCE;
}
