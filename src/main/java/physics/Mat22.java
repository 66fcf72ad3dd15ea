package physics;

/**
 * A 2-by-2 matrix. Stored in column-major order.
 */
public class Mat22 {
    public final Vec2 col1 = new Vec2();
    public final Vec2 col2 = new Vec2();

    /**
     * Multiplies the matrix A by the vector B and stores the result in c.
     * c = a * b
     */
    public static final void multiply(Mat22 A, Vec2 B, Vec2 c) {
        c.x = A.col1.x * B.x + A.col2.x * B.y;
        c.y = A.col1.y * B.x + A.col2.y * B.y;
    }

    /**
     * Inverses this matrix in-place.
     */
    public final Mat22 invert() {
        // Compute the inverse determinant.
        float a = col1.x;
        float b = col2.x;
        float c = col1.y;
        float d = col2.y;
        // Example: [[1,2],[3,4]] (a=1, b=2, c=3, d=4) gives det = 1*4 - 2*3 = -2.
        float det = a * d - b * c;
        // A singular matrix keeps det at 0, so every entry becomes zero (or negative zero) instead
        // of infinity.
        if (det != 0.0f) {
            det = 1.0f / det;
        }

        col1.x = det * d;
        col2.x = -det * b;
        col1.y = -det * c;
        col2.y = det * a;
        return this;
    }
}
