package webframe;

import android.webkit.WebChromeClient;

/** A plain web page's chrome client type (webchrome.BaseWebChromeClient is the page's). */
public class CpuArchUtils extends WebChromeClient {
}
