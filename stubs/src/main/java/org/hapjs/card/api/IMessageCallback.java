// Stand-in for the quick-app card engine API, which this build does not carry.
package org.hapjs.card.api;

/** Receives a message a card sends to its host, with the index to answer it under. */
public interface IMessageCallback {
    void onMessage(int index, String message);
}
