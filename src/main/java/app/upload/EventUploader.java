package app.upload;

import java.util.Map;

/**
 * Uploads the device's parameters through the sender the host sets; with no sender nothing is
 * sent and the callback hears of a failure.
 */
public final class EventUploader {
    private static final EventUploader INSTANCE = new EventUploader();

    private volatile Sender sender;

    private EventUploader() {
    }

    public static EventUploader getInstance() {
        return INSTANCE;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public void upload(Map<String, Object> params, Callback callback) {
        Sender s = sender;
        boolean sent = s != null && s.send(params);
        if (callback != null) {
            callback.onUploaded(sent);
        }
    }

    public interface Sender {
        boolean send(Map<String, Object> params);
    }

    public interface Callback {
        void onUploaded(boolean success);
    }
}
