package unnamed;

public interface StateStore {
    Object getValue();

    void setValue(Object value);

    boolean compareAndSet(Object expect, Object update);

    /** onChange runs on the writing thread after every change. */
    void observe(Runnable onChange);
}
