package unnamed;

import android.view.View;

/** Text input session: keeps the keyboard told of the field's value. */
public final class InputSession {
    public final StorageAdapter imm;
    public TextValue value;

    public InputSession(StorageAdapter imm) { this.imm = imm; }

    /** New text restarts input; a new selection only is sent as a selection update. */
    public void update(TextValue oldValue, TextValue newValue) {
        TextValue previous = oldValue != null ? oldValue : value;
        value = newValue;
        if (imm == null) return;
        View view = (View) imm.host;
        if (previous == null || !previous.text.equals(newValue.text)) {
            imm.getImm().restartInput(view);
        } else if (previous.range != newValue.range) {
            imm.getImm().updateSelection(view, TextRangeUtils.start(newValue.range), TextRangeUtils.end(newValue.range), -1, -1);
        }
    }

    public void showKeyboard() {
        if (imm != null) imm.getImm().showSoftInput((View) imm.host, 0);
    }
}
