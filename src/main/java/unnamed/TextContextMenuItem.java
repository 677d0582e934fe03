package unnamed;

/** An item of the text context menu, identified by its key. */
public abstract class TextContextMenuItem {
    public final Object key;

    protected TextContextMenuItem(Object key) {
        this.key = key;
    }
}
