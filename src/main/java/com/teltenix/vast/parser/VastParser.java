/*
 * Turns a VAST-style XML ad response into an AdSchedule by reading it one pull event at a time.
 * parseVastString builds a namespace-aware pull parser, parseDocument loops over events and sends
 * each start tag to handleStartTag and each end tag to handleEndTag. Private fields such as
 * currentAd, companion, floatAd, interactItem, vote and headInfo act as a cursor of which elements
 * are open, so a text tag is stored on the first non-null holder in an order fixed per tag, and
 * end tags null these fields again. BackUpResources lists gathered during the parse are downloaded
 * on a background executor once their end tag is seen. Only vast is reset when a parse starts, and
 * nothing guards the fields against two parses on one instance at the same time.
 */
package com.teltenix.vast.parser;

import android.text.TextUtils;

import com.renvivel.Imagework.ImageLoadCallback2;
import com.renvivel.Imagework.ImageUtil;
import com.renvivel.mgutil.BackgroundExecutor2;
import com.renvivel.mgutil.CacheUtil2;
import com.renvivel.mgutil.NumberUtils;
import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.TokenCipher;
import com.renvivel.viewgroup.dynamicview.ContentSpec;
import com.renvivel.viewgroup.dynamicview.NotificationParams;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.ads.api.creative.AdBootPaths;
import com.teltenix.ads.api.creative.AdCache;
import com.teltenix.ads.api.loader.ResourceDownloadTask;
import com.teltenix.cache.CacheManager;
import com.teltenix.model.AdGroup;
import com.teltenix.model.AdGroup2;
import com.teltenix.model.AdItemData2;
import com.teltenix.model.AdMeta;
import com.teltenix.model.AdOptionMessage;
import com.teltenix.model.AdSchedule;
import com.teltenix.model.AiFollow;
import com.teltenix.model.BaseAdInfo;
import com.teltenix.model.Caption;
import com.teltenix.model.Clicks;
import com.teltenix.model.HeadInfo;
import com.teltenix.model.IncentiveVastAd;
import com.teltenix.model.InnerFeed;
import com.teltenix.model.InnerVideo;
import com.teltenix.model.KeyValue;
import com.teltenix.model.KeyValueList;
import com.teltenix.model.NamedResource;
import com.teltenix.model.NumberParser;
import com.teltenix.model.VASTAd;
import com.teltenix.model.VASTBarrageAd;
import com.teltenix.model.VASTChannelAd;
import com.teltenix.model.VASTFloatAd;
import com.teltenix.model.VASTMediaFile;
import com.teltenix.model.VASTStaticResource;
import com.teltenix.model.WebviewResourceBean;
import com.teltenix.model.WeightedAd;
import com.teltenix.net.bean.ErrorInfo2;
import com.teltenix.platform.view.AdTimeEntry;

import java.io.File;
import java.io.StringReader;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Stateful parser: every handler reads and writes the cursor fields declared throughout the class,
 * so one instance holds the progress of one document at a time and getVastDoc exposes the result
 * of the latest call.
 */
public final class VastParser {

    /**
     * Refers to the same object as currentAd for paster, mid, focus, backend and focus-head ads;
     * insert time and skip timeout are written through it before it is handed to vast.addBraviVio,
     * and it is cleared at every Ad end tag.
     */
    private VASTAd pendingAd;

    /**
     * Static bridge used by the Runnable in startPreload, so the owner's private downloadResources
     * runs on the background executor's thread rather than on the parsing thread.
     */
    public static void preloadBackupResources(VastParser owner, KeyValueList resources) {
        owner.downloadResources(resources);
    }

    /**
     * Runs for every start tag but acts only on the root VAST element, storing its version
     * attribute through setCountdownSeconds; because VAST is the root, this happens before any Ad
     * tag, and handleStartTag later asks vast.isFourSecondCountdown() to choose between the two
     * depth-4 Ad parsers.
     */
    private void readVastVersion(String tagName, XmlPullParser parser) {
        if ("VAST".equals(tagName)) {
            this.vast.setCountdownSeconds(parser.getAttributeValue(null, "version"));
            return;
        }
    }

    /**
     * The ad whose child tags are being read; set when an Ad of a known type starts outside depth
     * 4 and nulled at every Ad end tag, including the end of a depth-4 timeline Ad, and most text
     * handlers do nothing while it is null.
     */
    private VASTAd currentAd;

