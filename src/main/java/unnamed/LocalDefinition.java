/*
 * An abstract LocalKey that subclasses turn into a LocalProvision through create(value).
 */
package unnamed;

public abstract class LocalDefinition extends LocalKey {
    public LocalDefinition(OnClickAction defaultFactory) {
        super(defaultFactory);
    }

    public abstract LocalProvision create(Object value);
}
