/*
 * Five shared factories, each holding a name; compute hands that name to
 * CompositionLocalsKt.failCompositionLocal instead of producing a default value.
 */
package unnamed;

/** Default factory of a CompositionLocal that must be provided: reading it unprovided fails. */
public final class LocalFactory implements OnClickAction {
    public static final OnClickAction STATIC_FACTORY = new LocalFactory("LocalStaticProvider");
    public static final OnClickAction DYNAMIC_FACTORY = new LocalFactory("LocalDynamicProvider");
    public static final OnClickAction FIRST_FACTORY = new LocalFactory("LocalFirstStatic");
    public static final OnClickAction SECOND_FACTORY = new LocalFactory("LocalSecondStatic");
    public static final OnClickAction THIRD_FACTORY = new LocalFactory("LocalThirdStatic");
    public final String name;

    public LocalFactory(String name) {
        this.name = name;
    }

    @Override
    public final Object compute() {
        CompositionLocalsKt.failCompositionLocal(name);
        // If failCompositionLocal returns normally, compute gives null.
        return null;
    }
}
