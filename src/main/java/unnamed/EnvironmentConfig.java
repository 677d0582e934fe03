package unnamed;

import android.content.Context;

/** The overscroll factory's inputs: context, density, glow colour and glow padding. */
public abstract class EnvironmentConfig {
    public final Context context;
    public final DensityScale density;
    public final long packedValue;
    public final ExtraConfig extra;

    protected EnvironmentConfig(Context context, DensityScale density, long packedValue, ExtraConfig extra) {
        this.context = context;
        this.density = density;
        this.packedValue = packedValue;
        this.extra = extra;
    }
}
