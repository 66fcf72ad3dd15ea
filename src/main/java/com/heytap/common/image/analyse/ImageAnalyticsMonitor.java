/*
 * A process-wide singleton that passes each image-load analytics event on to every registered
 * listener. It implements the same listener interface, so a loader reports to getInstance() and
 * each event goes to the listeners in the order they were added. The copy-on-write list lets
 * listeners be added or removed during dispatch; a running loop keeps seeing the list as it was
 * when the loop began. A listener that throws stops delivery to the ones after it.
 */
package com.heytap.common.image.analyse;

import java.util.concurrent.CopyOnWriteArrayList;

public class ImageAnalyticsMonitor implements IImageAnalyticsListener {

    /**
     * Duplicates are kept: a listener added twice gets each event twice, and one remove call drops
     * only its first copy.
     */
    private final CopyOnWriteArrayList<IImageAnalyticsListener> listeners = new CopyOnWriteArrayList<>();


    @Override
    public void onCancel(String requestId) {
        for (IImageAnalyticsListener item : listeners) {
            item.onCancel(requestId);
        }
    }

    @Override
    public void onFailure(String str, String op, Exception e) {
        for (IImageAnalyticsListener item : listeners) {
            item.onFailure(str, op, e);
        }
    }

    @Override
    public void onLoadStart(String loadFromo) {
        for (IImageAnalyticsListener item : listeners) {
            item.onLoadStart(loadFromo);
        }
    }

    @Override
    public void onSuccess(String hitTime, String op) {
        for (IImageAnalyticsListener item : listeners) {
            item.onSuccess(hitTime, op);
        }
    }


    /**
     * Holder class, so the instance is created when getInstance is first called, and class
     * initialization makes it a single instance.
     */
    public static class ImageAnalyticsMonitorInnerClass {
        private static final ImageAnalyticsMonitor monitor = new ImageAnalyticsMonitor();
    }


    private ImageAnalyticsMonitor() {
    }

    public static ImageAnalyticsMonitor getInstance() {
        return ImageAnalyticsMonitorInnerClass.monitor;
    }

    public void addImageListener(IImageAnalyticsListener listener) {
        listeners.add(listener);
    }

    public void clearImageListener() {
        listeners.clear();
    }

    public void removeImageListener(IImageAnalyticsListener listener) {
        listeners.remove(listener);
    }

}
