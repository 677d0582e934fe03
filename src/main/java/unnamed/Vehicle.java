/*
 * Immutable vehicle record: an id, a display name and a tracksHours flag.
 */
package unnamed;

public final class Vehicle {
    public final int id;
    public final String name;
    public final boolean tracksHours;

    public Vehicle(int id, String name, boolean tracksHours) {
        this.id = id;
        this.name = name;
        this.tracksHours = tracksHours;
    }
}
