package unnamed;

public final class Vectors {
    private static IconAsset header;

    public static IconAsset headerIcon() {
        if (header == null) {
            header = new IconAsset("Mileage");
        }
        return header;
    }
}
