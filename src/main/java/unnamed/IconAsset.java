package unnamed;

/** ImageVector stand-in: an icon is drawn as a plain square; name is its default description. */
public final class IconAsset {
    public final String name;

    public IconAsset(String name) {
        this.name = name;
    }
}
