/*
 * Handles a user's click on a rendered ad: it picks the applicable Clicks record, reports the
 * click through the dispatcher taken from AdNetManager, and then routes the click URL. Routing
 * first tries tryOpenScheme, which opens a resolvable plain link either directly or behind a
 * confirmation dialog. Otherwise it opens the link externally, raises an event on the container's
 * AdListener, or starts a mini program, depending on the click's external flag and the ad's
 * action. The Context is held weakly, so every path that needs it goes through getContext, which
 * may return null. hasClickAction separately tells whether the ad's current resource carries an
 * actionable click.
 */
package com.renvivel.mgutil;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltenix.ViewGroup.dialog.ConfirmDialog;
import com.teltenix.ads.api.AdListener.AdEventType;
import com.teltenix.ads.api.AdEventTypes.MiniProgramType;
import com.teltenix.ads.api.AdLogoHelper;
import com.teltenix.ads.api.listener.AdStateListener;
import com.teltenix.ads.api.AwayAppType;
import com.teltenix.ads.api.LandingTrackingManager;
import com.teltenix.ads.api.render.AdWidgetInfo;
import com.teltenix.model.Clicks;
import com.teltenix.model.VASTAd;
import com.teltenix.model.VASTMediaFile;
import com.teltenix.model.VASTStaticResource;
import com.teltenix.conversion.TrackingRequestBuilder;

import java.lang.ref.WeakReference;

public class AdClickHandler<T extends VASTAd> {
    /**
     * Held weakly so the handler does not keep an Activity alive; once the Context is collected,
     * getContext returns null and the intent helpers receive null.
     */
    private WeakReference<Context> contextRef;
    private String adTag;
    private T ad;
    private com.teltenix.report.EventDispatcher reporter;

    private String clickUrlCache=null;
    private String clickParamCache=null;

    public AdClickHandler(Context context, String adTag,@NonNull T ad) {
        this.contextRef = new WeakReference<Context>(context);
        this.adTag = adTag;
        this.ad = ad;
        // Fetched once at construction; it may be null, so every report below is guarded.
        this.reporter = com.teltenix.net.AdNetManager.getInstance().getRequestClient();
    }

    @Nullable
    public Context getContext() {
        return contextRef != null ? contextRef.get() : null;
    }

