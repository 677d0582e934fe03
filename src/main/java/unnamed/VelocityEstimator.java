package unnamed;

/**
 * Velocity tracker: keeps the last historySize positions and fits a straight line through those of
 * the last 100 ms. Velocities are px per second, packed x (high 32 bits) / y (low) like offsets.
 */
public final class VelocityEstimator {
    public final long[] times;
    public final long[] positions;
    public int count;
    public int next;

    public VelocityEstimator(int historySize) {
        times = new long[historySize];
        positions = new long[historySize];
    }

    public void addPosition(long timeMillis, long position) {
        times[next] = timeMillis;
        positions[next] = position;
        next = (next + 1) % times.length;
        if (count < times.length) count++;
    }

    public long calculateVelocity() {
        if (count < 2) return 0L;
        int newest = (next - 1 + times.length) % times.length;
        long now = times[newest];
        // least-squares slope of x(t) and y(t) over the samples no older than 100 ms
        double n = 0, st = 0, sx = 0, sy = 0, stt = 0, stx = 0, sty = 0;
        for (int k = 0; k < count; k++) {
            int i = (newest - k + times.length) % times.length;
            double t = (times[i] - now) / 1000.0;
            if (t < -0.1) break;
            float x = OffsetMath.x(positions[i]), y = OffsetMath.y(positions[i]);
            n++; st += t; sx += x; sy += y; stt += t * t; stx += t * x; sty += t * y;
        }
        double den = n * stt - st * st;
        if (n < 2 || den == 0) return 0L;
        return RuntimeHelpers.packFloats((float) ((n * stx - st * sx) / den), (float) ((n * sty - st * sy) / den));
    }
}
