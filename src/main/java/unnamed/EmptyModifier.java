/*
 * A modifier whose applyTo leaves the view unchanged; one shared instance.
 */
package unnamed;

import android.view.View;

public final class EmptyModifier implements UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public void applyTo(View view) {
    }
}
