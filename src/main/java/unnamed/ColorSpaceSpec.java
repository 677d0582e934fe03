/*
 * Copies a platform named colour space into plain fields. The constructor looks the space up once
 * and keeps its name and the range of component 0. An RGB space also yields white point,
 * primaries, transform and a pair of transfer functions; a non-RGB space leaves those null.
 * Parametric curves become DoubleFunctionAdapter objects over a ColorTransferCurve, and any others
 * wrap the platform's own functions.
 */
package unnamed;

import android.graphics.ColorSpace;

/** An RGB colour space model, read from the platform's named space of the same kind. */
public final class ColorSpaceSpec {
    public String name;
    public WhitePoint whitePoint;
    public ColorTransferCurve transferParameters;
    public float[] transform;
    public float[] primaries;
    public TransferCurve oetf;
    public TransferCurve eotf;
    public float min;
    public float max;

    public ColorSpaceSpec(ColorSpace.Named named) {
        ColorSpace space = ColorSpace.get(named);
        name = space.getName();
        min = space.getMinValue(0);
        max = space.getMaxValue(0);
        if (!(space instanceof ColorSpace.Rgb)) return;
        ColorSpace.Rgb rgb = (ColorSpace.Rgb) space;
        float[] xy = rgb.getWhitePoint();
        whitePoint = new WhitePoint(xy[0], xy[1]);
        primaries = rgb.getPrimaries();
        transform = rgb.getTransform();
        ColorSpace.Rgb.TransferParameters p = rgb.getTransferParameters();
        // Without parametric data transferParameters stays null and both functions delegate to the
        // platform's.
        if (p == null) {
            oetf = rgb.getOetf()::applyAsDouble;
            eotf = rgb.getEotf()::applyAsDouble;
            return;
        }
        // The argument order shifts the platform's g into the curve's a, and its a..f into b..g.
        ColorTransferCurve curve = new ColorTransferCurve(p.g, p.a, p.b, p.c, p.d, p.e, p.f);
        transferParameters = curve;
        // DoubleFunctionAdapter kinds: 0/4 PQ, 1/5 HLG (gamma -2 / -3 mark them), 2/6 plain, 3/7 with offsets
        int kind = p.g == -2.0 ? 0 : p.g == -3.0 ? 1 : p.e == 0.0 && p.f == 0.0 ? 2 : 3;
        eotf = new DoubleFunctionAdapter(curve, kind);
        oetf = new DoubleFunctionAdapter(curve, kind + 4);
    }

    /** CIE xy chromaticity of the white point. */
    public static final class WhitePoint {
        public final float x, y;

        public WhitePoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        /**
         * Y is scaled to 1: x 0.3 and y 0.3 give {1, 1, 1.333}.
         */
        public float[] toXyz() {
            return new float[] {x / y, 1.0f, (1.0f - x - y) / y};
        }
    }
}
