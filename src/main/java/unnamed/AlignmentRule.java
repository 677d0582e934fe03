package unnamed;

/** Alignment (both axes), as an android.view.Gravity value. */
public interface AlignmentRule {
    int gravity();
}
