// Stand-in for the user feedback SDK's FeedbackActivity (not in this tree, served by no
// registry), the screen that hosts the feedback web page. Nothing in this build starts it. It
// carries the members (obfuscated names, as the SDK's) that the app's callbacks of its dialogs
// and its insets listener use: the network-status and privacy listeners (feedbackq, feedbackr),
// the dialog container (feedbacki), the message handler (feedbackp), the web page (feedbacka),
// feedbacka(container), which shows a container as the screen's content, and feedbackc(), which
// goes on to the page after privacy is accepted (no feedback page is loaded here).
package com.customer.feedback.sdk.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

public class FeedbackActivity extends Activity {

    /** Told whether the network may be used (privacy accepted). */
    public interface NetworkStatusListener {
        void returnNetworkStatus(boolean available);
    }

    /** Told the user's privacy answer. */
    public interface PrivacyListener {
        void onPrivacyResult(boolean agreed);
    }

    /** The container of the screen's dialogs; feedbacka(state) sets which one shows. */
    public static class Container {
        public final View view;
        public int state;

        public Container(View view) {
            this.view = view;
        }

        public void feedbacka(int state) {
            this.state = state;
        }
    }

    public NetworkStatusListener feedbackq;
    public PrivacyListener feedbackr;
    public Container feedbacki;
    public final Handler feedbackp = new Handler(Looper.getMainLooper());
    public WebView feedbacka;

    /** Shows the container as the screen's content. */
    public void feedbacka(Container container) {
        if (container != null && container.view != null) {
            setContentView(container.view);
        }
    }

    /** Goes on to the feedback page; this stand-in has none to load. */
    public void feedbackc() {
    }
}
