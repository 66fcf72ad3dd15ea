/*
 * Declares refresh and JSON-string event callbacks, plus two page-type string constants.
 */
package app.jsbridge;

/**描          述：JS回调。
 *
 */
public interface JsCallback2 {

    final class PageType {
        private PageType() {
        }

        public static final String TAB = "tab";
        public static final String H5 = "h5";
    }

    void onRefresh();

    void onEvent(String jsonString);
}
