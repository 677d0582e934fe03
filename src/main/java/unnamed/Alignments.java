/*
 * Named alignment constants, each a DefaultAlignmentSpec wrapping an android.view.Gravity value;
 * start reuses the shared default instead of making a new one.
 */
package unnamed;

import android.view.Gravity;

public final class Alignments {
    public static final AlignmentSpec start = AlignmentDefaults.DEFAULT;
    public static final AlignmentSpec centerHorizontally = new DefaultAlignmentSpec(Gravity.CENTER_HORIZONTAL);
    public static final VerticalAlign centerVertically = new DefaultAlignmentSpec(Gravity.CENTER_VERTICAL);
    public static final AlignmentRule center = new DefaultAlignmentSpec(Gravity.CENTER);
    /**
     * Combines two Gravity flags, so the child sits at the top start corner.
     */
    public static final AlignmentRule boxAlignment = new DefaultAlignmentSpec(Gravity.TOP | Gravity.START);
}
