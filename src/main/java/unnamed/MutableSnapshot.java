/*
 * A snapshot that keeps the given read and write observers unchanged; either may be null.
 */
package unnamed;

public class MutableSnapshot extends StateSnapshot {
    public MutableSnapshot(ActiveWatcher readObserver, ActiveWatcher writeObserver) {
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }
}
