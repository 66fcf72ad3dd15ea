/*
 * Handles the privacy agreement being declined. It calls feedbacki.feedbacka(1) and reports false
 * to the feedbackq and feedbackr listeners, each only if present, then finishes the activity.
 */
package feedback.callback;

import com.customer.feedback.sdk.activity.FeedbackActivity;

import feedbackg.feedbacka;

public class PrivacyDisagreeCallback implements feedbacka.b_2 {
    public final FeedbackActivity activity;

    public PrivacyDisagreeCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        if (activity.feedbacki != null) {
            activity.feedbacki.feedbacka(1);
        }
        if (activity.feedbackq != null) {
            activity.feedbackq.returnNetworkStatus(false);
        }
        if (activity.feedbackr != null) {
            activity.feedbackr.onPrivacyResult(false);
        }
        activity.finish();
        // The listeners are cleared after finish(), so they are not notified a second time.
        activity.feedbackq = null;
        activity.feedbackr = null;
    }
}
