package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.LocalDate;
import java.time.MonthDay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's SharedPreferences: the config under the keys SetupCoroutine #3 writes (credentials
 * encrypted by SecretStore), the last snapshot ("snapshot") and the last sync error ("sync_error").
 * The widget reads the same store.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;
    public final SecretStore secrets;

    public PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("kilometer_budget", Context.MODE_PRIVATE);
        this.secrets = new SecretStore(context, preferences);
    }

    /** Null until "configured" is saved; else the saved config with its decrypted credentials. */
    public final AppConfig loadConfig() {
        SharedPreferences p = preferences;
        if (!p.getBoolean("configured", false)) {
            return null;
        }
        ConnectionSettings connection = new ConnectionSettings(p.getString("base_url", ""),
                AuthType.valueOf(p.getString("auth_mode", AuthType.API_KEY.name())),
                secrets.getDecrypted("api_key_encrypted"), p.getString("username", ""),
                secrets.getDecrypted("password_encrypted"), p.getBoolean("allow_http", false));
        return new AppConfig(connection, p.getInt("vehicle_id", 0), p.getString("vehicle_name", ""),
                p.getLong("annual_km", 0L), MonthDay.of(p.getInt("insurance_month", 1), p.getInt("insurance_day", 1)),
                p.getLong("lease_km", 0L), LocalDate.parse(p.getString("lease_start", "")),
                LocalDate.parse(p.getString("lease_end", "")), p.getLong("lease_start_odo", 0L));
    }

    /** The last synced snapshot, or null when none is stored (or it cannot be read). */
    public final AccountSummary loadSummary() {
        String json = preferences.getString("snapshot", null);
        try {
            return json == null ? null : AccountSummary.fromJson(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    /** The widget's "set up" check: the saved server URL, null until a config is saved. */
    public final String loadBaseUrl() {
        return preferences.getBoolean("configured", false) ? preferences.getString("base_url", null) : null;
    }

    /** Stores a finished sync and clears the last sync error. */
    public final void saveSnapshot(AccountSummary summary) throws JSONException {
        preferences.edit().putString("snapshot", summary.toJson().toString()).remove("sync_error").apply();
    }

    public final void saveSyncError(String message) {
        preferences.edit().putString("sync_error", message).apply();
    }
}
