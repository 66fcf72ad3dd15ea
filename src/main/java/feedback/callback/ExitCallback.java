/*
 * Closes the given FeedbackActivity by calling finish() whenever this feedbacka.a_2 callback's a()
 * method is invoked.
 */
package feedback.callback;

import com.customer.feedback.sdk.activity.FeedbackActivity;

import feedbackg.feedbacka;

public class ExitCallback implements feedbacka.a_2 {
    public final FeedbackActivity activity;

    public ExitCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.finish();
    }
}
