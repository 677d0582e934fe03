/*
 * Tracking status with a single value, NotInitialized.
 */
package unnamed;

public enum TrackingStatus {
    NotInitialized
}
