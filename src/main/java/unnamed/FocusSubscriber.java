package unnamed;

/** FocusInteraction.Focus. */
public final class FocusSubscriber implements SubscribeListener {
}
