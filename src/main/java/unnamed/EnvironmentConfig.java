package unnamed;

import android.content.Context;

/** The overscroll factory's inputs: context, density, glow colour and glow padding. */
public abstract class EnvironmentConfig {
    public final Context context;
    public final DensityScale density;
    public final long glowColor;
    public final ExtraConfig glowPadding;

    protected EnvironmentConfig(Context context, DensityScale density, long glowColor, ExtraConfig glowPadding) {
        this.context = context;
        this.density = density;
        this.glowColor = glowColor;
        this.glowPadding = glowPadding;
    }
}
