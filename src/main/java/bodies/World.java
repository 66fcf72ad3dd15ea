package bodies;

import physics.Vec2;

/**
 * The world the physics2 joints are made in; it hands each joint a scratch vector.
 */
public class World {

    /** A new scratch vector, owned by the caller. */
    public Vec2 getTempVector() {
        return new Vec2();
    }
}
