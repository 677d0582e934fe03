package unnamed;

/** Alignment.Vertical, as an android.view.Gravity value. */
public interface VerticalAlign {
    int gravity();
}
