/*
 * Evaluates one of eight transfer functions, chosen by kind, using the parameters of a
 * ColorTransferCurve. Kinds 0, 1, 4 and 5 delegate to the PQ and HLG functions in ColorSpaces.
 * Kinds 2 and 3 are a piecewise curve with a power segment and a linear segment, without and with
 * the f and g offsets. Kind 6 and the default branch are the inverses of kinds 2 and 3. Any kind
 * other than 0 to 6 falls into the default branch.
 */
package unnamed;

public final class DoubleFunctionAdapter implements DoubleFunction {
    public final int kind;
    public final ColorTransferCurve params;

    public DoubleFunctionAdapter(ColorTransferCurve params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final double evaluate(double value) {
        ColorTransferCurve params = this.params;
        switch (kind) {
            case 0: {
                return ColorSpaces.pqEotf(params, value);
            }
            case 1: {
                return ColorSpaces.hlgEotf(params, value);
            }
            case 2: {
                double b  = params.b;
                double c  = params.c;
                double d  = params.d;
                double e  = params.e;
                double a  = params.a;

                // Inputs at or above e use the power segment (b*v + c)^a; smaller inputs use the
                // linear segment d*v. Example with a = 2, b = 1, c = 0, d = 0.1, e = 0.5: input
                // 0.25 is below e, so the result is 0.025.
                return value >= e
                        ? Math.pow(b * value + c, a)
                        : d * value;
            }
            case 3: {
                double b  = params.b;
                double c  = params.c;
                double d  = params.d;
                double e  = params.e;
                double f  = params.f;
                double g  = params.g;
                double a  = params.a;

                return value >= e
                        ? Math.pow(b * value + c, a) + f
                        : d * value + g;
            }
            case 4: {
                return ColorSpaces.pqOetf(params, value);
            }
            case 5: {
                return ColorSpaces.hlgOetf(params, value);
            }
            case 6: {
                double b  = params.b;
                double c  = params.c;
                double d  = params.d;
                double e  = params.e;
                double a  = params.a;

                // The breakpoint moves to e*d because the linear segment maps e to d*e. Continuing
                // the example above, 0.025 is below 0.05, so the result is 0.025 / 0.1 = 0.25,
                // which recovers the original input.
                return value >= e * d
                        ? (Math.pow(value, 1.0 / a) - c) / b
                        : value / d;
            }
            default: {
                double b  = params.b;
                double c  = params.c;
                double d  = params.d;
                double e  = params.e;
                double f  = params.f;
                double g  = params.g;
                double a  = params.a;

                // The offsets f and g are removed first, and then the matching segment of kind 3
                // is inverted.
                return value >= e * d
                        ? (Math.pow(value - f, 1.0 / a) - c) / b
                        : (value - g) / d;
            }
        }
    }
}
