package unnamed;

/** CompositionLocal: consumed through ComposerHandle.consume, defaulting to its factory's value. */
public abstract class LocalKey {
    public final OnClickAction defaultFactory;

    protected LocalKey(OnClickAction defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
