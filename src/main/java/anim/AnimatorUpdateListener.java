/*
 * A single callback that receives the animator whose animation has updated.
 */
package anim;

public interface AnimatorUpdateListener {
    void onAnimationUpdate(AnimatorTarget animator);
}
