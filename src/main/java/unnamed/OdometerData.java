package unnamed;

import java.util.List;

/** The latest odometer reading and the odometer records, sorted by date. */
public final class OdometerData {
    public final long latestOdometer;
    public final List records;

    public OdometerData(long latestOdometer, List records) {
        this.latestOdometer = latestOdometer;
        this.records = records;
    }
}
