// Stand-in for the quick-app card engine, which this build does not carry.
package com.nearme.instant.xcard;

import android.app.Activity;
import android.view.View;

import org.hapjs.card.api.Card;
import org.hapjs.card.api.IMessageCallback;
import org.hapjs.card.api.IRenderListener;

/** A card with no engine behind it: it never renders, and loading reports a render failure. */
public class InstantCard implements Card {
    public static final int ERROR_NO_ENGINE = -1;

    private final View view;
    private IRenderListener renderListener;
    private IMessageCallback messageCallback;
    private boolean autoDestroy = true;

    InstantCard(Activity activity) {
        this.view = new View(activity);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void load(String path, String params) {
        if (renderListener != null) {
            renderListener.onRenderFailed(ERROR_NO_ENGINE, "card engine not available");
        }
    }

    @Override
    public void setAutoDestroy(boolean autoDestroy) {
        this.autoDestroy = autoDestroy;
    }

    @Override
    public void setRenderListener(IRenderListener listener) {
        this.renderListener = listener;
    }

    @Override
    public void registerMessageCallback(IMessageCallback callback) {
        this.messageCallback = callback;
    }

    public void unregisterMessageCallback() {
        this.messageCallback = null;
    }

    /** Nothing runs in the card, so a message to it is dropped. */
    @Override
    public void sendMessage(int index, String message) {
    }

    @Override
    public void destroy() {
        renderListener = null;
        messageCallback = null;
    }
}
