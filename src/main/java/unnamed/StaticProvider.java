/*
 * create wraps a value in a LocalProvision for this definition. The third argument is true exactly
 * when the value is null.
 */
package unnamed;

public final class StaticProvider extends LocalDefinition {
    public StaticProvider(OnClickAction defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public final LocalProvision create(Object value) {
        return new LocalProvision(this, value, value == null, null, true);
    }
}
