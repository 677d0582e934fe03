package unnamed;

/** PropertyReference0Impl: the bound reference receiver::value of a state. */
public final class ValuePropertyRef implements PropertyRef {
    public ValuePropertyRef(Object receiver, Class owner, String name, String signature, int flags) {
    }
}
