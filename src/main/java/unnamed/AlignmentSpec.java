package unnamed;

/** Alignment.Horizontal, as an android.view.Gravity value. */
public interface AlignmentSpec {
    int gravity();
}
