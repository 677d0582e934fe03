package unnamed;

/** Model of a container screen; ComposeHelpers.chainOf derives its alignment. */
public class ScreenModel {
}
