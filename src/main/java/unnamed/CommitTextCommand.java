package unnamed;

/** Replaces the selection with text. newCursorPosition > 0 counts from the end of the text (1 = just after it), otherwise from its start. */
public final class CommitTextCommand implements EditCommand {
    public final String text;
    public final int newCursorPosition;

    public CommitTextCommand(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    @Override
    public void applyTo(StringBuilder buffer, int[] selection) {
        int start = Math.min(selection[0], selection[1]);
        buffer.replace(start, Math.max(selection[0], selection[1]), text);
        int cursor = newCursorPosition > 0 ? start + text.length() + newCursorPosition - 1 : start + newCursorPosition;
        selection[0] = selection[1] = Math.max(0, Math.min(cursor, buffer.length()));
    }
}
