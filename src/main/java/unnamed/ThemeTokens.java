package unnamed;

/** The app's colour scheme (a light theme; each on* colour is readable on its container). */
public final class ThemeTokens {
    public final long highlightContainer = Palette.rgb(0xFF2F5BEA);
    public final long onHighlightContainer = Palette.rgb(0xFFFFFFFF);
    public final long container = Palette.rgb(0xFFE6EAF2);
    public final long onContainer = Palette.foreground;
    public final long accent = Palette.rgb(0xFF2F5BEA);
    public final long surface = Palette.rgb(0xFFFFFFFF);
    public final long background = Palette.rgb(0xFFF3F5F9);
    public final long iconContainer = Palette.rgb(0xFFDDE5FF);
    public final long iconTint = Palette.rgb(0xFF2F5BEA);
    public final long mutedText = Palette.rgb(0xFF5B6273);
}
