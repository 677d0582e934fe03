package unnamed;

/** Packed text unit: the unit type in bits 32..39, the float value in the low 32 bits. */
public final class TextUnitUtils {
    public static long typeOf(long textUnit) {
        return textUnit & 0xff00000000L;
    }

    public static float valueOf(long textUnit) {
        return Float.intBitsToFloat((int) textUnit);
    }
}
