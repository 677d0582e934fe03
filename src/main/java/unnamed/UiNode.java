package unnamed;

import android.view.View;

import java.util.Map;

/** LayoutNode: its modifier node chain, its parent, the view it draws in and the locals provided at it. */
public final class UiNode {
    public NodeList chain;
    public UiNode parent;
    public View view;
    public Map<Object, Object> locals;

    public UiNode getParentNode() { return parent; }
}
