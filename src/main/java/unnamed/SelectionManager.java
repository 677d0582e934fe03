package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

import java.util.List;

/** Text field selection manager: copy, cut and paste through the clipboard, and the selection mode flag. */
public final class SelectionManager {
    public ClipboardManager clipboard;
    public boolean selectionMode;

    /** Puts the selected text on the clipboard. */
    public void copy(TextValue value) {
        int start = TextRangeUtils.start(value.range), end = TextRangeUtils.end(value.range);
        if (clipboard != null && start < end) clipboard.setPrimaryClip(ClipData.newPlainText(null, value.text.text.substring(start, end)));
    }

    /** Copies the selection, then removes it and leaves the cursor where it started. */
    public void cut(TextValue value, ValueCallback onValueChange) {
        copy(value);
        if (TextRangeUtils.isCollapsed(value.range)) return;
        replace(value, "", onValueChange);
        selectionMode = false;
    }

    /** Replaces the selection with the clipboard text; the cursor ends after the pasted text. */
    public void paste(TextValue value, ValueCallback onValueChange) {
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return;
        replace(value, clip.getItemAt(0).getText().toString(), onValueChange);
        selectionMode = false;
    }

    /** The text replaces the selection through an edit processor, as a commit that leaves the cursor after it. */
    private static void replace(TextValue value, String text, ValueCallback onValueChange) {
        EditorState.Processor processor = new EditorState.Processor();
        processor.value = value;
        onValueChange.accept(processor.apply(List.of(new CommitTextCommand(text, 1))));
    }
}
