/*
 * Callback with one abstract method, onMobilePlay; UiConfig stores an instance.
 */
package com.ixtavio.ca.video.ui.api.params;

public abstract class OnMobilePlayListener {
    public abstract void onMobilePlay();
}
