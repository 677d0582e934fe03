/*
 * Marker interface extending TransferCurve without adding any members of its own.
 */
package unnamed;

public interface DoubleFunction extends TransferCurve {
}
