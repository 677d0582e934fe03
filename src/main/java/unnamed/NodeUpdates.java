package unnamed;

public final class NodeUpdates {
    /** Updater.set: node views are rebuilt on every pass, so the value is always applied. */
    public static void set(NodeSetter setter, ComposerHandle composer, Object value) {
        composer.apply(value, setter);
    }

    public static void apply(ComposerHandle composer, NodeAction action) {
        action.run(((UiComposer) composer).nodeView(null));
    }
}
