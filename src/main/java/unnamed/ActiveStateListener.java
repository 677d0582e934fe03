package unnamed;

/** Function2: an implementer overrides exactly one of the two methods. */
public interface ActiveStateListener {
    default Object invoke(Object a, Object b) { return onActiveChanged(a, b); }

    default Object onActiveChanged(Object a, Object b) { return invoke(a, b); }
}
