/*
 * Rounds floats to whole pixels and rejects NaN.
 */
package unnamed;

public final class PixelRounding {

    private PixelRounding() {
    }

    public static int toRoundedPx(float value) {
        if (Float.isNaN(value)) throw new IllegalArgumentException("Cannot round NaN value.");
        // Halves round up: 2.5 gives 3, and -2.5 gives -2.
        return Math.round(value);
    }
}
