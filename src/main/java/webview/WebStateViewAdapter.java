package webview;

/**
 * A TBL web page's state view adapter, as {@code WebProFragment.onCreateStateViewAdapter} makes
 * it; a page that shows its own loading and error view (the account pages' loading view) needs
 * nothing more from it.
 */
public class WebStateViewAdapter {
}
