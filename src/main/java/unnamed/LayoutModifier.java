package unnamed;

/** Arrangement: the gap (dp) between a Row's or Column's children. */
public interface LayoutModifier {
    float spacing();
}
