/*
 * Counts activities that have started but not yet stopped, to tell when the app as a whole enters
 * or leaves the foreground, and reports those moments to AppSessionManager. onActivityStarted
 * marks a pending check when the count reaches 1, the next onActivityResumed consumes it by
 * calling resumeSession, and onActivityStopped calls onAppStopped when the count falls to 0.
 * Nothing is tracked until register attaches the shared instance to the Application.
 */
package dorralin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private int activityCount = 0;
    private boolean registered;
    private boolean sessionCheckPending;

    /**
     * The registered flag makes repeat calls do nothing, so the callbacks are never added twice,
     * which would double every count change.
     */
    public synchronized void register(Application application) {
        if (!registered) {
            application.registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: moving from activity A to B starts B (count 2) before A stops (count 1), so the
        // count never reaches 0 and no stop or new resume is reported.
        ++activityCount;
        if (isFirstActivityStarted()) {
            sessionCheckPending = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A pending check means the count has just risen to 1, so the app has just come to the
        // foreground; moving between activities or resuming without a stop keeps the session.
        if (sessionCheckPending) {
            sessionCheckPending = false;
            AppSessionManager.getInstance().resumeSession(activity.getApplicationContext());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the drop to 0 records a stop; that saved time is what resumeSession later measures
        // the 30-second gap against.
        --activityCount;
        if (isLastActivityStopped()) {
            AppSessionManager.getInstance().onAppStopped(activity.getApplicationContext());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private ActivityForegroundTracker() {
    }

    public static class InstanceHolder {
        public static final ActivityForegroundTracker INSTANCE = new ActivityForegroundTracker();

        public static ActivityForegroundTracker getInstance() {
            return INSTANCE;
        }
    }

    public static ActivityForegroundTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    private boolean isFirstActivityStarted() {
        return activityCount == 1;
    }

    private boolean isLastActivityStopped() {
        return activityCount == 0;
    }

}
