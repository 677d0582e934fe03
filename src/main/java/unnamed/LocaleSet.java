/*
 * A read-only List over the given entries: get and size delegate to that list, so changes to it
 * show through here, while add or set throw, as AbstractList's defaults do.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** An ordered list of locales. */
public final class LocaleSet extends AbstractList<LocaleEntry> {
    public final List<LocaleEntry> entries;

    public LocaleSet(List<LocaleEntry> entries) {
        this.entries = entries;
    }

    @Override
    public LocaleEntry get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
