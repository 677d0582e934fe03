package unnamed;

/** Font family: a system family name ("serif", "monospace", ...), a font file path, or null for the default. */
public final class FontFamily {
    public final String name;

    public FontFamily(String name) { this.name = name; }
}
