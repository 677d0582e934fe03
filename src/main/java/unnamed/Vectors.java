/*
 * Supplies the icon asset named Mileage, built anew on each call.
 */
package unnamed;

public final class Vectors {
    public static IconAsset headerIcon() {
        return new IconAsset("Mileage");
    }
}
