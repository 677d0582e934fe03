/*
 * A factory callback whose invoke, from ResultBlock, just calls compute.
 */
package unnamed;

public interface OnClickAction extends ResultBlock {
    Object compute();

    default Object invoke() { return compute(); }
}
