package unnamed;

public final class ObjectRef {
    public Object value;

    @Override
    public String toString() { return String.valueOf(value); }
}
