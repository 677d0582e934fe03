/*
 * Constant string keys for semantics actions, one per action name, used as map keys when values
 * are set on a SemanticsReceiver.
 */
package unnamed;

/** SemanticsActions keys, by name; each value set under them is a LabeledAction. */
public final class SemanticsActions {
    public static final String onAutofillText = "OnAutofillText";
    public static final String getTextLayoutResult = "GetTextLayoutResult";
    public static final String setText = "SetText";
    public static final String insertTextAtCursor = "InsertTextAtCursor";
    public static final String setSelection = "SetSelection";
    public static final String performImeAction = "PerformImeAction";
    public static final String onClick = "OnClick";
    public static final String onLongClick = "OnLongClick";
    public static final String copyText = "CopyText";
    public static final String cutText = "CutText";
    public static final String pasteText = "PasteText";

    /**
     * Private constructor: the class only holds constants and is not meant to be instantiated.
     */
    private SemanticsActions() {
    }
}
