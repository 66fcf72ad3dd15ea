/*
 * Calls feedbacki.feedbacka(0), passes feedbacki to activity.feedbacka, then posts message 112 to
 * feedbackp after 1000 ms. Neither feedbacki nor feedbackp is null-checked here.
 */
package feedback.callback;

import com.customer.feedback.sdk.activity.FeedbackActivity;

import feedbackg.feedbacka;

public class ShowContainerCallback implements feedbacka.c_2 {
    public final FeedbackActivity activity;

    public ShowContainerCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.feedbacki.feedbacka(0);
        activity.feedbacka(activity.feedbacki);
        activity.feedbackp.sendEmptyMessageDelayed(112, 1000L);
    }
}
