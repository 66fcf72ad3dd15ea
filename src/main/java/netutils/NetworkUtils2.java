package netutils;

import android.net.Uri;

/**
 * URL checks of the web page bridge.
 */
public class NetworkUtils2 {

    /**
     * Whether the URL is one the WebView loads itself (a web, file or in-page scheme) rather than
     * a deep link to another app.
     */
    public static boolean isSpecialUrl(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null) {
            return false;
        }
        switch (scheme.toLowerCase(java.util.Locale.ROOT)) {
            case "http":
            case "https":
            case "file":
            case "about":
            case "data":
            case "javascript":
                return true;
            default:
                return false;
        }
    }
}
