package unnamed;

import java.util.HashMap;

/** The map whose entries an EntryIterator walks; MapEntry.setValue writes back into it. */
public final class BackingMap extends HashMap<Object, Object> {
}
