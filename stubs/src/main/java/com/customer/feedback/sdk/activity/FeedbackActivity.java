// Stand-in for the user feedback SDK's FeedbackActivity (not in this tree, served by no
// registry), the screen that hosts the feedback web page. Only the activity type stands here, for
// the callbacks that close it; nothing in this build starts it.
package com.customer.feedback.sdk.activity;

import android.app.Activity;

public class FeedbackActivity extends Activity {
}
