/*
 * Carries a content view, its container and a WebView as one bundle, filled through chained
 * setters and read back through getters.
 */
package webview;

import android.view.View;
import android.view.ViewGroup;

import com.heytap.tbl.webkit.WebView;

public class WebViewHolder {

  private View         contentView;
  private ViewGroup    container;
  private WebView      webView;

  public View getContentView() {
    return contentView;
  }

  public ViewGroup getContainer() {
    return container;
  }

  public WebView getWebView() {
    return webView;
  }

  /**
   * Each setter returns this for chaining and accepts null without checks.
   */
  public WebViewHolder setContentView(View contentView) {
    this.contentView = contentView;
    return this;
  }

  public WebViewHolder setContainer(ViewGroup container) {
    this.container = container;
    return this;
  }

  public WebViewHolder setWebView(WebView webView) {
    this.webView = webView;
    return this;
  }
}
