/*
 * Implements a soft spring constraint that drives body.center minus jacobianA minus offset toward
 * zero. The calls must come in order for each body and timestep. step comes first: it derives the
 * softness and bias terms from frequency, damping ratio and the body's mass, builds the 2x2 solver
 * matrix and re-applies the stored velocity. Each applyConstraint call then solves one velocity
 * correction and adds it to that stored velocity.
 */
package physics2;

import bodies.ViewportState;
import bodies.World;
import physics.Mat22;
import physics.Vec2;

public class Overlay {
    public BodyNode leftEdge;
    public Overlay leftNode = null;
    public BodyNode rightEdge;
    public Overlay rightNode = null;
    public boolean awake;
    private float dampingRatio;
    private float frequency;
    private float impulse = 0.0f;
    private float invMass = 0.0f;
    private final Vec2 jacobianA = new Vec2();
    private final Vec2 jacobianB = new Vec2();
    private final Vec2 offset = new Vec2();
    /**
     * This is the vector that create obtains from world.getTempVector, and applyConstraint
     * overwrites it on every call.
     */
    private final Vec2 origin;
    private final Mat22 solver = new Mat22();
    private float restLength;
    private float time;
    private final Vec2 velocity = new Vec2();
    private ViewportState bodyA;
    private ViewportState bodyB;

    private Overlay(Vec2 origin, ZoomSettings settings){
        this.origin = origin;
        this.bodyA = settings.bodyA;
        this.bodyB = settings.bodyB;
        this.awake = false;
        this.leftEdge = new BodyNode();
        this.rightEdge = new BodyNode();
        // If maxSpeed, limit or damping is negative, construction stops here and frequency stays
        // zero, so step later computes no stiffness and a soft term of zero.
        if ((settings.maxSpeed < 0.0f) || (settings.limit < 0.0f) || (settings.damping < 0.0f))
            return;
        this.offset.set(settings.offset);
        // jacobianA is fixed here as offset minus bodyB's position, and later setOffset or
        // setOffsetXY calls do not recompute it.
        this.jacobianA.set(this.offset).sub(this.bodyB.getPosition());
        this.restLength = settings.limit;
        this.frequency = settings.maxSpeed;
        this.dampingRatio = settings.damping;
    }

    public static Overlay create(World world, ZoomSettings settings){
        return new Overlay(world.getTempVector(), settings);
    }

    public final ViewportState getBodyA(){
        return this.bodyA;
    }

    public final ViewportState getBodyB(){
        return this.bodyB;
    }

    public Vec2 getOffset(){
        return this.offset;
    }

    public void setDampingRatio(float f){
        this.dampingRatio = f;
    }

    public void setFrequency(float f){
        this.frequency = f;
    }

    public void setOffset(Vec2 vec2){
        this.offset.set(vec2);
    }

    public void setOffsetXY(float ox, float oy){
        this.offset.x = ox;
        this.offset.y = oy;
    }

    /**
     * regionRatio scales both terms and so acts as the timestep. With frequency 6, dampingRatio
     * 0.8, mass 1 and regionRatio 1/60, omega is about 37.70, dampingTerm is 60.32 and
     * stiffnessTerm is 23.69. invMass then becomes 1/(84.01/60), which is 0.714, and impulse comes
     * to about 16.9.
     */
    public void step(ViewportState body, float regionRatio){
        this.time = body.invMass;
        float omega = this.frequency * 6.2831855f;
        float dampingTerm = body.getMass() * 2.0f * this.dampingRatio * omega;
        float stiffnessTerm = body.getMass() * (omega * omega) * regionRatio;
        float total = dampingTerm + stiffnessTerm;
        if (total > 1.1920929E-7f)
            this.invMass = regionRatio * total;
        else
            this.invMass = 0.0f;
        if (this.invMass != 0.0f)
            this.invMass = 1.0f / this.invMass;
        this.impulse = stiffnessTerm * this.invMass;
        this.solver.col1.x = this.time + this.invMass;
        this.solver.col2.y = this.time + this.invMass;
        this.solver.invert();
        this.jacobianB.set(body.center).sub(this.jacobianA).sub(this.offset).mulScalar(this.impulse);
        // This is a warm start: the velocity accumulated by earlier applyConstraint calls is
        // applied again, scaled by the body's inverse mass held in time.
        body.velocity.x += this.time * this.velocity.x;
        body.velocity.y = (body.velocity.y + this.time * this.velocity.y);
    }

    public void applyConstraint(ViewportState body){
        this.origin.set(this.velocity);
        this.origin.mulScalar(this.invMass).add(this.jacobianB).add(body.velocity).negate();
        Mat22.multiply(this.solver, this.origin, this.origin);
        this.velocity.add(this.origin);
        // mulScalar changes origin in place, so the stored velocity above has already received the
        // unscaled correction before this scaling.
        body.velocity.add(this.origin.mulScalar(this.time));
    }
}
