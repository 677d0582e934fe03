package unnamed;

/** Entry of a typeface result; value is the result's typeface when the entry was made (the older entry it follows is not kept). */
public final class CacheEntry {
    public final Object value;

    public CacheEntry(TypefaceResult result, CacheEntry next) {
        this.value = result.typeface;
    }
}