    /**
     * Handles Ad elements at depth 4 when the schedule reports isFourSecondCountdown: each known
     * type attribute becomes one AdTimeEntry with its own numeric type code, added to the schedule
     * with vast.addView, and an unknown or missing type adds nothing; these entries never become
     * currentAd.
     */
    private void parseAdTypeAttributes(XmlPullParser parser) {
        String type = parser.getAttributeValue(null, "type");
        String insertTime = parser.getAttributeValue(null, "t");
        String id = parser.getAttributeValue(null, "id");
        String fixed = parser.getAttributeValue(null, "fixed");
        String clsReq = parser.getAttributeValue(null, "cls_req");
        String req = parser.getAttributeValue(null, "req");
        String local = parser.getAttributeValue(null, "local");
        String preTime = parser.getAttributeValue(null, "pre_time");
        String showType = parser.getAttributeValue(null, "show_type");
        String daoTime = parser.getAttributeValue(null, "dao_time");
        String lmid = parser.getAttributeValue(null, "lmid");

        // Type code 1; the insert time is cast to long, so t="12.7" is stored as 12, and the
        // ai_plan, nt, cnt, gid and req_rand attributes are copied through plainId and
        // applyNetworkAttrs before fixed and cls_req are chained on.
        if ("float".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(1,
                    (long) NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setLocalEntry(NumberParser.parseInt(local));
            entry.plainId = parser.getAttributeValue(null, "ai_plan");
            entry.setTrackingId(lmid);
            applyNetworkAttrs(parser, entry);
            this.vast.addView(entry.setFixed(NumberParser.parseInt(fixed)).setMclsReq(NumberParser.parseInt(clsReq)));
            return;
        }

        // Type code 9; the nt attribute is parsed with Long.valueOf, a missing or empty value
        // counts as 0, and text that is not a whole number throws, which ends the whole parse and
        // makes parseVastString return 104000.
        if ("live_float".equals(type)) {
            String ntValue = parser.getAttributeValue(null, "nt");
            long nt;
            if (TextUtils.isEmpty(ntValue)) {
                nt = 0L;
            } else {
                nt = Long.valueOf(ntValue);
            }
            AdTimeEntry entry = new AdTimeEntry(9, nt,
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            // An nt of 0 gives setMqtt(true) and any other value, including a negative one, gives
            // false; the same nt is also stored as the trigger value and as the constructor's time
            // argument.
            if (nt == 0L) {
                entry.setMqtt(true);
            } else {
                entry.setMqtt(false);
            }
            entry.setTrackingId(lmid);
            entry.setTriggerNt(nt);
            entry.setFixed(1);
            entry.setLocalEntry(NumberParser.parseInt(local));
            // parseIntSafe is used for cnt, and gid is kept as raw text, so a missing gid leaves
            // null on the entry.
            entry.setCnt(StringUtils2.parseIntSafe(parser.getAttributeValue(null, "cnt")));
            entry.setGid(parser.getAttributeValue(null, "gid"));
            int reqRand = NumberParser.parseInt(parser.getAttributeValue(null, "req_rand"));
            if (reqRand / 1000 > 0) {
                // req_rand / 1000 is at least 1 here. For example, 3000 gives an offset of 0..2.
                // Values from 1 to 999 leave the scatter time unset.
                entry.setCatterTime(nt - new Random().nextInt(reqRand / 1000));
            }
            this.vast.addView(entry);
            return;
        }

        // Type code 100; pre_time, show_type, dao_time and imp_tp go through applyCommonAttrs, so
        // a missing dao_time becomes 0 and a missing imp_tp becomes 1, the same values a top-level
        // paster Ad with show_type 3 gives its own entry.
        if ("paster".equals(type)) {
            String impTp = parser.getAttributeValue(null, "imp_tp");
            AdTimeEntry entry = new AdTimeEntry(100,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry = this.applyCommonAttrs(entry, preTime, showType, daoTime, impTp);
            entry.setTrackingId(lmid);
            this.vast.addView(entry);
            return;
        }

        // Type codes 2 and 3 keep the float insert time and carry only id, req and the lmid
        // tracking id.
        if ("pause".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(2,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setTrackingId(lmid);
            this.vast.addView(entry);
            return;
        }

        if ("progress".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(3,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setTrackingId(lmid);
            this.vast.addView(entry);
            return;
        }

        // Type code 5; as with float, the insert time is truncated to a whole number before the
        // entry is built.
        if ("barrage".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(5,
                    (long) NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setTrackingId(lmid);
            this.vast.addView(entry);
            return;
        }

        // Type code 8; fixed is forced to 1 whatever the fixed attribute says.
        if ("rprain_video".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(8,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setTrackingId(lmid);
            entry.setFixed(1);
            this.vast.addView(entry);
            return;
        }

        // Type code 6; ai_plan is stored as plainId and local as the local entry flag, without
        // changing the schedule's auto play state.
        if ("ai_implant".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(6,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setLocalEntry(NumberParser.parseInt(local));
            String aiPlan = parser.getAttributeValue(null, "ai_plan");
            entry.setTrackingId(lmid);
            entry.plainId = aiPlan;
            this.vast.addView(entry);
            return;
        }

        // Type code 12; the extra attribute is copied unparsed onto the entry's extra field.
        if ("baike".equals(type)) {
            String extra = parser.getAttributeValue(null, "extra");
            AdTimeEntry entry = new AdTimeEntry(12,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.extra = extra;
            entry.setTrackingId(lmid);
            this.vast.addView(entry);
            return;
        }

        // Type code 13; built like the float entry, including the truncated insert time, fixed and
        // cls_req, but without the nt, cnt, gid and req_rand values from applyNetworkAttrs.
        if ("baike_float".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(13,
                    (long) NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setLocalEntry(NumberParser.parseInt(local));
            entry.plainId = parser.getAttributeValue(null, "ai_plan");
            entry.setTrackingId(lmid);
            this.vast.addView(entry.setFixed(NumberParser.parseInt(fixed)).setMclsReq(NumberParser.parseInt(clsReq)));
            return;
        }
    }

    /**
     * The preview list is created once per ad and attached to the ad that is current at that
     * moment.
     */
    private void parseCompanion(XmlPullParser parser) {
        // Dispatches on the Companion type attribute; each branch replaces one cursor field
        // (previewItem, companion, interactItem, multiCompanion or floatClicks) that the
        // companion's child tags then fill, and the Companion end tag nulls all of them, so the
        // branches do not leak into the next companion.
        String type = parser.getAttributeValue(null, "type");
        if (type != null
                && !TextUtils.isEmpty(type)
                && type.equals("preview")) {
            // previews is nulled only at the Ad end tag, so a second preview companion in the same
            // ad appends to the same list instead of creating another one.
            if (previews == null) {
                previews = new ArrayList<>();
                if (currentAd != null) currentAd.setVastAdPres(previews);
            }

            // While previewItem is set, a StaticResource tag stores its creativeType and URL here
            // and goes no further down the holder list.
            previewItem = new AdItemData2();
            previews.add(previewItem);
            String id = parser.getAttributeValue(null, "id");
            String adSlotId = parser.getAttributeValue(null, "adSlotId");
            String assetWidth = parser.getAttributeValue(null, "assetWidth");
            String assetHeight = parser.getAttributeValue(null, "assetHeight");
            String width = parser.getAttributeValue(null, "width");
            String height = parser.getAttributeValue(null, "height");
            String insertTime = parser.getAttributeValue(null, "t");
            // Attribute mapping shared with the button and interact branch: id to skipOffset,
            // adSlotId to skipTime, assetWidth to interval, assetHeight to timeout, t to priority,
            // width to playTime and height to delay, each parsed with parseIntSafe, and the type
            // string itself goes to interactOnline.
            previewItem.setInteractOnline(type);
            previewItem.setSkipOffset(StringUtils2.parseIntSafe(id));
            previewItem.setSkipTime(StringUtils2.parseIntSafe(adSlotId));
            previewItem.setInterval(StringUtils2.parseIntSafe(assetWidth));
            previewItem.setTimeout(StringUtils2.parseIntSafe(assetHeight));
            previewItem.setPriority(StringUtils2.parseIntSafe(insertTime));
            previewItem.setPlayTime(StringUtils2.parseIntSafe(width));
            previewItem.setDelay(StringUtils2.parseIntSafe(height));
            return;
        }

        if (type != null
                && !TextUtils.isEmpty(type)
                && type.equals("poster")) {
            // A freshly created object is never null, so companion is always replaced here; when
            // no ad is open it is attached to nothing, yet its child tags still fill it until the
            // Companion end tag.
            if ((this.companion = new BaseAdInfo()) != null && currentAd != null) {
                currentAd.addCompanionNative(companion);
                String showStyle = parser.getAttributeValue(null, "showStyle");
                currentAd.getmCompanions().setOrder(NumberParser.parseInt(showStyle));
                currentAd.getmCompanions().setVersion(1);
            }

            return;
        }

        if (type != null
                && !TextUtils.isEmpty(type)
                && type.equals("multi_poster")) {
            if (currentAd != null) {
                // Replaces the ad's companion group with a new AdGroup, dropping any group built
                // earlier for this ad; companion is not set, so Native child tags create the
                // companions that fill it.
                currentAd.setmCompanions(new AdGroup());
                String showStyle = parser.getAttributeValue(null, "showStyle");
                currentAd.getmCompanions().setOrder(NumberParser.parseInt(showStyle));
                currentAd.getmCompanions().setVersion(2);
            }

            return;
        }

        if (type != null
                && !TextUtils.isEmpty(type)
                && (type.equals("button") || type.equals("interact"))) {
            // The interact list is created on the ad the first time and reused afterwards; while
            // interactItem is set it receives close, err, start, click, convert and download or
            // install tracking URLs, the Duration value and StaticResource data whenever no
            // companion is open.
            if (currentAd != null) {
                List<AdItemData2> items;
                if (currentAd.getInteractItemInfos() == null) {
                    items = new ArrayList<>();
                    currentAd.setInteractItemInfos(items);
                } else {
                    items = currentAd.getInteractItemInfos();
                }

                interactItem = new AdItemData2();
                items.add(interactItem);
                String id = parser.getAttributeValue(null, "id");
                String adSlotId = parser.getAttributeValue(null, "adSlotId");
                String assetWidth = parser.getAttributeValue(null, "assetWidth");
                String assetHeight = parser.getAttributeValue(null, "assetHeight");
                String width = parser.getAttributeValue(null, "width");
                String height = parser.getAttributeValue(null, "height");
                String insertTime = parser.getAttributeValue(null, "t");
                interactItem.setInteractOnline(type);
                interactItem.setSkipOffset(StringUtils2.parseIntSafe(id));
                interactItem.setSkipTime(StringUtils2.parseIntSafe(adSlotId));
                interactItem.setInterval(StringUtils2.parseIntSafe(assetWidth));
                interactItem.setTimeout(StringUtils2.parseIntSafe(assetHeight));
                interactItem.setPriority(StringUtils2.parseIntSafe(insertTime));
                interactItem.setPlayTime(StringUtils2.parseIntSafe(width));
                interactItem.setDelay(StringUtils2.parseIntSafe(height));
            }

            return;
        }

        if (type != null
                && !TextUtils.isEmpty(type)
                && type.equals("vote_native")) {
            if ((this.companion = new BaseAdInfo()) != null && currentAd != null) {
                currentAd.addCompanionNative(companion);
                String showStyle = parser.getAttributeValue(null, "showStyle");
                currentAd.getmCompanions().setOrder(NumberParser.parseInt(showStyle));
                currentAd.getmCompanions().setVersion(3);
            }

            return;
        }

        if (type != null
                && !TextUtils.isEmpty(type)
                && type.equals("float_windmill")) {
            // The close attribute goes to the companion's skip time, and a fresh floatClicks
            // object is linked to it so that ClickTracking URLs inside this companion are stored
            // there as well as in videoClicks.
            int close = NumberParser.parseInt(parser.getAttributeValue(null, "close"));
            this.floatClicks = new Clicks();
            if ((this.companion = new BaseAdInfo()) != null) {
                companion.setSkipTime(close);
                if (currentAd != null) {
                    currentAd.addCompanionNative(companion);
                    if (companion != null) {
                        companion.setClickInfo(floatClicks);
                    }
                }
            }

            return;
        }

        // setButtonText records the companion type; StaticResource reads it back to send the URL
        // to materialId for zip_online, to fallbackUrl for implant_img and to landingUrl for any
        // other type, such as thumbnail_pic.
        if (type != null
                && !TextUtils.isEmpty(type)
                && type.equals("thumbnail_pic")) {
            if ((this.companion = new BaseAdInfo()) != null) {
                companion.setButtonText(type);
                if (currentAd != null) {
                    currentAd.addCompanionNative(companion);
                }
            }

            return;
        }

        if (type != null
                && !TextUtils.isEmpty(type)
                && type.equals("float_native")) {
            // The id attribute becomes the group's count; Native tags inside this companion are
            // added to the group, and bindMultiChoose later matches a MultiChoose slot name
            // against this same count.
            this.multiCompanion = new AdGroup();
            String id = parser.getAttributeValue(null, "id");
            this.multiCompanion.setCount(NumberParser.parseInt(id));
            if (currentAd != null) {
                currentAd.addCommonCompanionPlus(multiCompanion);
            }

            return;
        }

        if ("zip_online".equals(type)) {
            if ((this.companion = new BaseAdInfo()) != null) {
                companion.setButtonText(type);
                if (currentAd != null) {
                    currentAd.addCompanionNative(companion);
                }
            }

            return;
        }

        // Only makes sure the open float ad has an inner video; with no float ad open the tag has
        // no effect.
        if ("inner_feed".equalsIgnoreCase(type)) {
            this.ensureInnerVideo();
            return;
        }

        if ("implant_img".equals(type)) {
            if ((this.companion = new BaseAdInfo()) != null) {
                companion.setButtonText(type);
                if (currentAd != null) {
                    currentAd.addCompanionNative(companion);
                }
            }

            return;
        }
    }

    /**
     * The new vote group goes to the open companion if there is one, otherwise to the float ad;
     * with neither it is still kept in vote, so Color, Icon, Banner and Title fill an object that
     * nothing references.
     */
    private void parseVote(XmlPullParser parser) {
        this.vote = new AdGroup2();
        if (this.companion != null) {
            companion.setVoteMessage(vote);
        } else if (this.floatAd != null) {
            this.floatAd.setVoteMessage(vote);
        }
    }

    /**
     * Returns null after a 103000 rejection; after a failure while reading it returns the partly
     * filled schedule, because parseDocument assigns the field before its first read.
     */
    public AdSchedule getVastDoc() {
        return this.vast;
    }

    /**
     * Handles Ad elements at depth 4 when isFourSecondCountdown is false; it adds mid (code 0),
     * focus (4) and backend (11) entries, has no paster or baike_float case, keeps the float
     * insert time without truncation, omits applyNetworkAttrs for float, and sets the schedule's
     * auto play for ai_implant.
     */
    private void parseLegacyAd(XmlPullParser parser) {
        String type = parser.getAttributeValue(null, "type");
        String insertTime = parser.getAttributeValue(null, "t");
        String id = parser.getAttributeValue(null, "id");
        String fixed = parser.getAttributeValue(null, "fixed");
        String clsReq = parser.getAttributeValue(null, "cls_req");
        String req = parser.getAttributeValue(null, "req");
        String local = parser.getAttributeValue(null, "local");
        String lmid = parser.getAttributeValue(null, "lmid");

        if ("float".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(1,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setLocalEntry(NumberParser.parseInt(local));
            entry.plainId = parser.getAttributeValue(null, "ai_plan");
            entry.setTrackingId(lmid);
            this.vast.addView(entry.setFixed(NumberParser.parseInt(fixed)).setMclsReq(NumberParser.parseInt(clsReq)));
            return;
        }

        // Same nt rules as the other parser: missing or empty counts as 0 and selects
        // setMqtt(true), a number is parsed with Long.valueOf, and cnt and gid are not read here.
        if ("live_float".equals(type)) {
            String ntValue = parser.getAttributeValue(null, "nt");
            long nt;
            if (TextUtils.isEmpty(ntValue)) {
                nt = 0L;
            } else {
                nt = Long.valueOf(ntValue);
            }
            AdTimeEntry entry = new AdTimeEntry(9,
                    Long.valueOf(nt),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            if (nt == 0L) {
                entry.setMqtt(true);
            } else {
                entry.setMqtt(false);
            }
            entry.setTrackingId(lmid);
            entry.setTriggerNt(nt);
            entry.setFixed(1);
            entry.setLocalEntry(NumberParser.parseInt(local));
            int reqRand = NumberParser.parseInt(parser.getAttributeValue(null, "req_rand"));
            if (reqRand > 0) {
                entry.setCatterTime(nt - new Random().nextInt(reqRand / 1000));
            }
            this.vast.addView(entry);
            return;
        }

        if ("mid".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(0,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setTrackingId(lmid);
            this.vast.addView(entry);
            return;
        }

        if ("backend".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(11,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setTrackingId(lmid);
            this.vast.addView(entry);
            return;
        }

        if ("pause".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(2,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setTrackingId(lmid);
            this.vast.addView(entry);
            return;
        }

        // Unlike the other types here, progress and rprain_video entries get no lmid tracking id.
        if ("progress".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(3,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            this.vast.addView(entry);
            return;
        }

        if ("focus".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(4,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setTrackingId(lmid);
            this.vast.addView(entry);
            return;
        }

        if ("barrage".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(5,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setTrackingId(lmid);
            this.vast.addView(entry);
            return;
        }

        if ("rprain_video".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(8,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setFixed(1);
            this.vast.addView(entry);
            return;
        }

        if ("ai_implant".equals(type)) {
            AdTimeEntry entry = new AdTimeEntry(6,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.setLocalEntry(NumberParser.parseInt(local));
            String aiPlan = parser.getAttributeValue(null, "ai_plan");
            entry.setTrackingId(lmid);
            entry.plainId = aiPlan;
            this.vast.addView(entry);
            this.vast.setAutoPlay(true);
            return;
        }

        if ("baike".equals(type)) {
            String extra = parser.getAttributeValue(null, "extra");
            AdTimeEntry entry = new AdTimeEntry(12,
                    NumberParser.parseFloat(insertTime),
                    NumberParser.parseInt(id),
                    NumberParser.parseInt(req));
            entry.extra = extra;
            entry.setTrackingId(lmid);
            this.vast.addView(entry);
            return;
        }
    }

    /**
     * The schedule being built; nulled at the start of each parseVastString call and recreated by
     * parseDocument, so it never holds data from an earlier document after a new parse begins.
     */
    private AdSchedule vast;

    /**
     * Returns 103000 without parsing when the input is empty or has neither "VAST" nor "vast" in
     * it (the test is case-sensitive, so text whose only spelling is "Vast" is rejected), 104000
     * when anything thrown during setup or reading is caught, with the exception kept in
     * parseError, and 100000 when the end of the document is reached.
     */
    public int parseVastString(String xml) {
        this.vast = null;
        if (!TextUtils.isEmpty(xml) && (xml.indexOf("VAST") >= 0 || xml.indexOf("vast") >= 0)) {
            try {
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                // With namespaces on, getName returns the local name, so a prefixed tag is matched
                // by the part after its prefix; the Skippbility branch relies on this mode to read
                // attributes by namespace URI.
                factory.setNamespaceAware(true);
                XmlPullParser parser = factory.newPullParser();
                parser.setInput(new StringReader(xml));
                this.vast = this.parseDocument(parser);
                return 100000;
            } catch (Exception ex) {
                this.parseError = ex;
                return 104000;
            }
        } else {
            return 103000;
        }
    }

    /**
     * The HeadInfo element being read; flag, head_url and user_name write to it, and it is nulled
     * at the HeadInfo end tag.
     */
    private HeadInfo headInfo;

    /**
     * The object is created even when no ad is open, in which case its child tags fill a HeadInfo
     * that no ad references.
     */
    private void parseHeadInfo() {
        this.headInfo = new HeadInfo();
        if (this.currentAd != null) {
            this.currentAd.setHeadInfo(headInfo);
            return;
        }
    }

    /**
     * Set only for reward ads and cleared at the Ad end tag; while set, Entrance writes to it and
     * StaticResource stores its URL as the icon before companion or static resource holders are
     * tried.
     */
    private IncentiveVastAd incentiveAd;

    /**
     * Set for float, ai_implant, baike_float and live_float ads; it is not cleared at the Ad end
     * tag but at an Extensions end tag, so extension tags such as Position, RollTime, ECommerce,
     * AiFollow, Options, MultiChoose, Caption and InnerFeed attach to it.
     */
    private VASTFloatAd floatAd;

    /**
     * Replaced by each barrage Ad and not cleared by any end tag handler.
     */
    private VASTBarrageAd barrageAd;

    /**
     * Only START_TAG and END_TAG events are dispatched; text is read by the handlers themselves
     * with parser.next(), and next() folds CDATA sections into TEXT, so CDATA-wrapped URLs read
     * the same as plain text.
     */
    private AdSchedule parseDocument(XmlPullParser parser) throws Exception {
        this.vast = new AdSchedule();

        while (true) {
            // When a handler advances into an element with no text, its next() lands on that
            // element's END_TAG, and this loop never dispatches that end tag.
            int event = parser.next();
            if (XmlPullParser.END_DOCUMENT == event) {
                return this.vast;
            }

            if (XmlPullParser.START_TAG == event) {
                this.handleStartTag(parser.getName(), parser);
            } else if (XmlPullParser.END_TAG == event) {
                this.handleEndTag(parser.getName(), parser);
            }
        }
    }

    /**
     * Every start tag first passes through readVastVersion; an Ad tag is handled entirely in the
     * first branch, and every other name is tested in turn, with text tags reading their
     * attributes before next(), because attributes are only available while the parser sits on the
     * START_TAG.
     */
    private void handleStartTag(String tagName, XmlPullParser parser) throws Exception {
        this.readVastVersion(tagName, parser);
        if ("Ad".equals(tagName)) {
            // getDepth counts the root as 1, so depth 4 means an Ad three levels below the root;
            // those become timeline entries through one of the two parsers and leave currentAd
            // unchanged.
            if (parser.getDepth() == 4 && this.vast != null && this.vast.isFourSecondCountdown()) {
                this.parseAdTypeAttributes(parser);
                return;
            }

            if (parser.getDepth() == 4) {
                this.parseLegacyAd(parser);
                return;
            }

            // For Ad tags at any other depth every attribute is read up front; the type selects
            // which model object becomes currentAd, and an unknown type creates nothing, leaving
            // the closing block to act only if an earlier ad is still open.
            String adType = parser.getAttributeValue(null, "type");
            String clkMacro = parser.getAttributeValue(null, "clk_macro");
            String bid = parser.getAttributeValue(null, "bid");
            String skip = parser.getAttributeValue(null, "skip");
            String hideLog = parser.getAttributeValue(null, "hideLog");
            String taskId = parser.getAttributeValue(null, "tkid");
            String adId = parser.getAttributeValue(null, "id");
            String adTimer = parser.getAttributeValue(null, "ad_timer");
            String daoTime = parser.getAttributeValue(null, "dao_time");
            String landAdLog = parser.getAttributeValue(null, "landAdLog");
            String tkct = parser.getAttributeValue(null, "tkct");
            String clkTracMacro = parser.getAttributeValue(null, "clk_trac_macro");
            String clkTracValue = parser.getAttributeValue(null, "clk_trac_value");
            // The -1 default makes only an explicit value of 1 turn selfRender and mk on in the
            // closing block; a missing or non-numeric value leaves both false.
            int selfRender = NumberUtils.parseIntOrDefault(parser.getAttributeValue(null, "self_render"), -1);
            int mk = NumberUtils.parseIntOrDefault(parser.getAttributeValue(null, "mk"), -1);

            // Front, pause and progress ads go to the schedule through addPreRoll, and only a
            // front ad marks the schedule ready.
            if ("front".equals(adType)
                    || "pause".equals(adType)
                    || "progress".equals(adType)) {
                this.currentAd = new VASTAd();
                currentAd.setmAdtype(adType);
                currentAd.setClk_macro(clkMacro);
                currentAd.setSkipTimeout(NumberParser.parseInt(skip));
                currentAd.setTkct(NumberParser.parseInt(tkct));
                // A missing expire leaves the ad's default; a value that Long.parseLong rejects
                // logs a stack trace and sets 0 instead of ending the parse.
                String expire = parser.getAttributeValue(null, "expire");
                if (!TextUtils.isEmpty(expire)) {
                    try {
                        currentAd.setExpire(Long.parseLong(expire));
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        currentAd.setExpire(0);
                    }
                }

                // Only pause ads read adstyle and clk_area at this point.
                if ("pause".equals(adType)) {
                    String adStyle = parser.getAttributeValue(null, "adstyle");
                    String clkArea = parser.getAttributeValue(null, "clk_area");
                    currentAd.setAdStyle(NumberParser.parseInt(adStyle));
                    currentAd.setClk_area(NumberParser.parseInt(clkArea));
                }

                currentAd.setLandAdLog(NumberParser.parseIntOrDefault(landAdLog, 0));
                this.vast.addPreRoll(currentAd);
                if ("front".equals(adType)) {
                    this.vast.setReady(true);
                }
            } else if ("paster".equals(adType) && vast.isFourSecondCountdown()) {
                this.currentAd = this.parseCommonAdAttrs(new VASTAd(), parser);
                currentAd.setTkct(NumberParser.parseInt(tkct));
                String adStyleValue = parser.getAttributeValue(null, "adstyle");
                String insertTime = parser.getAttributeValue(null, "t");
                String vipShow = parser.getAttributeValue(null, "vip_show");
                int showType = NumberParser.parseInt(parser.getAttributeValue(null, "show_type"));
                int adStyle = NumberParser.parseInt(adStyleValue);
                // An adstyle of 5 mutes the whole schedule and stores st_pre through
                // setStartIndex, so one such ad changes schedule-wide settings.
                if (adStyle == 5) {
                    String startPre = parser.getAttributeValue(null, "st_pre");
                    this.vast.setMuted(true);
                    this.vast.setStartIndex(NumberParser.parseInt(startPre));
                }

                currentAd.setAdStyle(adStyle);
                currentAd.setmAdtype(adType);
                currentAd.setClk_macro(clkMacro);
                currentAd.setShowAdLog(NumberParser.parseIntOrDefault(hideLog, 0));
                currentAd.setVip_show(NumberParser.parseInt(vipShow));
                this.pendingAd = this.currentAd;
                pendingAd.setInsertTime(insertTime);
                pendingAd.setSkipTimeout(NumberParser.parseInt(skip));
                // ad_timer defaults to 1 here, while the mid, focus and backend branch uses plain
                // parseInt for the same attribute.
                currentAd.setAd_timer(NumberParser.parseIntOrDefault(adTimer, 1));
                currentAd.setLandAdLog(NumberParser.parseIntOrDefault(landAdLog, 0));
                // show_type selects the route: 3 also adds a type-100 timeline entry built from
                // the Ad's own t, id and req and keeps the ad in the BraviVio list, 1 reads
                // expire, marks the schedule ready and adds the ad as a pre-roll, and any other
                // value only adds it through addBraviVio.
                if (3 == showType) {
                    String req = parser.getAttributeValue(null, "req");
                    String preTime = parser.getAttributeValue(null, "pre_time");
                    String showTypeValue = parser.getAttributeValue(null, "show_type");
                    String entryDaoTime = parser.getAttributeValue(null, "dao_time");
                    String impTp = parser.getAttributeValue(null, "imp_tp");
                    AdTimeEntry entry = new AdTimeEntry(100, NumberParser.parseFloat(insertTime),
                            NumberParser.parseInt(adId), NumberParser.parseInt(req));
                    entry = this.applyCommonAttrs(entry, preTime, showTypeValue, entryDaoTime, impTp);
                    this.vast.addView(entry);
                } else if (1 == showType) {
                    String expire = parser.getAttributeValue(null, "expire");
                    if (!TextUtils.isEmpty(expire)) {
                        try {
                            currentAd.setExpire(Long.parseLong(expire));
                        } catch (NumberFormatException ex) {
                            ex.printStackTrace();
                            currentAd.setExpire(0);
                        }
                    }
                    this.vast.setReady(true);
                }

                if (1 == showType) {
                    this.vast.addPreRoll(currentAd);
                } else {
                    this.vast.addBraviVio(pendingAd);
                }
            } else if ("mid".equals(adType)
                || "focus".equals(adType)
                || "backend".equals(adType)) {
                this.currentAd = new VASTAd();
                String adStyle = parser.getAttributeValue(null, "adstyle");
                currentAd.setAdStyle(NumberParser.parseInt(adStyle));
                currentAd.setmAdtype(adType);
                currentAd.setClk_macro(clkMacro);
                currentAd.setShowAdLog(NumberParser.parseInt(hideLog));
                this.pendingAd = this.currentAd;
                pendingAd.setInsertTime(parser.getAttributeValue(null, "t"));
                pendingAd.setSkipTimeout(NumberParser.parseInt(skip));
                currentAd.setAd_timer(NumberParser.parseInt(adTimer));
                currentAd.setDaoTime(NumberParser.parseInt(daoTime));
                currentAd.setLandAdLog(NumberParser.parseIntOrDefault(landAdLog, 0));
                this.vast.addBraviVio(pendingAd);
            } else if ("reward".equals(adType)) {
                this.incentiveAd = new IncentiveVastAd();
                currentAd = incentiveAd;
                currentAd.setmAdtype(adType);
                currentAd.setClk_macro(clkMacro);
                currentAd.setLandAdLog(NumberParser.parseIntOrDefault(landAdLog, 0));
                this.vast.addIncentiveAd(incentiveAd);
            } else if ("focus-head".equals(adType)) {
                String insertTime = parser.getAttributeValue(null, "t");
                String req = parser.getAttributeValue(null, "req");
                AdTimeEntry entry = new AdTimeEntry(7,
                        NumberParser.parseFloat(insertTime),
                        NumberParser.parseInt(adId),
                        NumberParser.parseInt(req));
                this.vast.addView(entry);
                this.currentAd = new VASTAd();
                String adStyle = parser.getAttributeValue(null, "adstyle");
                currentAd.setAdStyle(NumberParser.parseInt(adStyle));
                currentAd.setmAdtype(adType);
                currentAd.setClk_macro(clkMacro);
                currentAd.setShowAdLog(NumberParser.parseInt(hideLog));
                currentAd.setLandAdLog(NumberParser.parseIntOrDefault(landAdLog, 0));
                this.pendingAd = this.currentAd;
                pendingAd.setInsertTime(insertTime);
                pendingAd.setSkipTimeout(NumberParser.parseInt(skip));
                this.vast.addBraviVio(pendingAd);
            } else if ("float".equals(adType)
                    || "ai_implant".equals(adType)
                    || "baike_float".equals(adType)) {
                this.floatAd = new VASTFloatAd();
                currentAd = this.floatAd;
                currentAd.setmAdtype(adType);
                currentAd.setClk_macro(clkMacro);
                floatAd.setInsertTime(parser.getAttributeValue(null, "t"));
                String adStyle = parser.getAttributeValue(null, "adstyle");
                floatAd.setAdStyle(NumberParser.parseInt(adStyle));
                String interact = parser.getAttributeValue(null, "interact");
                floatAd.setInteract(interact);
                String joinMethod = parser.getAttributeValue(null, "joinMethod");
                floatAd.setJoinMethod(NumberParser.parseInt(joinMethod));
                floatAd.setSkipTimeout(NumberParser.parseInt(skip));
                String playerUse = parser.getAttributeValue(null, "playerUse");
                floatAd.setPlayerUse(NumberParser.parseInt(playerUse));
                String fixed = parser.getAttributeValue(null, "fixed");
                floatAd.setFixed(NumberParser.parseInt(fixed));
                floatAd.setBgColor(StringUtils2.parseColorOrWhite(parser.getAttributeValue(null, "bgColor")));
                String planId = parser.getAttributeValue(null, "ai_plan");
                floatAd.setPlanId(planId);
                floatAd.setLandAdLog(NumberParser.parseIntOrDefault(landAdLog, 0));
                Random random = new Random();
                // A positive delay_expose draws a random delay in 0 to delay_expose minus 1, so 5
                // gives 0 to 4; zero, negative or missing leaves the random delay unset.
                int delayExpose = NumberParser.parseInt(parser.getAttributeValue(null, "delay_expose"));
                if (delayExpose > 0) {
                    floatAd.setDelayRandTime(random.nextInt(delayExpose));
                }

                this.vast.addFloatAd(floatAd);
                // ad style 12 carries an inner video
                if ("12".equalsIgnoreCase(adStyle)) {
                    this.ensureInnerVideo();
                }
            } else if ("live_float".equals(adType)) {
                this.floatAd = new VASTFloatAd();
                currentAd = floatAd;
                currentAd.setmAdtype(adType);
                currentAd.setClk_macro(clkMacro);
                floatAd.setInsertTime(parser.getAttributeValue(null, "t"));
                String adStyle = parser.getAttributeValue(null, "adstyle");
                floatAd.setAdStyle(NumberParser.parseInt(adStyle));
                String interact = parser.getAttributeValue(null, "interact");
                floatAd.setInteract(interact);
                String joinMethod = parser.getAttributeValue(null, "joinMethod");
                floatAd.setJoinMethod(NumberParser.parseInt(joinMethod));
                String fixed = parser.getAttributeValue(null, "fixed");
                floatAd.setFixed(NumberParser.parseInt(fixed));
                floatAd.setLandAdLog(NumberParser.parseIntOrDefault(landAdLog, 0));
                Random random = new Random();
                int delayExpose = NumberParser.parseInt(parser.getAttributeValue(null, "delay_expose"));
                if (delayExpose > 0) {
                    floatAd.setDelayRandTime(random.nextInt(delayExpose));
                }

                this.vast.addFloatAd(floatAd);
            } else if ("rprain_channel".equals(adType)
                    || "rprain_video".equals(adType)) {
                this.currentAd = new VASTChannelAd();
                currentAd.setmAdtype(adType);
                currentAd.setClk_macro(clkMacro);
                this.channelAd = (VASTChannelAd) this.currentAd;
                // Unlike float ads, the delay_expose value is stored as parsed, without drawing a
                // random number.
                String delayExpose = parser.getAttributeValue(null, "delay_expose");
                currentAd.setDelayRand(NumberParser.parseInt(delayExpose));
                currentAd.setLandAdLog(NumberParser.parseIntOrDefault(landAdLog, 0));
                this.vast.addChannelAd(channelAd);
            } else if ("banner".equals(adType)
                    || "el".equals(adType)) {
                String flowWifiState = parser.getAttributeValue(null, "flow_wifi_state");
                String flowCellular = parser.getAttributeValue(null, "flow_cellular");
                String rollTimeValue = parser.getAttributeValue(null, "roll_time");
                String clkArea = parser.getAttributeValue(null, "clk_area");
                this.currentAd = new VASTChannelAd();
                currentAd.setmAdtype(adType);
                currentAd.setClk_macro(clkMacro);
                currentAd.setClk_area(NumberParser.parseInt(clkArea));
                this.channelAd = (VASTChannelAd) currentAd;
                currentAd.setmFlowWifiState(NumberParser.parseInt(flowWifiState));
                currentAd.setmFlow_cellular(NumberParser.parseInt(flowCellular));
                // A roll_time of 0 or one that is missing falls back to 5, so "0" gives 5 and "8"
                // gives 8.
                int rollTime = NumberParser.parseInt(rollTimeValue);
                if (rollTime == 0) {
                    rollTime = 5;
                }

                currentAd.setRoolTime(rollTime);
                String expire = parser.getAttributeValue(null, "expire");
                if (!TextUtils.isEmpty(expire)) {
                    try {
                        currentAd.setExpire(Long.parseLong(expire));
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                        currentAd.setExpire(0);
                    }
                }

                String adStyle = parser.getAttributeValue(null, "adstyle");
                String close = parser.getAttributeValue(null, "close");
                channelAd.setAdStyle(NumberParser.parseInt(adStyle));
                // The channel ad keeps the id attribute as raw text, while the closing block also
                // stores it parsed as a number through setVastAid.
                channelAd.setId(parser.getAttributeValue(null, "id"));
                channelAd.setBgColor(StringUtils2.parseColorOrWhite(parser.getAttributeValue(null, "bgColor")));
                channelAd.setClose(NumberParser.parseInt(close));
                channelAd.setLandAdLog(NumberParser.parseIntOrDefault(landAdLog, 0));
                this.vast.addChannelAd(channelAd);
            } else if ("barrage".equals(adType)) {
                this.currentAd = new VASTBarrageAd();
                currentAd.setmAdtype(adType);
                currentAd.setClk_macro(clkMacro);
                currentAd.setLandAdLog(NumberParser.parseIntOrDefault(landAdLog, 0));
                this.barrageAd = (VASTBarrageAd) this.currentAd;
                String interact = parser.getAttributeValue(null, "interact");
                barrageAd.setInteract(interact);
                int bgColor = StringUtils2.parseColorOrWhite(parser.getAttributeValue(null, "bgColor"));
                barrageAd.setBgColor(bgColor);
                String adStyle = parser.getAttributeValue(null, "adstyle");
                barrageAd.setAdStyle(NumberParser.parseInt(adStyle));
                this.vast.addBarrageAd(barrageAd);
            }

            // Applied to whatever ad is open after the type branch, so hideLog, bid, tkid, id and
            // the click trace macros end up on every recognized ad, and hideLog here overrides the
            // value some branches set with a default of 0.
            if (currentAd != null) {
                currentAd.setShowAdLog(NumberParser.parseInt(hideLog));
                currentAd.setBid(bid);
                currentAd.setSelfRender(selfRender == 1);
                currentAd.setTaskId(taskId);
                currentAd.setVastAid(NumberParser.parseInt(adId));
                currentAd.setClk_trac_macro(clkTracMacro);
                currentAd.setClk_trac_value(clkTracValue);
                currentAd.setMk(mk == 1);
            }

            return;
        } else {
            // These four text tags write straight to currentAd, so they only take effect inside an
            // open ad.
            if ("rain_id".equals(tagName)) {
                parser.next();
                currentAd.setRainId(parser.getText());
                return;
            }

            if ("countdown_id".equals(tagName)) {
                parser.next();
                currentAd.setCountDownId(parser.getText());
                return;
            }

            if ("channel_ids".equals(tagName)) {
                parser.next();
                currentAd.setChannelId(parser.getText());
                return;
            }

            if ("nt".equals(tagName)) {
                parser.next();
                currentAd.setNt(Long.valueOf(parser.getText()));
                return;
            }

            // ResInfo and MgMiniProgramUrl text is stored unchanged on the open ad and dropped
            // when no ad is open.
            if ("ResInfo".equals(tagName)) {
                parser.next();
                String resInfo = parser.getText();
                if (currentAd != null) {
                    currentAd.setResInfo(resInfo);
                    return;
                }

                return;
            }

            if ("MgMiniProgramUrl".equals(tagName)) {
                parser.next();
                String miniProgramUrl = parser.getText();
                if (currentAd != null) {
                    currentAd.setMgMiniProgramUrl(miniProgramUrl);
                    return;
                }

                return;
            }

            // The capitalised Impression tag records an impression URL on the ad under the sdk
            // attribute's key, after decodeText applies the enc attribute.
            if ("Impression".equals(tagName)) {
                String sdk = parser.getAttributeValue(null, "sdk");
                String enc = parser.getAttributeValue(null, "enc");
                parser.next();
                String url = this.decodeText(parser.getText(), enc);
                if (currentAd != null) {
                    currentAd.addImpression(sdk, url);
                    return;
                }

                return;
            }

            // The lowercase impression tag is meant for companions: the URL goes to the open
            // companion or, failing that, to the multi-companion group, and is also added to the
            // float ad's inner video.
            if ("impression".equals(tagName)) {
                String sdk = parser.getAttributeValue(null, "sdk");
                String enc = parser.getAttributeValue(null, "enc");
                parser.next();
                String url = this.decodeText(parser.getText(), enc);
                if (companion != null) {
                    companion.addKeyedUrl(sdk, url);
                } else if (multiCompanion != null) {
                    multiCompanion.addTrackingUrl(sdk, url);
                }

                // ensureInnerVideo creates an inner video whenever a float ad is open, so a
                // lowercase impression inside a float ad gives it one even if adstyle was not 12.
                this.ensureInnerVideo();
                if (innerVideo != null) {
                    innerVideo.addKeyedUrl(sdk, url);
                    return;
                }

                return;
            }

            // The Clicks object is not attached to the ad here; each following NonLinear tag links
            // it to its static resource, and ClickThrough and ClickTracking tags fill it.
            if ("NonLinearAds".equals(tagName)) {
                this.videoClicks = new Clicks();
                return;
            }

            // Each VoteOption is appended to the open vote group; Image, Counter, VoteUri and
            // Content tags fill it until its end tag.
            if ("VoteOption".equals(tagName)) {
                voteOption = new WeightedAd();
                if (vote != null) {
                    vote.addAd(voteOption);
                    return;
                }

                return;
            }

            if ("VASTAdTagURI".equals(tagName)) {
                parser.next();
                String tagUri = parser.getText();
                if (currentAd == null || TextUtils.isEmpty(tagUri)) {
                    return;
                }

                if (tagUri.contains("sdk://gdt")) {
                    String decoded = URLDecoder.decode(tagUri);
                    currentAd.setOrginTargetURI(decoded);
                    currentAd.setAdFrom("gdt");
                    // The style comes from the text after "style=" and the target id from the text
                    // between "id=" and "&" in the decoded URI, while the whole decoded URI is
                    // kept as the original target.
                    currentAd.setVastTargetStyle(StringUtils2.substringAfter(decoded, "style="));
                    currentAd.setVastTargetURI(StringUtils2.substringBetween(decoded, "id=", "&"));
                } else if (tagUri.contains("sdk://toutiao")) {
                    String decoded = URLDecoder.decode(tagUri);
                    currentAd.setOrginTargetURI(decoded);
                    currentAd.setAdFrom("toutiao");
                    currentAd.setVastTargetStyle(StringUtils2.substringAfter(decoded, "style="));
                    currentAd.setVastTargetURI(StringUtils2.substringBetween(decoded, "id=", "&"));
                } else if (tagUri.contains("sdk://hyjy")) {
                    String decoded = URLDecoder.decode(tagUri);
                    currentAd.setOrginTargetURI(decoded);
                    currentAd.setAdFrom("hyjy");
                    currentAd.setVastTargetStyle(StringUtils2.substringAfter(decoded, "style="));
                    currentAd.setVastTargetURI(StringUtils2.substringBetween(decoded, "id=", "&"));
                } else if (tagUri.contains("sdk://oppo")) {
                    String decoded = URLDecoder.decode(tagUri);
                    currentAd.setOrginTargetURI(decoded);
                    currentAd.setAdFrom("opposdk");
                    currentAd.setVastTargetStyle(StringUtils2.substringAfter(decoded, "style="));
                    currentAd.setVastTargetURI(StringUtils2.substringBetween(decoded, "id=", "&"));
                } else {
                    currentAd.setAdFrom("google");
                    currentAd.setVastTargetURI(tagUri);
                }

                return;
            }

            // Each NonLinear creates a static resource linked to the current NonLinearAds click
            // object; the ad's width and height are overwritten by every NonLinear, so the last
            // one in the ad wins, and a missing wratio is 0.
            if ("NonLinear".equals(tagName)) {
                this.staticResource = new VASTStaticResource();
                staticResource.setVideoClick(videoClicks);
                if (currentAd != null) {
                    currentAd.addStaticResource(staticResource);
                }

                int width = NumberParser.parseInt(parser.getAttributeValue(null, "width"));
                int height = NumberParser.parseInt(parser.getAttributeValue(null, "height"));
                float wratio = NumberParser.parseFloatOrDefault(parser.getAttributeValue(null, "wratio"), 0.0F);
                int strict = NumberParser.parseInt(parser.getAttributeValue(null, "strict"));
                staticResource.setWidth(width);
                staticResource.setWidth(width);
                staticResource.setAdWratio(wratio);
                staticResource.setAdStrict(strict);
                staticResource.setHeight(height);
                if (currentAd != null) {
                    currentAd.setWidth(width);
                    currentAd.setHeight(height);
                }
                return;
            }

            // The event attribute selects the branch, and each branch reads the text, decodes it
            // with enc and stores it on the first open holder in an order set per event; an
            // unknown event does not advance the parser, so its text reaches the main loop and is
            // ignored.
            if ("Tracking".equals(tagName)) {
                String event = parser.getAttributeValue(null, "event");
                String sdk = parser.getAttributeValue(null, "sdk");
                String enc = parser.getAttributeValue(null, "enc");
                String rawText;
                // A skip event pairs the skip attribute, parsed as a number, with the URL in an
                // ErrorInfo2 and stores it on the ad under the sdk key.
                if ("skip".equals(event)) {
                    String skipValue = parser.getAttributeValue(null, "skip");
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        ErrorInfo2 bean = new ErrorInfo2(NumberParser.parseInt(skipValue), url);
                        currentAd.addTrackingEventBean(sdk, bean);
                        return;
                    }

                    return;
                }

                // Close URLs go to the companion first, then to the interact item as an exposure
                // track, and only then to the ad.
                if ("close".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (companion != null) {
                        companion.addTrackingEvent("close", url);
                        return;
                    }

                    if (interactItem != null) {
                        interactItem.addExposureTrack(url);
                        return;
                    }

                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "close", url);
                        return;
                    }

                    return;
                }

                if ("interactTrace".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "interactTrace", url);
                        return;
                    }

                    return;
                }

                // Land click and land close URLs prefer the open companion over the ad, and never
                // go to an interact item.
                if ("landClick".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (companion != null) {
                        companion.addTrackingEvent("landClick", url);
                        return;
                    }

                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "landClick", url);
                        return;
                    }

                    return;
                }

                if ("landClose".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (companion != null) {
                        companion.addTrackingEvent("landClose", url);
                        return;
                    }

                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "landClose", url);
                        return;
                    }

                    return;
                }

                if ("unmute".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "unmute", url);
                        return;
                    }

                    return;
                }

                if ("mute".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "mute", url);
                        return;
                    }

                    return;
                }

                if ("full".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "full", url);
                        return;
                    }

                    return;
                }

                if ("fb".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "fb", url);
                        return;
                    }

                    return;
                }

                if ("view".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "view", url);
                        return;
                    }

                    return;
                }

                // An err URL goes to the interact item's close track list when one is open,
                // otherwise to the ad.
                if ("err".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (interactItem != null) {
                        interactItem.addCloseTrack(url);
                        return;
                    }

                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "err", url);
                        return;
                    }

                    return;
                }

                if ("complete".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "complete", url);
                        return;
                    }

                    return;
                }

