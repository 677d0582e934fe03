/*
 * String keys for semantics properties. A SemanticsReceiver stores each property under its key,
 * and Modifier.semantics reads values back by these keys.
 */
package unnamed;

/** SemanticsProperties keys, by name. */
public final class SemanticsKeys {
    /**
     * This is the one key Modifier.semantics copies onto the view, as its content description.
     */
    public static final String contentDescription = "ContentDescription";
    public static final String inputText = "InputText";
    public static final String editableText = "EditableText";
    public static final String textSelectionRange = "TextSelectionRange";
    public static final String contentDataType = "ContentDataType";
    public static final String contentValue = "ContentValue";
    public static final String contentType = "ContentType";
    public static final String disabled = "Disabled";
    public static final String password = "Password";
    public static final String isEditable = "IsEditable";
    public static final String imeAction = "ImeAction";
}
