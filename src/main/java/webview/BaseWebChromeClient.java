package webview;

import androidx.annotation.NonNull;

import com.heytap.tbl.webkit.WebChromeClient;
import com.heytap.webpro.tbl.core.WebProFragment;

/** The chrome client of a {@link WebProFragment} page, which it keeps for its subclasses. */
public class BaseWebChromeClient extends WebChromeClient {

    @NonNull
    private final WebProFragment mFragment;

    public BaseWebChromeClient(@NonNull WebProFragment fragment) {
        mFragment = fragment;
    }

    @NonNull
    public WebProFragment getFragment() {
        return mFragment;
    }
}
