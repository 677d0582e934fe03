/*
 * Declares lookup of restored values by key and registration of value providers under string keys.
 */
package unnamed;

import java.util.Map;

/** SaveableStateRegistry. */
public interface ValueRegistry {
    boolean containsValue(Object value);

    Registration registerProvider(String key, ResultBlock provider);

    Map getProviders();

    Object getRestoredValue(String key);
}
