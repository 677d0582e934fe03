package unnamed;

import java.util.function.DoubleUnaryOperator;

/** A transfer curve as android's DoubleUnaryOperator; kind (0 OETF, 1 EOTF) is not used. */
public final class TransferFunction implements DoubleUnaryOperator {
    public final TransferCurve curve;

    public TransferFunction(TransferCurve curve, int kind) {
        this.curve = curve;
    }

    @Override
    public double applyAsDouble(double value) {
        return curve.evaluate(value);
    }
}
