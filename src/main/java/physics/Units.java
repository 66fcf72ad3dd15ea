package physics;

/**
 * Unit conversion helpers for the physics world.
 */
public class Units {

    public static final float ZERO = 0.0f;

    public static final float MAX_TRANSLATION = 50.0f;

    public static final float ONE = 1.0f;

    public static final float LINEAR_SLOP = 0.002f;

    /** Length threshold in pixels; converted to meters by {@link #setScale(float)}. */
    public static final float POLYGON_RADIUS = 0.1f;

    /** Machine epsilon of float. */
    public static final float EPSILON = 1.1920929e-07F;

    public static final float SKIN_SIZE = 0.052F;

    public static final float BASE_RADIUS = 2.2141F;

    public static final float ONE_UNIT = 1.0f;

    public static final int VELOCITY_ITERATIONS = 4;

    public static final int PIXELS_FACTOR = 55;

    public static float timeStep = 1.0f/120.0f;
    public static float threshold = Units.POLYGON_RADIUS;

    /**
     * Number of pixels per unit.
     */
    public static float pixelsPerMeter = 160;

    /**
     * Updates the scale used for converting Meters to Pixels and vice versa.
     *
     * @param scale
     *            the new scale
     */
    public static void setScale(float scale) {
        // Example: a scale of 2 gives 55 * 2 + 0.5 = 110.5 pixels per meter.
        pixelsPerMeter = PIXELS_FACTOR * scale + 0.5f;
        // Must run after pixelsPerMeter is updated, since the threshold is derived from the new
        // scale.
        threshold = toMeters(POLYGON_RADIUS);
    }

    public static float computeRadius(float area) {
        // Example: an area of 4 gives 2.2141 + 2.86 * 2 = 7.9341.
        return BASE_RADIUS + 2.8600001F * MathUtils2.sqrt(area);
    }

    /**
     * Uses the fixed factor of 55, not pixelsPerMeter, so the result does not change with
     * setScale.
     */
    public static float toBaseUnits(float pxls) {
        return pxls / PIXELS_FACTOR;
    }

    public static boolean isBelowThreshold(float len) {
        return len < threshold;
    }

    public static float toPixelsBase(float meters) {
        return meters * PIXELS_FACTOR;
    }

    public static float toPixels(float meters) {
        return meters * pixelsPerMeter;
    }

    /**
     * Converts Pixels to Meters
     *
     * @param pixels
     *            the value in pixels to convert to meters
     * @return pixels as meters
     */

    public static float toMeters(float pixels) {
        return pixels / pixelsPerMeter;
    }

    public static void setTimeStep(float time) {
        timeStep = time;
    }
}
