/*
 * Exposes one shared factory constant, a LocalFactory named "LocalMutableProvider".
 */
package unnamed;

public final class MutableFactoryHolder {
    public static final OnClickAction FACTORY = new LocalFactory("LocalMutableProvider");
}
