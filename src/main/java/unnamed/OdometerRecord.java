package unnamed;

import java.time.LocalDate;

/** One odometer record: the reading before (0 when unknown) and after the entry. */
public final class OdometerRecord {
    public final LocalDate date;
    public final long initialOdometer;
    public final long odometer;

    public OdometerRecord(LocalDate date, long initialOdometer, long odometer) {
        this.date = date;
        this.initialOdometer = initialOdometer;
        this.odometer = odometer;
    }
}
