package unnamed;

/** The navigator that the auto-load children are handed; it only travels with them. */
public final class ScreenNavigator {
}
