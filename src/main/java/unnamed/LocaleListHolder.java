/*
 * A static helper that is never instantiated: it gets a collection size from an iterable through
 * CollectionSizes.sizeOrDefault.
 */
package unnamed;

public final class LocaleListHolder extends CollectionSizes {
    private LocaleListHolder() {
    }

    public static int capacityFor(Iterable iterable) { return sizeOrDefault(iterable); }
}
