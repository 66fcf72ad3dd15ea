/*
 * Records each broadcast action it receives and forwards screen-off and user-present broadcasts to
 * the listener fetched from its ScreenStateMonitor. Other actions are only recorded.
 */
package app.drarenex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 屏幕状态监听器
 */
public final class ScreenStateReceiver extends BroadcastReceiver {

    public ScreenStateMonitor monitor;
    public String lastAction;

    public ScreenStateReceiver(ScreenStateMonitor monitor) {
        lastAction = null;
        this.monitor = monitor;
    }


    @Override
    public final void onReceive(Context context, Intent intent) {


        try {
            String action = intent.getAction();
            lastAction = action;
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // The listener is looked up on every broadcast; an exception from the lookup or
                // from the callback is caught and logged below.
                ScreenStateMonitor.getListener(monitor).onScreenOff();
                return;
            }

            // lastAction was just set to action, so this tests the same value as the check above.
            if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
                ScreenStateMonitor.getListener(monitor).onUserPresent();
                return;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The byte argument is ignored; this behaves exactly like the one-argument constructor.
     */
    public ScreenStateReceiver(ScreenStateMonitor monitor, byte unused) {
        this(monitor);
    }


}
