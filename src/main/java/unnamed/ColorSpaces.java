/*
 * Builds a ColorSpaceSpec for each platform named space when the class loads, and holds the math
 * that the DoubleFunctionAdapter kinds run. Each EOTF carries the input's sign through, so
 * negative inputs mirror positive ones. Each OETF solves its EOTF for x, reading the same
 * ColorTransferCurve fields.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.os.Build;

/** The named colour spaces, and the PQ and HLG transfer curves of DoubleFunctionAdapter. */
public class ColorSpaces {
    public static final ColorSpaceSpec SRGB = new ColorSpaceSpec(ColorSpace.Named.SRGB);
    public static final ColorSpaceSpec LINEAR_SRGB = new ColorSpaceSpec(ColorSpace.Named.LINEAR_SRGB);
    public static final ColorSpaceSpec EXTENDED_SRGB = new ColorSpaceSpec(ColorSpace.Named.EXTENDED_SRGB);
    public static final ColorSpaceSpec LINEAR_EXTENDED_SRGB = new ColorSpaceSpec(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
    public static final ColorSpaceSpec BT709 = new ColorSpaceSpec(ColorSpace.Named.BT709);
    public static final ColorSpaceSpec BT2020 = new ColorSpaceSpec(ColorSpace.Named.BT2020);
    public static final ColorSpaceSpec DCI_P3 = new ColorSpaceSpec(ColorSpace.Named.DCI_P3);
    public static final ColorSpaceSpec DISPLAY_P3 = new ColorSpaceSpec(ColorSpace.Named.DISPLAY_P3);
    public static final ColorSpaceSpec NTSC_1953 = new ColorSpaceSpec(ColorSpace.Named.NTSC_1953);
    public static final ColorSpaceSpec SMPTE_C = new ColorSpaceSpec(ColorSpace.Named.SMPTE_C);
    public static final ColorSpaceSpec ADOBE_RGB = new ColorSpaceSpec(ColorSpace.Named.ADOBE_RGB);
    public static final ColorSpaceSpec PRO_PHOTO_RGB = new ColorSpaceSpec(ColorSpace.Named.PRO_PHOTO_RGB);
    public static final ColorSpaceSpec ACES = new ColorSpaceSpec(ColorSpace.Named.ACES);
    public static final ColorSpaceSpec ACESCG = new ColorSpaceSpec(ColorSpace.Named.ACESCG);
    public static final ColorSpaceSpec CIE_XYZ = new ColorSpaceSpec(ColorSpace.Named.CIE_XYZ);
    public static final ColorSpaceSpec CIE_LAB = new ColorSpaceSpec(ColorSpace.Named.CIE_LAB);
    // the platform names these two from API 34
    public static final ColorSpaceSpec BT2020_HLG = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new ColorSpaceSpec(ColorSpace.Named.BT2020_HLG) : null;
    public static final ColorSpaceSpec BT2020_PQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new ColorSpaceSpec(ColorSpace.Named.BT2020_PQ) : null;

    protected ColorSpaces() {}

    /** PQ EOTF: (max(A + B*x^C, 0) / (D + E*x^C))^F, odd-symmetric. */
    public static double pqEotf(ColorTransferCurve p, double x) {
        // Example: x -0.5 gives s -1, the curve runs on 0.5, and the result is negated.
        double s = Math.signum(x), xc = Math.pow(Math.abs(x), p.d);
        // The max with 0 keeps a negative numerator from turning into NaN under a fractional
        // power.
        return s * Math.pow(Math.max(p.b + p.c * xc, 0.0) / (p.e + p.f * xc), p.g);
    }

    /** HLG EOTF: K * ((x*R)^G if x*R <= 1, else e^((x - C)*A) + B), with R, G, A, B, C = A..E and K = F + 1. */
    public static double hlgEotf(ColorTransferCurve p, double x) {
        double s = Math.signum(x), v = Math.abs(x);
        // Branch example with b (R) 2: x 0.4 gives 0.8 and takes the power form, while x 0.6 gives
        // 1.2 and takes the exponential form; g + 1 is the factor K.
        return (p.g + 1.0) * s * (v * p.b <= 1.0 ? Math.pow(v * p.b, p.c) : Math.exp((v - p.f) * p.d) + p.e);
    }

    /** PQ OETF, the inverse of pqEotf. */
    public static double pqOetf(ColorTransferCurve p, double x) {
        double s = Math.signum(x), xc = Math.pow(Math.abs(x), 1.0 / p.g);
        // Solving pqEotf with y' = y^(1/F): y' = (A + B t)/(D + E t) gives t = (D y' - A)/(B - E
        // y'), then x = t^(1/C).
        return s * Math.pow(Math.max(-p.b + p.e * xc, 0.0) / (p.c - p.f * xc), 1.0 / p.d);
    }

    /** HLG OETF, the inverse of hlgEotf. */
    public static double hlgOetf(ColorTransferCurve p, double x) {
        // Dividing by g + 1 removes K first; the power form then inverts to v^(1/G)/R and the
        // exponential form to ln(v - B)/A + C.
        double s = Math.signum(x), v = Math.abs(x) / (p.g + 1.0);
        return s * (v <= 1.0 ? Math.pow(v, 1.0 / p.c) / p.b : Math.log(v - p.e) / p.d + p.f);
    }
}
