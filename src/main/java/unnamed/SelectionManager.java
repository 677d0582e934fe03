package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

/** Text field selection manager: copy, cut and paste through the clipboard, and the selection mode flag. */
public final class SelectionManager {
    public ClipboardManager clipboard;
    public boolean selectionMode;

    /** Puts the selected text on the clipboard; returns the selection's start and end. */
    public int[] copy(TextValue value) {
        int start = TextRangeUtils.start(value.range), end = TextRangeUtils.end(value.range);
        if (clipboard != null && start < end) clipboard.setPrimaryClip(ClipData.newPlainText(null, value.text.text.substring(start, end)));
        return new int[] {start, end};
    }

    /** Copies the selection, then removes it and leaves the cursor where it started. */
    public void cut(TextValue value, ValueCallback onValueChange) {
        int[] sel = copy(value);
        if (sel[0] == sel[1]) return;
        replace(value, sel, "", onValueChange);
        selectionMode = false;
    }

    /** Replaces the selection with the clipboard text; the cursor ends after the pasted text. */
    public void paste(TextValue value, ValueCallback onValueChange) {
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return;
        replace(value, new int[] {TextRangeUtils.start(value.range), TextRangeUtils.end(value.range)}, clip.getItemAt(0).getText().toString(), onValueChange);
        selectionMode = false;
    }

    private static void replace(TextValue value, int[] sel, String text, ValueCallback onValueChange) {
        String old = value.text.text;
        int cursor = sel[0] + text.length();
        onValueChange.accept(new TextValue(0, LongPacking.pack(cursor, cursor), old.substring(0, sel[0]) + text + old.substring(sel[1])));
    }
}
