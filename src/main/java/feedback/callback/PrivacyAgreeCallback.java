/*
 * Handles the privacy agreement being accepted. It stores the agree flag in FeedbackPrefs, reports
 * true to the activity's feedbackq and feedbackr listeners, calls activity.feedbackc(), and then
 * drops both listener references.
 */
package feedback.callback;

import android.content.SharedPreferences;

import com.customer.feedback.sdk.activity.FeedbackActivity;

import feedbackg.feedbacka;
import feedback.util.FeedbackPrefs;

public class PrivacyAgreeCallback implements feedbacka.c_2 {
    public final FeedbackActivity activity;

    public PrivacyAgreeCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Each step of the preferences write is null-checked, so a missing SharedPreferences or
        // editor skips saving the flag without stopping the rest.
        SharedPreferences sp = FeedbackPrefs.getPreferences(activity);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            if (editor != null) {
                SharedPreferences.Editor put = editor.putBoolean("key_privacy_behavior_agree", true);
                if (put != null) {
                    put.apply();
                }
            }
        }
        if (activity.feedbackq != null) {
            activity.feedbackq.returnNetworkStatus(true);
        }
        if (activity.feedbackr != null) {
            activity.feedbackr.onPrivacyResult(true);
        }
        activity.feedbackc();
        // The references are cleared only after both listeners have been told, so a later callback
        // finds them null and reports nothing.
        activity.feedbackq = null;
        activity.feedbackr = null;
    }
}
