/*
 * Factories for two kinds of state: a read-only value computed lazily, and a mutable state from an
 * initial value.
 */
package unnamed;

public final class StateFactory {

    private StateFactory() {
    }

    /** lazy(NONE): computed on first read, not synchronized. */
    public static ObservedState lazyOf(ResultBlock initializer) {
        return new ObservedState() {
            private ResultBlock init = initializer;
            private Object value;

            @Override
            public Object getValue() {
                // init is cleared only after perform returns. Later reads return the stored value,
                // even null, and a throwing initializer runs again on the next read.
                if (init != null) {
                    value = init.perform();
                    init = null;
                }
                return value;
            }
        };
    }

    /** mutableStateOf(value). */
    public static Object from(Object value) { return StateCreators.createState(value); }
}
