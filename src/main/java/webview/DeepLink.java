package webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * A deep link out of a web page: an "intent:" URL is read as the intent it describes, any other
 * URL is viewed by whichever app handles it. parse and start throw on a bad link or when no app
 * takes it.
 */
public class DeepLink {

    private Intent intent;

    public DeepLink parse(Uri uri) throws URISyntaxException {
        if ("intent".equalsIgnoreCase(uri.getScheme())) {
            intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, uri);
        }
        return this;
    }

    public void start(Activity activity) {
        activity.startActivity(intent);
    }
}
