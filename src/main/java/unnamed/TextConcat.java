/*
 * Joins text with an int; appendAndBuild appends an int and a char, then returns the builder's
 * whole contents.
 */
package unnamed;

public class TextConcat {

    protected TextConcat() {
    }

    public static String concat(String text, int value) { return text + value; }

    public static String appendAndBuild(StringBuilder builder, int value, char tail) { return builder.append(value).append(tail).toString(); }
}
