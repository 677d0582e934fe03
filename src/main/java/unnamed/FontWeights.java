/*
 * Two shared weight constants, 600 and 700, reused by text views.
 */
package unnamed;

public final class FontWeights {
    public static final FontWeight valueWeight = new FontWeight(600);
    public static final FontWeight titleWeight = new FontWeight(700);
}
