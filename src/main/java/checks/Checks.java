/*
 * Throws a NullPointerException naming the parameter when the value is null, and otherwise
 * returns.
 */
package checks;

public final class Checks {

    public static void requireParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
