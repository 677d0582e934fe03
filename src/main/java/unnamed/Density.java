/*
 * Empty marker interface; DensityScale extends it with density and font-scale conversions.
 */
package unnamed;

public interface Density {
}
