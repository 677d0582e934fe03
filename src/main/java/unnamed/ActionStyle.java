package unnamed;

import android.content.Context;

public final class ActionStyle extends EnvironmentConfig {
    public ActionStyle(Context context, DensityScale density, long packedValue, ExtraConfig extra) {
        super(context, density, packedValue, extra);
    }
}
