package unnamed;

/** CoroutineStart: DEFAULT dispatches the body, UNDISPATCHED runs it at once. */
public enum StartMode {
    DEFAULT, UNDISPATCHED
}
