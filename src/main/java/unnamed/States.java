/*
 * mutableOf returns the inherited createState result, a MutableFlagState, typed as MutableValue.
 */
package unnamed;

public final class States extends StateCreators {
    public static MutableValue mutableOf(Object initial) {
        return createState(initial);
    }
}
