package unnamed;

/** Pinnable container and its pinned handle: attach pins, detach releases one pin. */
public final class FocusSubscription {
    /** Key under which a layout node provides its pinnable container (see NodeLocals). */
    public static final Object LOCAL = new Object();
    public int pins;

    public void attach() { pins++; }

    public void detach() { if (pins > 0) pins--; }
}
