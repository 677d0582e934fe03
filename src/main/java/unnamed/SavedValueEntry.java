package unnamed;

/** SaveableHolder: the saver and the current value of one rememberSaveable. */
public final class SavedValueEntry {
    public Saver saver;
    public Object value;
}
