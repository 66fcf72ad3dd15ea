/*
 * Argument checks that throw IllegalArgumentException. requireNonNull throws on null with a fixed
 * message, and checkArgument throws on false with no message.
 */
package support;

public class Preconditions {
    public static void requireNonNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("The Param is Null!");
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
