package unnamed;

/** Kotlin's Lazy. */
public interface ObservedState extends ReadableState {
}
