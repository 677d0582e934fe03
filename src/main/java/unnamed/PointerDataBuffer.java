package unnamed;

/** Scratch storage of the velocity strategy (DragVelocityTracker.lsqStrategy). */
public final class PointerDataBuffer {
}
