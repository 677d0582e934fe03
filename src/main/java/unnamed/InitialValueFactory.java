package unnamed;

/** Default-value lambdas; kind 18 is rememberLazyListState's { LazyListState(0, 0) }. */
public final class InitialValueFactory implements ResultBlock {
    public InitialValueFactory(int kind) {
    }

    @Override
    public final Object invoke() {
        return new ListLayoutState(0, 0);
    }
}
