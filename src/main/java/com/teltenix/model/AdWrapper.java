/*
 * Adapts two ad source types, VASTAd and BootDataItem, to one flat set of fields: display URL,
 * click-through, thumbnail, bid, error and interaction URLs, and trace and click-tracking lists. A
 * bind call stores the source and copies values out of it. The type-dispatching getters then read
 * style, id, click area and ad type from the stored source, and the click-URL setters write back
 * into it. Many fields are overwritten only when the new source supplies a value, so reusing a
 * wrapper can leave values from an earlier source.
 */
package com.teltenix.model;

import android.text.TextUtils;

import com.teltenix.net.bean.BootDataItem;
import com.teltenix.platform.view.ViewGroup.widget.AdCreativeModel;

import java.util.ArrayList;
import java.util.List;

public class AdWrapper<T> {
    private T source;
    public String url;
    public String clickThrough;
    public String thumbnailUrl;
    public String bid;
    public String errorUrl;
    public String interactUrl;
    public String trace;
    /**
     * No method here assigns ad. The AdCreativeModel branches of the getters read it and fall back
     * to their defaults while it is null.
     */
    public VASTAd ad;
    public List<String> errors;

    /**
     * Only a VASTFloatAd source sets this. Other sources leave the previous value, which is 0 on a
     * new wrapper.
     */
    public int delayRandTime;

    public List<String> interactTrace;
    public List<String> traceCheck;

    public List<String> clickTracking;

    public AdWrapper bind(T target) {
        return bindWithFlag(target, false);
    }

    /**
     * The source is stored before the type check, so a source of an unsupported type is still kept
     * while null is returned. useCurrentStaticResource matters only for a VASTAd, where it takes
     * the thumbnail from the current static resource instead of the companion list.
     */
    public AdWrapper bindWithFlag(T target, boolean useCurrentStaticResource) {
        source = target;

        if (target instanceof VASTAd) {
            return bindVastAd((VASTAd) target, useCurrentStaticResource);
        } else if(target instanceof BootDataItem) {
            return bindBootData((BootDataItem) target);
        }
        return null;
    }

    private void updateDelayRandTime(VASTAd ad) {
        if (ad == null) {
            return;
        }
        if (ad instanceof VASTFloatAd) {
            VASTFloatAd vastAd = (VASTFloatAd)ad;
            delayRandTime = vastAd.getDelayRandTime();
        }
    }
    public AdWrapper bindVastAd(VASTAd ad, boolean useCurrentStaticResource) {
        source = (T) ad;
        updateDelayRandTime(ad);
        // url is taken from the current static resource only when one exists. A VASTAd without one
        // keeps whatever url the wrapper already held.
        if (ad != null && ad.getCurrentStaticResource() != null) {
            url = ad.getCurrentStaticResource().getUrl();
        }

        if (ad != null && ad.getCurrentStaticResource() != null && ad.getCurrentStaticResource().getVideoClick() != null) {
            clickThrough = ad.getCurrentStaticResource().getVideoClick().getClickThrough();
        }

        if (useCurrentStaticResource) {
            // 当前静态图片的链接
            if (ad != null && ad.getCurrentStaticResource() != null) {
                thumbnailUrl = ad.getCurrentStaticResource().getUrl();
            }
        } else {
            // 从 companionList 中获取
            if (ad != null && ad.getmCompanions() != null && ad.getmCompanions().getAds() != null) {
                // The thumbnail is the landing URL of the first companion marked thumbnail_pic
                // that has a non-empty landing URL. Companions whose landing URL is empty are
                // passed over.
                List<BaseAdInfo> companionList = ad.getmCompanions().getAds();
                for (BaseAdInfo baseAdInfo : companionList) {
                    if ("thumbnail_pic".equals(baseAdInfo.getButtonText())) {
                        if (!TextUtils.isEmpty(baseAdInfo.getLandingUrl())) {
                            thumbnailUrl = baseAdInfo.getLandingUrl();
                            break;
                        }
                    }
                }
                // The interaction URL is the material id of the first zip_online companion, taken
                // even when that id is null or empty.
                for (BaseAdInfo baseAdInfo : ad.getmCompanions().getAds()) {
                    if ("zip_online".equals(baseAdInfo.getButtonText())) {
                        interactUrl = baseAdInfo.getMaterialId();
                        break;
                    }
                }
            }
        }

        if (ad != null && ad.getErrors() != null) {
            errors = ad.getErrors();
        }

        if (ad != null) {
            bid = ad.getBid();
            traceCheck = ad.getTraceCheck();
            interactTrace = ad.getTrackingEventList(null, "interactTrace");
            // Click tracking comes from the current static resource's video click when present,
            // otherwise from the ad-level video click. If neither exists, clickTracking keeps its
            // previous value.
            Clicks clicks = ad.getVideoClick();
            VASTStaticResource resource = ad.getCurrentStaticResource();
            if (resource != null && resource.getVideoClick() != null) {
                clicks = resource.getVideoClick();
            }
            if (clicks != null) {
                clickTracking = clicks.getClickTracking();
            }
        }
        return this;
    }

