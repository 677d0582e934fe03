/*
 * Flattens any context into a list of elements, edits that list and rebuilds the result with
 * Contexts.of, so plus, get, minusKey and fold treat single elements and combined contexts alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The context operations shared by every context: a context is a set of elements, one per key. */
public final class ContextElements {

    private ContextElements() {
    }

    /**
     * Returns a new mutable list on each call; a context that is neither Contexts nor a
     * ContextElement yields an empty list.
     */
    public static List<ContextElement> elementsOf(ExecutionContext context) {
        List<ContextElement> out = new ArrayList<>();
        if (context instanceof Contexts) {
            for (ContextElement e : ((Contexts) context).elements) out.add(e);
        } else if (context instanceof ContextElement) {
            out.add((ContextElement) context);
        }
        return out;
    }

    /** Elements of other replace those of self with the same key. */
    public static ExecutionContext plus(ExecutionContext self, ExecutionContext other) {
        List<ContextElement> out = elementsOf(self);
        for (ContextElement e : elementsOf(other)) {
            // Dropping the same-key entry before appending keeps one element per key and moves the
            // replacement last, e.g. [A1, B] plus A2 gives [B, A2].
            out.removeIf(old -> old.getKey().equals(e.getKey()));
            out.add(e);
        }
        return Contexts.of(out);
    }

    public static ContextElement get(ExecutionContext self, ContextKey key) {
        for (ContextElement e : elementsOf(self)) if (e.getKey().equals(key)) return e;
        return null;
    }

    public static ExecutionContext minusKey(ExecutionContext self, ContextKey key) {
        List<ContextElement> out = elementsOf(self);
        out.removeIf(e -> e.getKey().equals(key));
        return Contexts.of(out);
    }

    /**
     * Threads the accumulator through the elements in order; an empty context returns initial.
     */
    public static Object fold(ExecutionContext self, ActiveStateListener operation, Object initial) {
        Object acc = initial;
        for (ContextElement e : elementsOf(self)) acc = operation.invoke(acc, e);
        return acc;
    }
}
