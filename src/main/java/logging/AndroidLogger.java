package logging;

import android.util.Log;

public class AndroidLogger implements LogSink {

    private static final String TAG = "HeyMedia-dlna";

    /**
     * Only level 4, which Logger.error sends, reaches logcat; every other level is dropped.
     */
    @Override
    public void print(int level, String content) {

            switch (level) {
                // error level
                case 4:
                    Log.e(TAG, content);
                    break;
                default:
                    break;
            }

    }
}
