package unnamed;

import android.view.View;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Drag gesture node. Drag events (DragStartEvent, DragDeltaEvent) go into its channel in order;
 * view is the laid-out view the node sits on (null while not placed).
 */
public abstract class DraggableNode extends BaseNode {
    public Orientation orientation;
    public Object dragState;
    public View view;
    public final LinkedBlockingQueue<Object> channel = new LinkedBlockingQueue<>();

    public void dispatchEvent(Object event) {
        channel.offer(event);
    }
}
