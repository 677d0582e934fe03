package unnamed;

public final class Locals extends StyleLocals {
    public static final LocalKey ENVIRONMENT = LOCAL_ACTION_STYLE;
}
