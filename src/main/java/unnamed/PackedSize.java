package unnamed;

/** Size packed as width float bits (high 32) and height float bits (low 32). */
public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) { this.packed = packed; }

    public static boolean isEmpty(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32)) <= 0f || Float.intBitsToFloat((int) packed) <= 0f;
    }
}
