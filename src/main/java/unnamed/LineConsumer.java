package unnamed;

/** Applier: up() moves from a node to its parent node. */
public interface LineConsumer {
    void consume();
}
