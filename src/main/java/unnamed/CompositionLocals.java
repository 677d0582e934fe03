/*
 * Provides the display density through LOCAL_DENSITY, whose value comes from the current
 * UiComposer's context via densityOf.
 */
package unnamed;

import android.content.Context;

public final class CompositionLocals {
    public static final LocalKey LOCAL_DENSITY = new ValueBox(() -> densityOf(UiComposer.current().context));

    /** The density and font scale of the context's display and configuration. */
    public static DensityScale densityOf(Context context) {
        // Both values are read once here and captured, so the returned object keeps them even if
        // the configuration later changes.
        float density = context.getResources().getDisplayMetrics().density;
        float fontScale = context.getResources().getConfiguration().fontScale;
        return new DensityScale() {
            @Override
            public float getDensity() {
                return density;
            }

            @Override
            public float fontScale() {
                return fontScale;
            }
        };
    }
}
