/*
 * Plays an H5 ad in a main WebView and, when that page asks, lays a second media layer (an image
 * or a second WebView) over a container that the host supplies. load picks the main page URL,
 * either a cached local file or the ad's interact URL, and the JS bridge handlers registered in
 * setAdInfo respond to that page: readiness, showing and hiding media, play end, errors and
 * tracking. An h5 media layer gets its own handler set, and the two pages pass messages through
 * postMessage and receiveMessage relays. Bridge handlers and lifecycle calls both change shared
 * state: pageUrl, mediaData, the container views and the finished, prepared and mediaHidden flags.
 * setAdInfo must run before load because pageUrl comes from adInfo, and release destroys both
 * WebViews.
 */
package com.cyvenor.ad.h5;

import com.teltenix.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.gson.Gson;
import com.renvivel.Imagework.ImageLoadListener;
import com.renvivel.Imagework.ImageOptions;
import com.renvivel.Imagework.ImageUtil;
import com.renvivel.brower.ImgoAdWebView;
import com.renvivel.brower.JsCallback2;
import com.cyvenor.webview.WebViewLifeCycleCallback;
import com.renvivel.brower.jsbridge.JsHandler;
import com.renvivel.brower.jsbridge.JsResponse;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.MainThreadUtils;
import com.renvivel.mgutil.ViewUtils;
import com.renvivel.mgutil.AdInteractionInfo;
import com.renvivel.mgutil.DeviceInfo2;
import com.renvivel.mgutil.FileUtils2;
import com.renvivel.netlib.json.JsonParser2;
import com.renvivel.viewgroup.dynamicview.ContainerLayout;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.ads.api.AdSize;
import com.teltenix.ads.api.render.MySimpleDraweeView;
import com.teltenix.cache.CacheManager;
import com.teltenix.conversion.TrackingReporter;
import com.teltenix.report.EventDispatcher;
import com.teltenix.model.ADCreativeInfo;
import com.teltenix.model.ADEventBean;
import com.teltenix.model.CreativeMediaData;
import com.teltenix.model.VASTAd;
import com.teltenix.model.creative.ClickPosition;
import com.teltenix.model.AdWrapper;
import com.teltenix.net.AdNetManager;
import com.teltenix.net.bean.BootDataItem;
import com.teltenix.platform.SdkInfo;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class H5AdPlayer extends BaseAdPlayer {

    /**
     * Set true by load when a cached file for mediaUrl exists; the main page's error callbacks use
     * it to choose between reporting getAdUrl with 301005 and pageUrl with 301006.
     */
    private boolean localFileLoaded;
    /**
     * Inflated root returned by getView; the constructor takes the main WebView and the cover
     * image from it.
     */
    public View view;
    public ImgoAdWebView webView;
    public MySimpleDraweeView imageView;
    /**
     * Replaced with a freshly inflated instance on every setupMediaLayout; clearWebView destroys
     * it but leaves the field pointing at the destroyed instance.
     */
    public ImgoAdWebView mediaWebView;
    public ImageView closeButton;
    public ViewGroup containerContent;
    private boolean initialized = false;
    /**
     * Lets the main page load only once; release resets it.
     */
    private boolean prepared = false;
    /**
     * Set by pause and release and cleared only by the main page's pageReady message; while it is
     * true, showMedia requests from the page are dropped.
     */
    private volatile boolean finished;

    /**
     * URL handed to the main WebView; error callbacks compare failing URLs against it so failures
     * in subresources are ignored.
     */
    public String pageUrl;

    /**
     * Host container from callback.findContainer, cached across showMedia calls until hideMedia or
     * release sets it back to null.
     */
    public ViewGroup adRootView;

    /**
     * Overlay inflated in setupMediaLayout and added to adRootView; dismiss, hide, pause and
     * release remove it.
     */
    public ContainerLayout containerLayout;

    /**
     * Set by media page errors and cleared when a media page starts, so an error raised during
     * loading hides the overlay again once the page finishes.
     */
    public boolean hasError = false;

    /**
     * Same object as the listener when that listener implements AdPlayerHost; setListener assigns
     * it, and it is null otherwise.
     */
    public AdPlayerHost callback;

    /**
     * Refreshed from callback.isAutoPlay each time a media page finishes; it picks the orientation
     * sent to that page.
     */
    public boolean fullScreen = false;

    /**
     * False only between a showMedia request and a hide; release tears down the media views only
     * while it is false.
     */
    public boolean mediaHidden = true;

    /**
     * Last parsed showMedia payload; layoutMedia reads its size from this field.
     */
    public CreativeMediaData mediaData;
    public ADCreativeInfo creativeInfo;

    /**
     * Any failure during inflation is swallowed and leaves webView and mCoverImage null, which is
     * why later methods null-check webView.
     */
    public H5AdPlayer(Context context) {
        try {
            view = LayoutInflater.from(context).inflate(R.layout.amps_item_h5_player, null);
            webView = view.findViewById(R.id.player_web_view);
            mCoverImage = view.findViewById(R.id.ad_cover_image);
        } catch (Throwable t) {

        }
    }

    /**
     * Shared by the close button, the image tap and the media page's openWebview. It removes the
     * overlay, hides the root, destroys the media WebView and then sends closeMedia so the main
     * page knows the media is gone.
     */
    private void dismissMedia() {
        try {
            if (containerLayout != null) {
                ViewUtils.removeViewSafe(adRootView, containerLayout);
            }
            hideAdView();
            clearWebView();
            if (webView != null) {
                webView.callHandler("closeMedia", null, null);
            }
            mediaHidden = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The blank load and the destroy sit in separate try blocks, so a failure while blanking still
     * lets the WebView be destroyed.
     */
    private void clearWebView() {
        if (mediaWebView != null) {
            try {
                mediaWebView.loadUrl("about:blank");
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                mediaWebView.clearHistory();
                mediaWebView.destroy();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards main page load start and finish to the listener and turns top-level load failures
     * into listener errors.
     */
    private void bindMainWebViewCallback() {
        if (webView != null) {
            webView.setWebViewLifeCycleCallback(new WebViewLifeCycleCallback() {

                @Override
                public void onPageStarted(android.webkit.WebView view, String url, Bitmap bitmap) {
                    super.onPageStarted(view, url, bitmap);
                    SourceKitLogger.d("SspH5Player", "onPageStarted url " + view.getHeight() + " " + view.getWidth());
                    AdPlayerListener adPlayerListener = listener;
                    if (adPlayerListener != null) {
                        adPlayerListener.onLoadStarted();
                    }

                }

                @Override
                public void onReceivedHttpError(android.webkit.WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    if (request != null && request.getUrl() != null) {
                        String failUrl = request.getUrl().toString();
                        if (failUrl.equals(pageUrl)) {
                            ViewUtils.setVisibilityIfChanged(imageView, View.VISIBLE);
                            SourceKitLogger.d("SspH5Player", "onReceivedHttpError" + view.getHeight() + view.getWidth());

                            // An error is reported only when adInfo exists and getAdUrl is
                            // non-null. A cached local page reports getAdUrl with 301005; a remote
                            // page reports pageUrl with 301006.
                            if (adInfo != null && getAdUrl() != null) {
                                if (localFileLoaded) {
                                    if (listener != null)
                                        listener.onError(getAdUrl(), 301005, "1");
                                } else if (listener != null) {
                                    listener.onError(pageUrl, 301006, "1");
                                }
                            }
                            SourceKitLogger.d("adh5", errorResponse.getStatusCode() + " ; " + request.getUrl());
                        }
                    }
                }

                // 只处理与pageUrl相同的错误
                @Override
                public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                    if (!TextUtils.isEmpty(failingUrl) && failingUrl.equals(pageUrl)) {
                        ViewUtils.setVisibilityIfChanged(imageView, View.VISIBLE);

                        SourceKitLogger.d("SspH5Player", "onReceivedError" + view.getHeight() + view.getWidth());

                        if (adInfo != null && getAdUrl() != null) {
                            if (localFileLoaded) {

                                if (listener != null)
                                    listener.onError(getAdUrl(), 301005, "1");
                            } else if (listener != null) {

                                listener.onError(pageUrl, 301006, "1");
                            }
                        }
                    }
                    // Every error is logged here, including failures that did not match pageUrl
                    // and so were not reported.
                    SourceKitLogger.d("adh5", errorCode + " ; " + failingUrl);
                }

                @Override
                public void onPageFinished(android.webkit.WebView view, String url) {
                    // Each finished navigation of the main WebView reaches
                    // listener.onLoadFinished, whatever its URL.
                    super.onPageFinished(view, url);
                    if (listener != null) {
                        listener.onLoadFinished();
                    }
                }
            });
        }
    }

    /**
     * Called from createView and again from loadWebUrl. The createView call has no effect until a
     * media WebView exists, so the rebinding in loadWebUrl is what attaches callbacks to each
     * newly inflated instance.
     */
    private void bindMediaWebViewCallback() {

        if (mediaWebView != null) {
            mediaWebView.setWebViewLifeCycleCallback(new WebViewLifeCycleCallback() {

                @Override
                public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // Cleared at start so an error from an earlier media page does not hide a new
                    // one.
                    hasError = false;
                }

                @Override
                public void onPageFinished(android.webkit.WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (callback != null) {
                        // isAutoPlay true sends "landscape" to the media page; false, or no
                        // callback with fullScreen still false, sends "portrait".
                        fullScreen = callback.isAutoPlay();
                    }
                    if (fullScreen) {
                        if (mediaWebView != null) {
                            mediaWebView.callHandler("orientationChange", "landscape", null);
                        }
                    } else {
                        if (mediaWebView != null) {
                            mediaWebView.callHandler("orientationChange", "portrait", null);
                        }
                    }
                    // Covers errors raised before the page finished: the overlay is hidden again
                    // after orientation is sent.
                    if (hasError) {
                        hideAdViewNow();
                    }
                }

                @Override
                public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Unlike the main page handler, any failure here, including a subresource,
                    // hides the overlay and sends closeMedia to the main page.
                    hasError = true;
                    hideAdViewNow();
                    if (webView != null) {
                        webView.callHandler("closeMedia", null, null);
                    }
                }

                // WebResourceRequest and this callback exist only from API 21.
                @RequiresApi(api = 21)
                @Override
                public void onReceivedHttpError(android.webkit.WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    super.onReceivedHttpError(view, request, errorResponse);
                    hasError = true;
                    hideAdViewNow();
                    if (webView != null) {
                        webView.callHandler("closeMedia", null, null);
                    }
                }
            });
        }
    }

    /**
     * Hides the host container and then calls the onLayoutReady hook; nothing is removed or
     * destroyed here.
     */
    private void hideAdView() {
        ViewUtils.setVisibilityIfChanged(adRootView, View.GONE);
        onLayoutReady();
    }

    private void hideAdViewNow() {
        hideAdView();
    }

    /**
     * Runs after every hideAdView; empty in this class, so a subclass can override it.
     */
    public void onLayoutReady() {

    }

    @Override
    public boolean load(String url) {
        super.load(url);
        if (!prepared && webView != null) {
            ViewUtils.setVisibilityIfChanged(mCoverImage, View.VISIBLE);

            loadImage(coverUrl);

            if (!TextUtils.isEmpty(mediaUrl)) {
                // The path returned by the cache is used only if FileUtils2 confirms the file
                // exists; otherwise the remote interact URL is loaded.
                String localFilePath = CacheManager.getInstance().get(mediaUrl);
                if (FileUtils2.fileExists(localFilePath)) {
                    pageUrl = "file://" + localFilePath;
                    localFileLoaded = true;
                } else {
                    if (adInfo != null) {
                        pageUrl = adInfo.getInteractUrl();
                    }
                }
            } else {
                if (adInfo != null) {
                    pageUrl = adInfo.getInteractUrl();
                }
            }

            // Set before loading starts, so a second load call does nothing until release resets
            // it.
            prepared = true;
            SourceKitLogger.d("SspH5Player", "prepare load " + pageUrl);
            // An empty pageUrl is reported to the listener with code 301005 and the URL passed to
            // load.
            if (TextUtils.isEmpty(pageUrl) && listener != null) {
                listener.onError(url, 301005, "素材为空");
            }
            webView.loadUrl(pageUrl);
        }
        return true;
    }

    /**
     * VAST sources give their current static resource URL and BootDataItem sources give their url
     * field; any other source, a missing resource or no adInfo gives "".
     */
    @Override
    public String getAdUrl() {
        if (adInfo != null) {
            if (adInfo.getSource() instanceof VASTAd) {
                VASTAd vastAd = (VASTAd) adInfo.getSource();
                if (vastAd.getCurrentStaticResource() != null) {
                    return vastAd.getCurrentStaticResource().getUrl();
                }
            } else if (adInfo.getSource() instanceof BootDataItem) {
                BootDataItem bootDataItem = (BootDataItem) adInfo.getSource();
                if (bootDataItem.url != null) {
                    return bootDataItem.url;
                }
            }
        }
        return "";
    }

    /**
     * Cover images use source type 1; loadLocalFile builds its options the same way with source
     * type 0.
     */
    public ImageOptions buildImageOptions(String url) {
        return ImageOptions.toBuilder(url, ImageOptions.DEFAULT).setSourceType(1).build();
    }

    /**
     * Sends playStart with the SDK info JSON to the main page; resume reuses this method.
     */
    @Override
    public void start() {
        super.start();
        if (webView != null) {
            SourceKitLogger.d("SspH5Player", "start playStart ");
            webView.callHandler("playStart", SdkInfo.buildSdkInfoJson(), null);
        }
    }

    /**
     * Unlike release, this keeps the main WebView alive, so a later resume can send playStart
     * again. It marks the player finished, stops and hides the page, removes the overlay and
     * destroys the media WebView. resume does not clear finished; only a new pageReady does.
     */
    @Override
    public void pause() {
        super.pause();
        SourceKitLogger.d("SspH5Player", "pause playStop ");
        finished = true;
        if (webView != null) {
            webView.disableHoldTouch();
            webView.callHandler("playStop", null, null);
            webView.callHandler("hideAd", null, null);
        }
        ViewUtils.removeViewSafe(adRootView, containerLayout);
        hideAdView();
        clearWebView();
    }

    @Override
    public void resume() {
        super.resume();
        SourceKitLogger.d("SspH5Player", "resume playStart ");
        start();
    }

    @Override
    public void stop() {

    }

    /**
     * Same teardown as release, including destroying the main WebView.
     */
    @Override
    public void reset() {
        release();
    }

    /**
     * Registers bridge handlers on the current media WebView. showMedia calls it for every h5
     * request because each request inflates a new WebView. The set mirrors the main page's
     * handlers, except that openWebview dismisses the media first, playEnd destroys the media
     * WebView and postMessage relays to the main page.
     */
    public void bindMediaJsHandlers() {
        if (mediaWebView != null) {
            mediaWebView.registerHandler("openWebview", new JsHandler() {
                @Override
                public void handle(String s1, JsResponse jsCallback) {
                    // Media is dismissed before the click is reported. An empty payload or one
                    // that fails to parse reports all six values as -999; a parsed payload
                    // supplies x and y and sets the flag from noClickReport.
                    dismissMedia();
                    if (TextUtils.isEmpty(s1)) {
                        if (callback != null) {
                            AdInteractionInfo interactionInfo = new AdInteractionInfo
                                    (-999f, -999f, -999f, -999f, -999f, -999f);
                            callback.setReportListener(interactionInfo);
                        }
                    } else {
                        try {
                            Gson gson = new Gson();
                            ClickPosition clickPosition = gson.fromJson(s1, ClickPosition.class);
                            if (clickPosition != null) {
                                if (callback != null) {
                                    AdInteractionInfo interactionInfo = new AdInteractionInfo
                                            (clickPosition.x, clickPosition.y, -999f, -999f, -999f, -999f);
                                    interactionInfo.setFlagged(clickPosition.noClickReport);
                                    callback.setReportListener(interactionInfo);
                                }
                            }
                        } catch (Exception e) {
                            if (callback != null) {
                                AdInteractionInfo interactionInfo = new AdInteractionInfo
                                        (-999f, -999f, -999f, -999f, -999f, -999f);
                                callback.setReportListener(interactionInfo);
                            }
                        }
                    }
                }
            });

            mediaWebView.registerHandler("interactReport", new JsHandler() {
                @Override
                public void handle(String s1, JsResponse jsCallback) {
                    // An empty payload is reported as event "-999" with click type 1, ignoring the
                    // host index. A parsed payload uses its type with the host index, or 1 when
                    // there is no host. A payload that fails to parse reports nothing.
                    if (TextUtils.isEmpty(s1)) {
                        reportWithDelay("-999", 1);
                    } else {
                        try {
                            Gson gson = new Gson();
                            ClickPosition clickPosition = gson.fromJson(s1, ClickPosition.class);
                            if (clickPosition != null) {
                                reportWithDelay(clickPosition.type, callback != null ? callback.getIndex() : 1);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            });

            // The media page's ready signal needs no action here, unlike the main page's, which
            // clears finished.
            mediaWebView.registerHandler("pageReady", new JsHandler() {
                @Override
                public void handle(String s1, JsResponse jsCallback) {

                }
            });

            mediaWebView.registerHandler("playEnd", new JsHandler() {
                @Override
                public void handle(String s1, JsResponse jsCallback) {
                    // The overlay is hidden and the media WebView destroyed, but adRootView and
                    // containerLayout are kept.
                    hideAdView();
                    clearWebView();
                }
            });

            mediaWebView.registerHandler("playError", new JsHandler() {
                @Override
                public void handle(String s1, JsResponse jsCallback) {
                    if (callback != null) {
                        // Reports the inherited mediaUrl, not the media source, with code -1 and
                        // an empty message, then hides the root.
                        callback.onError(mediaUrl, -1, "");
                    }
                    hideAdView();
                }
            });

            mediaWebView.registerHandler("muteChange", new JsHandler() {
                @Override
                public void handle(String s1, JsResponse jsCallback) {
                    if (callback != null) {
                        callback.trackUrl(s1);
                    }
                }
            });

            mediaWebView.registerHandler("disableNativeEvent", new JsHandler() {
                @Override
                public void handle(String s1, JsResponse jsCallback) {
                    // Only the exact payload "1" calls enableHardwareLayer; any other value,
                    // including null, calls disableHoldTouch. Either way the payload goes on to
                    // the host through trackClick.
                    if ("1".equals(s1)) {
                        if (mediaWebView != null) {
                            mediaWebView.enableHardwareLayer();
                        }
                    } else {
                        if (mediaWebView != null) {
                            mediaWebView.disableHoldTouch();
                        }
                    }
                    forwardDisableEvent(s1);
                }
            });

            mediaWebView.registerHandler("showNativeVoiceButton", new JsHandler() {
                @Override
                public void handle(String s1, JsResponse jsCallback) {
                    if (callback != null) {
                        callback.trackShow(s1);
                    }
                }
            });

            if (mediaWebView != null) {
                mediaWebView.registerHandler("triggerNativeAction", new JsHandler() {
                    @Override
                    public void handle(String s1, JsResponse jsCallback) {
                        // Every triggerNativeAction request causes one 200 ms vibration.
                        vibrate2();
                    }
                });
            }

            mediaWebView.registerHandler("postMessage", new JsHandler() {
                @Override
                public void handle(String s1, JsResponse jsCallback) {
                    // Relays the media page's message unchanged to the main page's receiveMessage
                    // handler.
                    if (webView != null) {
                        webView.callHandler("receiveMessage", s1, null);
                    }
                }
            });

            mediaWebView.registerHandler("getH5Config", new JsHandler() {
                @Override
                public void handle(String s1, JsResponse jsCallback) {
                    // The page receives callback.resolveUrl("interactJson"); with no host, the JS
                    // callback is never answered.
                    if (callback != null) {
                        String h5Config = callback.resolveUrl("interactJson");
                        if (jsCallback != null) {
                            jsCallback.onCallBack(h5Config);
                        }
                    }
                }
            });

            mediaWebView.registerHandler("getAdspaceInfo", new JsHandler() {
                @Override
                public void handle(String s1, JsResponse jsCallback) {
                    if (jsCallback != null) {
                        // Answers with the same JSON the main page gets, or "" if building it
                        // throws.
                        jsCallback.onCallBack(buildAdInfoJson());
                    }
                }
            });
        }
    }

    /**
     * Builds the ad space description for both pages. Example: with a 720x1280 AdSize the result
     * is {"id":…,"adstyle":…,"type":…,"clk_area":…,"width":720,"height":1280}; without a host or
     * size, width and height are left out. Any exception, including a null adInfo, yields "".
     */
    private String buildAdInfoJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", adInfo.getVastAid2());
            jsonObject.put("adstyle", adInfo.getAdStyle2());
            jsonObject.put("type", adInfo.getAdType());
            jsonObject.put("clk_area", adInfo.getClickArea());
            if (callback != null) {
                AdSize adSize = callback.getAdSize();
                if (adSize != null) {

                    jsonObject.put("width", adSize.width);
                    jsonObject.put("height", adSize.height);
                }
            }
            return jsonObject.toString();
        } catch (Exception ignored) {

        }
        return "";
    }

    public void vibrate2() {
        try {
            // Uses the app context from AdGlobalContext; any exception, such as a null service or
            // a refused permission, is caught and printed.
            Vibrator vibrator = (Vibrator) AdGlobalContext.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The stop and hide messages go to the main page before it is blanked and destroyed. webView
     * is then set to null, so after release load does nothing even though prepared is false. The
     * media layer and its references are torn down only while media is showing.
     */
    public void release() {
        finished = true;
        prepared = false;
        if (webView != null) {
            webView.disableHoldTouch();
            webView.callHandler("playStop", null, null);
            webView.callHandler("hideAd", null, null);
            try {
                webView.loadUrl("about:blank");
            } catch (Exception e) {

            }
            try {
                webView.clearHistory();
                webView.clearView();
                webView.destroy();
            } catch (Exception e) {

            }
            webView = null;

        }
        ViewUtils.removeViewSafe(adRootView, containerLayout);
        hideAdView();
        // When media is already hidden, adRootView and containerLayout keep their current
        // references.
        if (!mediaHidden) {
            mediaHidden = true;
            clearWebView();
            containerLayout = null;
            adRootView = null;
        }
    }

    @Override
    public void setAdInfo(AdWrapper adInfo) {
        // super runs first so this.adInfo is set before coverUrl is read from it. The main bridge
        // handlers are registered only if the main WebView already exists.
        super.setAdInfo(adInfo);
        coverUrl = this.adInfo.getThumbnailUrl();
        bindH5Handlers(adInfo);
    }

    /**
     * Loads an h5 media source. An "http" or "https" prefix, checked without regard to case, is
     * loaded online. Any other source is resolved against the cached template whose URL is
     * adInfo.getUrl2(). An empty source, missing template, missing index file or a path outside
     * the template folder hides the root.
     */
    private void loadH5Source(@NonNull CreativeMediaData mediaData, AdWrapper adInfo) {
        if (mediaData == null || mediaData.params == null) {
            hideAdView();
            return;
        }
        String source = mediaData.params.src;
        if (TextUtils.isEmpty(source)) {
            hideAdView();
            return;
        }

        if (source.toLowerCase().startsWith("http")) {
            if (!TextUtils.isEmpty(source))
                loadWebUrl(source, true);
            else
                hideAdView();
        } else {
            String interactTplUrl = adInfo != null ? adInfo.getUrl2() : "";
            if (TextUtils.isEmpty(interactTplUrl)) {
                hideAdView();
                return;
            }

            // The cache maps the template URL to a local index.html path; the source replaces the
            // "index.html" part of that path.
            String indexPath = CacheManager.getInstance().get(interactTplUrl);
            if (TextUtils.isEmpty(indexPath)) {
                hideAdView();
                return;
            }

            File file = new File(indexPath);
            if (file.exists()) {
                String h5Path;
                // A leading slash replaces "/index.html" so no double slash appears. Example:
                // index "/c/t1/index.html" with "/game/a.html" gives "/c/t1/game/a.html", and
                // "b.html" gives "/c/t1/b.html". String.replace changes every match in the path.
                if (source.startsWith("/")) {
                    h5Path = indexPath.replace("/index.html", source);
                } else {
                    h5Path = indexPath.replace("index.html", source);
                }
                // Rejects sources that climb out of the template folder, such as "../../x.html",
                // once canonicalised.
                if (!isInsideTemplateFolder(indexPath, h5Path)) {
                    hideAdView();
                    return;
                }
                loadWebUrl(h5Path, false);
            } else {
                hideAdView();
            }
        }
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Canonicalises the folder holding indexPath and adds a trailing separator, so "/c/t1" does
     * not match "/c/t10/a.html". The candidate path is canonicalised too, which resolves ".."
     * segments before the prefix test. A missing parent or an IOException returns false.
     */
    private boolean isInsideTemplateFolder(String indexPath, String path) {
        try {
            File base = new File(indexPath).getCanonicalFile().getParentFile();
            if (base == null) {
                return false;
            }
            String basePath = base.getPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return new File(path).getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Used for online media images; failure hides the root and reports 301006 with the URL through
     * TrackingReporter. Nothing loads when imageView is null.
     */
    private void loadImageWithFallback(String url) {
        if (imageView != null) {
            ImageUtil.loadStringRes(imageView, url, ImageOptions.DEFAULT, new ImageLoadListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {
                    hideAdView();
                    TrackingReporter.getInstance().reportErrors(adInfo, 301006, url, "加载在线webp失败");
                }
            });
        }
    }

    /**
     * The host's trackClick receives every disableNativeEvent payload.
     */
    private void forwardDisableEvent(String event) {
        if (callback != null) {
            callback.trackClick(event);
        }
    }

    /**
     * Builds the overlay for one showMedia request. It needs a host, a context and params, and it
     * reuses the cached root or asks findContainer with the fullScreen flag. Any earlier overlay
     * is removed and its WebView destroyed before a new container is inflated. The new container
     * is added to the root with MATCH_PARENT FrameLayout params.
     */
    public void setupMediaLayout(CreativeMediaData mediaData) {
        if (callback == null || mediaData == null || mediaData.params == null) {
            return;
        }

        Context context = callback.getContext();
        if (context == null) {
            return;
        }

        int fullScreen = mediaData.params.fullScreen;
        if (adRootView == null) {
            adRootView = callback.findContainer(fullScreen);
        }

        if (adRootView == null) {
            return;
        }

        if (containerLayout != null) {
            ViewUtils.removeViewSafe(adRootView, containerLayout);
            clearWebView();
        }
        ViewUtils.setVisibilityIfChanged(adRootView, View.VISIBLE);
        // Full-screen media makes the root clickable, so touches on the backdrop stop at the root.
        setClickable(fullScreen, mediaData);

        // Children are looked up before layoutMedia because it sets the close button's margins in
        // full-screen mode.
        containerLayout = (ContainerLayout) LayoutInflater.from(context).inflate(R.layout.amps_view_h5_container, null);
        containerContent = containerLayout.findViewById(R.id.container_content);
        imageView = containerLayout.findViewById(R.id.player_image);
        mediaWebView = containerLayout.findViewById(R.id.media_web_view);
        closeButton = containerLayout.findViewById(R.id.close_btn);

        layoutMedia(mediaData, containerContent);

        // Only showCloseButton value 1 shows the button; its click runs the same teardown as the
        // other dismiss paths.
        if (mediaData.params.showCloseButton == 1) {
            ViewUtils.setVisibilityIfChanged(closeButton, View.VISIBLE);
            if (closeButton != null) {
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissMedia();
                    }
                });
            }
        } else {
            ViewUtils.setVisibilityIfChanged(closeButton, View.GONE);
        }

        if (fullScreen == 1) {
            // Full-screen media gets a translucent black backdrop with alpha 0x99; anything else
            // gets a fully transparent one.
            adRootView.setBackgroundColor(Color.parseColor("#99000000"));
        } else {
            adRootView.setBackgroundColor(Color.parseColor("#00000000"));
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewUtils.addViewWithParams(adRootView, containerLayout, layoutParams);
    }

    /**
     * For each trace-check URL, [EV_KEY] becomes "interact_ad", [EV_V1] becomes the event type or
     * "-999" when null, and [EV_V4] becomes the click type. Example:
     * "k=[EV_KEY]&a=[EV_V1]&b=[EV_V4]" with type "2" and click type 1 gives
     * "k=interact_ad&a=2&b=1". Nothing is sent without adInfo, a request client or trace URLs.
     */
    private void reportInteraction(String eventType, int clickType) {
        EventDispatcher requestClient = AdNetManager.getInstance().getRequestClient();
        if (adInfo != null && requestClient != null) {
            List<String> traceCheck = adInfo.getTraceCheck();
            if (traceCheck != null && traceCheck.size() > 0) {
                for (String url : traceCheck) {
                    String reportUrl = url.replace("[EV_KEY]", "interact_ad")
                            .replace("[EV_V1]", eventType != null ? eventType : "-999")
                            .replace("[EV_V4]", String.valueOf(clickType));
                    requestClient.onUrlEvent(reportUrl);
                }
            }
        }
    }

    /**
     * This is the image counterpart of loadH5Source. mediaData.params is dereferenced without a
     * null check, so callers must pass non-null params. showMedia checks params before this
     * call.
     */
    public void loadMediaSource(@NonNull CreativeMediaData mediaData, AdWrapper adInfo) {
        String imageUrl = mediaData.params.src;
        if (TextUtils.isEmpty(imageUrl)) {
            hideAdView();
            return;
        }

        // Online images go through loadImageWithFallback, which reports its own failure; relative
        // sources follow the same template resolution and containment check as loadH5Source.
        if (imageUrl.toLowerCase().startsWith("http")) {
            loadImageWithFallback(imageUrl);
        } else {
            String interactTplUrl = adInfo != null ? adInfo.getUrl2() : "";
            if (TextUtils.isEmpty(interactTplUrl)) {
                hideAdView();
                return;
            }
            String indexPath = CacheManager.getInstance().get(interactTplUrl);
            if (TextUtils.isEmpty(indexPath)) {
                hideAdView();
                return;
            }
            String localImagePath;
            if (imageUrl.startsWith("/")) {
                localImagePath = indexPath.replace("/index.html", imageUrl);
            } else {
                localImagePath = indexPath.replace("index.html", imageUrl);
            }

            if (!isInsideTemplateFolder(indexPath, localImagePath)) {
                hideAdView();
                return;
            }

            // A local image loads only when imageView exists and the resolved file is present;
            // otherwise the root is hidden.
            if (imageView != null && !TextUtils.isEmpty(localImagePath)) {
                File file = new File(localImagePath);
                if (file.exists()) {
                    loadLocalFile(localImagePath, imageView, file);
                } else {
                    hideAdView();
                }
            } else {
                hideAdView();
            }
        }
    }

    /**
     * Loads the cover with no listener, so failures are silent; a null view or empty URL skips it.
     */
    public void loadImage(final String url) {
        if (mCoverImage != null && !TextUtils.isEmpty(url)) {
            ImageUtil.loadUri(
                    mCoverImage,
                    Uri.parse(url),
                    buildImageOptions(url),
                    null
            );
        }
    }

    /**
     * Only fullScreen value 1 makes the root clickable; any other value clears it. adRootView must
     * be non-null, which setupMediaLayout checks first.
     */
    public void setClickable(int fullScreen, CreativeMediaData mediaData) {
        if (fullScreen == 1) {
            adRootView.setClickable(true);
        } else {
            adRootView.setClickable(false);
        }
    }

    public void layoutMedia(CreativeMediaData mediaData, ViewGroup playerLayout) {
        // 尺寸取自已保存的mediaData，位置取自参数
        if (this.mediaData == null || this.mediaData.params == null || adRootView == null || playerLayout == null ) {
            return;
        }

        // The cast requires the content view's parent to be a RelativeLayout. Without existing
        // params it defaults to wrap_content, centred horizontally at the top.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
        CreativeMediaData.MediaParams mediaParams = this.mediaData.params;
        float width = mediaParams.width;
        float height = mediaParams.height;
        int rootWidth = adRootView.getWidth();
        int rootHeight = adRootView.getHeight();
        // Before the root has been laid out its size is 0, so the device screen size is used
        // instead.
        int screenWidth = rootWidth > 0 ? rootWidth : DeviceInfo2.getScreenWidth(AdGlobalContext.getAppContext());
        int screenHeight = rootHeight > 0 ? rootHeight : DeviceInfo2.getScreenHeight(AdGlobalContext.getAppContext());

        // A zero width or height in the params means that side fills the root.
        if (width == 0) {
            width = screenWidth;
        }

        if (height == 0) {
            height = screenHeight;
        }

        String baseOn = !TextUtils.isEmpty(this.mediaData.params.baseOn) ? this.mediaData.params.baseOn : "width";
        // Scales to fill the chosen axis and keeps the aspect ratio. Example: 750x1334 on a
        // 1080x1920 root with baseOn "width" gives width 1080 and height 1080/(750/1334) =
        // 1920.96, truncated to 1920. A 300x200 creative with baseOn "height" on the same root
        // gives 1920x2880. A creative already exactly root-sized is left as is.
        float scale = width / height;
        if ("width".equals(baseOn)) {
            if (width != screenWidth || height != screenHeight) {
                if (screenWidth > 0) {
                    //width适配
                    width = screenWidth;
                    height = width / scale;
                }
            }
        } else {
            if (height != screenHeight || width != screenWidth) {
                if (screenHeight > 0) {
                    //height适配
                    height = screenHeight;
                    width = height * scale;
                }
            }
        }

        layoutParams.width = (int) width;
        layoutParams.height = (int) height;

        int fullScreen = mediaData.params.fullScreen;
        CreativeMediaData.MediaParams.Position position = mediaData.params.position;
        if (fullScreen == 1) {
            // The close button's parent must be a LinearLayout for this cast. Margins are 5% of
            // width and 14% of height; on a 1080x1920 root that is 54 px right and 268 px top.
            LinearLayout.LayoutParams closeLayoutParams = (LinearLayout.LayoutParams) closeButton.getLayoutParams();
            if (closeLayoutParams == null) {
                closeLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            closeLayoutParams.rightMargin = (int) (0.05 * screenWidth);
            closeLayoutParams.topMargin = (int) (0.14 * screenHeight);
            closeButton.setLayoutParams(closeLayoutParams);
        }

        // A y beyond the root height also turns off full-screen centring, so such media is placed
        // by margins instead.
        boolean positionOverHeight = position != null && position.y > screenHeight;
        if (fullScreen == 1 && !positionOverHeight) {
            try {
                // removeRule exists only from API 17; the catch keeps older devices running, with
                // the earlier rules left alongside CENTER_IN_PARENT.
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            } catch (Throwable tr) {

            }

            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            // The position x and y are fractions of the root size, except a y above the root
            // height, which is used as pixels. For example, x=0.1 on a 1080
            // root gives a 108px left margin.
            if (position != null) {
                layoutParams.leftMargin = (int) (position.x * screenWidth);
                layoutParams.topMargin = positionOverHeight ? (int) position.y : (int) (position.y * screenHeight);
            }
        }

        playerLayout.setLayoutParams(layoutParams);
    }

    /**
     * setupMediaLayout runs first so imageView and mediaWebView refer to the new container.
     * "image" shows the image and hides the WebView; "h5" does the reverse, binds the media
     * handlers and loads the page. Other types get only the layout.
     */
    public void showMedia(@NonNull CreativeMediaData mediaData, AdWrapper adInfo) {
        if (mediaData == null) {

            return;
        }

        setupMediaLayout(mediaData);

        String type = mediaData.type;

        if ("image".equals(type)) {
            if (mediaData.params == null) {
                hideAdView();
                return;
            }
            final ImageView imageView = this.imageView;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setClickable(true);
            }

            View mWebView = mediaWebView;
            if (mWebView != null) {
                mWebView.setVisibility(View.GONE);
            }

            MySimpleDraweeView myImageView = this.imageView;
            if (myImageView != null) {
                // Only clickOpenWebview value 1 installs the tap handler. A tap dismisses the
                // media and asks the host to render the ad with the tap's move and up coordinates
                // and the view size.
                if (mediaData.params.clickOpenWebview == 1) {
                    myImageView.setTapclickListener(new MySimpleDraweeView.TapListener() {

                        @Override
                        public void onTap(View mView, float movedX, float movedY, float upX, float upY, float width, float height) {
                            dismissMedia();
                            if (callback != null) {
                                AdInteractionInfo interactionInfo = new AdInteractionInfo(movedX, movedY, upX, upY, width, height);
                                callback.renderAd(adInfo.getSource(), interactionInfo);
                            }

                        }
                    });
                }
            }

            loadMediaSource(mediaData, adInfo);
        } else if ("h5".equals(type)) {
            final ImageView imageView = this.imageView;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }

            View mWebView = mediaWebView;
            if (mWebView != null) {
                mWebView.setVisibility(View.VISIBLE);
                // Set again in loadWebUrl; both happen before the page loads.
                mediaWebView.enableHardwareLayer();
            }

            bindMediaJsHandlers();
            loadH5Source(mediaData, adInfo);
        } else if ("video".equals(type)) {
        }
    }

    /**
     * Local files use source type 0; failure hides the root and reports the path to the listener
     * with 301005, using the path as the message too.
     */
    public void loadLocalFile(String from, ImageView imageView, File file) {
        ImageUtil.loadFile(
                imageView,
                file,
                ImageOptions.toBuilder(from, ImageOptions.DEFAULT).setSourceType(0).build(),
                new ImageLoadListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure() {
                        hideAdView();
                        if (listener != null) {
                            listener.onError(from, 301005, from);
                        }
                    }
                });
    }

    private void loadWebUrl(String h5Path, boolean onLine) {
        if (mediaWebView != null) {
            bindMediaWebViewCallback();
            ViewUtils.setVisibilityIfChanged(mediaWebView, View.VISIBLE);
            mediaWebView.enableHardwareLayer();
            mediaWebView.setBackgroundColor(0);
            if (onLine) {
                mediaWebView.loadUrl(h5Path);
            } else {
                mediaWebView.loadUrl("file://" + h5Path);
            }
        }
    }

    /**
     * Needs both adInfo and the main WebView. Most handlers use the adInfo passed in here;
     * adEventReport and reportWithDelay read the field when they run.
     */
    private void bindH5Handlers(final AdWrapper adInfo) {
        if (adInfo == null) {
            return;
        }
        if (webView == null) {
            return;
        }
        webView.registerHandler("openWebview", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                if (TextUtils.isEmpty(s1)) {
                    if (callback != null) {
                        AdInteractionInfo interactionInfo = new AdInteractionInfo
                                (-999f, -999f, -999f, -999f, -999f, -999f);
                        callback.setReportListener(interactionInfo);
                    }
                } else {
                    // A parse failure leaves clickPosition null, which falls through to the all
                    // -999 report below; unlike the media version, no media is dismissed.
                    ClickPosition clickPosition = null;
                    try {
                        clickPosition = new Gson().fromJson(s1, ClickPosition.class);
                    } catch (Exception e) {

                    }
                    try {
                        if (clickPosition != null) {
                            if (callback != null) {
                                AdInteractionInfo interactionInfo = new AdInteractionInfo
                                        (clickPosition.x, clickPosition.y, -999f, -999f, -999f, -999f);
                                interactionInfo.setFlagged(clickPosition.noClickReport);
                                callback.setReportListener(interactionInfo);
                            }
                        } else if (callback != null) {
                            AdInteractionInfo interactionInfo = new AdInteractionInfo
                                    (-999f, -999f, -999f, -999f, -999f, -999f);
                            callback.setReportListener(interactionInfo);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

        webView.registerHandler("interactReport", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                if (TextUtils.isEmpty(s1)) {
                    // Same rules as the media page's interactReport: an empty payload sends "-999"
                    // with click type 1, and a parse failure sends nothing.
                    reportWithDelay("-999", 1);
                } else {
                    try {
                        Gson gson = new Gson();
                        ClickPosition clickPosition = gson.fromJson(s1, ClickPosition.class);
                        if (clickPosition != null) {
                            reportWithDelay(clickPosition.type, callback != null ? callback.getIndex() : 1);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

        webView.registerHandler("pageReady", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                // Clearing finished first lets showMedia requests through again, for example after
                // pause. The payload, when present, is kept as creativeInfo; the cover is then
                // hidden and the listener told the ad is ready.
                finished = false;
                cancelProgress();
                scheduleCheck(300L);
                System.out.println("comment H5 pageReady");
                try {
                    if (!TextUtils.isEmpty(s1)) {
                        creativeInfo = new Gson().fromJson(s1, ADCreativeInfo.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ViewUtils.setVisibilityIfChanged(mCoverImage, View.GONE);
                if (listener != null) {
                    listener.onReady();
                }
            }
        });

        webView.registerHandler("showMedia", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                System.out.println("comment H5 showMedia imgData = " + s1 + " isFinished = " + finished);
                // Dropped after pause or release until the next pageReady.
                if (finished) {
                    return;
                }
                // If parsing throws, the previous mediaData is shown again, or nothing if it was
                // still null, because showMedia ignores null.
                mediaHidden = false;
                try {
                    mediaData = new Gson().fromJson(s1, CreativeMediaData.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showMedia(mediaData, adInfo);
            }
        });

        webView.registerHandler("hideMedia", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                // Also forgets adRootView, so the next showMedia asks findContainer again and can
                // get a container for a different fullScreen value.
                ViewUtils.removeViewSafe(adRootView, containerLayout);
                hideAdView();
                containerLayout = null;
                adRootView = null;
                mediaHidden = true;
                clearWebView();
            }
        });

        webView.registerHandler("playEnd", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                System.out.println("comment H5  playEnd  ");
                // The host's notifyPlayEnd runs only for the payload "user"; the listener's
                // onPlayEnd and the hide run for every value.
                if ("user".equals(s1)) {
                    if (callback != null) {
                        callback.notifyPlayEnd(s1);
                    }
                }
                if (listener != null) {
                    listener.onPlayEnd();
                }
                hideAdView();
            }
        });

        webView.registerHandler("playError", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                if (listener != null) {
                    // Reports pageUrl with code 100 and the page's payload as the message.
                    listener.onError(pageUrl, 100, s1);
                }
                hideAdView();
            }
        });

        webView.registerHandler("muteChange", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                if (callback != null) {
                    callback.trackUrl(s1);
                }
            }
        });

        webView.registerHandler("disableNativeEvent", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                // Same rule as the media page: exact "1" enables the hardware layer, anything else
                // disables hold touch, and the payload is forwarded to trackClick.
                if ("1".equals(s1)) {
                    if (webView != null) {
                        webView.enableHardwareLayer();
                    }
                } else {
                    if (webView != null) {
                        webView.disableHoldTouch();
                    }
                }
                forwardDisableEvent(s1);
            }
        });

        webView.registerHandler("showNativeVoiceButton", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                if (callback != null) {
                    callback.trackShow(s1);
                }
            }
        });

        if (webView != null) {
            webView.registerHandler("triggerNativeAction", new JsHandler() {
                @Override
                public void handle(String s1, JsResponse jsCallback) {
                    vibrate2();
                }
            });
        }

        webView.registerHandler("postMessage", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                // Relays the main page's message to the media page; it is dropped when no media
                // WebView has been created.
                if (mediaWebView != null) {
                    mediaWebView.callHandler("receiveMessage", s1, null);
                }
            }
        });

        webView.registerHandler("getH5Config", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                if (callback != null) {
                    String h5Config = callback.resolveUrl("interactJson");
                    if (jsCallback != null) {
                        jsCallback.onCallBack(h5Config);
                    }
                }
            }
        });

        webView.registerHandler("interactionStart", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                if (callback != null) {
                    // The host's interaction state is "1" between interactionStart and
                    // interactionEnd, which sets "0".
                    callback.setInteractionState("1");
                }
            }
        });

        webView.registerHandler("interactionEnd", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                if (callback != null) {
                    callback.setInteractionState("0");
                }
            }
        });

        webView.registerHandler("adEventReport", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                try {
                    // Needs a parsed bean, a host and the current adInfo; without them the event
                    // is dropped. The bean is flagged full-screen from isAutoPlay. A positive
                    // delayRandTime postpones the dispatch, and the delayed task reads the adInfo
                    // field when it runs, not when it was posted. Exceptions are swallowed.
                    ADEventBean bean = JsonParser2.fromJson(s1, ADEventBean.class);
                    if (bean != null) {
                        if (callback != null) {
                            bean.isFullScreen = callback.isAutoPlay();
                            AdWrapper currentAdInfo = H5AdPlayer.this.adInfo;
                            if (currentAdInfo != null) {
                                int delay = currentAdInfo.delayRandTime;
                                if (delay > 0) {
                                    MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            TrackingReporter.getInstance().dispatch(bean, H5AdPlayer.this.adInfo);
                                        }
                                    }, delay);
                                    return;
                                }
                                TrackingReporter.getInstance().dispatch(bean, H5AdPlayer.this.adInfo);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        webView.registerHandler("getAdspaceInfo", new JsHandler() {
            @Override
            public void handle(String s1, JsResponse jsCallback) {
                if (jsCallback != null) {
                    jsCallback.onCallBack(buildAdInfoJson());
                }
            }
        });

        // The callback parameter of these methods hides the host field of the same name, so the
        // host is reached through H5AdPlayer.this.
        webView.setWebViewJsCallBack(new JsCallback2() {

            @Override
            public void onJsClick(@Nullable String data, String callback) {
                if (H5AdPlayer.this.callback != null) {
                    if (adInfo != null && adInfo.getClickThrough() != null) {
                        // Runs only with a host, a non-null click-through and a non-empty URL
                        // argument. That URL is set as the WebView click URL for renderAd, and the
                        // click-through read before the render is written back afterward.
                        if(!TextUtils.isEmpty(callback)) {
                            String clickThrough = adInfo.getClickThrough();
                            adInfo.setWebviewClickUrl(callback);
                            AdInteractionInfo interactionInfo = new AdInteractionInfo(
                                    -999f, -999f, -999f, -999f, -999f, -999f);
                            H5AdPlayer.this.callback.renderAd(adInfo.getSource(), interactionInfo);
                            adInfo.setClickThrough2(clickThrough);
                        }
                    }
                }
            }

            @Override
            public void onJsReport(@Nullable String data, String callback) {
                if(!TextUtils.isEmpty(callback) && adInfo != null) {
                    // Replaces macros in the URL using the ad's bid and sends the result through
                    // the request client.
                    String reportUrl = StringUtils2.replaceMacros(
                            callback,
                            adInfo.getBid());
                    EventDispatcher requestClient = AdNetManager.getInstance().getRequestClient();
                    requestClient.onUrlEvent(reportUrl);
                }

            }

            @Override
            public String getWebViewSize() {
                // With a host AdSize, the page gets that size's string form.
                if (H5AdPlayer.this.callback != null) {
                    AdSize adSize = H5AdPlayer.this.callback.getAdSize();
                    if (adSize != null) {
                        return adSize.toString();
                    }
                }
                return "new AdSize(-1, webViewHeight).toString()";
            }
        });
    }

    @Override
    public int getDuration() {

        return duration;
    }

    @Override
    public boolean isLoaded() {

        return false;
    }

    /**
     * A positive delayRandTime posts the report to the main thread after that delay; otherwise it
     * is sent right away on the calling thread.
     */
    public void reportWithDelay(final String eventType, final int clickType) {
        if (adInfo != null && adInfo.delayRandTime > 0) {
            MainThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    reportInteraction(eventType, clickType);
                }
            }, adInfo.delayRandTime);
        } else {
            reportInteraction(eventType, clickType);
        }
    }

    public ImgoAdWebView getMainWebView() {
        // Null after release.
        return webView;
    }

    @Override
    public void setListener(AdPlayerListener playerListener) {
        super.setListener(playerListener);
        // A listener that is not an AdPlayerHost is stored by super but leaves callback unchanged.
        if (playerListener instanceof AdPlayerHost) {
            this.callback = (AdPlayerHost) playerListener;
        }
    }

    @Override
    public void createView(Context context) {
        // The main binding takes effect now; the media binding has no effect until a media WebView
        // exists and is repeated in loadWebUrl.
        bindMainWebViewCallback();
        bindMediaWebViewCallback();
    }
}
