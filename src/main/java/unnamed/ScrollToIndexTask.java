/*
 * Coroutine body that scrolls a list controller to a fixed index. Invoke builds a fresh copy
 * through create, bound to the given completion, and runs its body at once.
 */
package unnamed;

/** The suspend lambda { state.scrollToItem(index) }. */
public final class ScrollToIndexTask extends SuspendBlock implements ActiveStateListener {
    public final ListController state;
    public final int index;

    public ScrollToIndexTask(ListController state, int index, ContinuationRef completion) {
        super(2, completion);
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call runs on a new instance, so this one can be invoked again. The scope is handed
        // to create, which does not read it.
        return ((ScrollToIndexTask) create((ContinuationRef) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final ContinuationRef create(ContinuationRef completion, Object scope) {
        return new ScrollToIndexTask(this.state, this.index, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TextMeasure.throwOnFailure(result);
        // The index is the one captured at construction, not read at run time.
        this.state.scrollToItem(this.index);
        return UnitValue.INSTANCE;
    }
}
