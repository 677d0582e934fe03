package unnamed;

/**
 * largeIconSize holds the key-hash setter, defaultTextStyle the measure-policy setter and
 * smallIconSize the modifier setter; go by the assigned value, not the name.
 */
public final class TableDefaults {

	public static final TableDefaults INSTANCE = new TableDefaults();
	public static final NodeCreators defaultShape = NodeCreators.CREATE_NODE;
	public static final VirtualNodeCreators defaultColors = VirtualNodeCreators.CREATE_VIRTUAL;
	public static final NodeSetters smallIconSize = NodeSetters.SET_MODIFIER;
	public static final NodeSetters largeIconSize = NodeSetters.SET_KEY_HASH;
	public static final NodeSetters defaultTextStyle = NodeSetters.SET_MEASURE_POLICY;
	public static final NodeSetters defaultElevation = NodeSetters.SET_LOCALS;
	public static final NodeCallbacks defaultIndicator = NodeCallbacks.DEFAULT_CALLBACK;
}
