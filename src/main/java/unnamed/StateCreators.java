/*
 * A base class whose createState wraps an initial value in a new MutableFlagState.
 */
package unnamed;

public class StateCreators {
    protected StateCreators() {
    }

    /** mutableStateOf(initial) */
    public static MutableFlagState createState(Object initial) {
        return new MutableFlagState(initial);
    }
}
