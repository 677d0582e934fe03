package unnamed;

/** The scope that ScopeWrapper cancels (rememberCoroutineScope). */
public interface Scope extends TaskScope {
}