    /**
     * 用户主动点击事件
     */
    public void handleClick(View view, @NonNull final com.teltenix.ads.api.container.AdContainer container, AdInteractionInfo adframeSource, VASTStaticResource countResource) {
        // A static resource with a binder takes over the click: the binder gets the view, the
        // click is reported with tracking tag and video id "0", and no URL is opened.
        if (countResource != null && countResource.getStaticResourceBinder() != null) {
            if (view != null) {
                countResource.getStaticResourceBinder().onViewClick(view);
            }
            if (reporter != null) {
                TrackingRequestBuilder sourceBuilder = new TrackingRequestBuilder().withTrackingTag("0");
                if (container != null) {
                    sourceBuilder.withUrl(container.getAdUnitId());
                }
                sourceBuilder.withSource(adframeSource);
                sourceBuilder.withVideoId("0");
                reporter.onAdRewound(ad, sourceBuilder);
            }
        } else {
            // Click source priority: the static resource's own click, then the first media file's
            // click, then the ad's click.
            LandingTrackingManager.getInstance().setVideoAd(ad);
            Clicks click = null;
            if (countResource != null && countResource.getVideoClick() != null) {
                click = countResource.getVideoClick();
            }else if (ad != null && ad.getMediaFiles() != null && ad.getMediaFiles().size()>0
                    && ad.getMediaFiles().get(0) != null) {
                click = ((VASTMediaFile) ad.getMediaFiles().get(0)).getVideoClick();
            } else if (ad != null) {
                click = ad.getVideoClick();
            }

            // Without a click-through nothing is reported or opened.
            if (click == null || click.getClickThrough() == null) return;
            // Called for its effect only; its return value is discarded before the click URL is
            // read.
            click.getDeepLink(getContext());
            String external = click.getExternal();

            String clickUrl = click.getClickUrl();/*deepLinkUrl*/
            // Macros are filled only when the ad's clk_macro is "1", compared case-insensitively.
            if(ad!=null&&"1".equalsIgnoreCase(ad.getClk_macro())){
                clickUrl=ClickMacroUtils.fillClickTemplate(adframeSource,clickUrl);
            }
            // The same uuid is sent as the report's click type and set on the AdWidgetInfo, so the
            // report and any listener event can be matched.
            String uuid = StringUtils2.randomUuid();
            if (reporter != null) {
                TrackingRequestBuilder sourceBuilder = new TrackingRequestBuilder().withTrackingTag("0");
                if (container != null) {
                    sourceBuilder.withUrl(container.getAdUnitId());
                }
                sourceBuilder.withSource(adframeSource);
                sourceBuilder.withVideoId(click.getDeepLinkReport()).withClickType(uuid);

                // The report method depends on where the click came from: onAdPaused for a static
                // resource's click, onAdRewound for a media file's or the ad's own.
                if (countResource != null && countResource.getVideoClick() != null) {
                    reporter.onAdPaused(ad, sourceBuilder);
                } else {
                    reporter.onAdRewound(ad, sourceBuilder);
                }
            }

            // The click is already reported at this point, but an empty URL ends handling without
            // routing and without the click-through check.
            if (TextUtils.isEmpty(clickUrl)) {
                return;
            }
            AdWidgetInfo adWidgetInfo = new AdWidgetInfo("ADS_ONLINE_VIDEO").setClickUrl(clickUrl).setUuid(uuid);
            if(ad!=null){
                AdLogoHelper.applyAdLogo(adWidgetInfo,ad.isShowLandAdLog(),ad.getAdOrigin());
            }
            // A schemeNoticeConfirm of 1 marks the event as leaving the app; any other value marks
            // it as staying.
            if (click.getSchemeNoticeConfirm() == 1) {
                adWidgetInfo.setAwayAppType(AwayAppType.AWAY_APP_TYPE_YES);
            } else {
                adWidgetInfo.setAwayAppType(AwayAppType.AWAY_APP_TYPE_NO);
            }
            // When tryOpenScheme takes the link, the click-through is reported here and every
            // listener or external route below is skipped.
            if (tryOpenScheme(clickUrl, click.getSchemeNoticeConfirm() == 1, null)) {
                TrackingUtils.checkAndReport(click.getClickThrough(), ad.getTraceCheck());
                return;
            }

            // External "1" opens the link directly. In this and every later branch a flagged
            // adframeSource suppresses the dispatch, but the click-through is still reported at
            // the end.
            if ("1".equals(external) && (adframeSource == null || !adframeSource.isFlagged())) {
                AppIntentUtils.openLink(getContext(), clickUrl);
            } else if ("2".equals(external)) {
                // External "2" asks the host for a half-screen page: LOAD_HARFSCREEN_SCHEMA in
                // full screen, otherwise JUMP_SHOWTIME_HARFSCREEN_SCHEMA for ad style 5 and
                // JUMP_HARFSCREEN_SCHEMA for the rest.
                if (container.getAdListener() != null) {
                    if (container.getAdListener().isFullScreen()) {
                        AdEventType type = AdEventType.LOAD_HARFSCREEN_SCHEMA;
                        if (adframeSource == null || !adframeSource.isFlagged()) {
                            container.getAdListener().onAdListener(type, adWidgetInfo);
                        }
                    } else {
                        AdEventType type;
                        if (ad != null && ad.getAdStyle() == 5) {
                            type = AdEventType.JUMP_SHOWTIME_HARFSCREEN_SCHEMA;
                        } else {
                            type = AdEventType.JUMP_HARFSCREEN_SCHEMA;
                        }

                        if (adframeSource == null || !adframeSource.isFlagged()) {
                            container.getAdListener().onAdListener(type, adWidgetInfo);
                        }
                    }
                }
            } else if (ad != null && "8".equals(ad.getAction())) {//跳转小程序
                String appid = StringUtils2.substringBetween(clickUrl, "MiniProgram://", "?username");
                String originid = null;
                String path = null;
                String nativeUrl = null;
                String webUrl = null;
                // Each split click-through URL that isMiniProgram accepts becomes webUrl and any
                // other becomes nativeUrl; later entries overwrite earlier ones, so the last of
                // each kind wins.
                String[] list = StringUtils2.splitAdUrls(click.getClickThrough());
                if (list != null && list.length > 0) {
                    for (int i = 0; i < list.length; i++) {
                        if (StringUtils2.isMiniProgram(list[i])) {
                            webUrl = list[i];
                        } else {
                            nativeUrl = list[i];
                        }
                    }
                }

                if (!TextUtils.isEmpty(appid)) {
                    String scheme = appid + "://";
                    // The mini program is launched only if some app resolves the app id as a
                    // scheme; otherwise the listener gets the native URL.
                    if (AppIntentUtils.resolveViewIntent(getContext(), scheme) != null) {
                        // With a path, the username lies between "username=" and "&":
                        // "…username=u1&path=p/a" gives origin id "u1" and path "p/a"; without
                        // one, everything after "username=" is taken.
                        if(webUrl != null && webUrl.contains("path=")){
                            originid = StringUtils2.substringBetween(webUrl, "username=", "&");
                        }else if(webUrl != null){
                            originid = StringUtils2.substringAfter(webUrl, "username=");
                        }
                        if(webUrl != null && webUrl.contains("path=")){
                            path = StringUtils2.substringAfter(webUrl, "path=");
                        }
                        // A missing origin id or listener falls through to the generic JUMP_SCHEMA
                        // event below.
                        if (originid != null && container.getAdListener() != null) {
                            AwayAppType type = AwayAppType.AWAY_APP_TYPE_NO;
                            // Leaving the app is flagged if either this click or the current
                            // static resource's click asks for a notice confirmation.
                            if (click.getSchemeNoticeConfirm() == 1
                                    || (ad.getCurrentStaticResource() != null && ad.getCurrentStaticResource().getVideoClick() != null && ad.getCurrentStaticResource().getVideoClick().getSchemeNoticeConfirm() == 1)) {
                                type = AwayAppType.AWAY_APP_TYPE_YES;
                            }
                            if (adframeSource == null || !adframeSource.isFlagged()) {
                                container.getAdListener().gotoMiniProgram(MiniProgramType.TYPE_MINIPROGRAM, originid, path, type);
                            }
                            // Returning here, and at the native-URL branch below, skips the final
                            // click-through report.
                            return;
                        }
                    } else {
                        if (container.getAdListener() != null) {
                            // The shared AdWidgetInfo is changed in place, so its click URL is now
                            // the native URL, which is null when no non-mini-program URL was
                            // listed.
                            adWidgetInfo.setClickUrl(nativeUrl).setUuid(uuid);/*更换成nativeUrl*/
                            AdEventType type = AdEventType.JUMP_SCHEMA;
                            if (adframeSource == null || !adframeSource.isFlagged()) {
                                container.getAdListener().onAdListener(type, adWidgetInfo);
                            }
                            return;
                        }
                    }
                }

                if (container.getAdListener() != null) {
                    AdEventType type = AdEventType.JUMP_SCHEMA;
                    if (adframeSource == null || !adframeSource.isFlagged()) {
                        container.getAdListener().onAdListener(type, adWidgetInfo);
                    }
                }

            } else {
                // Default route for any other external value and action: a generic JUMP_SCHEMA
                // event.
                if (container.getAdListener() != null) {
                    AdEventType type = AdEventType.JUMP_SCHEMA;
                    if (adframeSource == null || !adframeSource.isFlagged()) {
                        container.getAdListener().onAdListener(type, adWidgetInfo);
                    }
                }
            }
            // Reached by every route that did not return early, including those whose dispatch was
            // suppressed.
            TrackingUtils.checkAndReport(click.getClickThrough(), ad.getTraceCheck());
        }
    }

