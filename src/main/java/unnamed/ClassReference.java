/*
 * Holds a Java Class and hands it back unchanged through getJavaClass.
 */
package unnamed;

/** KClass. */
public final class ClassReference {
    public final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    public Class getJavaClass() { return jClass; }
}
