/*
 * A subtype of StateStore with no added methods; the view model's uiState is typed as it.
 */
package unnamed;

public interface StateHolder extends StateStore {
}
