// Stand-in for com.oplus.zoomwindow.IOplusZoomWindowObserver, the device maker's zoom-window
// observer interface (see OplusZoomWindowManager): its callbacks and the Stub base that apps extend.
package com.oplus.zoomwindow;

public interface IOplusZoomWindowObserver {

    void onZoomWindowShow(OplusZoomWindowInfo info);

    void onZoomWindowHide(OplusZoomWindowInfo info);

    void onZoomWindowDied(String error);

    void onInputMethodChanged(boolean isVisible);

    abstract class Stub implements IOplusZoomWindowObserver {
    }
}
