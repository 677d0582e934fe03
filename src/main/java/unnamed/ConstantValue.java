package unnamed;

/** A value that DispatchingTask kind 3 hands back as it is. */
public class ConstantValue {
}
