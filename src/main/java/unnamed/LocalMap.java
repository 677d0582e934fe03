package unnamed;

/** CompositionLocalMap: no composable here provides a value, so every group has the empty map and locals take their defaults. */
public final class LocalMap {
    public static final LocalMap EMPTY = new LocalMap();
}
