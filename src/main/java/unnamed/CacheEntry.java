package unnamed;

/** List node of typeface results; value is the result's typeface when the entry was made. */
public final class CacheEntry {
    public final TypefaceResult result;
    public final CacheEntry next;
    public final Object value;

    public CacheEntry(TypefaceResult result, CacheEntry next) {
        this.result = result;
        this.next = next;
        this.value = result.typeface;
    }
}
