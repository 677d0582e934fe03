/*
 * Text direction, left-to-right or right-to-left, in that ordinal order.
 */
package unnamed;

public enum BidiDirection {
    Ltr,
    Rtl
}
