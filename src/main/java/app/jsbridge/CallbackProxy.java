/*
 * Forwards refresh and event callbacks to whichever JsCallback2 delegate was last set, through one
 * shared instance held by Holder; with no delegate set, calls are dropped.
 */
package app.jsbridge;

/**描          述：JsCallback委托类。
 *
 */
public class CallbackProxy implements JsCallback2 {
    public JsCallback2 delegate;

    public static class Holder {
        public static final CallbackProxy instance = new CallbackProxy();

        public static CallbackProxy getInstance() {
            return instance;
        }
    }

    public static CallbackProxy getInstance() {
        return Holder.getInstance();
    }

    public void setDelegate(JsCallback2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onRefresh() {
        // Reading the field once into a local keeps a concurrent setDelegate(null) between the
        // check and the call from causing a NullPointerException.
        JsCallback2 callback = delegate;
        if (callback != null) {
            callback.onRefresh();
        }
    }

    @Override
    public void onEvent(String jsonString) {
        JsCallback2 callback = delegate;
        if (callback != null) {
            callback.onEvent(jsonString);
        }
    }
}
