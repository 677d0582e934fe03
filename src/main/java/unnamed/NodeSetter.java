package unnamed;

/** Updater setter (node, value): applied through ComposerHandle.apply to the current node. */
public interface NodeSetter {
    void set(UiComposer composer, Object value);
}
