/*
 * Exposes a text field to accessibility and autofill: applySemantics copies the node's fields into
 * a SemanticsReceiver and attaches actions built from SemanticsLambda, NodeCallback and
 * SemanticsCallback objects, each holding this node plus an integer selector. textValue,
 * displayText and inputOptions must be non-null before applySemantics runs, since it dereferences
 * each of them. dispatchText is the static replace-all path: with a live input session it edits
 * through the editor's processor, otherwise it hands a fresh value straight to the change
 * callback.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

/**
 * Semantics node for a text field. It publishes the text, selection, autofill value, content type
 * and IME action, plus the text actions allowed by isPassword and editable.
 */
public final class AutofillNode extends BaseNode implements SemanticsProvider {
    public TextValue textValue;
    public DisplayText displayText;
    public SelectionManager selectionManager;
    public InputOptions inputOptions;

    public OffsetMapper offsetMapper;
    public FocusRequestHandle focusRequester;
    public EditorState editorState;

    public boolean editable;
    public boolean isPassword;

    @Override
    public final boolean shouldMergeDescendantSemantics() {
        // Always true, so this node reports that descendants' semantics are merged into it.
        return true;
    }

    public static void dispatchText(EditorState state, String text, boolean enabled) {
        // A disabled call leaves the text and the callback untouched.
        if (!enabled) {
            return;
        }
        InputSession session = state.inputSession;
        ValueCallback onValueChange = state.onValueChange;
        if (session != null) {
            // Delete-all runs before the commit, so the new text replaces the whole content
            // instead of being inserted beside it.
            List functionsOf = EffectHandler.listOf(new EditCommand[]{new DeleteAllCommand(), new CommitTextCommand(text, 1)});
            TextValue newValue = state.editProcessor.apply(functionsOf);
            // The session receives the processed value before the change callback gets the same
            // instance.
            session.update(null, newValue);
            onValueChange.accept(newValue);
            return;
        }
        // Without a session the selection start and end are both the text length, a collapsed
        // cursor at the end: for "abc" both are 3.
        onValueChange.accept(new TextValue(4, LongPacking.pack(text.length(), text.length()), text));
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        // Read once and reused for the password key and for the copy and cut gate further down.
        boolean password = this.isPassword;
        AnnotatedText valueOf = this.textValue.text;
        receiver.set(SemanticsKeys.inputText, valueOf);
        receiver.set(SemanticsKeys.editableText, this.displayText.text);
        receiver.set(SemanticsKeys.textSelectionRange, new TextRangeUtils(this.textValue.range));
        receiver.set(SemanticsKeys.contentDataType, SharedKeys.textDataType);
        AutofillContent content = new AutofillContent(AutofillValue.forText(this.textValue.text));
        receiver.set(SemanticsKeys.contentValue, content);
        receiver.set(SemanticsActions.onAutofillText, new LabeledAction(null, new SemanticsLambda(this, 0)));
        // the keyboard type decides which autofill content type is announced
        int keyboardType = this.inputOptions.keyboardType;
        // Keyboard types other than 4, 6, 7 and 8 publish no content type.
        if (keyboardType == 6) {
            receiver.set(SemanticsKeys.contentType, ContentTypeValues.email);
        } else if (keyboardType == 7 || keyboardType == 8) {
            receiver.set(SemanticsKeys.contentType, ContentTypeValues.password);
        } else if (keyboardType == 4) {
            receiver.set(SemanticsKeys.contentType, ContentTypeValues.phoneNumber);
        }
        UnitValue unit = UnitValue.INSTANCE;
        // Only a read-only field gets the disabled marker, while isEditable below is published in
        // both cases.
        if (!this.editable) {
            receiver.set(SemanticsKeys.disabled, unit);
        }
        // A password field also keeps copy and cut off below.
        if (password) {
            receiver.set(SemanticsKeys.password, unit);
        }
        boolean editable = this.editable;
        receiver.set(SemanticsKeys.isEditable, editable);
        SemanticsSetters.onTextLayout(receiver, new SemanticsLambda(this, 1));
        if (editable) {
            receiver.set(SemanticsActions.setText, new LabeledAction(null, new SemanticsLambda(this, 2)));
            // Unlike the other actions, this one captures the receiver itself instead of an
            // integer selector.
            receiver.set(SemanticsActions.insertTextAtCursor, new LabeledAction(null, new SemanticsLambda(this, receiver)));
        }
        receiver.set(SemanticsActions.setSelection, new LabeledAction(null, new NodeCallback(3, this)));
        int imeAction = this.inputOptions.imeAction;
        SemanticsCallback imeCallback = new SemanticsCallback(this, 6);
        receiver.set(SemanticsKeys.imeAction, new ImeActionValue(imeAction));
        receiver.set(SemanticsActions.performImeAction, new LabeledAction(null, imeCallback));
        // Click, long click and the IME action are set regardless of editable or isPassword.
        receiver.set(SemanticsActions.onClick, new LabeledAction(null, new SemanticsCallback(this, 7)));
        receiver.set(SemanticsActions.onLongClick, new LabeledAction(null, new SemanticsCallback(this, 1)));
        // Copy is offered only when the selection spans at least one character and the field is
        // not a password field.
        if (!TextRangeUtils.isCollapsed(this.textValue.range) && !password) {
            receiver.set(SemanticsActions.copyText, new LabeledAction(null, new SemanticsCallback(this, 2)));
            // Cut needs all three: a non-empty selection, no password and an editable field.
            if (this.editable) {
                receiver.set(SemanticsActions.cutText, new LabeledAction(null, new SemanticsCallback(this, 3)));
            }
        }
        if (this.editable) {
            // Paste depends only on editable, not on the selection or isPassword.
            receiver.set(SemanticsActions.pasteText, new LabeledAction(null, new SemanticsCallback(this, 5)));
        }
    }
}
