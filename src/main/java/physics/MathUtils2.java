/*
 * Float helpers for the physics code: absolute value, min, max, a square root computed through
 * StrictMath, and an equality test that uses a fixed absolute tolerance of 1e-7.
 */
package physics;

public class MathUtils2 {

    public static final float PI = 3.1415927F;

    public static float abs(float value) {
        if(value > 0.0f) {
            return value;
        }
        return -value;
    }

    public static boolean nearlyEqual(float a, float b) {
        double delta = 0.0000001;
        return Math.abs(a-b) < delta;
    }

    public static float max(float a, float b)
    {
        return a > b ? a : b;
    }

    public static float min(float a, float b)
    {
        return a < b ? a : b;
    }

    public static float sqrt(float value) {
        return (float) StrictMath.sqrt(value);
    }

}
