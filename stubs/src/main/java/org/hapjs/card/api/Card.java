// Stand-in for the quick-app card engine API, which this build does not carry.
package org.hapjs.card.api;

import android.view.View;

/** One quick-app card shown inside the host's layout. */
public interface Card {
    View getView();

    void load(String path, String params);

    void setAutoDestroy(boolean autoDestroy);

    void setRenderListener(IRenderListener listener);

    void registerMessageCallback(IMessageCallback callback);

    void sendMessage(int index, String message);

    void destroy();
}
