package unnamed;

/** Interaction emitted to an interaction source. */
public interface SubscribeListener {
}
