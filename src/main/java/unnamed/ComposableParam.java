package unnamed;

/** The content argument of a composable slot: drawn with invoke(composer, changed). */
public interface ComposableParam extends ActiveStateListener {
}
