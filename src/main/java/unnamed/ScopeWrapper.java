package unnamed;

/** rememberCoroutineScope's holder of the composition's scope. */
public final class ScopeWrapper {
    public final Scope scope;

    public ScopeWrapper(Scope scope) {
        this.scope = scope;
    }
}
