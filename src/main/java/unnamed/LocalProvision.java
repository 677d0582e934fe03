package unnamed;

/** ProvidedValue: local provides value (what create makes). */
public final class LocalProvision {
    public final LocalDefinition local;
    public final Object value;

    public LocalProvision(LocalDefinition local, Object value, boolean explicitNull, Object state, boolean isDynamic) {
        this.local = local;
        this.value = value;
    }
}
