/*
 * Describes a value over play time: its duration, its target, and its value or state at any time.
 */
package unnamed;

public interface ValueTimeline {
    public ValueConverter getTypeConverter();

    public long getDuration();

    public Object getTargetValue();

    public VectorState getStateAt(long playTime);

    /**
     * A duration of 300 gives false at 299 and true at 300.
     */
    default public boolean isAtOrAfter(long playTime) {
        return playTime >= this.getDuration();
    }

    public Object getValueAt(long playTime);

    public boolean isComplete();
}
