/*
 * Static list helpers: joinToString builds one string from an iterable with optional prefix,
 * separator, postfix and transform, and sortedWith copies an iterable into a new list and sorts
 * only that copy.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CollectionFunctions {

    private CollectionFunctions() {
    }

    /** joinToString$default: mask bit 0 = separator, 1 = prefix, 2 = postfix, 5 = transform defaulted. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, ActiveWatcher transform, int mask) {
        // With bit 1 set the prefix argument is ignored; mask 7 with a null transform over "a",
        // "b" yields "a, b", and an empty iterable yields just prefix plus postfix.
        StringBuilder sb = new StringBuilder((mask & 2) != 0 ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            // count++ > 0 puts the separator before every item except the first.
            if (count++ > 0) sb.append((mask & 1) != 0 ? ", " : separator);
            Object shown = (mask & 32) == 0 && transform != null ? transform.invoke(item) : item;
            // Non-text values go through String.valueOf, so a null item appears as "null".
            sb.append(shown instanceof CharSequence ? (CharSequence) shown : String.valueOf(shown));
        }
        return sb.append((mask & 4) != 0 ? "" : postfix).toString();
    }

    /** A stable sort into a new list. */
    public static List sortedWith(Iterable items, Comparator comparator) {
        List list = new ArrayList();
        for (Object item : items) list.add(item);
        list.sort(comparator);
        return list;
    }
}
