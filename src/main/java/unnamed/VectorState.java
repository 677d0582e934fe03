package unnamed;

/** Vector form of an animated value. */
public interface VectorState {
}
