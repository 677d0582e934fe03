/*
 * Static registry of the node factories, property setters and reuse callback that composition
 * code, such as ContainerContent, uses to create layout nodes and set their measure policy,
 * locals, key hash and modifier.
 */
package unnamed;

/** ComposeUiNode's companion: the factories and setters of a layout node. */
public final class TableDefaults {

	public static final TableDefaults INSTANCE = new TableDefaults();
	public static final NodeCreators nodeFactory = NodeCreators.CREATE_NODE;
	public static final VirtualNodeCreators virtualNodeFactory = VirtualNodeCreators.CREATE_VIRTUAL;
	public static final NodeSetters setModifier = NodeSetters.SET_MODIFIER;
	public static final NodeSetters setKeyHash = NodeSetters.SET_KEY_HASH;
	public static final NodeSetters setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
	public static final NodeSetters setLocals = NodeSetters.SET_LOCALS;
	public static final NodeCallbacks onReuse = NodeCallbacks.DEFAULT_CALLBACK;
}
