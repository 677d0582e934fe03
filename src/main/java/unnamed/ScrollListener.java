package unnamed;

/** Nested scroll callbacks. */
public interface ScrollListener {
}
