package unnamed;

import java.util.List;

/** Text field state: input session (null without a keyboard connection), value listener, edit processor, focus, last layout. */
public final class EditorState {
    public InputSession inputSession;
    public ValueCallback onValueChange;
    public final Processor editProcessor = new Processor();
    public boolean hasFocus;
    public Object layoutResult;
    /** Runs the keyboard action for an IME action code. */
    public ActiveWatcher onImeAction;

    /** EditProcessor: applies edit commands to the value it holds and keeps the result. */
    public static final class Processor {
        public TextValue value;

        public TextValue apply(List<EditCommand> commands) {
            StringBuilder buffer = new StringBuilder(value == null ? "" : value.text.text);
            int[] selection = value == null ? new int[2] : new int[] {TextRangeUtils.start(value.range), TextRangeUtils.end(value.range)};
            for (EditCommand command : commands) command.applyTo(buffer, selection);
            return value = new TextValue(0, LongPacking.pack(selection[0], selection[1]), buffer.toString());
        }
    }
}
