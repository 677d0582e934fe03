package unnamed;

/** Density with font scaling; text units are packed (unit type 1 = sp in bits 32.., value in the low word). */
public interface DensityScale extends Density {
    float getDensity();

    float fontScale();

    default float toPx(long textUnit) {
        if (TextUnitUtils.typeOf(textUnit) != 0x100000000L) {
            throw new IllegalStateException("Only Sp can convert to Px");
        }
        return TextUnitUtils.valueOf(textUnit) * fontScale() * getDensity();
    }

    default long toSp(float px) {
        return 0x100000000L | Float.floatToRawIntBits(px / (fontScale() * getDensity())) & 0xffffffffL;
    }
}
