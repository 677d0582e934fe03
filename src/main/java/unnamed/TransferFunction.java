package unnamed;

import java.util.function.DoubleUnaryOperator;

/** A transfer curve as android's DoubleUnaryOperator; kind 0 marks an OETF, 1 an EOTF. */
public final class TransferFunction implements DoubleUnaryOperator {
    public final TransferCurve curve;
    public final int kind;

    public TransferFunction(TransferCurve curve, int kind) {
        this.curve = curve;
        this.kind = kind;
    }

    @Override
    public double applyAsDouble(double value) {
        return curve.evaluate(value);
    }
}
