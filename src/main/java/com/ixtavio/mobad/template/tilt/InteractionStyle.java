package com.ixtavio.mobad.template.tilt;

/**
 * The interaction styles of the splash templates (ExtendedTemplateFactory picks one per material
 * type). The splash bars tell apart a slide anywhere on the splash (with the hand hint) and a shake
 * bar with the breathing frame; any other style is drawn as the plain form.
 */
public enum InteractionStyle {
    SPLASH,
    BREATH,
    SLIDE_ANY_SPLASH,
    SHAKE_BREATH,
    SHAKE,
    SLIDE_ANY,
    SHAKE_NONE,
    SLIDE_UP,
    SHAKE_SLIDE_UP,
    FORWARD_NONE,
    TILT_NONE,
    NONE
}
