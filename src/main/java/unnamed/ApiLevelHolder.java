/*
 * Holds the device's SDK level, read once when the class is initialized.
 */
package unnamed;

public final class ApiLevelHolder {
    public static final Integer sdkInt = android.os.Build.VERSION.SDK_INT;

    private ApiLevelHolder() {
    }
}
