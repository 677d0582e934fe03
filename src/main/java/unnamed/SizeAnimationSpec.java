package unnamed;

/** Finite animation spec of a size change. */
public interface SizeAnimationSpec {
}
