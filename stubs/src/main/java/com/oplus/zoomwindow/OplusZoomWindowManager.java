// Stand-in for com.oplus.zoomwindow.OplusZoomWindowManager, the device maker's framework service
// for "zoom" (small floating) app windows (shipped on its phones, served by no registry). Off
// those phones no zoom window ever opens: observers are kept but never called.
package com.oplus.zoomwindow;

import java.util.concurrent.CopyOnWriteArrayList;

public final class OplusZoomWindowManager {
    private static final OplusZoomWindowManager INSTANCE = new OplusZoomWindowManager();

    private final CopyOnWriteArrayList<IOplusZoomWindowObserver> observers = new CopyOnWriteArrayList<>();

    private OplusZoomWindowManager() {
    }

    public static OplusZoomWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean registerZoomWindowObserver(IOplusZoomWindowObserver observer) {
        return observer != null && observers.addIfAbsent(observer);
    }

    public boolean unregisterZoomWindowObserver(IOplusZoomWindowObserver observer) {
        return observers.remove(observer);
    }
}
