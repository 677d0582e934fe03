package unnamed;

public interface ProgressSource {
    /** Progress between 0 and 1. */
    float fraction();
}
