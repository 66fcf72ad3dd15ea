/*
 * Turns ad events into tracking requests. dispatch picks a handler from the event's type string.
 * Each handler takes that event's URL list from the AdWrapper, in some cases merged with URLs from
 * the boot item's ad_list, and replaces each params key found in a URL with its value. It then
 * fills fixed macros such as [STATUS] or [EV_KEY] and passes each URL to the request client from
 * AdNetManager. reportErrors is a separate entry point that fills error macros and sends one
 * batch. The only shared state is the lazily created singleton, and most paths return without
 * sending when the wrapper, client, params or URL list is null or empty.
 */
package com.teltenix.conversion;

import android.text.TextUtils;

import com.renvivel.mgutil.AppIntentUtils;
import com.renvivel.mgutil.ClickConstants;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.StringUtils2;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.report.EventDispatcher;
import com.teltenix.model.ADEventBean;
import com.teltenix.model.AdWrapper;
import com.teltenix.model.VASTAd;
import com.teltenix.net.AdNetManager;
import com.teltenix.net.bean.BootDataItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fills macros in ad tracking URLs and hands them to the request client.
 */
public class TrackingReporter {
    private static TrackingReporter instance;

    /**
     * Lazily creates the single instance under a class lock on the first call; later calls return
     * the same object.
     */
    public static TrackingReporter getInstance() {
        if (instance == null) {
            synchronized (TrackingReporter.class) {
                if (instance == null) {
                    instance = new TrackingReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Error Event
     */
    public void trackErrorEvent(ADEventBean eventBean, AdWrapper adWrapper) {
        // The request client is looked up on each call; without it, or without a wrapper, nothing
        // is sent.
        EventDispatcher dispatcher = AdNetManager.getInstance().getRequestClient();
        if (adWrapper == null || dispatcher == null) {
            return;
        }

        List<String> errors;
        // Boot data falls back to the wrapper's single error URL when the error list is null or
        // empty, wrapping it in a new one-item list; if that URL is empty too, nothing is sent.
        if (adWrapper.isBootData()) {
            errors = adWrapper.getErrors();
            if (errors == null || errors.size() == 0) {
                String errorUrl = adWrapper.getErrorUrl();
                if (TextUtils.isEmpty(errorUrl)) {
                    return;
                }
                errors = new ArrayList<>();
                errors.add(errorUrl);
            }
        } else {
            errors = adWrapper.getErrors();
        }
        if (errors == null) {
            return;
        }
        int size = errors.size();
        if (size == 0) {
            return;
        }

        // Substitution and sending both sit inside the params check, so an event whose params map
        // is null sends none of the error URLs.
        Map<String, String> p = eventBean.params;
        if (p != null && p.keySet() != null) {
            Set<String> keys = p.keySet();
            if (size > 0) {
                for (String error : errors) {
                    for (String key : keys) {
                        if (!TextUtils.isEmpty(key)) {
                            // Each params key is matched as a literal substring, e.g. key "[TS]"
                            // with value "123" turns "e?t=[TS]" into "e?t=123"; reassigning the
                            // loop variable leaves the wrapper's list untouched.
                            if (error.contains(key)) {
                                error = error.replace(key, p.get(key));
                            }
                        }
                    }
                    dispatcher.onUrlEvent(error);
                }
            }
        }
    }

    /**
     * Click Event
     */
    public void trackClick(ADEventBean eventBean, AdWrapper adWrapper) {
        EventDispatcher dispatcher = AdNetManager.getInstance().getRequestClient();
        if (adWrapper == null || dispatcher == null) {
            return;
        }
        // An empty wrapper click list ends the call before boot click URLs are collected, so those
        // are only sent alongside at least one wrapper URL.
        if (adWrapper.getClickTracking().size() <= 0) {
            return;
        }
        Map<String, String> p = eventBean.params;
        if (p != null && p.keySet() != null) {
            Set<String> keys = p.keySet();

            List<String> clickTrackings = adWrapper.getClickTracking();
            // The boot click URLs are appended onto a copy of the wrapper's list, so that list
            // does not grow between clicks.
            List<String> combineClick = collectBootClickUrls(adWrapper);
            if (combineClick != null && combineClick.size() > 0) {
                clickTrackings = new ArrayList<>(clickTrackings);
                clickTrackings.addAll(combineClick);
            }

            if (clickTrackings != null && clickTrackings.size() > 0) {
                for (String clickTracking : clickTrackings) {
                    for (String key : keys) {
                        if (!TextUtils.isEmpty(key)) {
                            // Unlike the error path there is no contains check here;
                            // String.replace leaves the URL unchanged when the key is absent.
                            clickTracking = clickTracking.replace(key, p.get(key));
                        }
                    }
                    // Params are filled first. fillClickMacros then fills the fixed click macros
                    // and uses the wrapper's click-through value to decide [DPLINK].
                    dispatcher.onUrlEvent(fillClickMacros(clickTracking, adWrapper.getClickThrough()));
                }

                notifyClick(adWrapper, eventBean);
            }

        }
    }

    /**
     * Inner trace event
     */
    public void trackInteract(ADEventBean eventBean, AdWrapper adWrapper) {
        EventDispatcher dispatcher = AdNetManager.getInstance().getRequestClient();
        if (adWrapper == null || dispatcher == null) {
            return;
        }
        Map<String, String> p = eventBean.params;
        if (p != null && p.keySet() != null) {
            Set<String> keys = p.keySet();
            // As with clicks, extra boot trace URLs are appended to a copy of the wrapper's list,
            // not to the list itself.
            List<String> trackings = adWrapper.getTraceCheck();
            // collectTraceUrls always returns a list, empty when the source is not boot data, so
            // only the size check decides whether to merge.
            List<String> traceToAppend = collectTraceUrls(adWrapper);
            if (traceToAppend != null && traceToAppend.size() > 0) {
                // When the wrapper has no trace-check list, a new list holds only the boot trace
                // URLs.
                trackings = trackings != null ? new ArrayList<>(trackings) : new ArrayList<String>();
                trackings.addAll(traceToAppend);
            }

            if (trackings != null && trackings.size() > 0) {
                for (String tracking : trackings) {
                    for (String key : keys) {
                        if (!TextUtils.isEmpty(key)) {
                            tracking = tracking.replace(key, p.get(key));
                        }
                    }
                    // [EV_KEY] is filled after the params pass, so a params entry keyed "[EV_KEY]"
                    // takes precedence over the fixed "interact_ad" value.
                    tracking = tracking.replace("[EV_KEY]", "interact_ad");
                    dispatcher.onUrlEvent(tracking);
                }
            }
        }
    }

    /**
     * Sends the wrapper's interact-trace URLs plus the interactTrace lists of interactive boot
     * items, filling params and [EV_KEY] the same way as trackInteract.
     */
    public void trackTrace(ADEventBean eventBean, AdWrapper adWrapper) {
        EventDispatcher dispatcher = AdNetManager.getInstance().getRequestClient();
        if (adWrapper == null || dispatcher == null) {
            return;
        }
        Map<String, String> p = eventBean.params;
        if (p != null && p.keySet() != null) {
            Set<String> keys = p.keySet();
            List<String> traces = adWrapper.getInteractTrace();
            List<String> toAppend = collectInteractTraceUrls(adWrapper);
            if (toAppend != null && toAppend.size() > 0) {
                traces = traces != null ? new ArrayList<>(traces) : new ArrayList<String>();
                traces.addAll(toAppend);
            }

            if (traces != null && traces.size() > 0) {
                for (String trace : traces) {
                    for (String key : keys) {
                        if (!TextUtils.isEmpty(key)) {
                            trace = trace.replace(key, p.get(key));
                        }
                    }
                    trace = trace.replace("[EV_KEY]", "interact_ad");
                    dispatcher.onUrlEvent(trace);
                }
            }
        }
    }

    /**
     * Handles every event type not matched in dispatch. The wrapper's source chooses between the
     * boot item path and the VAST path, and any other source type sends nothing.
     */
    public void trackBootData(ADEventBean eventBean, AdWrapper adWrapper) {
        if (adWrapper == null || adWrapper.getSource() == null) {
            return;
        }
        Object src = adWrapper.getSource();
        if (src instanceof BootDataItem) {
            BootDataItem item = (BootDataItem) src;
            trackBootItem(eventBean, item);
        } else if (src instanceof VASTAd) {
            VASTAd ad = (VASTAd) src;
            trackVastAd(eventBean, ad);
        }
    }

    /**
     * Routes an event by its type string: "trace_inner", "error", "click" and "trace" go to their
     * handlers, and any other type, such as "complete", goes to trackBootData.
     */
    public void dispatch(ADEventBean adEventBean, AdWrapper adWrapper) {
        if (adEventBean == null || adWrapper == null) {
            return;
        }
        // Any Throwable from a handler is swallowed, and URLs already handed to the client before
        // it stay sent.
        try {
            if ("trace_inner".equals(adEventBean.type)) {
                trackInteract(adEventBean, adWrapper);
            } else if ("error".equals(adEventBean.type)) {
                trackErrorEvent(adEventBean, adWrapper);
            } else if ("click".equals(adEventBean.type)) {
                trackClick(adEventBean, adWrapper);
            } else if ("trace".equals(adEventBean.type)) {
                trackTrace(adEventBean, adWrapper);
            } else {
                trackBootData(adEventBean, adWrapper);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Gathers the click lists of ad_list entries whose ad_type is "boot" in any letter case and
     * whose type is not "3". It always returns a list, empty when the source is not a
     * BootDataItem.
     */
    private List<String> collectBootClickUrls(AdWrapper adWrapper) {
        List<String> urls = new ArrayList<>();
        if (adWrapper != null && adWrapper.getSource() instanceof BootDataItem) {
            BootDataItem bootDataItem = (BootDataItem) adWrapper.getSource();
            if (bootDataItem != null) {
                List<BootDataItem> bootDataItems = bootDataItem.ad_list;
                if (bootDataItems != null) {
                    int n = bootDataItems.size();
                    for (int i = 0; i < n; i++) {
                        BootDataItem current = bootDataItems.get(i);
                        if (current != null
                                && "boot".equalsIgnoreCase(current.ad_type)
                                && !"3".equals(current.type)
                                && current.click != null) {
                            urls.addAll(bootDataItems.get(i).click);
                        }
                    }
                }
            }
        }
        return urls;
    }

    /**
     * Gathers the interactTrace lists of "boot" ad_list entries that pass isInteractiveItem, and
     * returns an empty list rather than null when nothing matches.
     */
    private List<String> collectInteractTraceUrls(AdWrapper adWrapper) {
        List<String> urls = new ArrayList<>();
        if (adWrapper != null && adWrapper.getSource() instanceof BootDataItem) {
            BootDataItem bootDataItem = (BootDataItem) adWrapper.getSource();
            if (bootDataItem != null) {
                List<BootDataItem> bootDataItems = bootDataItem.ad_list;
                if (bootDataItems != null) {
                    int n = bootDataItems.size();
                    for (int i = 0; i < n; i++) {
                        BootDataItem current = bootDataItems.get(i);
                        if (current != null
                                && "boot".equalsIgnoreCase(current.ad_type)
                                && isInteractiveItem(current)
                                && current.interactTrace != null) {
                            urls.addAll(bootDataItems.get(i).interactTrace);
                        }
                    }
                }
            }
        }
        return urls;
    }

    /**
     * Uses the same filter as collectInteractTraceUrls, but adds each entry's single trace string
     * instead of a list, skipping entries whose trace is null.
     */
    private List<String> collectTraceUrls(AdWrapper adWrapper) {
        List<String> urls = new ArrayList<>();
        if (adWrapper != null && adWrapper.getSource() instanceof BootDataItem) {
            BootDataItem bootDataItem = (BootDataItem) adWrapper.getSource();
            if (bootDataItem != null) {
                List<BootDataItem> bootDataItems = bootDataItem.ad_list;
                if (bootDataItems != null) {
                    int n = bootDataItems.size();
                    for (int i = 0; i < n; i++) {
                        BootDataItem current = bootDataItems.get(i);
                        if (current != null
                                && "boot".equalsIgnoreCase(current.ad_type)
                                && isInteractiveItem(current)
                                && current.trace != null) {
                            urls.add(bootDataItems.get(i).trace);
                        }
                    }
                }
            }
        }
        return urls;
    }

    /**
     * An item is interactive when interact_tpid is positive, type is "4", and at least one of
     * interact_online or url is non-empty; e.g. tpid 2, type "4", url "" and interact_online "x"
     * qualifies.
     */
    private boolean isInteractiveItem(BootDataItem current) {
        return current != null
                && current.interact_tpid > 0
                && "4".equals(current.type)
                && (!TextUtils.isEmpty(current.interact_online)
                || !TextUtils.isEmpty(current.url));
    }

    /**
     * Fills error macros in every wrapper error URL and sends them as one batch. Unlike
     * trackErrorEvent, it ignores event params and the boot error URL fallback.
     */
    public void reportErrors(AdWrapper adWrapper, int errorCode, String errorFile, String errorMsg) {
        if (adWrapper == null) {
            return;
        }
        try {
            if (adWrapper.getErrors() == null || adWrapper.getErrors().size() <= 0) {
                return;
            }
            List<String> errors = adWrapper.getErrors();
            List<String> errorUrls = new ArrayList<>();
            for(String url:errors) {
                // Logs each URL before its macros are filled.
                SourceKitLogger.d("mgmi", "reportErrors url=" + url);
                // [ERRORCODE] takes the decimal code, e.g. 405 gives "405"; the message and file
                // are URL-encoded, and a null one becomes the literal text "null".
                url = url.replace("[ERRORCODE]", String.valueOf(errorCode));
                url = url.replace("[ERRORMSG]", errorMsg == null?"null" : StringUtils2.urlEncode(errorMsg));
                url = url.replace("[ERRORURL]", errorFile == null?"null" : StringUtils2.urlEncode(errorFile));
                errorUrls.add(url);
            }
            // All filled URLs go out in a single onUrlsEvent call after the loop, so a failure
            // while filling any URL sends none of them.
            AdNetManager.getInstance().getRequestClient().onUrlsEvent(errorUrls);
        } catch (Throwable e) {
        }
    }

    /**
     * Sends the BootDataItem URLs chosen by the event type, after params substitution and [STATUS]
     * filling.
     */
    private void trackBootItem(ADEventBean eventBean, BootDataItem item) {
        Map<String, String> p = eventBean.params;
        if (p != null && p.keySet() != null) {
            Set<String> keys = p.keySet();
            List<String> eventTrackings = getEventUrls(eventBean.type, item);
            if (eventTrackings != null && eventTrackings.size() > 0) {
                for (String eventTracking : eventTrackings) {
                    for (String key : keys) {
                        if (!TextUtils.isEmpty(key)) {
                            if (eventTracking.contains(key)) {
                                eventTracking = eventTracking.replace(key, p.get(key));
                            }
                        }
                        eventTracking = eventTracking.replace(key, p.get(key));
                        // [STATUS] becomes "1" for full screen and "2" otherwise; it is filled
                        // inside the key loop, so it stays unreplaced when params has no keys.
                        if (eventBean.isFullScreen) {
                            eventTracking = eventTracking.replace("[STATUS]", "1");
                        } else {
                            eventTracking = eventTracking.replace("[STATUS]", "2");
                        }

                    }
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(eventTracking);
                }
            }
        }
    }

    /**
     * Maps an event type to the matching BootDataItem list field by exact, case-sensitive name; an
     * unknown type returns null and the caller then sends nothing.
     */
    private List<String> getEventUrls(String eventType, BootDataItem item) {
        if ("landClick".equals(eventType)) {
            return item.landClick;
        }
        if ("landClose".equals(eventType)) {
            return item.landClose;
        }
        if ("firstQuartile".equals(eventType)) {
            return item.firstQuartile;
        }
        if ("midpoint".equals(eventType)) {
            return item.midpoint;
        }
        if ("thirdQuartile".equals(eventType)) {
            return item.thirdQuartile;
        }
        if ("complete".equals(eventType)) {
            return item.complete;
        }
        if ("dlSt".equals(eventType)) {
            return item.dlSt;
        }
        if ("dlFin".equals(eventType)) {
            return item.dlFin;
        }
        if ("insSt".equals(eventType)) {
            return item.insSt;
        }
        if ("insFin".equals(eventType)) {
            return item.insFin;
        }
        if ("close".equals(eventType)) {
            return item.close;
        }
        if ("creativeTrack".equals(eventType)) {
            return item.creativeTrack;
        }
        return null;
    }

    private void trackVastAd(ADEventBean eventBean, VASTAd ad) {
        Map<String, String> p = eventBean.params;
        if (p != null && p.keySet() != null) {
            Set<String> keys = p.keySet();
            // Event types with no VAST tracking list send nothing, since a null or empty result
            // skips the loop.
            List<String> eventTrackings = ad.getTrackingEventList(null, eventBean.type);
            if (eventTrackings != null && eventTrackings.size() > 0) {
                for (String eventTracking : eventTrackings) {
                    for (String key : keys) {
                        if (!TextUtils.isEmpty(key)) {
                            eventTracking = eventTracking.replace(key, p.get(key));
                            // [STATUS] is only filled while handling a non-empty key, so with no
                            // such key it stays in the URL.
                            if (eventBean.isFullScreen) {
                                eventTracking = eventTracking.replace("[STATUS]", "1");
                            } else {
                                eventTracking = eventTracking.replace("[STATUS]", "2");
                            }
                        }
                    }
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(eventTracking);
                }
            }
        }
    }

    /**
     * Click URLs always get [STATUS] "2" and [CLICK_STATUS] "0". [CLICK_ASSIS] takes
     * ClickConstants.count as it is at send time, and [DPLINK] takes the code from
     * resolveClickType. A null URL is returned as null.
     */
    private String fillClickMacros(String url, String deeplink) {
        if (url != null) {
            return url.replace("[STATUS]", "2")
                    .replace("[CLICK_STATUS]", "0")
                    .replace("[CLICK_ASSIS]", String.valueOf(ClickConstants.count))
                    .replace("[DPLINK]", resolveClickType(deeplink));
        }
        return url;
    }

    /**
     * Classifies the click target: "4" mini program, "1" app deep link,
     * "2" download or web url, "3" nothing usable, "0" empty input or failure.
     */
    private String resolveClickType(String deeplink) {
        if (TextUtils.isEmpty(deeplink)) {
            return "0";
        }
        try {
            String webUrl = null;
            String appDeepLink = null;
            String weAppDeepLink = null;
            String mobDeepLink = null;
            String appMarket = null;
            // The deep link value is split into candidate URLs. Each candidate is classified once,
            // and a later candidate of the same kind overwrites an earlier one.
            String[] urls = StringUtils2.splitAdUrls(deeplink);
            if (urls != null && urls.length > 0) {
                for (int i = 0; i < urls.length; i++) {
                    String url = urls[i];
                    if (StringUtils2.isMiniProgram(url)) {
                        weAppDeepLink = url;
                    } else if (StringUtils2.isApkUrl(url)) {
                        mobDeepLink = url;
                    } else if (StringUtils2.isMarketUrl(url)) {
                        // A market URL is kept only when isSpecialBrand holds; otherwise it is
                        // dropped and cannot serve as a fallback.
                        if (StringUtils2.isSpecialBrand()) {
                            appMarket = url;
                        }
                    } else if (StringUtils2.isNotHttpUrl(url)) {
                        appDeepLink = url;
                    } else {
                        webUrl = url;
                    }
                }
                if (weAppDeepLink != null) {
                    String weAppSegment = StringUtils2.substringBetween(weAppDeepLink, "MiniProgram://", "?username");
                    if (weAppSegment != null) {
                        String pkg = weAppSegment + "://";
                        if (AppIntentUtils.resolveViewIntent(AdGlobalContext.getAppContext(),
                                pkg) == null) {
                            weAppDeepLink = null;
                        }
                    } else {
                        weAppDeepLink = null;
                    }
                }
                if (appDeepLink != null) {
                    if (AppIntentUtils.resolveViewIntent(AdGlobalContext.getAppContext(),
                            appDeepLink) == null) {
                        // Fall back to the market url when the deep link cannot be resolved
                        if (!TextUtils.isEmpty(appMarket)
                                && AppIntentUtils.resolveViewIntent(AdGlobalContext.getAppContext(),
                                appMarket) != null) {
                            appDeepLink = appMarket;
                        } else {
                            appDeepLink = null;
                        }
                    }
                } else if (appMarket != null) {
                    // With no app deep link, a resolvable market URL is used as the app link, so
                    // it reports "1".
                    if (AppIntentUtils.resolveViewIntent(AdGlobalContext.getAppContext(),
                            appMarket) != null) {
                        appDeepLink = appMarket;
                    }
                }
            }
            // Checks run in priority order: a mini program beats an app link, which beats an APK
            // or web URL; e.g. a resolvable deep link plus a web URL gives "1".
            if (!TextUtils.isEmpty(weAppDeepLink)) {
                return "4";
            }
            if (!TextUtils.isEmpty(appDeepLink)) {
                return "1";
            }
            if (!TextUtils.isEmpty(mobDeepLink)) {
                return "2";
            }
            if (!TextUtils.isEmpty(webUrl)) {
                return "2";
            }
        } catch (Throwable e) {
            return "0";
        }
        // Reached when no candidate survives, e.g. the split yields nothing, or only a market URL
        // on a device where isSpecialBrand is false.
        return "3";
    }

    private void notifyClick(final AdWrapper adWrapper, final ADEventBean eventBean) {
    }

}
