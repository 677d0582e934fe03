package unnamed;

/** Recompose scope of one restart group; every pass reruns the whole screen, so block is only kept. */
public final class RestartScope {
    public ActiveStateListener block;
}
