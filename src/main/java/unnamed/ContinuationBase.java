package unnamed;

/** FunctionReferenceImpl: a reference to a named function, bound to receiver when it has one. */
public abstract class ContinuationBase {
    public final Object receiver;

    public ContinuationBase(int arity, Object receiver, Class owner, String name, String signature, int id, int flags) {
        this.receiver = receiver;
    }

    public ContinuationBase(int arity, Class owner, String name, String signature, int flags) {
        this(arity, null, owner, name, signature, 0, flags);
    }
}
