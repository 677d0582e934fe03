/*
 * A CustomAction whose context, density, glow colour and glow padding go straight to super.
 */
package unnamed;

import android.content.Context;

public final class EnvironmentSnapshot extends CustomAction {
    public EnvironmentSnapshot(Context context, Density density, long glowColor, ExtraConfig glowPadding) {
        super(context, density, glowColor, glowPadding);
    }
}
