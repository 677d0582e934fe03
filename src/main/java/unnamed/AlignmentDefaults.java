/*
 * Holds the shared default horizontal alignment, which places content at Gravity.START.
 */
package unnamed;

import android.view.Gravity;

public final class AlignmentDefaults {
    public static final DefaultAlignmentSpec DEFAULT = new DefaultAlignmentSpec(Gravity.START);
}
