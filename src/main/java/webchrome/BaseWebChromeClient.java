package webchrome;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.heytap.webpro.core.WebProFragment;

import java.lang.ref.WeakReference;

import webframe.CpuArchUtils;

/** A plain web page's chrome client: hands progress, title and icon to its page. */
public class BaseWebChromeClient extends CpuArchUtils {

    private final WeakReference<WebProFragment> fragmentRef;

    public BaseWebChromeClient(WebProFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        WebProFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        WebProFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.onReceivedTitle(title);
        }
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
        WebProFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.onReceivedIcon(icon);
        }
    }
}
