/*
 * A CustomAction whose context, density, glow colour and padding go straight to super.
 */
package unnamed;

import android.content.Context;

public final class FlingSettings extends CustomAction {
    public FlingSettings(Context context, Density density, long glowColor, ExtraConfig glowPadding) {
        super(context, density, glowColor, glowPadding);
    }
}
