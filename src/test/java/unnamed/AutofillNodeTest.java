/*
 * Builds AutofillNode instances by hand and checks the semantics they publish and how replacement
 * text reaches their EditorState. sem runs applySemantics into a SemanticsReceiver and returns its
 * key-value map. flags reduces that map to the sorted names of the text actions and markers
 * present. Every value the node emits through onValueChange is collected in changes, so the second
 * test can check what was sent and in what order.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.LongPacking.pack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutofillNodeTest {
    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty list.
     */
    final List<TextValue> changes = new ArrayList<>();

    /**
     * Builds a node over "hello world" with the given packed selection, keyboard type, editability
     * and password flag; the IME action is fixed at 7, as the first test asserts.
     */
    AutofillNode field(long range, int keyboardType, boolean editable, boolean password) {
        AutofillNode n = new AutofillNode();
        n.textValue = new TextValue(0, range, "hello world");
        n.displayText = new DisplayText(null);
        n.inputOptions = new InputOptions(keyboardType, 7);
        n.editorState = new EditorState();
        n.editorState.onValueChange = v -> changes.add((TextValue) v);
        n.editable = editable;
        n.isPassword = password;
        return n;
    }

    /** A text field value as its text and packed selection. */
    static List<Object> parts(TextValue v) {
        return List.of(v.text.text, v.range);
    }

    static Map<Object, Object> sem(AutofillNode n) {
        SemanticsReceiver r = new SemanticsReceiver();
        n.applySemantics(r);
        return r.values;
    }

    static String flags(AutofillNode n) {
        List<String> f = List.of("CopyText", "CutText", "Disabled", "Password", "PasteText", "SetText");
        // Only these six keys count, so other semantics entries never affect the comparison.
        return sem(n).keySet().stream().filter(f::contains).sorted().map(Object::toString).collect(Collectors.joining(","));
    }

    @Test
    public void semanticsOfferTextActionsOnlyWhereAllowed() {
        Map<Object, Object> s = sem(field(pack(1, 4), 6, true, false));
        assertEquals(new AnnotatedText("hello world"), s.get("InputText"));
        assertEquals(pack(1, 4), ((TextRangeUtils) s.get("TextSelectionRange")).packedValue);
        assertEquals("hello world", ((AutofillContent) s.get("ContentValue")).value.getTextValue().toString());
        assertEquals(7, ((ImeActionValue) s.get("ImeAction")).value);
        assertEquals(true, s.get("IsEditable"));
        String[] types = {null, null, null, "phone", null, "emailAddress", "password", "password", null};
        // Expected content types for keyboard types 1 to 9; only types 4, 6, 7 and 8 set one.
        for (int k = 1; k <= 9; k++) assertEquals(types[k - 1], sem(field(0, k, true, false)).get("ContentType"));
        assertEquals("CopyText,CutText,PasteText,SetText", flags(field(pack(1, 4), 6, true, false)));
        // The collapsed selection 2..2 drops copy and cut.
        assertEquals("PasteText,SetText", flags(field(pack(2, 2), 1, true, false)));  // nothing selected
        assertEquals("Password,PasteText,SetText", flags(field(pack(1, 4), 7, true, true)));  // no copy on a password
        // A read-only field keeps copy, loses paste, set and cut, and is marked disabled.
        assertEquals("CopyText,Disabled", flags(field(pack(1, 4), 1, false, false)));
        assertEquals(false, sem(field(0, 1, false, false)).get("IsEditable"));
    }

    @Test
    public void textReplacementWithAndWithoutInputSession() {
        AutofillNode n = field(0, 1, true, false);
        EditorState st = n.editorState;
        // autofill without a session: the value is built directly, cursor at the end
        ((ActiveWatcher) ((LabeledAction) sem(n).get("OnAutofillText")).action).invoke("abc");
        // With false and no input session, this call adds no change: changes still holds only the
        // autofill value afterwards.
        AutofillNode.dispatchText(st, "ignored", false);
        // "abc" with the cursor at 3..3, the end of the text.
        assertEquals(List.of(List.of("abc", pack(3, 3))), changes.stream().map(AutofillNodeTest::parts).collect(Collectors.toList()));
        // with a session: through the edit processor, the session updated before the listener
        st.inputSession = new InputSession(null);
        // The processor's current value, "old text" with selection 1..2, is what the new text
        // replaces.
        st.editProcessor.value = new TextValue(0, pack(1, 2), "old text");
        List<Boolean> sessionFirst = new ArrayList<>();
        // When notified, records whether the session already holds the emitted value.
        st.onValueChange = v -> sessionFirst.add(changes.add((TextValue) v) && st.inputSession.value == v);
        AutofillNode.dispatchText(st, "xy", true);
        // The result is "xy" alone, with the cursor at 2, the end of the new text.
        assertEquals(List.of("xy", pack(2, 2)), parts(changes.get(1)));
        assertEquals(List.of(true), sessionFirst);
    }
}
