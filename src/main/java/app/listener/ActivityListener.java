package app.listener;

import android.app.Activity;

/** Told when an activity of the app comes to the front or leaves it. */
public interface ActivityListener {
    void onResumed(Activity activity);

    void onStopped(Activity activity);
}