    /**
     * Only links accepted by isPlainLink are tried. With no Activity behind the Context, a
     * resolvable link is opened at once; with one, it goes through showSchemeDialog. Returns true
     * once the link is handed off, and false for other links, a missing Context, or when no app
     * resolves the view intent.
     */
    public boolean tryOpenScheme(String scheme, boolean showConfirmDialog, AdStateListener adStateListener) {
        if (StringUtils2.isPlainLink(scheme)) {
            Activity activity = AppIntentUtils.findActivity(getContext());
            /*没有activity的情况下，直接跳转*/
            if (activity == null) {
                Context context = getContext();
                if (context != null && AppIntentUtils.resolveViewIntent(context, scheme) != null) {
                    AppIntentUtils.openUrl(context, scheme);
                    return true;
                }
            } else {
                if (AppIntentUtils.resolveViewIntent(activity, scheme) != null) {
                    showSchemeDialog(activity, scheme, adStateListener);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * On confirm the dialog is dismissed, the listener's onClose fires and the link opens. On
     * cancel it is dismissed and onShow fires, and nothing is opened.
     */
    private void showSchemeDialog(Context context, String scheme, AdStateListener adStateListener) {
        try {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setMessageRes(2131887316).setLeftTextRes(2131887309).setButtonTextRes(2131887310).setListener(new ConfirmDialog.DialogDismisser(dialog) {

                @Override
                public void onConfirm() {
                    super.onConfirm();
                    dialog.dismiss();
                    if (adStateListener != null) {
                        adStateListener.onClose();
                    }
                    AppIntentUtils.openUrl(context, scheme);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    dialog.dismiss();
                    if (adStateListener != null) {
                        adStateListener.onShow();
                    }
                }
            }).tryShow();
        } catch (Exception exception) {// 弹窗打开失败时直接跳转
            AppIntentUtils.openUrl(context, scheme);
        }
    }

    /**
     * Inspects the given ad, not the field. It checks the current static resource's click and then
     * the current media file's, unlike handleClick, which uses the first media file. True when the
     * click URL is not an HTTP URL per isNotHttpUrl or external is "1"; false without a
     * click-through.
     */
    public boolean hasClickAction(@NonNull T ad) {
        Clicks click = null;
        if (ad != null) {
            if (ad.getCurrentStaticResource() != null) {
                click = ad.getCurrentStaticResource().getVideoClick();
            }

            if (click == null && ad.getCurrentMediaFile() != null) {
                click = ad.getCurrentMediaFile().getVideoClick();
            }
        }
        if (click == null || click.getClickThrough() == null)
            return false;
        // check deep link invoker
        click.getDeepLink(getContext());

        String clickUrl = click.getClickUrl();
        if(StringUtils2.isNotHttpUrl(clickUrl)){
            return true;
        }
        if ("1".equals(click.getExternal())) {
            return true;
        }
        return false;
    }
}
