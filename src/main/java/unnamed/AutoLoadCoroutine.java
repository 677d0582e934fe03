/*
 * Runs as a suspend block that, once started in a LaunchScope, launches two ChildLaunchBlock
 * coroutines sharing one view-model store and navigator. invoke builds a fresh instance through
 * create, which records the scope in scopeValue, and then drives that instance with invokeSuspend.
 * The scope is therefore set by create before invokeSuspend reads it.
 */
package unnamed;

public final class AutoLoadCoroutine extends SuspendBlock implements ActiveStateListener {
    /**
     * Holds the LaunchScope passed to create; it stays null on an instance built by the
     * constructor alone.
     */
    public Object scopeValue;

    public final ModelStore viewModelStore;

    public final ScreenNavigator navigator;


    public AutoLoadCoroutine(ModelStore viewModelStore, ScreenNavigator navigator, ContinuationRef completion) {
        super(2, completion);
        this.viewModelStore = viewModelStore;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        LaunchScope scope = (LaunchScope) scopeArg;
        return ((AutoLoadCoroutine) this.create((ContinuationRef) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }


    @Override
    public final ContinuationRef create(ContinuationRef completion, Object scope) {
        AutoLoadCoroutine coroutine = new AutoLoadCoroutine(this.viewModelStore, this.navigator, completion);
        coroutine.scopeValue = scope;
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TextMeasure.throwOnFailure(result);
        LaunchScope scope = (LaunchScope) this.scopeValue;
        StartMode start = StartMode.UNDISPATCHED;
        CoroutineLaunchers.launch(scope, null, start, new ChildLaunchBlock(this.viewModelStore, this.navigator, null, 1), 1);
        return CoroutineLaunchers.launch(scope, null, start, new ChildLaunchBlock(this.viewModelStore, this.navigator, null, 2), 1);
    }

}
