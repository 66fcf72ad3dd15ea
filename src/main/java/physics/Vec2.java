/*
 * Mutable 2D float vector whose arithmetic methods change the receiver in place and return it, so
 * calls chain, as in new Vec2(1, 2).mulScalar(3).add(other). Component-wise operations apply the
 * same step to x and y separately; only length, lengthSquared and toString leave the vector
 * unchanged.
 */
package physics;

public class Vec2 {
    public float x;

    public float y;

    public Vec2() {
        this(0, 0);
    }

    public final Vec2 addScalar(float scalar) {
        x += scalar;
        y += scalar;
        return this;
    }

    public final Vec2 add(Vec2 other) {
        x += other.x;
        y += other.y;
        return this;
    }

    /**
     * Division follows float rules, so dividing by zero gives infinity or NaN instead of throwing.
     */
    public final Vec2 divScalar(float value) {
        x /= value;
        y /= value;
        return this;
    }

    public final Vec2 divide(Vec2 other) {
        x /= other.x;
        y /= other.y;
        return this;
    }

    public final Vec2 mulScalar(float value) {
        x *= value;
        y *= value;
        return this;
    }

    public final Vec2 mul(Vec2 other) {
        x *= other.x;
        y *= other.y;
        return this;
    }

    public final Vec2 negate() {
        x = -x;
        y = -y;
        return this;
    }

    public final Vec2 setAll(float value) {
        x = value;
        y = value;
        return this;
    }

    public final Vec2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public final Vec2 set(Vec2 point) {
        x = point.x;
        y = point.y;
        return this;
    }

    public final void setZero() {
        x = 0.0f;
        y = 0.0f;
    }

    public final Vec2 subScalar(float scalar) {
        x -= scalar;
        y -= scalar;
        return this;
    }

    public final Vec2 sub(Vec2 other) {
        x -= other.x;
        y -= other.y;
        return this;
    }

    /**
     * 每个分量替换为其符号（+1 或 -1）
     */
    public final Vec2 normalize() {
        // Dividing a component by its own absolute value keeps only its sign: (-3, 5) becomes (-1,
        // 1).
        this.x /= MathUtils2.abs(this.x);
        this.y /= MathUtils2.abs(this.y);
        return this;
    }

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vec2(Vec2 point) {
        x = point.x;
        y = point.y;
    }


    /**
     * Goes through StrictMath via MathUtils2.sqrt, so results are the same on every device;
     * compare lengthSquared values instead when only ordering matters, to skip the root.
     */
    public final float length() {
        return MathUtils2.sqrt(x * x + y * y);
    }

    public final float lengthSquared() {
        return x * x + y * y;
    }

    @Override
    public final String toString() {
        return "(" + x + "," + y + ")";
    }
}
