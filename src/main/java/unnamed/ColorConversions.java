package unnamed;

import android.graphics.Color;

public final class ColorConversions {
    /** Packed colour long to ARGB; colours of another space than sRGB (id in the low 6 bits) are converted. */
    public static int toArgb(long color) {
        return (color & 0x3fL) == 0 ? (int) (color >>> 32) : Color.toArgb(color);
    }
}
