package unnamed;

/** FocusInteraction.Unfocus of an earlier Focus. */
public final class FocusUnsubscriber implements SubscribeListener {
    public final FocusSubscriber focus;

    public FocusUnsubscriber(FocusSubscriber focus) { this.focus = focus; }
}
