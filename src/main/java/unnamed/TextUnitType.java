package unnamed;

public final class TextUnitType {
    /** Unit types are 0x1_0000_0000 (sp) and 0x2_0000_0000 (em). */
    public static boolean matches(long type, long other) {
        return type == other;
    }
}
