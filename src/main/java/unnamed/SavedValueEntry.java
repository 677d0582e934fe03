package unnamed;

/** SaveableHolder: the saver and the current value of one rememberSaveable. */
public final class SavedValueEntry {
    public Saver saver;
    public Object value;

    public SavedValueEntry(Saver saver, Object value) {
        this.saver = saver;
        this.value = value;
    }
}
