/*
 * Animation kinds, each mapped to its own builder by ViewAnimator2.buildAnimation.
 */
package com.renvivel.animation;

public enum AnimationType {
    SCALE,
    SCALEMIDDLE,
    SCALERIGHTBOTTOM,
    SCALERIGHTBOTTOMINVER,
    TRANSLATIONX,
    ALPHE,
    ALPHE1,
    TRANSLATIONXOUT
}
