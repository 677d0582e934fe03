package unnamed;

/** ComposeUiNode's setters: the measure policy picks the node's view group, the modifier is applied to it;
 * the key hash and locals do not change a view. */
public enum NodeSetters implements NodeSetter {
    SET_MODIFIER, SET_KEY_HASH, SET_MEASURE_POLICY, SET_LOCALS;

    public static final NodeFactory factory = NodeCreators.CREATE_NODE;
    public static final NodeSetter setModifier = SET_MODIFIER;
    public static final NodeSetter setKeyHash = SET_KEY_HASH;
    public static final NodeSetter setMeasurePolicy = SET_MEASURE_POLICY;
    public static final NodeSetter setLocals = SET_LOCALS;
    public static final NodeAction onReuse = NodeCallbacks.DEFAULT_CALLBACK;

    @Override
    public void set(UiComposer composer, Object value) {
        if (this == SET_MEASURE_POLICY) {
            composer.nodeView((MeasureRule) value);
        } else if (this == SET_MODIFIER && value != null) {
            ((UiModifier) value).applyTo(composer.nodeView(null));
        }
    }
}
