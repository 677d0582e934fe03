package unnamed;

/** LubeLogger auth method. The order is fixed: callers switch on the ordinals 0, 1, 2. */
public enum AuthType {
    NONE,
    API_KEY,
    BASIC
}
