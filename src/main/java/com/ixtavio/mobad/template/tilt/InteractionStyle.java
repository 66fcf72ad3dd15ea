package com.ixtavio.mobad.template.tilt;

/**
 * The interaction styles the splash bars tell apart: a slide anywhere on the splash (with the hand
 * hint), a shake bar with the breathing frame; any other style is drawn as the plain form.
 */
public enum InteractionStyle {
    SLIDE_ANY_SPLASH,
    SHAKE_BREATH
}
