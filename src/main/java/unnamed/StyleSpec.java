package unnamed;

/** A span style. */
public class StyleSpec {
}
