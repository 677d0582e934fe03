package unnamed;

/** The failure of an exhaustive `when` that matched no branch (NoWhenBranchMatchedException). */
public class Unreachable {

    protected Unreachable() {
    }

    public static void fail() { throw new IllegalStateException("No when branch matched"); }
}
