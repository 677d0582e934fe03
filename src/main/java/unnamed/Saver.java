package unnamed;

/** rememberSaveable's Saver: the value in a form a saved-state Bundle can hold. */
public interface Saver {
    Object save(Object scope, Object value);
}
