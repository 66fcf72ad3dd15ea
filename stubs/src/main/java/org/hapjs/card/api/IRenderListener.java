// Stand-in for the quick-app card engine API, which this build does not carry.
package org.hapjs.card.api;

/** Told how rendering a card went. */
public interface IRenderListener {
    void onRenderSuccess();

    boolean onRenderProgress();

    void onRenderException(int statusCode, String msg);

    boolean onRenderFailed(int errorType, String msg);

    /** A link the card asks the host to open. */
    void onRouter(String link);
}
