package unnamed;

/** Shader-brush span: sizeState holds the PackedSize it is drawn at, holder the brush value. */
public class SizedContentNode extends BaseNode {
    public MutableBoolState sizeState;
    public ValueHolder holder;
}
