package unnamed;

/** A composable function of one content parameter. */
public interface ComposableSlot {
    void render(ComposableParam content, Composer composer, int changed);
}
