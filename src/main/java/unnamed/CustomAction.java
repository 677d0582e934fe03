package unnamed;

import android.content.Context;

/** The edge-glow overscroll effect: the list's edge effects take glowColor. */
public class CustomAction {
    public final long glowColor;

    public CustomAction(Context context, Density density, long glowColor, ExtraConfig glowPadding) {
        this.glowColor = glowColor;
    }
}
