/*
 * Wraps one Android AutofillValue in a final field.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillContent {
    public final AutofillValue value;

    public AutofillContent(AutofillValue value) { this.value = value; }
}
