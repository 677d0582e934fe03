/*
 * Immutable value for one navigation swipe sample, whose equality, hashing and text form all cover
 * the same five fields.
 */
package unnamed;

public final class NavigationEvent {


    public final float touchX;


    public final float touchY;


    public final float progress;


    public final int swipeEdge;


    public final long frameTimeMillis;

    /**
     * Parameters arrive as edge, progress, x, y, time, which differs from the field order, so
     * positional callers must follow this signature.
     */
    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, not just an instance of it.
        if (obj == null || NavigationEvent.class != obj.getClass()) {
            return false;
        }
        NavigationEvent navigationEvent = (NavigationEvent) obj;
        return this.touchX == navigationEvent.touchX && this.touchY == navigationEvent.touchY && this.progress == navigationEvent.progress && this.swipeEdge == navigationEvent.swipeEdge && this.frameTimeMillis == navigationEvent.frameTimeMillis;
    }

    public final int hashCode() {
        // Starts from the touchX hash times 31, threads the running value through HashMixer calls
        // for touchY, progress and swipeEdge in turn, each given 31, then adds the frame-time
        // hash.
        return Long.hashCode(this.frameTimeMillis) + HashMixer.mixInt(this.swipeEdge, HashMixer.mixFloat(this.progress, HashMixer.mixFloat(this.touchY, Float.hashCode(this.touchX) * 31, 31), 31), 31);
    }

    public final String toString() {
        return "NavigationEvent(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ')';
    }
}
