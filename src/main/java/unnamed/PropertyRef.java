package unnamed;

/** KProperty. */
public interface PropertyRef {
}
