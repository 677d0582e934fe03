package unnamed;

/** rememberCoroutineScope's remembered holder; no composition is forgotten here, so nothing of the scope needs keeping. */
public final class ScopeWrapper {
    public ScopeWrapper(Scope scope) {
    }
}
