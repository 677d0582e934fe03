/*
 * Holds a public, mutable StatusFlags reference that is set at construction and can be replaced
 * later.
 */
package unnamed;

public class StatusOwner {
    public StatusFlags status;

    public StatusOwner(StatusFlags status) { this.status = status; }
}
