/*
 * Node holding a checked flag and its mutable backing state.
 */
package unnamed;

public class ToggleNode extends BaseNode {
    public boolean checked;
    public MutableValue state;
}
