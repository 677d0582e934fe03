/*
 * Holds six provider singletons, each built once at class load from a factory constant, plus a
 * helper that throws an IllegalStateException naming a CompositionLocal that is absent.
 */
package unnamed;

public abstract class CompositionLocalsKt {
    public static final StaticProvider LocalStaticProvider = new StaticProvider(LocalFactory.STATIC_FACTORY);
    public static final ValueBox LocalDynamicProvider = new ValueBox(LocalFactory.DYNAMIC_FACTORY);
    public static final StaticProvider LocalMutableProvider = new StaticProvider(MutableFactoryHolder.FACTORY);
    public static final ValueBox LocalFirstStatic = new ValueBox(LocalFactory.FIRST_FACTORY);
    public static final ValueBox LocalSecondStatic = new ValueBox(LocalFactory.SECOND_FACTORY);
    public static final ValueBox LocalThirdStatic = new ValueBox(LocalFactory.THIRD_FACTORY);

    /**
     * Always throws; because it is declared void, a caller that needs a value must add its own
     * throw after calling it.
     */
    public static final void failCompositionLocal(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
