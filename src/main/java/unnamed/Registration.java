package unnamed;

/** SaveableStateRegistry.Entry: the handle of one registered provider. */
public interface Registration {
}
