/*
 * Mutable settings passed to Overlay.create. The defaults are a zero offset, a limit of
 * Float.MAX_VALUE, maxSpeed 6 and damping 0.8, while bodyA and bodyB start null.
 */
package physics2;

import bodies.ViewportState;
import physics.Vec2;

public class ZoomSettings {
    public float damping;
    public float limit;
    public float maxSpeed;
    public ViewportState bodyA;
    public ViewportState bodyB;
    public final Vec2 offset = new Vec2();

    public ZoomSettings() {
        this.offset.set(0.0F, 0.0F);
        this.limit = 3.4028235E38F;
        this.maxSpeed = 6.0F;
        this.damping = 0.8F;
    }
}