                if ("thirdQuartile".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "thirdQuartile", url);
                        return;
                    }

                    return;
                }

                if ("midpoint".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "midpoint", url);
                        return;
                    }

                    return;
                }

                if ("firstQuartile".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "firstQuartile", url);
                        return;
                    }

                    return;
                }

                // A favor URL is kept only when a companion is open.
                if ("favor".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (companion != null) {
                        companion.addTrackingEvent("favor", url);
                        return;
                    }

                    return;
                }

                if ("feed_break".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "feed_break", url);
                        return;
                    }

                    return;
                }

                if ("feed_over".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "feed_play", url);
                        return;
                    }

                    return;
                }

                if ("feed_play".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "feed_play", url);
                        return;
                    }

                    return;
                }

                // Start URLs go to the companion first, then to the interact item's trace list,
                // and only then to the ad.
                if ("start".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (companion != null) {
                        companion.addTrackingEvent("start", url);
                        return;
                    }

                    if (interactItem != null) {
                        interactItem.addTrace(url);
                        return;
                    }

                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "start", url);
                        return;
                    }

                    return;
                }

                // For convert, insFin, insSt, dlFin, dlSt and click, an open interact item
                // receives every URL in the same click-track list, so the event name is lost at
                // that level.
                if ("convert".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (companion != null) {
                        companion.addTrackingEvent("convert", url);
                        return;
                    }

                    if (interactItem != null) {
                        interactItem.addClickTrack(url);
                        return;
                    }

                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "convert", url);
                        return;
                    }

                    return;
                }

                if ("insFin".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (companion != null) {
                        companion.addTrackingEvent("insFin", url);
                        return;
                    }

                    if (interactItem != null) {
                        interactItem.addClickTrack(url);
                        return;
                    }

                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "insFin", url);
                        return;
                    }

                    return;
                }

                if ("insSt".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (companion != null) {
                        companion.addTrackingEvent("insSt", url);
                        return;
                    }

                    if (interactItem != null) {
                        interactItem.addClickTrack(url);
                        return;
                    }

                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "insSt", url);
                        return;
                    }

                    return;
                }

                if ("dlFin".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (companion != null) {
                        companion.addTrackingEvent("dlFin", url);
                        return;
                    }

                    if (interactItem != null) {
                        interactItem.addClickTrack(url);
                        return;
                    }

                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "dlFin", url);
                        return;
                    }

                    return;
                }

                if ("dlSt".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (companion != null) {
                        companion.addTrackingEvent("dlSt", url);
                        return;
                    }

                    if (interactItem != null) {
                        interactItem.addClickTrack(url);
                        return;
                    }

                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "dlSt", url);
                        return;
                    }

                    return;
                } else if ("click".equals(event)) {
                    parser.next();
                    rawText = parser.getText();
                    String url = this.decodeText(rawText, enc);
                    if (companion != null) {
                        companion.addTrackingEvent("click", url);
                        return;
                    }

                    if (interactItem != null) {
                        interactItem.addClickTrack(url);
                        return;
                    }

                    if (currentAd != null) {
                        currentAd.addTrackingEvent(sdk, "click", url);
                        return;
                    }

                    return;
                }
            } else {
                // The new Clicks object becomes the ad's click info; ClickThrough and
                // ClickTracking tags fill it, and each MediaFile links to whichever object is
                // current when it is read.
                if ("VideoClicks".equals(tagName)) {
                    this.videoClicks = new Clicks();
                    if (currentAd != null) {
                        currentAd.setVideoClick(videoClicks);
                        return;
                    }

                    return;
                }

                // Attributes are read before next() because they are only available on the
                // START_TAG; a missing external becomes "0" and a missing confirm becomes 0, and
                // action is stored on both the ad and the click object.
                if ("ClickThrough".equals(tagName)
                        || "NonLinearClickThrough".equals(tagName)) {
                    String external = parser.getAttributeValue(null, "external");
                    if (videoClicks != null) {
                        videoClicks.setExternal(external == null ? "0" : external);
                    }

                    String confirm = parser.getAttributeValue(null, "confirm");
                    if (videoClicks != null) {
                        videoClicks.setSchemeNoticeConfirm(NumberParser.parseInt(confirm == null ? "0" : confirm));
                    }

                    String action = parser.getAttributeValue(null, "action");
                    if (currentAd != null) {
                        currentAd.setAction(action);
                    }

                    if (videoClicks != null) {
                        videoClicks.setAction(action);
                    }

                    String clickStyle = parser.getAttributeValue(null, "click_style");
                    if (videoClicks != null) {
                        videoClicks.setClickStyle(clickStyle);
                    }

                    String clickDesc = parser.getAttributeValue(null, "click_desc");
                    if (videoClicks != null) {
                        videoClicks.setClickDesc(clickDesc);
                    }

                    String hid = parser.getAttributeValue(null, "hid");
                    if (videoClicks != null) {
                        videoClicks.setHid(hid);
                    }

                    String vid = parser.getAttributeValue(null, "vid");
                    if (videoClicks != null) {
                        videoClicks.setVid(vid);
                    }
                    String preLoad = parser.getAttributeValue(null, "pre_load");
                    if (videoClicks != null) videoClicks.setPre_load(preLoad);

                    parser.next();
                    String clickThrough = parser.getText();
                    if (videoClicks != null) {
                        videoClicks.setClickThrough(clickThrough);
                        return;
                    }

                    return;
                }

                // The same decoded URL is added to both videoClicks and floatClicks when both are
                // open, as happens inside a float_windmill companion.
                if ("ClickTracking".equals(tagName)
                        || "NonLinearClickTracking".equals(tagName)) {
                    String sdk = parser.getAttributeValue(null, "sdk");
                    String enc = parser.getAttributeValue(null, "enc");
                    parser.next();
                    String url = this.decodeText(parser.getText(), enc);
                    if (videoClicks != null) {
                        videoClicks.addClickTracking(sdk, url);
                    }

                    if (floatClicks != null) {
                        floatClicks.addClickTracking(sdk, url);
                        return;
                    }

                    return;
                }

                if ("Entrance".equals(tagName)) {
                    parser.next();
                    String entrance = parser.getText();
                    if (!TextUtils.isEmpty(entrance) && incentiveAd != null) {
                        incentiveAd.setEntryce(entrance);
                        return;
                    }

                    return;
                }

                // Converts "HH:MM:SS" to seconds, for example "00:01:30" gives 0 × 3600 + 1 × 60 +
                // 30 = 90; text with any other number of parts is ignored.
                if ("Duration".equals(tagName)) {
                    parser.next();
                    parser.getDepth();
                    String durationText = parser.getText();
                    if (!TextUtils.isEmpty(durationText)) {
                        String[] parts = durationText.split(":");
                        if (parts.length == 3) {
                            int seconds = 0;

                            try {
                                seconds = NumberParser.parseInt(parts[0]) * 3600
                                        + NumberParser.parseInt(parts[1]) * 60
                                        + NumberParser.parseInt(parts[2]);
                            } catch (Exception ignored) {
                                // conversion failures keep the duration at 0
                            }

                            // An interact item takes the value as its sequence; otherwise the ad
                            // keeps the first positive duration it receives, and an open companion
                            // also gets it as its template type.
                            if (interactItem != null) {
                                interactItem.setSequence(seconds);
                            } else if (currentAd != null
                                    && currentAd.getDuration() <= 0) {
                                currentAd.setDuration(seconds);
                            }

                            if (companion != null) {
                                companion.setTemplateType(seconds);
                                return;
                            }

                            return;
                        }
                    }

                    return;
                }

                // The media file copies the ad's duration at this point, so a Duration tag must
                // come before MediaFile in the document for the file to carry it.
                if ("MediaFile".equals(tagName)) {
                    if ((currentAd != null)) {
                        VASTMediaFile mediaFile = new VASTMediaFile();
                        mediaFile.setDuration(currentAd.getDuration());
                        mediaFile.setVideoClick(videoClicks);
                        currentAd.setVideoClick(videoClicks);
                        String delivery = parser.getAttributeValue(null, "delivery");
                        mediaFile.setDelivery(delivery);
                        String mediaType = parser.getAttributeValue(null, "type");
                        mediaFile.setType(mediaType);
                        // Width and height are parsed as ints and wrapped in BigInteger for the
                        // media file; the media URL is the element's text.
                        int size = NumberParser.parseInt(parser.getAttributeValue(null, "width"));
                        mediaFile.setWidth(BigInteger.valueOf(size));
                        String height = parser.getAttributeValue(null, "height");
                        size = NumberParser.parseInt(height);
                        mediaFile.setHeight(BigInteger.valueOf(size));
                        parser.next();
                        String mediaUrl = parser.getText();
                        mediaFile.setValue(mediaUrl);
                        currentAd.addMediafile(mediaFile);
                        return;
                    }

                    return;
                }

                // md5 always goes to the open static resource; the URL then goes to the first of
                // previewItem, interactItem, incentiveAd and companion that is set, and only when
                // none is set does the static resource receive type, style, cid and URL.
                if ("StaticResource".equals(tagName)) {
                    String creativeType = parser.getAttributeValue(null, "creativeType");
                    String openWay = parser.getAttributeValue(null, "open_way");
                    String md5 = parser.getAttributeValue(null, "md5");
                    if (staticResource != null) {
                        staticResource.setMd5(md5);
                    }

                    parser.getDepth();
                    if (previewItem != null) {
                        previewItem.setAdType(creativeType);
                        parser.next();
                        String resourceUrl = parser.getText();
                        previewItem.setUrl(resourceUrl);
                        return;
                    }

                    if (interactItem != null) {
                        // For interact items the subType attribute is stored through setPageUrl
                        // and the creativeType through setAdType.
                        String subType = parser.getAttributeValue(null, "subType");
                        interactItem.setAdType(creativeType);
                        interactItem.setPageUrl(subType);
                        parser.next();
                        String resourceUrl = parser.getText();
                        interactItem.setUrl(resourceUrl);
                        return;
                    }

                    if (incentiveAd != null) {
                        parser.next();
                        String iconUrl = parser.getText();
                        incentiveAd.setIcon(iconUrl);
                        return;
                    }

                    if (companion != null) {
                        // For companions the cWidth and cHeight attributes give the size, md5 is
                        // stored as adTitle, creativeType as the source name and open_way as the
                        // show count.
                        int contentWidth = NumberParser.parseInt(parser.getAttributeValue(null, "cWidth"));
                        int contentHeight = NumberParser.parseInt(parser.getAttributeValue(null, "cHeight"));
                        parser.next();
                        String resourceUrl = parser.getText();
                        if ("zip_online".equals(companion.getButtonText())) {
                            companion.setMaterialId(resourceUrl);
                        } else if ("implant_img".equals(companion.getButtonText())) {
                            companion.setFallbackUrl(resourceUrl);
                        } else {
                            companion.setLandingUrl(resourceUrl);
                        }

                        companion.adTitle = md5;
                        companion.setWidth(contentWidth);
                        companion.setHeight(contentHeight);
                        companion.setSourceName(creativeType);
                        companion.setShowCount(NumberParser.parseInt(openWay));
                        return;
                    }

                    if (staticResource != null) {
                        staticResource.setType(creativeType);
                    }

                    String style = parser.getAttributeValue(null, "style");
                    if (staticResource != null) {
                        staticResource.setStyle(style);
                    }

                    String cid = parser.getAttributeValue(null, "cid");
                    if (staticResource != null) {
                        staticResource.setCid(cid);
                    }

                    parser.next();
                    String resourceUrl = parser.getText();
                    if (staticResource != null) {
                        staticResource.setUrl(resourceUrl);
                        return;
                    }

                    return;
                }

                // Desc text goes to the e-commerce block first, then to the companion as its cover
                // URL, and only then to the ad's description.
                if ("Desc".equals(tagName)) {
                    parser.next();
                    String desc = parser.getText();
                    if (ecommerce != null) {
                        ecommerce.setUrl(desc);
                        return;
                    }

                    if (companion != null) {
                        companion.setCoverUrl(desc);
                        return;
                    }

                    if (currentAd != null) {
                        currentAd.setDiscription(desc);
                        return;
                    }

                    return;
                }

                // Type, CurrentPrice and HistoryPrice are read only inside an ECommerce block and
                // are dropped otherwise.
                if ("Type".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();
                    if (ecommerce != null) {
                        ecommerce.setType(NumberParser.parseInt(text));
                        return;
                    }

                    return;
                }

                if ("CurrentPrice".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();
                    if (ecommerce != null) {
                        ecommerce.setSummary(text);
                        return;
                    }

                    return;
                }

                // Color text goes to the open vote group's click-through, or to the AI follow
                // block's click URL when no vote is open.
                if ("Color".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();

                    if (vote != null) {
                        vote.setClickThrough(text);
                    } else if (aiFollow != null) {
                        aiFollow.setClickUrl(text);
                    }

                    return;
                }

                // ButtonDesc fills only the AI follow block's subtitle.
                if ("ButtonDesc".equals(tagName)) {
                    parser.next();
                    if (aiFollow != null) {
                        aiFollow.setSubTitle(parser.getText());
                    }

                    return;
                }

                // Image, Counter, VoteUri and Content fill the open vote option; a Counter that
                // cannot be parsed becomes a weight of 1.
                if ("Image".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();
                    if (voteOption != null) {
                        voteOption.setClickUrl(text);
                    }

                    return;
                }

                if ("Counter".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();
                    if (voteOption != null) {
                        voteOption.setWeight(NumberUtils.parseIntOrDefault(text, 1));
                    }

                    return;
                }

                if ("VoteUri".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();
                    if (voteOption != null) {
                        voteOption.setVideoUrl(text);
                    }

                    return;
                }

                // Icon text becomes the open vote group's URL.
                if ("Icon".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();
                    if (vote != null) {
                        vote.setUrl(text);
                        return;
                    }

                    return;
                }

                // ButtonTitle goes to the e-commerce block first, and otherwise to the companion's
                // icon URL.
                if ("ButtonTitle".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();
                    if (ecommerce != null) {
                        ecommerce.setButtonText(text);
                        return;
                    }

                    if (companion != null) {
                        companion.setIconUrl(text);
                        return;
                    }

                    return;
                }

                // MainImage, HideButton and SubImage fill only the open companion, as landing URL,
                // auto play value and package name.
                if ("MainImage".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();
                    if (companion != null) {
                        companion.setLandingUrl(text);
                        return;
                    }

                    return;
                }

                if ("HideButton".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();
                    if (companion != null) {
                        companion.setAutoPlay(NumberParser.parseInt(text));
                        return;
                    }

                    return;
                }

                if ("SubImage".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();
                    if (companion != null) {
                        companion.setPackageName(text);
                        return;
                    }

                    return;
                }

                // Advertiser text becomes the ad's origin.
                if ("Advertiser".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();
                    if (currentAd != null) {
                        currentAd.setAdOrigin(text);
                        return;
                    }

                    return;
                }

                // Banner text becomes the open vote group's title.
                if ("Banner".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();
                    if (vote != null) {
                        vote.setTitle(text);
                        return;
                    }

                    return;
                }

                if ("HistoryPrice".equals(tagName)) {
                    parser.next();
                    String text = parser.getText();
                    if (ecommerce != null) {
                        ecommerce.setIconUrl(text);
                        return;
                    }

                    return;
                }

                if ("Content".equals(tagName)) {
                    parser.next();
                    String content = parser.getText();
                    if (voteOption != null) {
                        voteOption.setSourceId(content);
                        return;
                    }

                    return;
                }

                // A Button is created only when none is open, and the Button end tag clears it;
                // Title text reaches it only when no multi-choose, e-commerce, vote or companion
                // holder is open.
                if ("Button".equals(tagName)) {
                    if (this.button == null) {
                        this.button = new AdMeta();
                        if (currentAd != null) {
                            currentAd.setButtonObject(button);
                            return;
                        }
                    }

                    return;
                }

                // TextPos sets the AI follow block's style as a number.
                if ("TextPos".equals(tagName)) {
                    parser.next();
                    String textPos = parser.getText();
                    if (aiFollow != null) {
                        aiFollow.setStyle(NumberParser.parseInt(textPos));
                        return;
                    }

                    return;
                }

                // Each MultiChoose is added to the float ad; AdSlotId sets its name, Title sets
                // its URL, and the MultiChoose end tag binds it to a companion group.
                if ("MultiChoose".equals(tagName)) {
                    this.multiChoose = new NamedResource();
                    if (floatAd != null) {
                        floatAd.addMultiChooseEntry(multiChoose);
                        return;
                    }

                    return;
                }

                // Title text goes to exactly one holder in this order: multi-choose, e-commerce,
                // vote, companion, button, AI follow, ad.
                if ("Title".equals(tagName)) {
                    parser.next();
                    String title = parser.getText();
                    if (multiChoose != null) {
                        multiChoose.setUrl(title);
                    } else if (ecommerce != null) {
                        ecommerce.setTitle(title);
                    } else if (vote != null) {
                        vote.setGroupId(title);
                    } else if (companion != null) {
                        companion.setVideoUrl(title);
                    } else if (button != null) {
                        button.setName(title);
                    } else if (aiFollow != null) {
                        aiFollow.setTitle(title);
                    } else if (currentAd != null) {
                        currentAd.setTitle(title);
                    }

                    // Independently of that chain, any Title read while a float ad is open also
                    // sets the inner video's coverUrl2, creating the inner video if needed.
                    this.ensureInnerVideo();
                    if (innerVideo != null) {
                        innerVideo.coverUrl2 = title;
                        return;
                    }

                    return;
                }

                // AdSlotId is kept only inside a MultiChoose, where bindMultiChoose later parses
                // it as the group count to match.
                if ("AdSlotId".equals(tagName)) {
                    parser.next();
                    String adSlotId = parser.getText();
                    if (multiChoose != null) {
                        multiChoose.setName(adSlotId);
                        return;
                    }

                    return;
                }

                // Error, Trace and AdLost text is stored on the ad and dropped when no ad is open.
                if ("Error".equals(tagName)) {
                    parser.next();
                    String errorUrl = parser.getText();
                    if (currentAd != null) {
                        currentAd.addError(errorUrl);
                        return;
                    }

                    return;
                }

                if ("Trace".equals(tagName)) {
                    parser.next();
                    String traceUrl = parser.getText();
                    if (currentAd != null) {
                        currentAd.addTraceCheck(traceUrl);
                        return;
                    }

                    return;
                }

                if ("AdLost".equals(tagName)) {
                    parser.next();
                    String adLostUrl = parser.getText();
                    if (currentAd != null) {
                        currentAd.setAdlosturl(adLostUrl);
                        return;
                    }

                    return;
                }

                // The Skippbility branch below reads attributes by namespace URI before next(). It
                // only matches attributes in namespaces whose URIs are "skip" and "skipafter".
                if ("CreativeNetTimeout".equals(tagName)) {
                    // CreativeNetTimeout is parsed as a number and stored on the schedule through
                    // setSelectedIndex, whether or not an ad is open.
                    parser.next();
                    String timeout = parser.getText();
                    this.vast.setSelectedIndex(NumberParser.parseInt(timeout));
                    return;
                }

                // show_time sets the inner video's playCount only when an inner video already
                // exists; this tag does not create one.
                if ("show_time".equals(tagName)) {
                    parser.next();
                    String showTime = parser.getText();
                    if (innerVideo != null) {
                        innerVideo.playCount = NumberParser.parseInt(showTime);
                        return;
                    }

                    return;
                }

                // BgImg, SelHeadImg and SelHeadColor only consume their text so the value is not
                // stored anywhere.
                if ("BgImg".equals(tagName)) {
                    parser.next();
                    return;
                }

                if ("SelHeadImg".equals(tagName)) {
                    parser.next();
                    return;
                }

                if ("SelHeadColor".equals(tagName)) {
                    parser.next();
                    return;
                }

                // Caption tags are stored on the open caption: title_color as title, title_bgcolor
                // as subtitle, desc_color as description, desc_bgcolor as buttonText and
                // caption_time as iconUrl.
                if ("title_color".equals(tagName)) {
                    parser.next();
                    if (caption != null) {
                        caption.title = parser.getText();
                        return;
                    }

                    return;
                }

                if ("title_bgcolor".equals(tagName)) {
                    parser.next();
                    if (caption != null) {
                        caption.subtitle = parser.getText();
                        return;
                    }

                    return;
                }

                if ("desc_color".equals(tagName)) {
                    parser.next();
                    if (caption != null) {
                        caption.description = parser.getText();
                        return;
                    }

                    return;
                }

                if ("desc_bgcolor".equals(tagName)) {
                    parser.next();
                    if (caption != null) {
                        caption.buttonText = parser.getText();
                        return;
                    }

                    return;
                }

                if ("caption_time".equals(tagName)) {
                    parser.next();
                    if (caption != null) {
                        caption.iconUrl = parser.getText();
                        return;
                    }

                    return;
                }

                // Inner feed tags are stored on the open inner feed: unfold_time as width,
                // expand_count as height and expand_day as duration, each parsed as a number.
                if ("unfold_time".equals(tagName)) {
                    parser.next();
                    if (innerFeed != null) {
                        innerFeed.width = NumberParser.parseInt(parser.getText());
                        return;
                    }

                    return;
                }

                if ("expand_count".equals(tagName)) {
                    parser.next();
                    if (innerFeed != null) {
                        innerFeed.height = NumberParser.parseInt(parser.getText());
                        return;
                    }

                    return;
                }

                if ("expand_day".equals(tagName)) {
                    parser.next();
                    if (innerFeed != null) {
                        innerFeed.duration = NumberParser.parseInt(parser.getText());
                        return;
                    }

                    return;
                }

                // bg_img text becomes the inner feed's title and bg_color text its imageUrl.
                if ("bg_img".equals(tagName)) {
                    parser.next();
                    if (innerFeed != null) {
                        innerFeed.title = parser.getText();
                        return;
                    }

                    return;
                }

                if ("bg_color".equals(tagName)) {
                    parser.next();
                    if (innerFeed != null) {
                        innerFeed.imageUrl = parser.getText();
                        return;
                    }

                    return;
                }

                // Starts a new backup resource list; Resource entries are added to it, and its end
                // tag hands it to startPreload.
                if ("BackUpResources".equals(tagName)) {
                    this.backupResources = new KeyValueList();
                    return;
                }

                // Each Resource becomes a key-value pair whose lowercase type and url children set
                // the key and value; those child names are handled only while a Resource is open.
                if ("Resource".equals(tagName)) {
                    this.currentResource = new KeyValue();
                    if (backupResources != null) {
                        backupResources.addItem(currentResource);
                        return;
                    }

                    return;
                }

                if ("type".equals(tagName)) {
                    if (currentResource != null) {
                        parser.next();
                        currentResource.setKey(parser.getText());
                        return;
                    }

                    return;
                }

                if ("url".equals(tagName)) {
                    if (currentResource != null) {
                        parser.next();
                        currentResource.setValue(parser.getText());
                        return;
                    }

                    return;
                }

                // BraviVioPreTime, PauseRollTime and VipNoAd are schedule-wide numbers stored
                // through setPageCount, setFirstAdRollTime and setPosition.
                if ("BraviVioPreTime".equals(tagName)) {
                    parser.next();
                    String braviVioPreTime = parser.getText();
                    this.vast.setPageCount(NumberParser.parseInt(braviVioPreTime));
                    return;
                }

                if ("PauseRollTime".equals(tagName)) {
                    parser.next();
                    String pauseRollTime = parser.getText();
                    this.vast.setFirstAdRollTime(NumberParser.parseInt(pauseRollTime));
                    return;
                }

                if ("VipNoAd".equals(tagName)) {
                    parser.next();
                    String vipNoAd = parser.getText();
                    this.vast.setPosition(NumberParser.parseInt(vipNoAd));
                    return;
                }

                // Position applies only while the float ad's position flag is false; edges that
                // are missing become -1, and for an ad whose nt is 0 the flag is set when any of
                // the four edges is missing, so later Position tags for that ad are then skipped.
                if ("Position".equals(tagName)) {
                    String close = parser.getAttributeValue(null, "close");
                    String left = parser.getAttributeValue(null, "rleft");
                    String right = parser.getAttributeValue(null, "rright");
                    String top = parser.getAttributeValue(null, "rtop");
                    String bottom = parser.getAttributeValue(null, "rbottom");
                    if (floatAd != null && !floatAd.isHasPosition()) {
                        if (floatAd.getNt() == 0L) {
                            boolean hasPosition = TextUtils.isEmpty(left) || TextUtils.isEmpty(right) || TextUtils.isEmpty(top) || TextUtils.isEmpty(bottom);
                            floatAd.setHasPosition(hasPosition);
                        }

                        floatAd.setClose(NumberParser.parseInt(close));
                        floatAd.setLeft(NumberParser.parseFloatOrDefault(left, -1.0F));
                        floatAd.setRight(NumberParser.parseFloatOrDefault(right, -1.0F));
                        floatAd.setTop(NumberParser.parseFloatOrDefault(top, -1.0F));
                        floatAd.setBottom(NumberParser.parseFloatOrDefault(bottom, -1.0F));
                        return;
                    }

                    return;
                }

                // ReportUrl and RollTime advance the parser only when their holder is open;
                // otherwise the text is left for the main loop, which ignores it.
                if ("ReportUrl".equals(tagName)) {
                    if (currentAd != null) {
                        parser.next();
                        String reportUrl = parser.getText();
                        currentAd.setReportUrl(reportUrl);
                        return;
                    }

                    return;
                }

                if ("RollTime".equals(tagName)) {
                    if (floatAd != null) {
                        parser.next();
                        String rollTime = parser.getText();
                        floatAd.setRolltime(NumberParser.parseInt(rollTime));
                        return;
                    }

                    return;
                }

                if ("Skippbility".equals(tagName)) {
                    String skippable = parser.getAttributeValue("skip", "skip");
                    // The two namespaced values go to the schedule through setErrorCode and
                    // setRetryTimes, and the trailing next() steps over the element's text.
                    vast.setErrorCode(NumberParser.parseInt(skippable));
                    String skipAfter = parser.getAttributeValue("skipafter", "skipafter");
                    vast.setRetryTimes(NumberParser.parseInt(skipAfter));
                    parser.next();
                    return;
                }

                if ("Companion".equals(tagName)) {
                    this.parseCompanion(parser);
                    return;
                }

                // InnerFeed makes sure the float ad has both an inner video and an inner feed,
                // reusing existing ones, so the feed tags that follow have somewhere to write.
                if ("InnerFeed".equals(tagName)) {
                    this.ensureInnerVideo();
                    this.ensureInnerFeed();
                    return;
                }

                // The StarInfoJson text is handed unparsed to the inner video's parseStarInfo, and
                // only when an inner video already exists.
                if ("StarInfoJson".equals(tagName)) {
                    parser.next();
                    if (innerVideo != null) {
                        innerVideo.parseStarInfo(parser.getText());
                        return;
                    }

                    return;
                }

                if ("Caption".equals(tagName)) {
                    this.ensureCaption();
                    return;
                }

                // ECommerce, AiFollow and Options blocks are created even when no float ad is
                // open, and their child tags then fill objects that nothing references.
                if ("ECommerce".equals(tagName)) {
                    this.ecommerce = new NotificationParams();
                    if (floatAd != null) {
                        floatAd.setECommerce(ecommerce);
                        return;
                    }

                    return;
                }

                if ("Vote".equals(tagName)
                        || "VoteNative".equals(tagName)) {
                    this.parseVote(parser);
                    return;
                }

                if ("AiFollow".equals(tagName)) {
                    this.aiFollow = new AiFollow();
                    if (floatAd != null) {
                        floatAd.setAiFollow(aiFollow);
                        return;
                    }

                    return;
                }

                // A Native goes into the open multi-companion group first, otherwise into the ad's
                // companion list; the Native end tag clears companion again.
                if ("Native".equals(tagName)) {
                    this.companion = new BaseAdInfo();
                    if (multiCompanion != null) {
                        multiCompanion.addAd(companion);
                        return;
                    }

                    if (currentAd != null) {
                        currentAd.addCompanionNative(companion);
                        return;
                    }

                    return;
                }

                // Attributes are read before next() moves past the start tag; a companion gets
                // action as its description, the text as its app name, external as click count and
                // confirm as delay time, plus its own Clicks holding the same URL.
                if ("CompanionClickThrough".equals(tagName)) {
                    String external = parser.getAttributeValue(null, "external");
                    String action = parser.getAttributeValue(null, "action");
                    String confirm = parser.getAttributeValue(null, "confirm");
                    parser.next();
                    String clickThrough = parser.getText();
                    if (companion != null) {
                        companion.setDescription(action);
                        companion.setAppName(clickThrough);
                        companion.setClickCount(NumberParser.parseInt(external));
                        companion.setDelayTime(NumberParser.parseInt(confirm));
                        Clicks clicks = new Clicks();
                        clicks.setClickThrough(clickThrough);
                        clicks.setSchemeNoticeConfirm(NumberParser.parseInt(confirm));
                        companion.setVideoClickInfo(clicks);
                        return;
                    }

                    // Inside an interact item, external becomes the label and the click-through
                    // text becomes the title.
                    if (interactItem != null) {
                        interactItem.setLabel(external);
                        interactItem.setTitle(clickThrough);
                        return;
                    }

                    return;
                }

                if ("Options".equals(tagName)) {
                    this.adOptions = new AdOptionMessage();
                    String name = parser.getAttributeValue(null, "name");
                    adOptions.setFirstText(name);
                    String avatar = parser.getAttributeValue(null, "avatar");
                    adOptions.setSecondText(avatar);
                    if (floatAd != null) {
                        floatAd.setAdOptionMessage(adOptions);
                        return;
                    }

                    return;
                }

                // Each Option adds its content attribute to the float ad's option menu.
                if ("Option".equals(tagName)) {
                    if (floatAd != null) {
                        String content = parser.getAttributeValue(null, "content");
                        floatAd.addOptionMenu(content);
                        return;
                    }

                    return;
                }

                // Message text becomes the content of a ContentSpec typed by the type attribute;
                // it is added to the open options block first, otherwise to the float ad's bubble
                // list.
                if ("Message".equals(tagName)) {
                    String messageType = parser.getAttributeValue(null, "type");
                    ContentSpec message = new ContentSpec(messageType);
                    String value = parser.getAttributeValue(null, "name");
                    message.setName(value);
                    value = parser.getAttributeValue(null, "avatar");
                    message.setSubtitle(value);
                    parser.next();
                    value = parser.getText();
                    message.setContent(value);
                    if (adOptions != null) {
                        adOptions.addEntry(message);
                        return;
                    }

                    if (floatAd != null) {
                        floatAd.addBubbleEntry(message);
                        return;
                    }

                    return;
                }

                if ("HeadInfo".equals(tagName)) {
                    this.parseHeadInfo();
                    return;
                }

                // Only "1", in any case, means true; the same flag sets both the header's showHead
                // and the inner video's loop.
                if ("flag".equals(tagName)) {
                    parser.next();
                    String flag = parser.getText();
                    if (this.headInfo != null) {
                        this.headInfo.setShowHead("1".equalsIgnoreCase(flag));
                    }

                    if (this.innerVideo != null) {
                        this.innerVideo.loop = "1".equalsIgnoreCase(flag);
                        return;
                    }

                    return;
                }

                // A missing or empty head_url or user_name is stored as an empty string rather
                // than null.
                if ("head_url".equals(tagName)) {
                    if (this.headInfo != null) {
                        parser.next();
                        String headUrl = parser.getText();
                        if (TextUtils.isEmpty(headUrl)) {
                            headUrl = "";
                        }

                        headInfo.setUserAvater(headUrl);
                        return;
                    }

                    return;
                }

                if ("user_name".equals(tagName)) {
                    if (this.headInfo != null) {
                        parser.next();
                        String userName = parser.getText();
                        if (TextUtils.isEmpty(userName)) {
                            userName = "";
                        }

                        headInfo.setUserName(userName);
                        return;
                    }

                    return;
                }

                if ("Mid".equals(tagName)) {
                    parser.next();

                    try {
                        int mid = NumberParser.parseInt(parser.getText());
                        if (currentAd != null) {
                            currentAd.setMid(mid);
                            return;
                        }
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }

                    return;
                }

                // The pair id is stored on the ad and also added as text to the schedule's URL
                // list.
                if ("Id".equals(tagName)) {
                    parser.next();

                    try {
                        int pairId = NumberParser.parseInt(parser.getText());
                        if (currentAd != null) {
                            currentAd.setPairid(pairId);
                            vast.addUrl(String.valueOf(pairId));
                            return;
                        }
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }

                    return;
                }

                // For a positive Aid inside an ad, a record of the ad's mid, pair id and this aid
                // is appended to the cached list keyed by the aid's text unless an equal record is
                // already there, so Mid and Id must come before Aid in the ad to be recorded.
                if ("Aid".equals(tagName)) {
                    parser.next();

                    try {
                        int aid = NumberParser.parseInt(parser.getText());
                        if (aid > 0) {
                            List cached = AdCache.getInstance().load("" + aid);
                            AdCache.AdSize2 entry = new AdCache.AdSize2();
                            if (currentAd != null) {
                                entry.width = currentAd.getMid();
                                entry.height = currentAd.getPairid();
                                entry.duration = aid;
                                if (!cached.contains(entry)) {
                                    cached.add(entry);
                                    AdCache.getInstance().store(cached, "" + aid);
                                    return;
                                }
                            }
                        }
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }

                    return;
                }

                // AutoLand, SchGuideA and SchGuideM default to 0 when the text is missing or not a
                // number.
                if ("AutoLand".equals(tagName)) {
                    parser.next();
                    if (currentAd != null) {
                        String autoLand = parser.getText();
                        currentAd.setAutoLand(NumberParser.parseIntOrDefault(autoLand, 0));
                        return;
                    }

                    return;
                }

                if ("SchGuideA".equals(tagName)) {
                    parser.next();
                    if (currentAd != null) {
                        String guide = parser.getText();
                        currentAd.setSchGuideA(NumberParser.parseIntOrDefault(guide, 0));
                        return;
                    }

                    return;
                }

                if ("SchGuideM".equals(tagName)) {
                    parser.next();
                    if (currentAd != null) {
                        String guide = parser.getText();
                        currentAd.setSchGuideM(NumberParser.parseIntOrDefault(guide, 0));
                        return;
                    }

                    return;
                }

                // Interact item tags: UseAntle goes to maxCount, InteractType to position (default
                // 0), InteractJson to extra and OnlineAddr to extraName.
                if ("UseAntle".equals(tagName)) {
                    parser.next();
                    if (interactItem != null) {
                        String useAntle = parser.getText();
                        interactItem.setMaxCount(NumberParser.parseIntOrDefault(useAntle, 0));
                        return;
                    }

                    return;
                }

                if ("InteractType".equals(tagName)) {
                    parser.next();
                    if (interactItem != null) {
                        String interactType = parser.getText();
                        interactItem.setPosition(NumberParser.parseIntOrDefault(interactType, 0));
                        return;
                    }

                    return;
                }

                if ("InteractJson".equals(tagName)) {
                    parser.next();
                    if (interactItem != null) {
                        String interactJson = parser.getText();
                        interactItem.setExtra(interactJson);
                        return;
                    }

                    return;
                }

                if ("OnlineAddr".equals(tagName)) {
                    parser.next();
                    if (interactItem != null) {
                        String onlineAddr = parser.getText();
                        interactItem.setExtraName(onlineAddr);
                        return;
                    }

                    return;
                }

                if ("InteractJsonM".equals(tagName)) {
                    parser.next();
                    if (currentAd != null) {
                        String interactJson = parser.getText();
                        currentAd.setInteractJsonM(interactJson);
                        return;
                    }

                    return;
                }

                if ("VoiceUrl".equals(tagName)) {
                    parser.next();
                    if (currentAd != null) {
                        String voiceUrl = parser.getText();
                        currentAd.setVoiceSrc(voiceUrl);
                        return;
                    }

                    return;
                }

                // AdTitle text is parsed as a number and stored as the ad's cid.
                if ("AdTitle".equals(tagName)) {
                    parser.next();

                    try {
                        int cid = NumberParser.parseInt(parser.getText());
                        if (currentAd != null) {
                            currentAd.setCid(cid);
                            return;
                        }
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }

                    return;
                }

                if ("ContLabel".equals(tagName)) {
                    parser.next();

                    try {
                        String contLabel = parser.getText();
                        if (currentAd != null) {
                            currentAd.setContLabel(contLabel);
                            return;
                        }
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }

                    return;
                }

                // The SSP price and each win or loss notice URL are kept only when the text is
                // non-empty; notices are appended, so several of each add up.
                if ("SspWinPrice".equals(tagName)) {
                    parser.next();
                    String price = parser.getText();
                    if (currentAd != null
                            && !TextUtils.isEmpty(price)) {
                        currentAd.setSspPrice(price);
                        return;
                    }
                    return;
                }

                if ("WinNotice".equals(tagName)) {
                    parser.next();
                    String url = parser.getText();
                    if (currentAd != null
                            && !TextUtils.isEmpty(url)) {
                        currentAd.addWinNotices(url);
                    }

                    return;
                }

                if ("LossNotice".equals(tagName)) {
                    parser.next();
                    String url = parser.getText();
                    if (currentAd != null
                            && !TextUtils.isEmpty(url)) {
                        currentAd.addLossNotices(url);
                    }

                    return;
                }
            }
        }
    }

    /**
     * Reuses the float ad's existing inner video or creates one and writes it back, so repeated
     * calls give the same object; with no float ad open the innerVideo field keeps its previous
     * value.
     */
    private void ensureInnerVideo() {
        if (this.floatAd != null) {
            if ((this.innerVideo = floatAd.getInnerVideo()) == null) {
                innerVideo = new InnerVideo();
            }

            floatAd.setInnerVideo(innerVideo);
        }
    }

    /**
     * The Resource element being read; set at its start tag and cleared at its end tag.
     */
    private KeyValue currentResource;


    /**
     * The backup resource list being gathered; nulled once its end tag has started the preload.
     */
    private KeyValueList backupResources;

    /**
     * Runs on the background executor. Images are checked against CacheManager by URL: with no
     * cached path the image is downloaded and its path stored on success, a cached path whose file
     * is missing starts a download whose callbacks do nothing, and an existing file is left alone.
     * Videos are downloaded to the boot path with the default timeout, h5_zip entries are batched
     * into a single ResourceDownloadTask, and other keys are ignored.
     */
    private void downloadResources(KeyValueList resources) {
        List<WebviewResourceBean> webResources = null;
        ImageLoadCallback2 callback;
        String cachedPath;
        for (int index = 0; index < resources.items.size(); ++index) {
            final KeyValue resource = resources.items.get(index);
            if (resource.key.equals("image")) {
                cachedPath = CacheManager.getInstance().get(resource.getValue());
                if (!TextUtils.isEmpty(cachedPath)) {
                    File cachedFile = new File(cachedPath);
                    if (!cachedFile.exists()) {
                        callback = new ImageLoadCallback2() {
                            @Override
                            public void onSuccess(File file) {
                            }

                            @Override
                            public void onFail() {
                            }
                        };
                        ImageUtil.loadFileOnly(AdGlobalContext.getAppContext(), resource.getValue(),
                                callback);
                    }
                } else {
                    callback = new ImageLoadCallback2() {
                        @Override
                        public void onSuccess(File file) {
                            if (file != null) {
                                CacheManager.getInstance().put(resource.getValue(), file.getAbsolutePath());
                            }

                        }

                        @Override
                        public void onFail() {
                        }
                    };
                    ImageUtil.loadFileOnly(AdGlobalContext.getAppContext(), resource.getValue(), callback);
                }
            } else if (resource.key.equals("video")) {
                String bootPath = AdBootPaths.getBootPath();
                int timeout = AdBootPaths.getDefaultTimeout();
                CacheUtil2.downloadFile(bootPath, timeout, resource.getValue());
            } else if (resource.key.equals("h5_zip")) {
                if (webResources == null) {
                    webResources = new ArrayList<>();
                }

                WebviewResourceBean bean = new WebviewResourceBean(resource.key, resource.value);
                webResources.add(bean);
            }
        }

        // All h5_zip entries of one list share a single task, started only when at least one was
        // seen.
        if (webResources != null) {
            ResourceDownloadTask task = new ResourceDownloadTask(AdGlobalContext.getAppContext(), webResources);
            task.executeOnExecutor(BackgroundExecutor2.getInstance().getCachedExecutor(), new Integer[]{0});
        }

    }


    /**
     * Set by the float_windmill companion and cleared at the Companion end tag; ClickTracking URLs
     * are copied into it while it is set.
     */
    private Clicks floatClicks;

    /**
     * Works like ensureInnerVideo: reuses the float ad's caption or creates one, and does nothing
     * when no float ad is open.
     */
    private void ensureCaption() {
        if (floatAd != null) {
            if ((this.caption = floatAd.getCaption()) == null) {
                caption = new Caption();
            }

            floatAd.setCaption(caption);
        }
    }

    /**
     * Last exception caught by parseVastString; a later successful parse does not clear it.
     */
    private Throwable parseError;

    /**
     * Nulls cursor fields as their elements close so later sibling tags do not attach to closed
     * objects; names with no case here change nothing.
     */
    private void handleEndTag(String tagName, XmlPullParser parser) {
        if ("Ad".equals(tagName)) {
            // The Ad end tag clears the ad-level holders but not floatAd, companion, vote or the
            // other extension holders, which have their own end tags.
            this.currentAd = null;
            this.pendingAd = null;
            this.incentiveAd = null;
            this.videoClicks = null;
            this.staticResource = null;
            this.previews = null;
            return;
        }

        // Closing a Companion clears every companion-level holder at once, including floatClicks
        // and interactItem.
        if ("Companion".equals(tagName)) {
            this.multiCompanion = null;
            this.floatClicks = null;
            this.interactItem = null;
            this.previewItem = null;
            this.companion = null;
            return;
        }

        // The MultiChoose is bound to its companion group before the reference is dropped, since
        // the group lookup needs it.
        if ("MultiChoose".equals(tagName)) {
            this.bindMultiChoose(multiChoose);
            this.multiChoose = null;
            return;
        }

        if ("Native".equals(tagName)) {
            this.companion = null;
            return;
        }

        if ("PrevAd".equals(tagName)) {
            this.previewItem = null;
            return;
        }

        if ("Button".equals(tagName)) {
            this.button = null;
            return;
        }

        // getDepth on an END_TAG equals the depth of the element being closed; for float and
        // live_float ads an Extensions closing deeper than depth 2 keeps floatAd, while any other
        // case clears floatAd together with its inner feed and inner video.
        if ("Extensions".equals(tagName)) {
           if (this.floatAd != null
                   && "live_float".equals(this.floatAd.getmAdtype())
                   && parser.getDepth() > 2) {
               return;
           }

           if (this.floatAd != null
                   && "float".equals(this.floatAd.getmAdtype())
                   && parser.getDepth() > 2) {
               return;
           }

           this.innerFeed = null;
           this.innerVideo = null;
           this.floatAd = null;
            return;

        }

        if ("Options".equals(tagName)) {
            this.adOptions = null;
            return;
        }

        if ("Vote".equals(tagName)
                || "VoteNative".equals(tagName)) {
            this.vote = null;
            return;
        }

        if ("VoteOption".equals(tagName)) {
            this.voteOption = null;
            return;
        }

        if ("VoteOption".equals(tagName)) {
            this.voteOption = null;
            return;
        }

        if ("AiFollow".equals(tagName)) {
            this.aiFollow = null;
            return;
        }

        // The InnerFeed end tag leaves innerFeed set; it is cleared with floatAd at an Extensions
        // end tag.
        if ("InnerFeed".equals(tagName)) {
            return;
        }

        if ("Caption".equals(tagName)) {
            this.caption = null;
            return;
        }

        if ("Resource".equals(tagName)) {
            this.currentResource = null;
            return;
        }

        // Preloading starts here, before the field is nulled, so the task keeps its own reference
        // to the finished list.
        if ("BackUpResources".equals(tagName)) {
            this.startPreload(backupResources);
            this.backupResources = null;
            return;
        }

        if ("HeadInfo".equals(tagName)) {
            this.headInfo = null;
            return;
        }
    }

    /**
     * The float ad's inner feed, set by ensureInnerFeed and cleared at an Extensions end tag that
     * also clears floatAd.
     */
    private InnerFeed innerFeed;

    /**
     * Reuses the float ad's inner feed or creates and attaches a new one; with no float ad the
     * field is left as it was.
     */
    private void ensureInnerFeed() {
        if (this.floatAd != null) {
            if ((this.innerFeed = floatAd.getInnerFeed()) == null) {
                innerFeed = new InnerFeed();
            }

            this.floatAd.setInnerFeed(innerFeed);
        }
    }

    /**
     * Shared by both paster paths: pre_time and show_type are plain parses, while a missing
     * dao_time becomes 0 and a missing imp_tp becomes 1; the same entry is returned so callers can
     * reassign it.
     */
    private AdTimeEntry applyCommonAttrs(AdTimeEntry entry, String preTime, String showType, String daoTime, String impTp) {
        entry.setPrePlayTime(NumberParser.parseInt(preTime));
        entry.setShowType(NumberParser.parseInt(showType));
        entry.setDaoTime(NumberParser.parseIntOrDefault(daoTime, 0));
        entry.setImpType(NumberParser.parseIntOrDefault(impTp, 1));
        return entry;
    }

    /**
     * Copies the paster button, click and display attributes onto the ad; clk_btn and imp_tp
     * default to 1, back_btn, voice_btn, clk_area and dao_time to 0, and extra_type stays raw
     * text.
     */
    private VASTAd parseCommonAdAttrs(VASTAd ad, XmlPullParser parser) {
        String prePlay = parser.getAttributeValue(null, "pre_play");
        String showType = parser.getAttributeValue(null, "show_type");
        String reqType = parser.getAttributeValue(null, "req_type");
        String extraType = parser.getAttributeValue(null, "extra_type");
        String backBtn = parser.getAttributeValue(null, "back_btn");
        String voiceBtn = parser.getAttributeValue(null, "voice_btn");
        String clkBtn = parser.getAttributeValue(null, "clk_btn");
        String clkArea = parser.getAttributeValue(null, "clk_area");
        String msgBox = parser.getAttributeValue(null, "msg_box");
        String daoTime = parser.getAttributeValue(null, "dao_time");
        String impTp = parser.getAttributeValue(null, "imp_tp");
        ad.setPre_play(NumberParser.parseInt(prePlay));
        ad.setShow_type(NumberParser.parseInt(showType));
        ad.setReq_type(NumberParser.parseInt(reqType));
        ad.setExtra_type(extraType);
        ad.setBack_btn(NumberParser.parseIntOrDefault(backBtn, 0));
        ad.setVoice_btn(NumberParser.parseIntOrDefault(voiceBtn, 0));
        ad.setClk_btn(NumberParser.parseIntOrDefault(clkBtn, 1));
        ad.setClk_area(NumberParser.parseIntOrDefault(clkArea, 0));
        ad.setMsg_box(NumberParser.parseInt(msgBox));
        ad.setDaoTime(NumberParser.parseIntOrDefault(daoTime, 0));
        ad.setImp_tp(NumberParser.parseIntOrDefault(impTp, 1));
        return ad;
    }


    /**
     * The float_native group being filled; Native tags add companions to it and the Companion end
     * tag clears it.
     */
    private AdGroup multiCompanion;

    // attaches the first companion group whose id matches the multi-choose slot
    private void bindMultiChoose(NamedResource choice) {
        // The slot name is parsed as a number and compared with each group's count, skipping null
        // groups; for example AdSlotId "2" binds the group built from a float_native companion
        // with id="2", and with no match the choice keeps its old config.
        if (this.currentAd != null
                && this.currentAd.getCommonPlusList() != null
                && choice != null
                && choice.getName() != null) {
            Iterator<AdGroup> iterator = this.currentAd.getCommonPlusList().iterator();
            AdGroup group;
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                group = iterator.next();
            } while (group == null || group.getCount() != NumberParser.parseInt(choice.getName()));

            choice.setConfig(group);
        }
    }

    /**
     * The companion being filled, set by several Companion types and by Native, and cleared at the
     * Companion and Native end tags; for most shared tags it is tried before currentAd.
     */
    private BaseAdInfo companion;

    /**
     * The preview item being filled, set by preview companions and cleared at the Companion and
     * PrevAd end tags.
     */
    private AdItemData2 previewItem;

    /**
     * The button or interact item being filled; cleared at the Companion end tag.
     */
    private AdItemData2 interactItem;

    /**
     * The preview list of the current ad, created lazily by parseCompanion and nulled at the Ad
     * end tag.
     */
    private List<AdItemData2> previews;

    /**
     * Null or empty lists start no work; otherwise the download runs on the shared background
     * executor while parsing continues.
     */
    private void startPreload(final KeyValueList resources) {
        if (resources != null
                && resources.items != null
                && resources.items.size() > 0) {
            BackgroundExecutor2.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    VastParser.preloadBackupResources(VastParser.this, resources);
                }
            });
        }

    }

    /**
     * The Button being filled; Title text reaches it only when higher-priority holders are closed.
     */
    private AdMeta button;

    /**
     * Gives float timeline entries the same nt, cnt, gid and req_rand values that the live_float
     * branch reads, with a missing or empty nt counted as 0.
     */
    private void applyNetworkAttrs(XmlPullParser parser, AdTimeEntry entry) {
        if (entry != null) {
            String ntValue = parser.getAttributeValue(null, "nt");
            long nt;
            if (TextUtils.isEmpty(ntValue)) {
                nt = 0L;
            } else {
                nt = Long.valueOf(ntValue);
            }

            entry.setTriggerNt(nt);
            entry.setCnt(StringUtils2.parseIntSafe(parser.getAttributeValue(null, "cnt")));
            entry.setGid(parser.getAttributeValue(null, "gid"));
            int reqRand = NumberParser.parseInt(parser.getAttributeValue(null, "req_rand"));
            if (reqRand > 0) {
                entry.setCatterTime(nt - new Random().nextInt(reqRand / 1000));
                return;
            }
        }

    }

    /**
     * Single decode point for impression, tracking and click-tracking URLs; the enc attribute,
     * possibly null when absent, is passed through to TokenCipher.decryptWithFlag.
     */
    private String decodeText(String text, String enc) {
        return TokenCipher.decryptWithFlag(text, enc);
    }

    /**
     * The Options block being filled; Message tags go here before the float ad's bubble list, and
     * it is cleared at its end tag.
     */
    private AdOptionMessage adOptions;

    /**
     * The ECommerce block being filled; Desc, Type, CurrentPrice, HistoryPrice, ButtonTitle and
     * Title prefer it over other holders.
     */
    private NotificationParams ecommerce;

    /**
     * The open Vote or VoteNative group, cleared at either end tag.
     */
    private AdGroup2 vote;

    /**
     * The vote option being filled, cleared at the VoteOption end tag.
     */
    private WeightedAd voteOption;

    /**
     * The AiFollow block being filled, cleared at its end tag.
     */
    private AiFollow aiFollow;

    /**
     * The float ad's inner video, set by ensureInnerVideo and cleared with floatAd at an
     * Extensions end tag.
     */
    private InnerVideo innerVideo;

    /**
     * The float ad's caption, set by ensureCaption and cleared at the Caption end tag.
     */
    private Caption caption;

    /**
     * The MultiChoose being filled, bound and cleared at its end tag.
     */
    private NamedResource multiChoose;

    /**
     * The NonLinear static resource being filled, cleared at the Ad end tag; StaticResource writes
     * to it only when no more specific holder is open.
     */
    private VASTStaticResource staticResource;

    /**
     * The channel ad built for rprain, banner and el ads; it refers to the same object as
     * currentAd while that ad is open.
     */
    private VASTChannelAd channelAd;

    /**
     * The click object from the latest VideoClicks or NonLinearAds tag, cleared at the Ad end tag.
     */
    private Clicks videoClicks;

    /**
     * No setup is done here: every field starts null, and the schedule is created by the first
     * parse.
     */
    public VastParser() {
    }
}
