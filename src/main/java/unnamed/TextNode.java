package unnamed;

/** Text node: cache holds the laid-out text until the text changes. */
public class TextNode extends BaseNode {
    public Object cache;
}
