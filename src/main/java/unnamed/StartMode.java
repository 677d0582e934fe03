package unnamed;

/** CoroutineStart. Nothing here starts a job later, so LAZY and ATOMIC dispatch like DEFAULT. */
public enum StartMode {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED
}
