package bodies;

import physics.Vec2;

/**
 * A body that the physics2 spring joint (Overlay) pulls: its mass, the inverse mass the joint
 * steps with, its centre (which is also its position) and its velocity.
 */
public class ViewportState {
    public final Vec2 center = new Vec2();
    public final Vec2 velocity = new Vec2();
    public float invMass;
    private final float mass;

    /** A mass of 0 makes a static body: its inverse mass stays 0. */
    public ViewportState(float mass) {
        this.mass = mass;
        this.invMass = mass > 0.0f ? 1.0f / mass : 0.0f;
    }

    public float getMass() {
        return mass;
    }

    public Vec2 getPosition() {
        return center;
    }
}
