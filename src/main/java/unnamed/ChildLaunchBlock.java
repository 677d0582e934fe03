package unnamed;

/**
 * The two child bodies (kinds 1 and 2) that AutoLoadCoroutine starts with its store and navigator.
 * Their work is not in the tree and the two captures are opaque here, so each body completes at
 * once with Unit.
 */
public final class ChildLaunchBlock extends CoroutineLambda implements ActiveStateListener {
    public final ModelStore viewModelStore;
    public final ScreenNavigator navigator;
    public final int kind;

    public ChildLaunchBlock(ModelStore viewModelStore, ScreenNavigator navigator, SuspendContinuation completion,
            int kind) {
        super(2, completion);
        this.viewModelStore = viewModelStore;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation completion, Object scope) {
        return new ChildLaunchBlock(viewModelStore, navigator, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ChildLaunchBlock) create((SuspendContinuation) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TextMeasure.throwOnFailure(result);
        return UnitValue.INSTANCE;
    }
}
