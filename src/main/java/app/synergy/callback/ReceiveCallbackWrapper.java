/*
 * Pairs a receive-payload callback with a flag recording whether it is registered; both are plain
 * mutable fields with no synchronization, and the flag starts false.
 */
package app.synergy.callback;

import com.oplus.synergy.engine.IReceivePayloadCallback;

public class ReceiveCallbackWrapper {

    private IReceivePayloadCallback callback;

    /**
     * Changed only through setRegistered; setting or clearing the callback does not touch it.
     */
    private boolean registerStatus;

    public IReceivePayloadCallback getCallback() {
        return callback;
    }

    public boolean isRegistered() {
        return registerStatus;
    }

    public void setCallback(IReceivePayloadCallback callback) {
        this.callback = callback;
    }

    public void setRegistered(boolean registerStatus) {
        this.registerStatus = registerStatus;
    }

    @Override
    public String toString() {
        return "IReceiveDataCallbackWrapper{" +
                "iReceivePayloadCallback=" + callback +
                ", registerStatus=" + registerStatus +
                '}';
    }
}
