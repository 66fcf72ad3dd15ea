package webframe;

import android.view.View;

/**
 * A plain web page's state view adapter: shows the page's loading and error states in the state
 * view its page gave (the base shows the state view while loading and on error, hides it when the
 * page is done).
 */
public class Base64Utils {

    public void onLoading(View stateView) {
        if (stateView != null) {
            stateView.setVisibility(View.VISIBLE);
        }
    }

    public void onError(View stateView, int errorCode, String description) {
        if (stateView != null) {
            stateView.setVisibility(View.VISIBLE);
        }
    }

    public void onFinished(View stateView) {
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }
}
