/*
 * Two distinct context keys, one for the interceptor and one for the job; with no equals override,
 * each instance is a key only for itself.
 */
package unnamed;

public final class SharedKeys implements ContextKey {
    public static final SharedKeys interceptor = new SharedKeys();
    public static final SharedKeys job = new SharedKeys();
    /** ContentDataType.Text. */
    public static final Object textDataType = android.view.View.AUTOFILL_TYPE_TEXT;
}
