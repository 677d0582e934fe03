/*
 * Builds a 101-entry easing table at class load and serves lookups from it. For each of 100 evenly
 * spaced targets, bisection finds the parameter t at which one cubic polynomial reaches the
 * target, and samples stores a second cubic evaluated at that t. lookupEasing clamps its input to
 * [0, 1], interpolates linearly between the two neighbouring samples and returns the value
 * together with the slope of that segment.
 */
package unnamed;

public abstract class CubicBezierEasing {
    private static final int NUM_POINTS = 100;
    private static final double PRECISION = 1e-05;
    /**
     * samples[i] is the eased output for input i/100; index 100 is pinned to 1.
     */
    public static final float[] samples = new float[NUM_POINTS + 1];

    static {
        float[] guessCache = new float[NUM_POINTS + 1];
        float guessT = 0.0f;
        float t = 0.0f;

        for (int i = 0; i < NUM_POINTS; ++i) {
            float target = (float) i / (float) NUM_POINTS;

            // Bisection; the lower bound carries over from the previous target
            float lowerT = t;
            // Only the lower bound carries over from the previous target; the upper bound starts
            // again at 1 for each target.
            float upperT = 1.0f;
            float currentT;
            while (true) {
                currentT = lowerT + (upperT - lowerT) / 2.0f;
                float oneMinusT = 1.0f - currentT;
                float bezier = currentT * currentT * currentT
                        + currentT * 3.0f * oneMinusT * (currentT * 0.35000002f + oneMinusT * 0.175f);
                // The loop ends only once the polynomial lands within 1e-5 of the target; there is
                // no step limit.
                if (Math.abs(bezier - target) < PRECISION) break;
                if (bezier > target) upperT = currentT;
                else lowerT = currentT;
            }
            // Targets increase with i, so the next search can begin at this lower bound instead of
            // 0.
            t = lowerT;

            float oneMinusT = 1.0f - currentT;
            // The output uses the other polynomial, evaluated at the t just found for the input
            // target.
            samples[i] = currentT * currentT * currentT
                    + currentT * 3.0f * oneMinusT * (oneMinusT * 0.5f + currentT);

            lowerT = guessT;
            upperT = 1.0f;
            while (true) {
                currentT = lowerT + (upperT - lowerT) / 2.0f;
                float oneMinusT2 = 1.0f - currentT;
                float bezier = currentT * currentT * currentT
                        + currentT * 3.0f * oneMinusT2 * (oneMinusT2 * 0.5f + currentT);
                if (Math.abs(bezier - target) < PRECISION) break;
                if (bezier > target) upperT = currentT;
                else lowerT = currentT;
            }

            float oneMinusT2 = 1.0f - currentT;
            guessCache[i] = currentT * currentT * currentT
                    + currentT * 3.0f * oneMinusT2 * (currentT * 0.35000002f + oneMinusT2 * 0.175f);
            guessT = lowerT;
        }

        // The loop stops at i = 99, so input 1.0 has no bisection and both table ends are set to 1
        // directly.
        guessCache[NUM_POINTS] = 1.0f;
        samples[NUM_POINTS] = 1.0f;
    }

    public static EasingResult lookupEasing(float inputFraction) {
        float clamped = Ranges.coerceIn(inputFraction, 0.0f, 1.0f);

        // Example: an input of 0.257 gives i = 25 and sampleX = 0.25.
        int i = (int) (clamped * NUM_POINTS);
        float sampleX = (float) i / (float) NUM_POINTS;

        int idxNext = i + 1;
        float result;
        float deriv;

        // Only a clamped input of exactly 1.0 gives i = 100, which returns value 1 with slope 0.
        if (i < NUM_POINTS) {
            float samplePrev = samples[i];
            float sampleNext = samples[idxNext];
            float stepSizeX =
                    ((float) idxNext / (float) NUM_POINTS) - sampleX;
            // For 0.257 the slope is (samples[26] - samples[25]) / 0.01 and the result is
            // samples[25] + slope * 0.007.
            deriv = (sampleNext - samplePrev) / stepSizeX;
            float inSegment = clamped - sampleX;
            result = samplePrev + deriv * inSegment;
        } else {
            result = 1.0f;
            deriv = 0.0f;
        }

        return new EasingResult(result, deriv);
    }
}
