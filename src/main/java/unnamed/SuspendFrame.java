package unnamed;

/** CoroutineStackFrame. */
public interface SuspendFrame {
}
