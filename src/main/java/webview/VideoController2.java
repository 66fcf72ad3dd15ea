/*
 * Shows a page's custom view with its callback, and hides it.
 */
package webview;

import android.view.View;

import com.heytap.tbl.webkit.WebChromeClient;

public interface VideoController2 {

  void show(final View view, final WebChromeClient.CustomViewCallback callback);

  void hide();
}
