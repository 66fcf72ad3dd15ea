/*
 * Overlay contract BinderPlayer uses to show, hide, prepare and re-parent its controls.
 */
package com.renvivel.media;

import android.view.View;

public interface MediaControls {

    void show();

    void hide();

    View getControlView();

    void prepare();

    void onPaused();
}
