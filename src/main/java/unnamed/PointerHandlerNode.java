package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/** Suspending pointer-input node: runs its handler as a job; a reset cancels it so the next start runs the new handler. */
public final class PointerHandlerNode extends BaseNode {
    public Object key1;
    public Object key2;
    public PointerInputEventHandler handler;
    public JobHandle pointerInputJob;

    public PointerHandlerNode(Object key1, Object key2, PointerInputEventHandler handler) {
        this.key1 = key1;
        this.key2 = key2;
        this.handler = handler;
    }

    /** Starts the handler on the first pointer event after creation or a reset. */
    public void startPointerInput() {
        if (pointerInputJob == null) {
            pointerInputJob = CoroutineBuilders.launch(getCoroutineScope(), null, StartMode.UNDISPATCHED, new ActiveStateListener() {
                @Override
                public Object invoke(Object scope, Object completion) { return handler.invoke(PointerHandlerNode.this, completion); }
            }, 1);
        }
    }

    public void resetPointerInput() {
        JobHandle job = pointerInputJob;
        pointerInputJob = null;
        if (job != null) job.cancel(null);
    }
}
