package com.teltenix.platform.view.ViewGroup.widget;

import com.teltenix.R;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renvivel.brower.ImgoAdWebView;
import com.cyvenor.webview.WebViewLifeCycleCallback;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.ViewUtils;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.viewmode.VideoViewMode2;
import com.teltenix.ads.api.render.AdWidgetInfo;
import com.teltenix.model.AdItemData2;
import com.teltenix.model.AdWrapper;
import com.teltenix.net.AdNetManager;
import com.teltenix.platform.SdkInfo;
import com.cyvenor.ad.h5.H5AdPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class H5Widget extends CreativeWidget {
    private AdListener adListener;
    private String targetUrl;
    private boolean reportMode;
    private String fallbackUrl;
    private WeakReference<VideoViewMode2> errorListenerRef;
    private boolean loaded;
    public ImgoAdWebView webView;
    public ViewGroup container3;
    public ViewGroup contentLayer;
    public ImageView closeButton;
    public ImageView logoView;
    public H5AdPlayer videoPlayer;
    public View rootView;
    public boolean fullScreen;


    private void hideAndPause() {
        ViewUtils.setVisibilityIfChanged(container3, View.GONE);
        ViewUtils.removeViewSafe(container3, this.rootView);
        if (videoPlayer != null) {
            videoPlayer.release();
            notifyInteraction("0");
        }
    }

    private void notifyErrorListener() {
        if (model != null && errorListenerRef != null && errorListenerRef != null) {
            try {
                if (errorListenerRef.get() == null) {
                    return;
                }
                if (model instanceof AdCreativeModel) {
                    ((AdCreativeModel) model).getAdInfo().setEnabled(false);
                    errorListenerRef.get().sendAdEvent(0, ((AdCreativeModel) model).getAdInfo());
                }
            } catch (Throwable e) {
            }
        }

    }

    private void reportErrors(int errorCode, String errorUrl) {
        if (model == null || model == null) {
            return;
        }
        try {
            if (model instanceof AdCreativeModel) {
                AdItemData2 info = ((AdCreativeModel) model).getAdInfo();
                if (info != null) {
                    List<String> urlList = info.getCloseTrack();
                    List<String> output = new ArrayList<>();
                    if (urlList != null) {
                        for (String temp : urlList) {
                            SourceKitLogger.d("", "reportErrors url=" + temp);
                            temp = temp.replace("[ERRORCODE]", String.valueOf(errorCode)).replace("[ERRORURL]", errorUrl);
                            output.add(temp);
                        }
                        AdNetManager.getInstance().getRequestClient().onUrlsEvent(output);
                    }
                }
            }
        } catch (Throwable e) {
        }
    }



    private void notifyInteraction(String event) {
        final AdListener.AdEventType eActType;
        if ("".equalsIgnoreCase(event)) {
            eActType = AdListener.AdEventType.AD_INTERACTION_START;
        } else {
            eActType = AdListener.AdEventType.AD_INTERACTION_OVER;
        }
        if (adListener != null) {
            adListener.onAdListener(eActType, new AdWidgetInfo("interaction"));
        }
    }


    private void inflateView(Context context) {
        if (this.context == null) return;
        if (container3 == null) return;

        if (rootView != null) {
            ViewUtils.removeViewSafe(container3, rootView);
        }

        rootView = LayoutInflater.from(context).inflate(R.layout.video_m_inter_layout, null);
        contentLayer = (ViewGroup) rootView.findViewById(R.id.video_m_inter_container);
        logoView = rootView.findViewById(R.id.video_m_ad_logo);
        FrameLayout videoContainer = rootView.findViewById(R.id.video_m_inter_parallax_bg_video_view);
        videoPlayer = new H5AdPlayer(this.context);
        videoPlayer.createView(this.context);
        videoPlayer.setAdInfo(new AdWrapper().updateDelayRandTime(vastAd));
        webView = videoPlayer.getMainWebView();
        ViewUtils.addViewSafe(videoContainer, videoPlayer.getView());
        setupWebViewCallback();
        closeButton = rootView.findViewById(R.id.video_m_inter_icon_close_view);
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideAndPause();
                    H5Widget.this.notifyClick();
                }
            });
        }

        container3.setBackgroundColor(Color.parseColor(""));


        ViewUtils.setVisibilityIfChanged(container3, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(webView, View.VISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        ViewUtils.addViewWithParams(container3, rootView, params);
    }

    private void setupWebViewCallback() {
        this.webView.setWebViewLifeCycleCallback(new WebViewLifeCycleCallback() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!TextUtils.isEmpty(failingUrl)&&failingUrl.equals(targetUrl)) {
                    loaded = true;
                    hideAndPause();
                    notifyError();
                    if (reportMode) {
                        reportErrors(301005, fallbackUrl);
                    } else {
                        reportErrors(301006, targetUrl);
                    }
                }
                SourceKitLogger.d("creative", errorCode + " ; " + failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (request != null && request.getUrl() != null) {
                    if (request.getUrl().toString().equals(targetUrl)) {
                        loaded = true;
                        hideAndPause();
                        notifyError();
                        if (reportMode) {
                            reportErrors(301005, fallbackUrl);
                        } else {
                            reportErrors(301006, targetUrl);
                        }
                        SourceKitLogger.d("creative", errorResponse.getStatusCode() + " ; " + request.getUrl());
                    }
                }
            }

            @Override
            public void onPageFinished(WebView mWebView, String url) {
                if (webView != null) {
                    webView.callHandler("playStart", SdkInfo.buildSdkInfoJson(), null);
                    if (adListener != null) {
                        fullScreen = adListener.isFullScreen();
                    }
                    if (fullScreen) {
                        webView.callHandler("orientationChange", "landscape", null);
                    } else {
                        webView.callHandler("orientationChange", "portrait", null);
                    }
                    notifyErrorListener();
                }
            }
        });
    }

    public void centerContent() {
        View container = rootView;
        if (container == null) return;
        if (webView == null) return;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
        if (params != null) {
            params.gravity = Gravity.CENTER;
            container.setLayoutParams(params);
        }

        RelativeLayout.LayoutParams webLayoutParams = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        if (webLayoutParams != null) {
            webLayoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            webLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            webView.setLayoutParams(webLayoutParams);
        }
    }

    @Override
    public void onPortrait() {
        super.onPortrait();
        fullScreen = false;
        centerContent();
        if (webView != null) {
            webView.callHandler("orientationChange", "portrait", null);
        }
    }

    @Override
    public void onLandScape() {
        super.onLandScape();
        fullScreen = true;
        centerContent();
        if (webView != null) {
            webView.callHandler("orientationChange", "landscape", null);
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        hideAndPause();
    }

    @Override
    public View createView(WidgetParams params) {
        inflateView(this.context);
        return null;
    }
}
