package unnamed;

/** KProperty. */
public interface PropertyRef {
    String getName();
}
