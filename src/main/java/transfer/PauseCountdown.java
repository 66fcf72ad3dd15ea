/*
 * Counts down from 30, one step per second, on a static Handler and pauses the shared Transfer
 * when the count reaches zero. start resets the count and posts the first message at once. Each
 * handled message lowers the count and reposts itself one second later. cancel drops every pending
 * message and sets the count to -1.
 */
package transfer;

import android.os.Handler;
import android.os.Message;

import com.obrilor.video.logger.FSLogcat;

/**
 * 倒计时 30 秒，归零后暂停传输
 */

public class PauseCountdown {

    public static int remainingSeconds = 30;
    public static Handler countdownHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            FSLogcat.d("[PowerManager] PowerManager = " + getRemainingSeconds());

            // Trace after start: the first message arrives at once and makes 29, then 29 delayed
            // messages follow, so pause runs about 29 seconds after start.
            if (message.what == 100) {
                setRemainingSeconds(getRemainingSeconds() - 1);
                if (getRemainingSeconds() > 0 ) {
                    getCountdownHandler().sendEmptyMessageDelayed(100, 1000);
                } else if (getRemainingSeconds() == 0) {
                    Transfer.getInstance().pause();
                }
                return true;
            }
            return false;
        }
    });
    public static void start(){
        remainingSeconds = 30;
        countdownHandler.sendEmptyMessage(100);
    }

    public static void cancel(){
        remainingSeconds = -1;
        countdownHandler.removeCallbacksAndMessages(null);
    }

    public static int getRemainingSeconds() {
        return remainingSeconds;
    }

    public static int setRemainingSeconds(int remainingSeconds) {
        PauseCountdown.remainingSeconds = remainingSeconds;
        return remainingSeconds;
    }

    public static Handler getCountdownHandler() {
        return countdownHandler;
    }
}
