/*
 * A no-argument action; BudgetDetailRecompute carries one as the card's toggle handler.
 */
package unnamed;

public interface Callback {
    Object invoke();
}
