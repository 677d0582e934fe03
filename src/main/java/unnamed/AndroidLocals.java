package unnamed;

public final class AndroidLocals {
    // the defaults are taken per composer: its context and host view
    public static final LocalKey context = new ValueBox(() -> UiComposer.current().context);
    public static final LocalKey view = new ValueBox(() -> UiComposer.current().host);
}
