package utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A Handler that hands each message to its callback, held weakly so that a pending message does
 * not keep the callback alive; once it is collected, messages are dropped.
 */
public class MessageHandler extends Handler {
    private final WeakReference<Callback> callback;

    public MessageHandler(Looper looper, Callback callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        Callback c = callback.get();
        if (c != null && msg != null) {
            c.handleMessage(msg);
        }
    }

    public interface Callback {
        void handleMessage(Message msg);
    }
}
