package app.analytics4;

import android.content.SharedPreferences;

/** Whether the engine may send from the background, set in code or stored in its preferences. */
public class SendState {

    public volatile boolean disableBackgroundSend;
    public final SharedPreferences preferences;

    public SendState(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
