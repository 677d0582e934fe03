/*
 * Each operation is a default method that passes this context to the ContextElements static of the
 * same name, so an implementer gets all four without writing any.
 */
package unnamed;

/** The context operations, shared by every context through ContextElements. */
public interface ExecutionContext {
    default ContextElement get(ContextKey key) { return ContextElements.get(this, key); }

    default ExecutionContext plus(ExecutionContext other) { return ContextElements.plus(this, other); }

    default ExecutionContext minusKey(ContextKey key) { return ContextElements.minusKey(this, key); }

    default Object fold(ActiveStateListener operation, Object initial) { return ContextElements.fold(this, operation, initial); }
}
