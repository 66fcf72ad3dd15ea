package webview;

import androidx.annotation.NonNull;

import com.heytap.tbl.webkit.WebViewClient;

import com.heytap.webpro.tbl.core.WebProFragment;

/** The web view client of a {@link WebProFragment} page, which it keeps for its subclasses. */
public class ExtWebViewClient extends WebViewClient {

    @NonNull
    private final WebProFragment mFragment;

    public ExtWebViewClient(@NonNull WebProFragment fragment) {
        mFragment = fragment;
    }

    @NonNull
    public WebProFragment getFragment() {
        return mFragment;
    }
}
