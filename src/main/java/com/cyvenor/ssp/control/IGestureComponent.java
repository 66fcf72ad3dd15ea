package com.cyvenor.ssp.control;

/**
 * A control component that shows the player's gesture feedback (volume, brightness, seek);
 * the controller drives it through the ControlComponent calls.
 */
public interface IGestureComponent extends ControlComponent {
}
