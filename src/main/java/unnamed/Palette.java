package unnamed;

/** Packed Compose colours: an ARGB int shifted into the high word is the sRGB form. */
public final class Palette {
    public static final long foreground = rgb(0xFF1B1F2A);

    public static long rgb(int argb) {
        return (long) argb << 32;
    }

    public static int argb(long color) {
        return ColorConversions.toArgb(color);
    }

    /** 0L (a defaulted argument) and 16L (Color.Unspecified) take the fallback colour. */
    public static int argbOr(long color, long fallback) {
        return argb(color == 0L || color == 16L ? fallback : color);
    }

    public static long withAlpha(float alpha, long color) {
        return rgb(Math.round(alpha * 255.0F) << 24 | argb(color) & 0xFFFFFF);
    }
}
