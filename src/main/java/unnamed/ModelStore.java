package unnamed;

/** The view-model store that the auto-load children are handed; it only travels with them. */
public final class ModelStore {
}
