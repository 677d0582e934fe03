/*
 * Three string constants, each bound to the platform's autofill hint for email, password or phone;
 * the private constructor blocks instances.
 */
package unnamed;

import android.view.View;

/** Autofill content types, as Android autofill hints. */
public final class ContentTypeValues {
    public static final String email = View.AUTOFILL_HINT_EMAIL_ADDRESS;
    public static final String password = View.AUTOFILL_HINT_PASSWORD;
    public static final String phoneNumber = View.AUTOFILL_HINT_PHONE;

    private ContentTypeValues() {
    }
}
