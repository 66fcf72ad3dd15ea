/*
 * Optional callbacks for an animation's start, end and cancel; each default does nothing.
 */
package anim;

public interface AnimatorEventListener {
    default void onAnimationEnd(AnimatorTarget animator) {

    }

    default void onAnimationCancel(AnimatorTarget animator) {

    }

    default void onAnimationStart(AnimatorTarget animator) {

    }
}
