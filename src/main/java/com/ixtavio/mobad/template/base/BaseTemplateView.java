package com.ixtavio.mobad.template.base;

import android.view.View;

import com.ixtavio.mobad.template.Template;
import com.ixtavio.mobad.template.data.AdData;

/**
 * The base of a template that draws its own view: it keeps the template's style and listener,
 * reports clicks, mock events, render and image results and exposure to the listener, and gives
 * its view's state (the view's visibility; View.GONE (8) while nothing is shown).
 */
public abstract class BaseTemplateView implements Template {
    protected final int styleId;
    protected TemplateListener listener;

    protected BaseTemplateView(int styleId) {
        this.styleId = styleId;
    }

    @Override
    public void setTemplateListener(TemplateListener listener) {
        this.listener = listener;
    }

    public abstract void render(AdData adData);

    public abstract View getView();

    public abstract boolean canSkip();

    public abstract boolean canClose();

    public abstract void release();

    public int getState() {
        View view = getView();
        return view == null ? View.GONE : view.getVisibility();
    }

    protected void notifyClick(View view, int[] points) {
        if (listener != null) {
            listener.onAdClick(view, points);
        }
    }

    /** A click on the template's container is a click on the ad. */
    protected void notifyContainerClick(View view, int[] points) {
        notifyClick(view, points);
    }

    /** A long click on the ad is reported as a click on it. */
    protected void notifyLongClick(View view, int[] points) {
        notifyClick(view, points);
    }

    protected void notifyMockEvent(View view, int type, boolean disallowClick) {
        if (listener != null) {
            listener.onMockEventIntercepted(view, type, disallowClick);
        }
    }

    protected void notifyRenderStart() {
        if (listener != null) {
            listener.onRenderStart();
        }
    }

    protected void notifyRenderFailed(int code) {
        if (listener != null) {
            listener.onRenderFail(code);
        }
    }

    protected void notifyLoadStatus(int code) {
        if (listener != null) {
            listener.onImageLoadResult(code);
        }
    }

    protected void notifyExposure() {
        if (listener != null) {
            listener.onExposure();
        }
    }
}
