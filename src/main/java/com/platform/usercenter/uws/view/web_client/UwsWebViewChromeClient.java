/*
 * Extends the shared chrome client for an embedded page. It supplies a fallback video poster,
 * sends page console output to the app log at a matching level, and copies the page title into the
 * hosting fragment's toolbar once a chain of filters passes. The fragment is reached only through
 * a weak reference, so each title update must first check that the fragment and its toolbar still
 * exist.
 */
package com.platform.usercenter.uws.view.web_client;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.URLUtil;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.uws.view.UwsMelvoMexFragment;

import webchrome.BaseWebChromeClient;

import app.util5.ParsedUrl;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UwsWebViewChromeClient extends BaseWebChromeClient {

    public final static String H5_TAG = "H5ConsoleMessage";
    private final static String TAG = "UwsWebViewChromeClient";
    /**
     * Weak so this client does not keep the fragment reachable; get() can return null after the
     * fragment is collected, which is why onReceivedTitle checks it on every call.
     */
    private final WeakReference<UwsMelvoMexFragment> mFragmentReference;

    public UwsWebViewChromeClient(@NotNull UwsMelvoMexFragment melvoMexFragment) {
        super(melvoMexFragment);
        mFragmentReference = new WeakReference<>(melvoMexFragment);
    }

    @Override
    @Nullable
    public Bitmap getDefaultVideoPoster()
    {
        // The parent's poster wins when it has one; only when it returns null is a bundled
        // drawable decoded from the application resources.
        if (super.getDefaultVideoPoster()== null)
        {
            return BitmapFactory.decodeResource(BaseApp.mContext.getResources(),  2131232978);
        }else {
            return super.getDefaultVideoPoster();
        }
    }

    @Override
    public boolean onConsoleMessage(@NotNull ConsoleMessage consoleMessage) {
        // Level mapping: WARNING, ERROR and DEBUG go to the matching log calls, and every other
        // level falls to info. Returning true reports the message as handled by this client.
        super.onConsoleMessage(consoleMessage);
        switch (consoleMessage.messageLevel())
        {
            case WARNING:
                UCLogUtil.w(H5_TAG, consoleMessage.message());
                break;
            case ERROR:
                UCLogUtil.e(H5_TAG, consoleMessage.message());
                break;
            case DEBUG:
                UCLogUtil.d(H5_TAG, consoleMessage.message());
                break;
            default:
                UCLogUtil.i(H5_TAG, consoleMessage.message());
                break;
        }
        return true;
    }

    @Override
    public void onReceivedTitle(@NotNull WebView view, @Nullable String title) {
        super.onReceivedTitle(view, title);
        if (mFragmentReference == null) {
            return;
        }
        if (mFragmentReference.get() == null ||  mFragmentReference.get().mToolbar== null)
        {
            return;
        }
        COUIToolbar toolbar =  mFragmentReference.get().mToolbar;
        if (toolbar == null) {
            return;
        }
        // Filters run in order and any hit leaves the current toolbar title untouched: empty or
        // about:blank page URL, empty title or the literal text "null", and a title that is itself
        // an http or https URL.
        String url = view.getUrl();
        //url为空或为about:blank，不设置
        if (TextUtils.isEmpty(url) || url.contains("about:blank")) {
            return;
        }
        //title为空，不设置
        if (TextUtils.isEmpty(title) || "null".equals(title)) {
            return;
        }
        //如果标题是网络链接，不显示标题
        if (URLUtil.isNetworkUrl(title)) {
            return;
        }
        setToolBarTitle(toolbar, url, title);
    }


    /**
     * Also hides a title that contains both the URL's host and its path; for host h and path /p, a
     * title "h/p list" is skipped. A malformed URL is only logged and falls through to the
     * parameter check. The title goes through Html.fromHtml, so HTML entities in it are decoded.
     */
    public void setToolBarTitle(@NonNull COUIToolbar toolbar, @NonNull String url, @NonNull String title)
    {
        try {
            //如果标题同时包含域名和路径，不显示标题
            URL mUrl = new URL(url);
            if (title.contains(mUrl.getHost()) && title.contains(mUrl.getPath())) {
                return;
            }
        } catch (MalformedURLException e) {
            //url 解析失败，仅记录日志
            UCLogUtil.e(TAG, "onReceivedTitle url parse failed! " + e.getMessage());
        }

        // A non-empty htTitle query parameter means the page supplies its own title, so the web
        // title is not applied.
        ParsedUrl parsePopUrl = ParsedUrl.parse(url);
        //url带有htTitle参数时不使用网页标题
        String htTitle =  parsePopUrl.getParam("htTitle");
        if (TextUtils.isEmpty(htTitle)){
            toolbar.setTitle(Html.fromHtml(title));
        }
    }
}
