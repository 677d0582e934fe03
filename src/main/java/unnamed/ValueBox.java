/*
 * Defines a local whose provisions come from create, which wraps the value and records whether it
 * is null.
 */
package unnamed;

/**
 * A means to contain a state
 */
public final class ValueBox extends LocalDefinition {
    public ValueBox(OnClickAction defaultFactory) {
        super(defaultFactory);
    }

    @Override
    public final LocalProvision create(Object value) {
        return new LocalProvision(this, value, value == null, null, false);
    }
}
