/*
 * Immutable snapshot of the editable settings form. Every change builds a whole new instance, as
 * SettingsListContent.edit does field by field.
 */
package unnamed;

import java.time.LocalDate;

/**
 * The editable settings form. Numbers stay text until saved.
 */
public final class SettingsForm {
    public final String url;
    public final AuthType authType;
    public final String apiKey;
    public final String username;
    public final String password;
    public final boolean allowHttp;
    public final Integer vehicleId;
    public final String vehicleName;
    /**
     * Kilometre and odometer entries stay strings, so an empty or partly typed entry is kept
     * exactly as shown.
     */
    public final String annualKm;
    /**
     * Date fields hold LocalDate values and are replaced whole when a date is picked.
     */
    public final LocalDate insuranceYearEnd;
    public final String leaseKm;
    public final LocalDate leaseStart;
    public final LocalDate leaseEnd;
    public final String startOdometer;

    /**
     * The parameter order fixes the field numbers that SettingsListContent.edit uses, from 0 for
     * url to 13 for startOdometer. Reordering the parameters shifts every number after the change.
     */
    public SettingsForm(String url, AuthType authType, String apiKey, String username, String password,
            boolean allowHttp, Integer vehicleId, String vehicleName, String annualKm, LocalDate insuranceYearEnd,
            String leaseKm, LocalDate leaseStart, LocalDate leaseEnd, String startOdometer) {
        this.url = url;
        this.authType = authType;
        this.apiKey = apiKey;
        this.username = username;
        this.password = password;
        this.allowHttp = allowHttp;
        this.vehicleId = vehicleId;
        this.vehicleName = vehicleName;
        this.annualKm = annualKm;
        this.insuranceYearEnd = insuranceYearEnd;
        this.leaseKm = leaseKm;
        this.leaseStart = leaseStart;
        this.leaseEnd = leaseEnd;
        this.startOdometer = startOdometer;
    }
}
