/*
 * Implements feedbacka.a_2 so that each invocation of a() finishes the FeedbackActivity passed in
 * at construction, closing the screen.
 */
package feedback.callback;

import com.customer.feedback.sdk.activity.FeedbackActivity;

import feedbackg.feedbacka;

public class ExitOnDismissCallback implements feedbacka.a_2 {

    public final FeedbackActivity activity;

    public ExitOnDismissCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.finish();
    }
}
