/*
 * Tracks soft-keyboard visibility for an activity from window insets. The bottom inset minus a
 * remembered baseline gives the keyboard height. On each change of visibility it pads the view's
 * bottom by that height and, for a FeedbackActivity whose web view is set, tells the page through
 * setWebInputState. The baseline and the last known state are statics on DeviceConnectListener, so
 * every listener instance shares them.
 */
package feedback.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

import com.customer.feedback.sdk.activity.FeedbackActivity;
import com.customer.feedback.sdk.util.LogUtil;

public class FeedbackInsetsListener implements View.OnApplyWindowInsetsListener {
   public final Activity activity;

   public FeedbackInsetsListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
      int bottomInset = insets.getSystemWindowInsetBottom();
      // A bottom inset of at most 24dp is taken as the base (no keyboard)
      if (bottomInset <= (int) (this.activity.getResources().getDisplayMetrics().density * 24.0F)) {
         DeviceConnectListener.baseBottomInset = bottomInset;
      }

      // Example: at density 3 the threshold is 72px. With a baseline of 48 and an inset of 900,
      // keyboardHeight is 852 and the keyboard counts as shown.
      int keyboardHeight = bottomInset - DeviceConnectListener.baseBottomInset;
      boolean keyboardShown;
      if (keyboardHeight > 0) {
         keyboardShown = true;
      } else {
         keyboardShown = false;
      }

      // Acts only when the state flips, so padding and the script are not reapplied on every inset
      // pass while the keyboard stays up.
      if (DeviceConnectListener.keyboardShown != keyboardShown) {
         if (this.activity instanceof FeedbackActivity) {
            FeedbackActivity feedbackActivity = (FeedbackActivity) this.activity;
            String script = "javascript:setWebInputState(" + keyboardShown + ")";
            if (feedbackActivity.feedbacka != null) {
               LogUtil.d("FeedbackActivity", "setWebEvaluateJS," + script);
               feedbackActivity.feedbacka.evaluateJavascript(script, null);
            }
         }

         if (keyboardShown) {
            v.setPadding(0, 0, 0, keyboardHeight);
         } else {
            v.setPadding(0, 0, 0, 0);
         }
      }

      // The new state is stored after the comparison, so the next call compares against this one.
      DeviceConnectListener.setKeyboardShown(keyboardShown);
      return insets;
   }
}
