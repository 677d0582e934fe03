/*
 * Holds combined context elements in an array; of() returns the shared empty instance for no
 * elements and the element itself for one.
 */
package unnamed;

import java.util.List;

/** EmptyCoroutineContext and the combined context of several elements. */
public final class Contexts implements TaskContext {
    public static final TaskContext empty = new Contexts(new ContextElement[0]);

    public final ContextElement[] elements;

    private Contexts(ContextElement[] elements) {
        this.elements = elements;
    }

    public static TaskContext of(List<ContextElement> elements) {
        if (elements.isEmpty()) return empty;
        // Two or more elements are copied into a new array.
        return elements.size() == 1 ? elements.get(0) : new Contexts(elements.toArray(new ContextElement[0]));
    }
}
