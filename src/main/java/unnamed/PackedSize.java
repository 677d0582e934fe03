package unnamed;

/** Size packed as width float bits (high 32) and height float bits (low 32). */
public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) { this.packed = packed; }

    public static boolean isEmpty(long packed) {
        return OffsetMath.x(packed) <= 0f || OffsetMath.y(packed) <= 0f;
    }
}