    public AdWrapper bindBootData(BootDataItem ad) {
        source = (T) ad;
        // url, errorUrl and interactUrl change only when the item's value is non-null. The fields
        // set below are copied unconditionally, nulls included.
        if (ad != null && ad.url != null) {
            url = ad.url;
        }

        if (ad != null && ad.err != null) {
            errorUrl = ad.err;
        }

        if (ad != null && ad.interact_online != null) {
            interactUrl = ad.interact_online;
        }

        if (ad != null) {
            clickThrough = ad.pageUrl;
            bid = ad.bid;
            trace = ad.trace;
            // traceCheck becomes a one-element list holding trace only when trace is non-empty;
            // otherwise it is left as it was.
            if (!TextUtils.isEmpty(trace)) {
                traceCheck = new ArrayList<>();
                traceCheck.add(trace);
            }
            interactTrace = ad.interactTrace;
            clickTracking = ad.click;
        }
        return this;
    }

    /**
     * For a VASTAd source, the URL is written into the current static resource's video click only
     * when both the resource and its video click exist.
     */
    public void setClickThrough2(String url) {
        if (source instanceof VASTAd) {
            // getCurrentStaticResource() is checked for null before it is dereferenced.
            if (((VASTAd) source).getCurrentStaticResource() != null && ((VASTAd) source).getCurrentStaticResource().getVideoClick() != null) {
                ((VASTAd) source).getCurrentStaticResource().getVideoClick().setClickThrough(url);
            }
        } else if (source instanceof BootDataItem) {
            ((BootDataItem) source).webviewClickUrl = "";
        }
    }


    /**
     * Writes back into the stored source. A VASTAd gets the URL as its current video click-through
     * when both objects exist, and a BootDataItem gets it as webviewClickUrl. Any other source is
     * left untouched, and the wrapper's own clickThrough field does not change.
     */
    public void setWebviewClickUrl(String url) {
        if (source instanceof VASTAd) {
            if (((VASTAd) source).getCurrentStaticResource() != null && ((VASTAd) source).getCurrentStaticResource().getVideoClick() != null) {
                ((VASTAd) source).getCurrentStaticResource().getVideoClick().setClickThrough(url);
            }
        } else if (source instanceof BootDataItem) {
            ((BootDataItem) source).webviewClickUrl = url;
        }
    }

    /**
     * Returns 0 when the source is null or of another type, or when it is an AdCreativeModel with
     * no ad set.
     */
    public int getAdStyle2() {
        if (source instanceof VASTAd) {
            return ((VASTAd) source).getAdStyle();
        } else if (source instanceof BootDataItem) {
            return Integer.valueOf(((BootDataItem) source).adstyle);
        } else if (source instanceof AdCreativeModel){
            // In this branch the style comes from ad when it is set; otherwise 0 is returned.
            if (ad != null) {
                return ad.getAdStyle();
            }
        }
        return 0;
    }

    public long getVastAid2() {
        if (source instanceof VASTAd) {
            return ((VASTAd) source).getVastAid();
        } else if (source instanceof BootDataItem) {
            // Every BootDataItem source reports this same fixed id. A source of another type
            // without an ad set gives -1.
            return 9000031L;
        } else if (source instanceof AdCreativeModel){
            if (ad != null) {
                return ad.getVastAid();
            }
        }
        return -1;
    }

    public int getClickArea() {
        if (source instanceof VASTAd) {
            return ((VASTAd) source).getClk_area();
        } else if (source instanceof BootDataItem) {
            return ((BootDataItem) source).clk_area;
        } else if (source instanceof AdCreativeModel){
            if (ad != null) {
                return ad.getClk_area();
            }
        }
        return 0;

    }

    public String getAdType() {
        if (source instanceof VASTAd) {
            return ((VASTAd) source).getmAdtype();
        } else if (source instanceof BootDataItem) {
            return ((BootDataItem) source).ad_type;
        } else if (source instanceof AdCreativeModel){
            if (ad != null) {
                return ad.getmAdtype();
            }
        }
        return "";
    }

    public String getUrl2() {
        return url;
    }

    public String getClickThrough() {
        return clickThrough;
    }

    public List<String> getErrors() {
        return errors;
    }

    public String getBid() {
        return bid;
    }

    public List<String> getTraceCheck() {
        return traceCheck;
    }

    public String getErrorUrl() {
        return errorUrl;
    }

    public T getSource() {
        return source;
    }

    public String getInteractUrl() {
        return interactUrl;
    }

    public boolean isBootData() {
        return source != null && source instanceof BootDataItem;
    }

    public List<String> getInteractTrace() {
        return interactTrace;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public List<String> getClickTracking() {
        return clickTracking;
    }

}
