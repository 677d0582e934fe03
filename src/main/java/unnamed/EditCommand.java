package unnamed;

/** One edit of a text buffer; selection holds {start, end} and is updated by the edit. */
public interface EditCommand {
    void applyTo(StringBuilder buffer, int[] selection);
}
