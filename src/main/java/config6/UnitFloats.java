/*
 * Named float constants for zero and one, fixed at compile time.
 */
package config6;

public class UnitFloats {
	public static final float zero = 0.0F;
	public static final float one = 1.0F;
}
