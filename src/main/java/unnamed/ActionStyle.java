/*
 * An EnvironmentConfig subtype that adds nothing and passes context, density, glow color and glow
 * padding straight to the superclass.
 */
package unnamed;

import android.content.Context;

public final class ActionStyle extends EnvironmentConfig {
    public ActionStyle(Context context, DensityScale density, long glowColor, ExtraConfig glowPadding) {
        super(context, density, glowColor, glowPadding);
    }
}
