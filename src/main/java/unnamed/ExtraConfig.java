/*
 * An interface with no methods, used as the glow padding type.
 */
package unnamed;

public interface ExtraConfig {
}
