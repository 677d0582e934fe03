package unnamed;

/** Traverse key of the focused-bounds observers that FocusUtils.updateFocus notifies. */
public final class FocusEventType {
}
