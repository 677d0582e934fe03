/*
 * Immutable value holder for connection settings, one vehicle's identity, and its lease and
 * insurance figures, compared by value. Every field is final and set once by the constructor.
 * equals, hashCode and toString all cover the same nine fields, so two configs built from equal
 * arguments compare equal and hash alike.
 */
package unnamed;

import java.time.LocalDate;
import java.time.MonthDay;

public final class AppConfig {
    public final ConnectionSettings connection;
    public final int vehicleId;
    public final String vehicleName;
    public final long annualKilometers;
    public final MonthDay insuranceYearEnd;
    public final long leaseKilometers;
    public final LocalDate leaseStart;
    public final LocalDate leaseEnd;
    public final long leaseStartOdometer;

    public AppConfig(ConnectionSettings connection, int vehicleId, String vehicleName, long annualKilometers,
            MonthDay insuranceYearEnd, long leaseKilometers, LocalDate leaseStart, LocalDate leaseEnd,
            long leaseStartOdometer) {
        this.connection = connection;
        this.vehicleId = vehicleId;
        this.vehicleName = vehicleName;
        this.annualKilometers = annualKilometers;
        this.insuranceYearEnd = insuranceYearEnd;
        this.leaseKilometers = leaseKilometers;
        this.leaseStart = leaseStart;
        this.leaseEnd = leaseEnd;
        this.leaseStartOdometer = leaseStartOdometer;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true at once. Otherwise only another AppConfig whose nine fields all
        // match is equal. connection is compared through ColorSpaceMatcher.areEqual and the object
        // fields through equals.
        if (this != o) {
            if (o instanceof AppConfig) {
                AppConfig other = (AppConfig) o;
                if (ColorSpaceMatcher.areEqual(connection, other.connection) && vehicleId == other.vehicleId
                        && vehicleName.equals(other.vehicleName) && annualKilometers == other.annualKilometers
                        && insuranceYearEnd.equals(other.insuranceYearEnd) && leaseKilometers == other.leaseKilometers
                        && leaseStart.equals(other.leaseStart) && leaseEnd.equals(other.leaseEnd)
                        && leaseStartOdometer == other.leaseStartOdometer) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the usual 31 multiplier. Each step adds the
        // next field's hash to the running value and multiplies by 31, so reordering these steps
        // changes the resulting values.
        int hash = connection.hashCode() * 31;
        hash = HashUtils.mixLong(HashUtils.mixString(HashUtils.mixInt(vehicleId, hash, 31), 31, vehicleName), 31, annualKilometers);
        hash = HashUtils.mixLong((insuranceYearEnd.hashCode() + hash) * 31, 31, leaseKilometers);
        hash = (leaseStart.hashCode() + hash) * 31;
        hash = (leaseEnd.hashCode() + hash) * 31;
        // The odometer is added last with no further multiply, which ends the chain.
        return Long.hashCode(leaseStartOdometer) + hash;
    }

    @Override
    public final String toString() {
        return "AppConfig(connection=" + connection + ", vehicleId=" + vehicleId + ", vehicleName=" + vehicleName
                + ", annualKilometers=" + annualKilometers + ", insuranceYearEnd=" + insuranceYearEnd
                + ", leaseKilometers=" + leaseKilometers + ", leaseStart=" + leaseStart + ", leaseEnd=" + leaseEnd
                + ", leaseStartOdometer=" + leaseStartOdometer + ")";
    }
}
