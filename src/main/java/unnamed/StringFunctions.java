/*
 * Static string helpers. The blank check and trim share a wider space test that also accepts
 * Unicode space characters. The searches and replace go through String. The number parsers return
 * null instead of throwing on text they cannot parse.
 */
package unnamed;

/** kotlin.text helpers. */
public class StringFunctions {

    protected StringFunctions() {
    }

    /** Kotlin's isWhitespace: Java whitespace or a Unicode space character. */
    private static boolean isSpace(char c) { return Character.isWhitespace(c) || Character.isSpaceChar(c); }

    public static boolean isBlank(CharSequence text) {
        // An empty text has no character that is not a space, so it counts as blank.
        for (int i = 0; i < text.length(); i++) if (!isSpace(text.charAt(i))) return false;
        return true;
    }

    public static boolean containsChar(CharSequence text, char c) { return text.toString().indexOf(c) >= 0; }

    public static boolean contains(CharSequence text, CharSequence other) { return text.toString().contains(other); }

    public static CharSequence trim(CharSequence text) {
        int start = 0, end = text.length();
        while (start < end && isSpace(text.charAt(start))) start++;
        while (end > start && isSpace(text.charAt(end - 1))) end--;
        return text.subSequence(start, end);
    }

    public static String take(String text, int n) {
        if (n < 0) throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        // Counts above the length are clamped, so take("abc", 5) returns "abc" and take("abc", 0)
        // returns "".
        return text.substring(0, Math.min(n, text.length()));
    }

    public static Long toLongOrNull(String text) {
        try {
            // Long.parseLong throws NumberFormatException on surrounding spaces and on null, so "
            // 12" and null both yield null.
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Double toDoubleOrNull(String text) {
        try {
            // Double.parseDouble trims surrounding whitespace and accepts forms such as "NaN" and
            // "1e3", so " 1.5 " yields 1.5.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static String replace(String text, String oldValue, String newValue) { return text.replace(oldValue, newValue); }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        // The match starts at the text length minus the suffix length. A longer suffix makes that
        // offset negative and returns false. Example: "Car.PNG" with ".png" and ignoreCase
        // compares from offset 3 and returns true.
        return text.regionMatches(ignoreCase, text.length() - suffix.length(), suffix, 0, suffix.length());
    }
}
