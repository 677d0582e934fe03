package unnamed;

/** ComposableLambda: content run as invoke(composer, changed). */
public interface ComposableBlock extends ActiveStateListener {
}
