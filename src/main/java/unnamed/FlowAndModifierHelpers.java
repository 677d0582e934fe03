/*
 * Provides an observable state holder and modifier chaining. Flow changes its value under its own
 * lock but runs observers after releasing it, so an observer may read or set the value again.
 * Observers run only when a set or compare-and-set changes the value by equals.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlowAndModifierHelpers {

    private FlowAndModifierHelpers() {
    }

    public static StateHolder mutableState(Object initial) { return new Flow(initial); }

    /** Modifier.layout: the layout element is chained after modifier. */
    public static UiModifier thenElement(UiModifier modifier, UiModifier layout) { return ModifierOps.then(modifier, layout); }

    /** MutableStateFlow: equal values are conflated, as in Kotlin. */
    public static final class Flow implements StateHolder {
        private Object value;
        /**
         * Copy-on-write, so observe can add a listener while another thread is looping over the
         * list to notify.
         */
        private final List<Runnable> observers = new CopyOnWriteArrayList<>();

        public Flow(Object initial) { this.value = initial; }

        @Override
        public synchronized Object getValue() { return value; }

        @Override
        public void setValue(Object update) {
            synchronized (this) {
                if (Objects.equals(value, update)) return;
                value = update;
            }
            // Observers get no argument and must call getValue, which may already show a later
            // update.
            for (Runnable r : observers) r.run();
        }

        @Override
        public boolean compareAndSet(Object expect, Object update) {
            synchronized (this) {
                if (!Objects.equals(value, expect)) return false;
                // A matching expect with an equal update reports success and notifies no one.
                if (Objects.equals(value, update)) return true;
                value = update;
            }
            for (Runnable r : observers) r.run();
            return true;
        }

        @Override
        public void observe(Runnable onChange) { observers.add(onChange); }
    }
}
