/*
 * Wraps the platform WebView so the app runs either the TBL engine or the system WebView, decided
 * when this class is first initialized. The static initializer tries to swap in the TBL provider;
 * if that fails, the SDK's system-mode flag is set and most TBL-only setters become no-ops. Those
 * setters check that flag and a per-method feature probe before casting the view's provider to the
 * TBL WebViewProvider. Getters for settings, clients, back-forward lists and the render process
 * convert the platform objects into this package's types.
 */
package com.heytap.tbl.webkit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebMessagePort;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WebView extends android.webkit.WebView {

    static {
        // Runs before any instance exists, so the provider swap is attempted before the superclass
        // constructor of the first WebView runs.
        initTBL();
    }

    public WebView(Context context){
        super(context);
    }

    /**
     * Passing false makes hookProviderSync first test whether the TBL core is ready. On success
     * the performance client is told about init and the SDK marks init finished; otherwise system
     * WebView mode is forced.
     */
    private static void initTBL(){
        if(WebViewUtil.hookProviderSync(false)) {
            WebPerformanceClient.onWebViewInit();
            TBLSdk.sdkInitFinish();
        } else {
            TBLSdk.useSystemWebView(true);
        }
    }

    /**
     * Stage codes for predictWithUrls; they are forwarded unchanged to the TBL core.
     */
    public static final int PRERESOLVE = 0;
    public static final int PRECONNECT = 1;
    public static final int PREFETCH = 2;
    public static final int OTHER = 3;

    /**
     * Counterpart of the platform PictureListener typed with this package's WebView;
     * setPictureListener converts it before registering.
     */
    @Deprecated
    public interface PictureListener {
        @Deprecated
        void onNewPicture(WebView view, @Nullable Picture picture);
    }

    /**
     * Interface for a Javascript to Java messaging channel.
     */
    public interface JavaScriptReplyProxy {
        /**
         * Posts a String |message| back to the JavaScript side.
         *
         * @param message the message
         */
        void postMessage(String message);
    }

    /**
     * Interface for an injected object that receives messages posted from JavaScript.
     */
    public interface InjectedWebMessageListener {
        /**
         * Called when the injected JavaScript object posts a message.
         *
         * @param message the message
         * @param sourceOrigin the origin of the sender
         * @param isMainFrame whether the sender runs in a main frame
         * @param replyProxy an object that allows this app to reply to the sender
         * @param ports the ports passed along with the message
         */
        void onPostMessage(String message, Uri sourceOrigin, boolean isMainFrame,
                JavaScriptReplyProxy replyProxy, WebMessagePort[] ports);
    }

    /**
     * Source-retention annotation with no members, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ORIGIN {}

    /**
     * In TBL mode the call goes straight to the provider's view delegate and the platform
     * WebView's own handling is skipped.
     */
    @Override
    public void onAttachedToWindow() {
        if(TBLSdk.isUsingSystemWebView()){
            super.onAttachedToWindow();
        } else {
            getWebViewProvider().getViewDelegate().onAttachedToWindow();
        }
    }

    /**
     * Same split as onAttachedToWindow: system mode uses the superclass, TBL mode the provider's
     * view delegate.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if(TBLSdk.isUsingSystemWebView()){
            super.onConfigurationChanged(newConfig);
        } else {
            getWebViewProvider().getViewDelegate().onConfigurationChanged(newConfig);
        }
    }

    /**
     * Seeds the cache for the provided URLs to speed up future navigations.
     *
     * @param urls The list of URLs whose cache to prime.
     * @param stage The prediction stage, one of PRERESOLVE, PRECONNECT, PREFETCH or OTHER.
     */
    public static void predictWithUrls(String[] urls, int stage) {
        // Does nothing in system mode or when the loaded core reports no support for this method
        // name; otherwise WebViewFactory reflects into the core.
        if(!TBLSdk.isUsingSystemWebView() && TBLFeatureUtil.isMethodSupportted("predictWithUrls")){
            WebViewFactory.predictWithUrls(urls, stage);
        }
    }

    /**
     * Start to initialize the PreconnectPredictor in advance.
     */
    public static void startPreconnectPredictorInitialization() {
        // Same guard as predictWithUrls, keyed on this method's name.
        if(!TBLSdk.isUsingSystemWebView() && TBLFeatureUtil.isMethodSupportted("startPreconnectPredictorInitialization")){
            WebViewFactory.startPreconnectPredictorInitialization();
        }
    }

    /**
     * Set the fling friction for TBL WebView.
     * @param friction the fling friction
     */
    public void setFlingFriction(float friction) {
        // The cast is only reached in TBL mode, where the view's provider comes from the
        // swapped-in TBL factory.
        if(!TBLSdk.isUsingSystemWebView() && TBLFeatureUtil.isMethodSupportted("setFlingFriction")){
            ((WebViewProvider) getWebViewProvider()).setFlingFriction(friction);
        }
    }

    /**
     * Set the force dark allowed
     * @param allow true means allow force dark
     */
    @Override
    public void setForceDarkAllowed(boolean allow) {
        // The superclass is updated first, so the View-level flag is set in both modes; the TBL
        // provider is then notified through updateForceDarkAllowed.
        super.setForceDarkAllowed(allow);
        android.webkit.WebViewProvider webviewProvider = getWebViewProvider();
        // Checks the provider's actual type, not the system-mode flag, before casting.
        if(webviewProvider instanceof WebViewProvider
                && TBLFeatureUtil.isMethodSupportted("setForceDarkAllowed")){
            ((WebViewProvider) webviewProvider).updateForceDarkAllowed();
        }
    }

    public void setStatisticClient(StatisticClient statisticClient) {
        if(!TBLSdk.isUsingSystemWebView()){
            // Unlike the other setters there is no feature probe; any failure, including a failed
            // cast, is logged and swallowed.
            try {
                ((WebViewProvider) getWebViewProvider()).setStatisticClient(statisticClient);
            } catch (Exception e) {
                Log.e("TBLSdk.WebView", "Invoke setStatisticClient exception: " + e);
            }
        }
    }

    /**
     * The rebound, slip and vertical slider setters below all share one pattern: no-op in system
     * mode or when the core lacks the named method, otherwise forwarded to the TBL provider.
     */
    public void setTBLReBounceCoefficient(float coefficient) {
        if (!TBLSdk.isUsingSystemWebView() && TBLFeatureUtil.isMethodSupportted("setTBLReBounceCoefficient")) {
            ((WebViewProvider) getWebViewProvider()).setTBLReBounceCoefficient(coefficient);
        }
    }

    public void setTBLReBounceMaxOffset(int i) {
        if (!TBLSdk.isUsingSystemWebView() && TBLFeatureUtil.isMethodSupportted("setTBLReBounceMaxOffset")) {
            ((WebViewProvider) getWebViewProvider()).setTBLReBounceMaxOffset(i);
        }
    }

    public void setTBLReboundAtBottomEnabled(boolean enable) {
        if (!TBLSdk.isUsingSystemWebView() && TBLFeatureUtil.isMethodSupportted("setTBLReboundAtBottomEnabled")) {
            ((WebViewProvider) getWebViewProvider()).setTBLReboundAtBottomEnabled(enable);
        }
    }

    public void setTBLReboundAtTopEnabled(boolean enable) {
        if (!TBLSdk.isUsingSystemWebView() && TBLFeatureUtil.isMethodSupportted("setTBLReboundAtTopEnabled")) {
            ((WebViewProvider) getWebViewProvider()).setTBLReboundAtTopEnabled(enable);
        }
    }

    public void setTBLSlipMaxOffset(float max) {
        if (!TBLSdk.isUsingSystemWebView() && TBLFeatureUtil.isMethodSupportted("setTBLSlipMaxOffset")) {
            ((WebViewProvider) getWebViewProvider()).setTBLSlipMaxOffset(max);
        }
    }

    public void setTBLVerticalSliderDrawable(Drawable drawable) {
        if (!TBLSdk.isUsingSystemWebView() && TBLFeatureUtil.isMethodSupportted("setTBLVerticalSliderDrawable")) {
            ((WebViewProvider) getWebViewProvider()).setTBLVerticalSliderDrawable(drawable);
        }
    }

    public void setTBLVerticalSliderEnabled(boolean enable) {
        if (!TBLSdk.isUsingSystemWebView() && TBLFeatureUtil.isMethodSupportted("setTBLVerticalSliderEnabled")) {
            ((WebViewProvider) getWebViewProvider()).setTBLVerticalSliderEnabled(enable);
        }
    }

    public void setWebViewReboundAtEdgeAllowed(boolean allow) {
        if (!TBLSdk.isUsingSystemWebView() && TBLFeatureUtil.isMethodSupportted("setWebViewReboundAtEdgeAllowed")) {
            ((WebViewProvider) getWebViewProvider()).setWebViewReboundAtEdgeAllowed(allow);
        }
    }

    /**
     * Static and unguarded: WebViewFactory stores the client and fires its init callbacks at once,
     * in either mode.
     */
    public static void setWebPerformanceClient(WebPerformanceClient client){
        WebViewFactory.setWebPerformanceClient(client);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument platform constructor exists from API 21, which the annotations reflect.
     */
    @SuppressLint("NewApi")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Both state methods hand the bundle straight to the platform and only convert the list it
     * returns.
     */
    @Override
    @Nullable
    public WebBackForwardList restoreState(Bundle inState) {
        return TypeConversionUtils.toTblWebBackForwardList(super.restoreState(inState));
    }

    @Override
    @Nullable
    public WebBackForwardList saveState(Bundle outState) {
        return TypeConversionUtils.toTblWebBackForwardList(super.saveState(outState));
    }

    @Override
    public WebBackForwardList copyBackForwardList() {
        return TypeConversionUtils.toTblWebBackForwardList(super.copyBackForwardList());
    }

    @Override
    @Nullable
    public WebViewRenderProcess getWebViewRenderProcess() {
        // Uses the Q-specific conversion helper because render process types exist only from API
        // 29.
        return TypeConversionUtilsForQ.toTblRenderProcess(super.getWebViewRenderProcess());
    }

    @Override
    @Nullable
    public WebViewRenderProcessClient getWebViewRenderProcessClient() {
        return TypeConversionUtilsForQ.toTblRenderProcessClient(super.getWebViewRenderProcessClient());
    }

    @Override
    public WebSettings getSettings() {
        // Wraps whatever the platform returns, so callers get this package's WebSettings type.
        return TypeConversionUtils.toTblWebSettings(super.getSettings());
    }

    /**
     * Returns whether this is using TBL WebView instead of system WebView.
     * @return True when using TBL WebView, false when using system WebView.
     */
    public boolean isUsingTBLWebView() {
        // Reads the SDK-wide flag rather than anything about this instance, so every WebView in
        // the process reports the same value.
        return !TBLSdk.isUsingSystemWebView();
    }

    @Override
    public WebViewClient getWebViewClient() {
        return TypeConversionUtils.toTblWebViewClient(super.getWebViewClient());
    }

    @Override
    @Nullable
    public WebChromeClient getWebChromeClient() {
        return TypeConversionUtils.toTblWebChromeClient(super.getWebChromeClient());
    }

    @Deprecated
    public void setPictureListener(final PictureListener listener) {
        super.setPictureListener(TypeConversionUtils.toSysPictureListener(listener));
    }

    @Override
    public String toString() {
        return "tbl " + super.toString();
    }
}
