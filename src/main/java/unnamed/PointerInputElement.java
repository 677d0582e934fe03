/*
 * Modifier element for pointer input, keyed by up to two objects and a handler. create builds a
 * PointerHandlerNode from them. update copies new values into an existing node and resets its
 * pointer input when a key or the handler's class changes. equals compares keys with
 * ColorSpaceMatcher.areEqual and the handler by reference.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputElement extends NodeElement {
    public final Object key1;
    public final Object key2;
    public final PointerInputEventHandler pointerInputHandler;

    public PointerInputElement(Object key1, Object key2, PointerInputEventHandler handler, int mask) {
        // When mask has the bit of value 2 set, key2 is forced to null whatever the caller passed.
        if ((mask & 2) != 0) {
            key2 = null;
        }

        this.key1 = key1;
        this.key2 = key2;
        this.pointerInputHandler = handler;
    }

    @Override
    public TreeNode create() {
        return new PointerHandlerNode(this.key1, this.key2, this.pointerInputHandler);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PointerInputElement)) {
            return false;
        } else {
            PointerInputElement element = (PointerInputElement)other;
            if (ColorSpaceMatcher.areEqual(this.key1, element.key1) && ColorSpaceMatcher.areEqual(this.key2, element.key2) && this.pointerInputHandler == element.pointerInputHandler) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void update(TreeNode uiNode) {
        PointerHandlerNode node = (PointerHandlerNode)uiNode;
        boolean unchanged = ColorSpaceMatcher.areEqual(node.key1, this.key1);
        node.key1 = this.key1;
        if (!ColorSpaceMatcher.areEqual(node.key2, this.key2)) {
            unchanged = false;
        }

        node.key2 = this.key2;
        // Only the handler's class is compared, so a new handler instance of the same class keeps
        // the node's pointer input.
        if (node.handler.getClass() != this.pointerInputHandler.getClass()) {
            unchanged = false;
        }

        // Reset before the new handler is stored
        if (!unchanged) {
            node.resetPointerInput();
        }

        node.handler = this.pointerInputHandler;
    }

    @Override
    public int hashCode() {
        Object key = this.key1;
        int secondHash = 0;
        int firstHash;
        if (key != null) {
            firstHash = key.hashCode();
        } else {
            firstHash = 0;
        }

        key = this.key2;
        if (key != null) {
            secondHash = key.hashCode();
        }

        // Combines the parts as handler + (h1*31 + h2)*961, with null keys counting as 0; key
        // hashes 1 and 2 and handler hash 3 give 3 + 33*961 = 31716.
        return this.pointerInputHandler.hashCode() + (firstHash * 31 + secondHash) * 961;
    }


}
