package unnamed;

/** Model of a container screen; ComposeHelpers.alignmentOf derives its alignment. */
public class ScreenModel {
}
