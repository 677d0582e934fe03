package unnamed;

/** Kind 10: stores the pinnable container provided at the node into ref. */
public final class FocusCallback implements Callback {
    public final ObjectRef ref;
    public final FocusContainer node;

    public FocusCallback(int kind, ObjectRef ref, FocusContainer node) {
        this.ref = ref;
        this.node = node;
    }

    @Override
    public Object invoke() {
        ref.value = NodeLocals.current(node, FocusSubscription.LOCAL);
        return UnitValue.INSTANCE;
    }
}
