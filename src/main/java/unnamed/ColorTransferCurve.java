package unnamed;

/** Transfer parameters: a = gamma (exponent), b..g = coefficients A..F of (A*x + B)^gamma for x >= D, else C*x. */
public final class ColorTransferCurve {
    public final double a, b, c, d, e, f, g;

    public ColorTransferCurve(double a, double b, double c, double d, double e, double f, double g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
