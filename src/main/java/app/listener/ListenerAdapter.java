package app.listener;

import android.app.Activity;

import app.config6.RecordSink;
import app.core.LogEvent;

/**
 * Writes a log event for each activity that comes to the front or is stopped, named after the
 * event with the activity's class as its payload.
 */
public class ListenerAdapter implements ActivityListener {
    private static final byte LEVEL_INFO = 4;
    private static final String TAG = "ActivityTracker";

    private final RecordSink recordSink;

    public ListenerAdapter(RecordSink recordSink) {
        this.recordSink = recordSink;
    }

    @Override
    public void onResumed(Activity activity) {
        submit("activity_resumed", activity);
    }

    @Override
    public void onStopped(Activity activity) {
        submit("activity_stopped", activity);
    }

    private void submit(String name, Activity activity) {
        if (recordSink == null || activity == null) {
            return;
        }
        recordSink.submit(new LogEvent(name, activity.getClass().getName(), LEVEL_INFO,
                Thread.currentThread().getName(), null));
    }
}
