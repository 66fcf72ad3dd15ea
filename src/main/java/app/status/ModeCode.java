/*
 * Three integer mode constants with the values one, two and three.
 */
package app.status;

public class ModeCode {
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
}
