/*
 * A subclass that cannot be instantiated, exposing the HashUtils mixing steps.
 */
package unnamed;

public final class HashMixer extends HashUtils {
    private HashMixer() {
    }
}
