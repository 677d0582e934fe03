/*
 * The two screens the app tells apart: settings and dashboard.
 */
package unnamed;

public enum ScreenType {
    SETTINGS,
    DASHBOARD
}
