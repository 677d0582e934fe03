package unnamed;

/** Transfer function of an RGB colour space (double to double). */
public interface TransferCurve {
    double evaluate(double value);
}
