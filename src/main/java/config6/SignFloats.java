/*
 * Named float constants for the values minus one, one and zero.
 */
package config6;

public class SignFloats {
	public static final float negativeOne = -1.0F;
	public static final float one = 1.0F;
	public static final float zero = 0.0F;
}
