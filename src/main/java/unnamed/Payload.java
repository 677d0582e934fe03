package unnamed;

/** The value type of an IndexedValue. */
public interface Payload {
}
