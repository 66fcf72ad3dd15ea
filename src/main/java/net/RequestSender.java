package net;

import android.content.Context;

/**
 * Sends a feedback request for a context; SendRequestTask reads the headers for its context.
 */
public class RequestSender {

    public final Context context;

    public RequestSender(Context context) {
        this.context = context;
    }
}
