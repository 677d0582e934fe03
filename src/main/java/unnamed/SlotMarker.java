/*
 * A marker interface with no methods; an implementer carries only the type.
 */
package unnamed;

public interface SlotMarker {
}
