package unnamed;

/** PropertyReference0Impl: the bound reference receiver::value of a state. */
public final class ValuePropertyRef implements PropertyRef {
    public final Object receiver;
    public final String name;

    public ValuePropertyRef(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.name = name;
    }

    public Object get() { return ((MutableBoolState) receiver).getValue(); }

    @Override
    public String getName() { return name; }
}
