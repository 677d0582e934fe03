package unnamed;

/** Compose State: a value read during a pass. */
public interface MutableBoolState {
    Object getValue();
}
