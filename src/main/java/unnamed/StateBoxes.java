package unnamed;

/** A completion value that is itself a PendingState is boxed, so it is not taken for "incomplete". */
public final class StateBoxes {
    private final Object state;

    private StateBoxes(Object state) {
        this.state = state;
    }

    public static Object boxState(Object state) { return state instanceof PendingState ? new StateBoxes(state) : state; }

    public static Object unboxState(Object state) { return state instanceof StateBoxes ? ((StateBoxes) state).state : state; }
}
