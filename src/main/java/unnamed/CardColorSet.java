/*
 * Two packed colour longs for a card: its container colour and the colour drawn on it.
 */
package unnamed;

public final class CardColorSet {
    public final long container;
    public final long content;

    public CardColorSet(long container, long content) {
        this.container = container;
        this.content = content;
    }
}
