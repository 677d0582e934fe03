package unnamed;

/** A pointer event (the changes of all its pointers; nothing here reads them). */
public final class PointerEventInfo {
}
