/*
 * Builds the parameter maps and query strings that go out with ad requests. Each public builder
 * fills a map whose "p", "v", "s" and "id" entries hold JSON strings: "p" gathers device,
 * permission, position or meta, user and network-origin objects, "v" carries the video or channel
 * object, "s" carries playback info and "id" wraps a slot, request or data-path id. The GET and
 * POST builders also add "_op" and "_type_object", and the online builder may add "i". Private
 * helpers such as buildDeviceJson, buildUserInfo and addPairList are shared across these flows.
 * Most helpers catch the JSON exception themselves, so a failed field leaves a partly filled
 * object rather than aborting the request. The two appendQueryParams methods instead append a
 * fixed list of device fields to a URL held in a StringBuilder.
 */
package com.teltenix.common;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.renvivel.mgutil.DeviceIdHasher;
import com.renvivel.mgutil.DeviceInfo2;
import com.renvivel.mgutil.NetworkUtils2;
import com.renvivel.mgutil.TimeUtils;
import com.renvivel.mgutil.TokenCipher;
import com.renvivel.mgutil.XxteaCipher;
import com.renvivel.permission.DeviceParamInfo;
import com.renvivel.permission.PermissionInfo;
import com.teltenix.ads.api.creative.AdCache;
import com.teltenix.ads.api.creative.FloatAdController;
import com.teltenix.ads.api.loader.AdsRequestSpec;
import com.teltenix.model.AdConfig;
import com.teltenix.params.AdParams;
import com.teltenix.platform.AppLifecycleTracker;
import com.teltenix.platform.SdkConfigManager;
import com.teltenix.platform.SdkInfo;
import com.teltenix.platform.core.SdkFactory;
import com.teltenix.platform.view.AdTimeEntry;
import com.teltenix.ssp.MGTVAdFactory;
import com.teltenix.thirdparty.IpdxManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdRequestBuilder {

    private static final String TAG = "com.teltenix.f.b";

    /**
     * Delegates to the online builder with a null request spec. getAdSlotType therefore decides
     * "iplay" from the config's time entry alone.
     */
    public static Map<String, String> buildAdParams(Context context, AdConfig config) {
        return buildOnlineAdParams(context, config, (AdsRequestSpec)null);
    }

    /**
     * Offline variant. It passes -1 as the height, so buildPositionJson leaves out "p_refer". "v"
     * comes from buildIdJsonString, which has no "channellive" or "vip" fields, and "s" always
     * takes "pid" from the params' name rather than from a tracking id. Unlike the online builder
     * it never adds "i".
     */
    public static Map<String, String> buildOfflineAdParams(Context context, AdConfig config, AdsRequestSpec spec) {
        Map<String, String> paramMap = new HashMap<>();
        String playParams = buildPlayParamsJson("ADS_OFFVIDEO_ONLINE", context, config.getProvider(), config.getAdView(), config.getWidth(), -1, config.getPadding(), spec);
        paramMap.put("p", playParams);
        String idJson = buildIdJsonString(config.getProvider());
        paramMap.put("v", idJson);
        String videoInfo = buildVideoInfoString(config.getProvider());
        paramMap.put("s", videoInfo);
        JSONObject object = new JSONObject();

        // If put fails, the empty object is still stored by the line after the block, so the map
        // always holds an "id" entry, at minimum "{}".
        try {
            object.put("id", config.getSlotId());
            paramMap.put("id", object.toString());
        } catch (Exception e) {
        }

        paramMap.put("id", object.toString());
        return paramMap;
    }

    // Encrypts the top activity's class name with the decoded cipher key
    private static String getActivityClassKey() {
        // Any exception from the activity lookup or the cipher falls through to the empty string.
        // buildPositionJson tests for emptiness to decide whether to send "ac_id".
        try {
            String className = getTopActivityClassName();
            if (!TextUtils.isEmpty(className)) {
                String k = "dFzVcOTg3zkcESsXYE1/1e02fgkxiWlU";
                String secretKey = "YOUR_CIPHER_KEY";
                String decryptResult = XxteaCipher.decryptFromEncodedString(k, secretKey);
                return XxteaCipher.encryptToEncodedString(className, decryptResult);
            }
        } catch (Exception e) {
        }

        return "";
    }

    /**
     * Fills the "u" object for the GET flows. "vip" is 1 in test mode and 0 otherwise. Only
     * "isContinue" and "passport" come from the params; the other fields are read from
     * AdDeviceInfo. The GET builders pass a freshly created AdParams here, so those two fields
     * hold that object's initial values.
     */
    private static JSONObject buildVipUserInfo(AdParams adParams) {
        JSONObject user = new JSONObject();
        try {
            user.put("vip", AdDeviceInfo.isTestMode() ? 1 : 0);
            user.put("isContinue", adParams.getMaxSize());
            user.put("passport", adParams.getErrorMsg());
            user.put("uuid", AdDeviceInfo.getAdUuid());
            user.put("acid", AdDeviceInfo.getTimeout());
            user.put("male", AdDeviceInfo.getRetryLimit());
            user.put("nick", AdDeviceInfo.getTrackingId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Builds the "d" object for the POST flow. Its only field is "cid", taken from the params'
     * note.
     */
    private static JSONObject buildChannelInfo(AdParams adParams) {
        JSONObject user = new JSONObject();
        try {
            user.put("cid", adParams.getNote());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Mutates the params as a side effect. TextUtils.isEmpty is true for both null and "", so a
     * null desc is replaced with "" and is returned as "". The result is never null, and any later
     * reader of the same params also sees "".
     */
    private static String getAuid(AdParams adParams) {
        if (TextUtils.isEmpty(adParams.getDesc())) {
            adParams.setDesc("");
        }
        return adParams.getDesc();
    }

    /**
     * Builds the "s" string for the offline, POST and GET flows. Unlike buildPlayerInfoJson, "pid"
     * here is always the params' name, never a time entry's tracking id.
     */
    private static String buildVideoInfoString(AdParams adParams) {
        JSONObject videoInfo = new JSONObject();
        try {
            videoInfo.put("mid", adParams.getUrl());
            videoInfo.put("pid", adParams.getName());
            videoInfo.put("cnt", adParams.getRepeatCount());
            videoInfo.put("nid", adParams.getLabel());
            videoInfo.put("npos", adParams.getRank());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoInfo.toString();
    }

    /**
     * Online variant. The config height becomes "p_refer", "v" comes from buildChannelLiveJson,
     * and "s" comes from buildPlayerInfoJson, which may take "pid" from the ad view's time entry.
     * No "_op" or "_type_object" keys are added.
     */
    public static Map<String, String> buildOnlineAdParams(Context context, AdConfig config, AdsRequestSpec spec) {
        Map<String, String> paramMap = new HashMap<>();
        String playParams = buildPlayParamsJson("ADS_ONLINE_VIDEO", context, config.getProvider(), config.getAdView(), config.getWidth(), config.getHeight(), config.getPadding(), spec);
        paramMap.put("p", playParams);
        String channelLive = buildChannelLiveJson(config.getProvider());
        paramMap.put("v", channelLive);
        String playerInfo = buildPlayerInfoJson(config.getProvider(), config.getAdView());
        paramMap.put("s", playerInfo);
        // buildBranchJson returns null when the config tag is null, and then "i" is omitted. A tag
        // that is not a decimal integer makes Integer.parseInt throw NumberFormatException, which
        // is not caught on this path and leaves this method.
        String branch = buildBranchJson(config);
        if(branch != null) {
            paramMap.put("i", branch);
        }

        JSONObject idObject = new JSONObject();

        // If put fails, "id" is never stored in this flow, unlike the offline and POST builders,
        // which store the object again after the block.
        try {
            idObject.put("id", config.getSlotId());
            paramMap.put("id", idObject.toString());
        } catch (Exception e) {
        }

        return paramMap;
    }

    /**
     * Fills the same user fields as buildVipUserInfo, but "isContinue" and "passport" here come
     * from the caller's real params. It is used by both the play-params and POST flows.
     */
    private static JSONObject buildUserInfo(AdParams adParams) {
        JSONObject user = new JSONObject();
        try {
            user.put("vip", AdDeviceInfo.isTestMode() ? 1 : 0);
            user.put("isContinue", adParams.getMaxSize());
            user.put("passport", adParams.getErrorMsg());
            user.put("uuid", AdDeviceInfo.getAdUuid());
            user.put("acid", AdDeviceInfo.getTimeout());
            user.put("male", AdDeviceInfo.getRetryLimit());
            user.put("nick", AdDeviceInfo.getTrackingId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Builds the "m" object for the POST flow from the request spec. The ad type must be non-null,
     * because equals is called on it and a NullPointerException is not caught here. -1 and -999
     * act as "not set" markers: "el_t" is skipped when the max count is -1, and "width" or
     * "height" are skipped when the value is -999.
     */
    private static JSONObject buildAdMetaJson(AdsRequestSpec spec) {
        JSONObject meta = new JSONObject();
        try {
            // The "aids" array holds just one value, the params' start time.
            JSONArray array = new JSONArray();
            array.put(spec.getAdParam().getStartTime());
            if (spec.getAdParam().getMaxCount() != -1) {
                meta.put("el_t", spec.getAdParam().getMaxCount());
            }

            // Example: type "ADS_BANNER" adds "p" 4580 and no "ptype", because the ptype chain
            // below matches only the pull-refresh, red-main and incentive types.
            if (spec.getAdsType().equals("ADS_BANNER")) {
                meta.put("p", 4580);
            }

            if (spec.getAdsType().equals("ADS_TYPE_PULL_REFRESH")) {
                meta.put("ptype", "el");
            } else if (spec.getAdsType().equals("ADS_VIDEO_RED_MAIN")) {
                meta.put("ptype", "rprain");
            } else if (spec.getAdsType().equals("ADS_INTENIVE")) {
                meta.put("ptype", "reward");
            }

            meta.put("aids", array);
            meta.put("pu", "");
            meta.put("vm", AdDeviceInfo.getAdCount());
            meta.put("aid_info", spec.getAdParam().getAdTitle());
            // The minimum price is sent only when the offset is 0 or more. It is turned into its
            // decimal string and then encrypted by TokenCipher, so an offset of 25 is encrypted
            // from "25".
            if (spec.getAdParam().getOffset() > -1) {
                meta.put("min_price", TokenCipher.encryptWithToken(spec.getAdParam().getOffset() + ""));
            }

            if (spec.getAdParam().getDelay() != -999) {
                meta.put("width", spec.getAdParam().getDelay());
            }

            if (spec.getAdParam().getTimeout() != -999) {
                meta.put("height", spec.getAdParam().getTimeout());
            }

            // Pairs are looked up with the same start time that fills "aids". They are added only
            // when the cache has entries for it.
            addPairList(meta, spec.getAdParam().getStartTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return meta;
    }

    /**
     * Looks up cached sizes by the start time written as a string. Each entry's width goes to
     * "mid", its height goes to "id", and "aid" repeats the start time. "pair" is written only
     * when the start time is positive and the list is non-null and non-empty. Example: start time
     * 123 with two cached entries gives two pair objects, both with "aid" 123.
     */
    private static void addPairList(JSONObject meta, long startTime) throws JSONException {
        JSONArray array = new JSONArray();
        List<AdCache.AdSize2> list;
        if (startTime > 0L) {
            list = AdCache.getInstance().load(startTime + "");
            if (list != null) {
                int num = list.size();
                if (num > 0) {
                    for(int i = 0; i < num; ++i) {
                        int aid = list.get(i).width;
                        int width = list.get(i).height;
                        JSONObject pair = new JSONObject();
                        pair.put("aid", startTime);
                        pair.put("mid", aid);
                        pair.put("id", width);
                        array.put(pair);
                    }

                    meta.put("pair", array);
                }
            }
        }
    }

    /**
     * Builds the POST request. The device object gets its "lt" from the player type the spec
     * resolves for this context, and the meta object "m" comes from buildAdMetaJson. "v" holds a
     * nested "v" object with id, hid and channel_id. "_type_object" "p,v" names the two JSON
     * parts.
     */
    public static Map<String, String> buildPostParams(Context context, AdsRequestSpec spec, String requestId) {
        Map<String, String> paramMap = new HashMap<>();
        JSONObject p = new JSONObject();

        try {
            p.put("_v", AdDeviceInfo.getAppTag());
            JSONObject device = buildDeviceJsonWithLt(context, spec.resolvePlayerType(context));
            p.put("c", device);
            JSONObject permissionJson = PermissionInfo.getPermissionJson(context);
            p.put("permission", permissionJson);
            JSONObject devParamJson = DeviceParamInfo.getDeviceParamJson(context);
            p.put("dev_param", devParamJson);
            p.put("oversea", SdkFactory.getInstance().getVersionCode());
            p.put("region", SdkFactory.getInstance().getVersionCode());
            p.put("sdkversion", SdkFactory.getInstance().getSdkVersion());
            // getBannerType yields 18 for the slide-banner, banner and paused types, and 0
            // otherwise, including when the spec is null.
            p.put("iplay", getBannerType(spec));
            p.put("parameter", 67670015L);
            p.put("ch", AdDeviceInfo.getSspChannel());
            JSONObject user = buildUserInfo(spec.getAdParam());
            p.put("u", user);
            JSONObject channel = buildChannelInfo(spec.getAdParam());
            p.put("d", channel);
            JSONObject meta = buildAdMetaJson(spec);
            p.put("m", meta);
            p.put("rdc", spec.getAdParam().getExtra());
            p.put("rch", spec.getAdParam().getSource());
            // getAuid also writes "" back into the spec's params when their desc was empty.
            String auid = getAuid(spec.getAdParam());
            p.put("auid", auid);

            // This nested try keeps a failure in the network-origin block local: "ipdx" is
            // dropped, but the rest of "p" is still built.
            try {
                JSONObject ipdx = new JSONObject();
                IpdxManager.IpdxBean ipdxBean = IpdxManager.getInstance(context).ipdxBean;
                String blank = "";
                // When no bean is cached, each string field falls back to "" and the expiry falls
                // back to 0.
                ipdx.put("dx_ip", ipdxBean == null?blank:IpdxManager.getInstance(context).ipdxBean.ip);
                ipdx.put("dx_geo", IpdxManager.getInstance(context).ipdxBean == null?blank:IpdxManager.getInstance(context).ipdxBean.geocode);
                ipdx.put("dx_id", IpdxManager.getInstance(context).ipdxBean == null?blank:IpdxManager.getInstance(context).ipdxBean.id);
                ipdx.put("dx_exp", IpdxManager.getInstance(context).ipdxBean == null?0:IpdxManager.getInstance(context).ipdxBean.exptime);
                p.put("ipdx", ipdx);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // "dex" is sent only when the app secret is non-empty, and "castid" likewise only when
            // the spec's float URL is non-empty.
            String dex = AdStrings.getAppSecret();
            if(!TextUtils.isEmpty(dex)){
                p.put("dex", dex);
            }
            p.put("pkgch", SdkFactory.getInstance().getAdsExtra());
            p.put("icf", getIcfFlag());

            String castId = spec.getFloatUrl();
            if(!TextUtils.isEmpty(castId)){
                p.put("castid", castId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // "v" is built in its own try, so it is still filled even if building "p" failed partway.
        JSONObject v = new JSONObject();
        try {
            JSONObject vv = new JSONObject();
            vv.put("id", spec.getAdParam().getWidth());
            vv.put("hid", spec.getAdParam().getHeight());
            vv.put("channel_id", spec.getAdParam().getBitrate());
            v.put("v", vv);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramMap.put("p", p.toString());
        paramMap.put("v", v.toString());
        String videoInfo = buildVideoInfoString(spec.getAdParam());
        paramMap.put("s", videoInfo);
        JSONObject idObject = new JSONObject();

        // The object is stored again after this block, so "id" is present even if put throws.
        try {
            idObject.put("id", requestId);
            paramMap.put("id", idObject.toString());
        } catch (Exception e) {
        }

        paramMap.put("id", idObject.toString());
        paramMap.put("_op", "post");
        paramMap.put("_type_object", "p,v");
        return paramMap;
    }

    /**
     * A non-empty click URL is returned as is instead of JSON, so "v" can be either that raw
     * string or {"v":{...}}. In the JSON form, "id" and "camera_id" both carry the width.
     */
    private static String buildIdJsonString(AdParams params){
        if((params.getClickUrl() != null && !params.getClickUrl().isEmpty())) {
            return params.getClickUrl();
        } else {
            JSONObject vObject = new JSONObject();
            JSONObject channelLiveObject = new JSONObject();

            try {
                vObject.put("id", params.getWidth());
                vObject.put("channel_id", params.getBitrate());
                vObject.put("activity_id", params.getPriority());
                vObject.put("camera_id", params.getWidth());
                vObject.put("hid", params.getHeight());
                vObject.put("ispay", params.getType());
                vObject.put("ispreview", params.getLevel());
                channelLiveObject.put("v",vObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return channelLiveObject.toString();
        }
    }

    /**
     * Returns "" when the tracker, the weak reference, the referenced activity or its component
     * name is null. An activity that has already been collected yields "".
     */
    private static String getTopActivityClassName(){
        if(AppLifecycleTracker.getInstance() != null){
            WeakReference<Activity> taskTop = AppLifecycleTracker.getInstance().getCurrentActivityRef();
            if(taskTop != null && taskTop.get() != null && taskTop.get().getComponentName() != null){
                return taskTop.get().getComponentName().getClassName();
            }
        }

        return "";
    }

    /**
     * Uses the same click-URL short-circuit as buildIdJsonString. The JSON form also carries
     * "channellive" from the retry count and the test-mode "vip" flag. Example: a retry count of 1
     * gives "channellive" 1, and buildPlayParamsJson then also adds "param_ex" 1 for the same
     * params.
     */
    public static String buildChannelLiveJson(AdParams params){
        if((params.getClickUrl() != null && !params.getClickUrl().isEmpty())) {
            return params.getClickUrl();
        } else {
            int channellive = 0;
            JSONObject vObject = new JSONObject();
            JSONObject channelLiveObject = new JSONObject();
            try {
                channellive = params.getRetryTimes();
                vObject.put("channellive", channellive);
                vObject.put("id", params.getWidth());
                vObject.put("activity_id", params.getPriority());
                vObject.put("camera_id", params.getWidth());
                vObject.put("channel_id", params.getBitrate());
                vObject.put("hid", params.getHeight());
                vObject.put("vip", AdDeviceInfo.isTestMode() ? 1 : 0);
                vObject.put("ispay", params.getType());
                vObject.put("ispreview", params.getLevel());
                channelLiveObject.put("v",vObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return channelLiveObject.toString();
        }
    }
    /**
     * Returns null for a null config or tag, which makes the online builder omit "i". Example: tag
     * "3" gives {"branch":3,"reload":<retry count>}.
     */
    private static String buildBranchJson(AdConfig config) {
        if(config != null && config.getTag() != null) {
            JSONObject bjson = new JSONObject();

            try {
                bjson.put("branch", Integer.parseInt(config.getTag()));
                bjson.put("reload", config.getRetryCount());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return bjson.toString();
        } else {
            return null;
        }
    }

    /**
     * Builds the "p" string for the online and offline flows. Catching Throwable means any
     * failure, not just a JSON error, returns whatever fields were added before it. "float_ex" is
     * 5 when the config manager reports the new feature and 4 otherwise. "param_ex" appears only
     * when the retry count is exactly 1.
     */
    public static String buildPlayParamsJson(String type, Context context, AdParams adParams, AdTimeEntry adTimeEntry, int width, int height, int padding, AdsRequestSpec adsRequestSpec) {
        JSONObject p = new JSONObject();

        try {
            JSONObject device = buildDeviceJson(context);
            p.put("c", device);
            JSONObject permissionJson = PermissionInfo.getPermissionJson(context);
            p.put("permission", permissionJson);
            JSONObject devParamJson = DeviceParamInfo.getDeviceParamJson(context);
            p.put("dev_param", devParamJson);
            // The width argument becomes the position "p", the height becomes "p_refer", and
            // vip_report is always 1 on this path.
            JSONObject pObject = buildPositionJson(type, width, height, padding, 1, adTimeEntry);
            p.put("m", pObject);
            JSONObject userObject = buildUserInfo(adParams);
            p.put("u", userObject);
            p.put("oversea", SdkFactory.getInstance().getVersionCode());
            p.put("region", SdkFactory.getInstance().getVersionCode());
            // The result is 18 or 0, depending on the spec type and the time entry's type.
            p.put("iplay", getAdSlotType(adsRequestSpec, adTimeEntry));
            p.put("parameter", 67670015L);
            if (SdkConfigManager.getInstance().isNewFeature()) {
                p.put("float_ex", 5);
            } else {
                p.put("float_ex", 4);
            }

            p.put("sdkversion", SdkFactory.getInstance().getSdkVersion());
            p.put("ch", AdDeviceInfo.getSspChannel());
            p.put("from", adParams.getVideoType());
            p.put("source", adParams.getToken());
            p.put("fpn", AdDeviceInfo.getSessionId());
            p.put("rdc", adParams.getExtra());
            p.put("rch", adParams.getSource());
            String auid = getAuid(adParams);
            p.put("auid", auid);
            // Adds "bk_msg_switch" as the string "1" or "0", not a number.
            addBkMsgSwitch(p);
            p.put("icf", getIcfFlag());

            // An error while reading the network-origin bean only drops "ipdx". The outer fields
            // that follow are still added.
            try {
                JSONObject ex = new JSONObject();
                IpdxManager.IpdxBean dxObject = IpdxManager.getInstance(context).ipdxBean;
                String dxBlank = "";
                ex.put("dx_ip", dxObject == null?dxBlank:IpdxManager.getInstance(context).ipdxBean.ip);
                ex.put("dx_geo", IpdxManager.getInstance(context).ipdxBean == null?dxBlank:IpdxManager.getInstance(context).ipdxBean.geocode);
                ex.put("dx_id", IpdxManager.getInstance(context).ipdxBean == null?dxBlank:IpdxManager.getInstance(context).ipdxBean.id);
                ex.put("dx_exp", IpdxManager.getInstance(context).ipdxBean == null?0:IpdxManager.getInstance(context).ipdxBean.exptime);
                p.put("ipdx", ex);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            String ex1 = AdStrings.getAppSecret();
            if(!TextUtils.isEmpty(ex1)) {
                p.put("dex", ex1);
            }

            p.put("pkgch", SdkFactory.getInstance().getAdsExtra());
            if (adParams.getRetryTimes() == 1) {
                p.put("param_ex", 1);
            }

            // "player_type" is taken from the params' count.
            p.put("player_type", adParams.getCount());
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return p.toString();
    }

    /**
     * Returns 1 when the SDK factory reports not enabled, and 0 when it is enabled.
     */
    private static int getIcfFlag(){
        return  !SdkFactory.getInstance().isEnabled() ? 1 : 0;
    }

    /**
     * Builds the position object. "ptype" is chosen from the time entry's type code, and each
     * branch adds its own extra fields. The type argument is passed in but is not read here.
     * Fields shared by every request are added after the type branches.
     */
    private static JSONObject buildPositionJson(String type, int position, int referPosition, int padding, int reportVip, AdTimeEntry adTimeEntry) {
        JSONObject pObject = new JSONObject();

        try {
            pObject.put("p", position);
            if (referPosition != -1) {
                pObject.put("p_refer", referPosition);
            }

            // A null entry means a front ad. It gets no "id" and no pair list.
            if (adTimeEntry == null) {
                pObject.put("ptype", "front");
            } else if (adTimeEntry.getType() == 10) {
                pObject.put("ptype", "ad_dot");
            } else if (adTimeEntry.getType() == 1) {
                pObject.put("ptype", "float");
                pObject.put("id", adTimeEntry.getAdid());
                addPairList(pObject, adTimeEntry.getAdid());
                if (adTimeEntry.isFixed()) {
                    pObject.put("trigger_time", adTimeEntry.getTime());
                }

                if (FloatAdController.isEntryValid(adTimeEntry)) {
                    pObject.put("trigger_nt", adTimeEntry.getTriggerNt());
                }
            } else if (adTimeEntry.getType() == 8) {
                // For type 8, as for types 1 and 13, "trigger_time" depends on isFixed. Key order
                // inside a JSON object does not matter, so the pairs being added last changes
                // nothing.
                pObject.put("ptype", "rprain");
                pObject.put("id", adTimeEntry.getAdid());
                if (adTimeEntry.isFixed()) {
                    pObject.put("trigger_time", adTimeEntry.getTime());
                }

                addPairList(pObject, adTimeEntry.getAdid());
            } else if (adTimeEntry.getType() == 9) {
                // Type 9 shares "ptype" "float" with type 1, but always sends "trigger_nt" without
                // a validity check.
                pObject.put("ptype", "float");
                pObject.put("id", adTimeEntry.getAdid());
                pObject.put("trigger_nt", adTimeEntry.getTriggerNt());
                addPairList(pObject, adTimeEntry.getAdid());
            } else if (adTimeEntry.getType() == 100) {
                pObject.put("ptype", "paster");
                pObject.put("id", adTimeEntry.getAdid());
                addPairList(pObject, adTimeEntry.getAdid());
            } else if (adTimeEntry.getType() == 0) {
                pObject.put("ptype", "mid");
                pObject.put("id", adTimeEntry.getAdid());
                addPairList(pObject, adTimeEntry.getAdid());
            } else if (adTimeEntry.getType() == 11) {
                pObject.put("ptype", "backend");
                pObject.put("id", adTimeEntry.getAdid());
                addPairList(pObject, adTimeEntry.getAdid());
            } else if (adTimeEntry.getType() == 3) {
                pObject.put("ptype", "progress");
                pObject.put("id", adTimeEntry.getAdid());
                addPairList(pObject, adTimeEntry.getAdid());
            } else if (adTimeEntry.getType() == 2) {
                pObject.put("ptype", "pause");
                pObject.put("id", adTimeEntry.getAdid());
                addPairList(pObject, adTimeEntry.getAdid());
            } else if (adTimeEntry.getType() == 4) {
                pObject.put("ptype", "focus");
                pObject.put("id", adTimeEntry.getAdid());
                addPairList(pObject, adTimeEntry.getAdid());
            } else if (adTimeEntry.getType() == 5) {
                pObject.put("ptype", "barrage");
                pObject.put("id", adTimeEntry.getAdid());
                // For type 5, "trigger_time" is always sent, unlike types 1, 8 and 13, where
                // isFixed gates it.
                pObject.put("trigger_time", adTimeEntry.getTime());
                addPairList(pObject, adTimeEntry.getAdid());
            } else if (adTimeEntry.getType() == 6) {
                pObject.put("ptype", "ai_implant");
                pObject.put("id", adTimeEntry.getAdid());
                // Type 6 reads "ai_plan" straight from the entry's plainId field.
                pObject.put("ai_plan", adTimeEntry.plainId);
                addPairList(pObject, adTimeEntry.getAdid());
            } else if (adTimeEntry.getType() == 13) {
                pObject.put("ptype", "baike_float");
                pObject.put("id", adTimeEntry.getAdid());
                addPairList(pObject, adTimeEntry.getAdid());
                if (adTimeEntry.isFixed()) {
                    pObject.put("trigger_time", adTimeEntry.getTime());
                }
            }

            // These fields are added for every entry, including a type code that matches no
            // branch. Such an entry then has only "p", perhaps "p_refer", and these fields, with
            // no "ptype" or "id".
            pObject.put("allowad", padding);
            pObject.put("vip_report", reportVip);
            pObject.put("vm", AdDeviceInfo.getAdCount());
            // An empty key, which happens when there is no top activity or encryption failed,
            // means "ac_id" is left out.
            String activityKey = getActivityClassKey();
            if (!TextUtils.isEmpty(activityKey)) {
                // The already encrypted activity key is encrypted once more
                String k = "dFzVcOTg3zkcESsXYE1/1e02fgkxiWlU";
                String secretKey = "YOUR_CIPHER_KEY";
                String decryptResult = XxteaCipher.decryptFromEncodedString(k, secretKey);
                pObject.put("ac_id", XxteaCipher.encryptToEncodedString(activityKey, decryptResult));
            }

            return pObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return pObject;
        }
    }

    /**
     * Builds the device object "c" used by the play-params and GET flows. addContextExtras runs
     * first, and "lt" comes from AdDeviceInfo's connection type. "mac" and "anid" are always empty
     * strings. "ts" and "ntime" are two separate reads of the wall clock, so they may differ by a
     * few milliseconds.
     */
    private static JSONObject buildDeviceJson(Context context) {
        JSONObject device = new JSONObject();

        try {
            addContextExtras(device, context);
            device.put("type", AdDeviceInfo.getNetworkType(context));
            device.put("os", AdDeviceInfo.getDeviceId());
            device.put("version", AdDeviceInfo.getAppTag());
            device.put("mn", DeviceInfo2.getModel());
            device.put("rs", DeviceInfo2.getScreenResolution(context));
            device.put("mac", "");
            device.put("lmac", AdDeviceInfo.getEncodedMacAddress(context));
            device.put("muid", AdDeviceInfo.getEncodedDeviceId(context));
            device.put("anid", "");
            device.put("lanid", AdDeviceInfo.getEncodedSerial(context));
            String oaid = AdDeviceInfo.getOaid2(context);
            device.put("oaid", oaid);
            String net = NetworkUtils2.getNetworkClass(context);
            device.put("net", net);
            device.put("ua", AdDeviceInfo.getDeviceString());
            String location = AdDeviceInfo.getLocation2(context);
            device.put("lct", location);
            device.put("ts", System.currentTimeMillis());
            device.put("openudid", AdDeviceInfo.getAppKey());
            device.put("did", DeviceInfo2.getDeviceId(context));
            device.put("sid", AdDeviceInfo.getExtraInfo());
            device.put("paid", AdDeviceInfo.getPlacementId());
            device.put("ntime", System.currentTimeMillis());
            String odin = DeviceIdHasher.getHashedDeviceId(context);
            device.put("odin", odin);
            device.put("lt", AdDeviceInfo.getConnectionType(context));
            device.put("dpi", AdDeviceInfo.getPlatformCode(context));
            device.put("brand", DeviceInfo2.getBrand());
            device.put("pkgname", AdDeviceInfo.getPackageName(context));
            // "hms", "ag" and "maker" are added only when non-empty, so the server may see them
            // absent.
            String hms = DeviceInfo2.getHuaweiHwidVersion();
            if (!TextUtils.isEmpty(hms)) {
                device.put("hms", hms);
            }

            String ag = DeviceInfo2.getHuaweiAppMarketVersion();
            if (!TextUtils.isEmpty(ag)) {
                device.put("ag", ag);
            }

            String maker = DeviceInfo2.getManufacturer();
            if (!TextUtils.isEmpty(maker)) {
                device.put("maker", maker);
            }

            addDeviceExtras(context, device);
            String operator = AdDeviceInfo.getCarrierName(context);
            // Only a carrier string of exactly 5 characters is split: the first three become "mcc"
            // and the last two become "operator". Example: "12345" gives mcc "123" and operator
            // "45". A 6-character string adds neither field.
            if (!TextUtils.isEmpty(operator) && operator.length() == 5) {
                device.put("operator", operator.substring(3, 5));
                device.put("mcc", operator.substring(0, 3));
            }

            // "aaid" is added only when the factory has a non-empty id.
            if (!TextUtils.isEmpty(MGTVAdFactory.getInstance().getGaid())) {
                device.put("aaid", MGTVAdFactory.getInstance().getGaid());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return device;
    }

    /**
     * A null object is returned unchanged. Otherwise the same object is returned after the flag is
     * added.
     */
    private static JSONObject addBkMsgSwitch(JSONObject p) {
        if(p != null) {
            try {
                p.put("bk_msg_switch", SdkInfo.isPlayerReady() ? "1" : "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return p;
    }

    /**
     * Builds the device object for the POST flow. It has the same fields as buildDeviceJson, but
     * "lt" is the value the caller passes in, and addDeviceExtras is not called.
     */
    private static JSONObject buildDeviceJsonWithLt(Context context, int lt) {
        JSONObject device = new JSONObject();

        try {
            addContextExtras(device, context);
            device.put("type", AdDeviceInfo.getNetworkType(context));
            device.put("os", AdDeviceInfo.getDeviceId());
            device.put("version", AdDeviceInfo.getAppTag());
            device.put("mn", DeviceInfo2.getModel());
            device.put("rs", DeviceInfo2.getScreenResolution(context));
            device.put("mac", "");
            String value = AdDeviceInfo.getEncodedMacAddress(context);
            device.put("lmac", value);
            value = AdDeviceInfo.getEncodedDeviceId(context);
            device.put("muid", value);
            device.put("anid", "");
            value = AdDeviceInfo.getEncodedSerial(context);
            device.put("lanid", value);
            String oaid = AdDeviceInfo.getOaid2(context);
            device.put("oaid", oaid);
            value = NetworkUtils2.getNetworkClass(context);
            device.put("net", value);
            value = AdDeviceInfo.getDeviceString();
            device.put("ua", value);
            value = AdDeviceInfo.getLocation2(context);
            device.put("lct", value);
            device.put("ts", System.currentTimeMillis());
            value = AdDeviceInfo.getAppKey();
            device.put("openudid", value);
            device.put("did", DeviceInfo2.getDeviceId(context));
            device.put("sid", AdDeviceInfo.getExtraInfo());
            value = AdDeviceInfo.getPlacementId();
            device.put("paid", value);
            device.put("ntime", System.currentTimeMillis());
            value = DeviceIdHasher.getHashedDeviceId(context);
            device.put("odin", value);
            device.put("lt", lt);
            int dpi = AdDeviceInfo.getPlatformCode(context);
            device.put("dpi", dpi);
            device.put("brand", DeviceInfo2.getBrand());
            device.put("pkgname", AdDeviceInfo.getPackageName(context));
            String hms = DeviceInfo2.getHuaweiHwidVersion();
            if(!TextUtils.isEmpty(hms)) {
                device.put("hms", hms);
            }

            String ag = DeviceInfo2.getHuaweiAppMarketVersion();
            if(!TextUtils.isEmpty(ag)) {
                device.put("ag", ag);
            }

            String maker = DeviceInfo2.getManufacturer();
            if(!TextUtils.isEmpty(maker)) {
                device.put("maker", maker);
            }

            String operator = AdDeviceInfo.getCarrierName(context);
            if(!TextUtils.isEmpty(operator) && operator.length() == 5) {
                device.put("operator", operator.substring(3, 5));
                device.put("mcc", operator.substring(0, 3));
            }

            if(!TextUtils.isEmpty(MGTVAdFactory.getInstance().getGaid())) {
                device.put("aaid", MGTVAdFactory.getInstance().getGaid());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return device;
    }

    /**
     * Builds the "m" object for the warm-boot GET flow. "aid" and "eaid" are the start and end
     * times. "c2s_preload" is added only for a positive code. The minimum price and the -999 width
     * and height checks follow the same rules as buildAdMetaJson.
     */
    private static JSONObject buildPreloadJson(AdParams adParams, String pu, int p) {
        JSONObject m = new JSONObject();

        try {
            m.put("p", adParams.getPort());
            m.put("aid", adParams.getStartTime());
            m.put("eaid", adParams.getEndTime());
            m.put("pu", pu);
            m.put("init", p);
            m.put("vm", AdDeviceInfo.getAdCount());
            int preload = adParams.getCode();
            if(preload > 0) {
                m.put("c2s_preload", preload);
            }

            if (adParams.getOffset() > -1) {
                m.put("min_price", TokenCipher.encryptWithToken(adParams.getOffset() + ""));
            }
            if (adParams.getDelay() != -999) {
                m.put("width", adParams.getDelay());
            }
            if (adParams.getTimeout() != -999) {
                m.put("height", adParams.getTimeout());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return m;
    }

    /**
     * Builds the "m" object for a loading request. "ptype" is fixed to "loading", and no price or
     * size fields are added.
     */
    private static JSONObject buildLoadingJson(int position, long startTime, String pu, int p) {
        JSONObject m = new JSONObject();

        try {
            m.put("p", position);
            m.put("aid", startTime);
            m.put("pu", pu);
            m.put("init", p);
            m.put("ptype", "loading");
            m.put("vm", AdDeviceInfo.getAdCount());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return m;
    }

    /**
     * Maps true to 1 and false to 0. Because warm_boot is sent only for 1 or 2, false means the
     * field is absent.
     */
    public static Map<String, String> buildGetParams(Context context, AdParams adParams, String dataPath, boolean isInit) {
        return isInit?buildGetParamsWithWarmBoot(context, adParams, dataPath, 1):buildGetParamsWithWarmBoot(context, adParams, dataPath, 0);
    }

    /**
     * Builds the GET request. "v" is always an empty string, and "id" is added only for a
     * non-empty data path. "iplay" is fixed at 18. An isInit of 2 can only be passed by calling
     * this method directly.
     */
    public static Map<String, String> buildGetParamsWithWarmBoot(Context context, AdParams adParams, String dataPath, int isInit) {
        Map<String, String> paramMap = new HashMap<>();
        JSONObject p = new JSONObject();

        try {
            p.put("_v", AdDeviceInfo.getAppTag());
            p.put("oversea", SdkFactory.getInstance().getVersionCode());
            p.put("region", SdkFactory.getInstance().getVersionCode());
            p.put("sdkversion", SdkFactory.getInstance().getSdkVersion());
            p.put("iplay", getFixedAdType());
            p.put("parameter", 67670015L);
            p.put("ch", AdDeviceInfo.getSspChannel());
            adParams.getCode();
            JSONObject m = buildPreloadJson(adParams, "", 0);
            p.put("m", m);
            // The user object is built from a fresh AdParams that carries only the start time. Its
            // "isContinue" and "passport" fields therefore do not reflect the caller's params.
            AdParams tmp = new AdParams();
            tmp.setStartTime(adParams.getStartTime());
            JSONObject u = buildVipUserInfo(tmp);
            p.put("u", u);
            JSONObject c = buildDeviceJson(context);
            p.put("c", c);
            JSONObject permissionJson = PermissionInfo.getPermissionJson(context);
            p.put("permission", permissionJson);
            JSONObject devParamJson = DeviceParamInfo.getDeviceParamJson(context);
            p.put("dev_param", devParamJson);
            // Any other value, such as 0, leaves "warm_boot" out entirely.
            if(isInit == 1 || isInit == 2) {
                p.put("warm_boot", isInit);
            }

            p.put("rdc", adParams.getExtra());
            p.put("rch", adParams.getSource());
            String dex = AdStrings.getAppSecret();
            if(!TextUtils.isEmpty(dex)) {
                p.put("dex", dex);
            }
            p.put("pkgch", SdkFactory.getInstance().getAdsExtra());
            // "debug" is 1 when ADB is enabled or a proxy is set, and 0 otherwise.
            if (DeviceInfo2.isAdbEnabled() || DeviceInfo2.isProxySet()) {
                p.put("debug", 1);
            } else {
                p.put("debug", 0);
            }

            p.put("icf", getIcfFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramMap.put("p", p.toString());

        paramMap.put("v", "");
        String videoInfo = buildVideoInfoString(adParams);
        paramMap.put("s", videoInfo);
        if(!TextUtils.isEmpty(dataPath)) {
            JSONObject id = new JSONObject();

            try {
                id.put("id", dataPath);
                paramMap.put("id", id.toString());
            } catch (Exception e) {
            }

            paramMap.put("id", id.toString());
        }

        paramMap.put("_op", "get");
        paramMap.put("_type_object", "p");
        return paramMap;
    }

    /**
     * Builds the GET request for a loading ad. Compared with the warm-boot builder it has no
     * "iplay", "warm_boot" or "debug" fields. It adds "auid", which also writes "" into the
     * params' desc when it was empty.
     */
    public static Map<String, String> buildGetRequestParams(Context context, AdParams adParams, String path) {
        Map<String, String> paramMap = new HashMap<>();
        JSONObject p = new JSONObject();

        try {
            p.put("_v", AdDeviceInfo.getAppTag());
            p.put("oversea", SdkFactory.getInstance().getVersionCode());
            p.put("region", SdkFactory.getInstance().getVersionCode());
            p.put("sdkversion", SdkFactory.getInstance().getSdkVersion());
            p.put("parameter", 67670015L);
            p.put("ch", AdDeviceInfo.getSspChannel());
            // The params' port becomes the position "p" of the loading object.
            JSONObject m = buildLoadingJson(adParams.getPort(), adParams.getStartTime(), "", 0);
            p.put("m", m);
            AdParams tmp = new AdParams();
            tmp.setStartTime(adParams.getStartTime());
            JSONObject u = buildVipUserInfo(tmp);
            p.put("u", u);
            JSONObject c = buildDeviceJson(context);
            p.put("c", c);
            JSONObject permissionJson = PermissionInfo.getPermissionJson(context);
            p.put("permission", permissionJson);
            JSONObject devParamJson = DeviceParamInfo.getDeviceParamJson(context);
            p.put("dev_param", devParamJson);
            p.put("auid", getAuid(adParams));
            p.put("rdc", adParams.getExtra());
            p.put("rch", adParams.getSource());
            String dex = AdStrings.getAppSecret();
            if(!TextUtils.isEmpty(dex)) {
                p.put("dex", dex);
            }

            p.put("pkgch", SdkFactory.getInstance().getAdsExtra());
            p.put("icf", getIcfFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paramMap.put("p", p.toString());
        paramMap.put("v", "");
        String videoInfo = buildVideoInfoString(adParams);
        paramMap.put("s", videoInfo);
        // With an empty path the map has no "id" entry at all.
        if(!TextUtils.isEmpty(path)) {
            JSONObject idObject = new JSONObject();

            try {
                idObject.put("id", path);
                paramMap.put("id", idObject.toString());
            } catch (Exception e) {
            }

            paramMap.put("id", idObject.toString());
        }
        paramMap.put("_op", "get");
        paramMap.put("_type_object", "p");
        return paramMap;
    }

    /**
     * Appends a query string that starts with "?", so the builder must hold a base URL without
     * one. A null builder is returned as null, though the message is encoded before that check.
     * errorMsg is split into host and path: a single element leaves the path "", and an empty
     * result leaves both "". "e" and "c" both carry time, and "msg" and "d" both carry the encoded
     * message.
     */
    public static StringBuilder appendQueryParams(StringBuilder adTagUrlBuilder, int time, int duration, String errorMsg, int adType, int timeInSeconds, String extParam, Context context) {
        String encodedMsg = com.renvivel.mgutil.StringUtils2.urlEncode(extParam);
        String domain = "";
        String path = "";
        // Splits the given address into host and path
        String[] pathStrings = com.renvivel.mgutil.StringUtils2.splitUrlHost(errorMsg);
        if(pathStrings.length >= 2) {
            domain = pathStrings[0];
            path = pathStrings[1];
        } else if(pathStrings.length >= 1) {
            domain = pathStrings[0];
        }

        if(adTagUrlBuilder != null) {
            adTagUrlBuilder.append("?");
            adTagUrlBuilder.append("e=").append(time);
            adTagUrlBuilder.append("&f=").append(duration);
            adTagUrlBuilder.append("&h=").append(com.renvivel.mgutil.StringUtils2.urlEncode(domain));
            adTagUrlBuilder.append("&s=").append(adType);
            adTagUrlBuilder.append("&l=").append(com.renvivel.mgutil.StringUtils2.urlEncode(path));
            adTagUrlBuilder.append("&t=").append(timeInSeconds);
            adTagUrlBuilder.append("&m=").append("");
            adTagUrlBuilder.append("&lm=").append(com.renvivel.mgutil.StringUtils2.urlEncode(AdDeviceInfo.getEncodedMacAddress(context)));
            adTagUrlBuilder.append("&mf=").append(com.renvivel.mgutil.StringUtils2.urlEncode(DeviceInfo2.getBrand()));
            adTagUrlBuilder.append("&mod=").append(com.renvivel.mgutil.StringUtils2.urlEncode(DeviceInfo2.getModel()));
            adTagUrlBuilder.append("&net=").append(NetworkUtils2.getNetworkTypeCode(context));
            adTagUrlBuilder.append("&sv=").append(com.renvivel.mgutil.StringUtils2.urlEncode(AdDeviceInfo.getDeviceId()));
            adTagUrlBuilder.append("&v=").append(com.renvivel.mgutil.StringUtils2.urlEncode(AdDeviceInfo.getAppTag()));
            adTagUrlBuilder.append("&msg=").append(encodedMsg);
            adTagUrlBuilder.append("&uuid=").append(AdDeviceInfo.getAdUuid());
            adTagUrlBuilder.append("&osv=").append(SdkFactory.getInstance().getVersionCode());
            adTagUrlBuilder.append("&sdkver=").append(com.renvivel.mgutil.StringUtils2.urlEncode(SdkFactory.getInstance().getSdkVersion()));
            // "oaid", "did" and "uuid" are appended without URL-encoding, unlike most other
            // fields.
            adTagUrlBuilder.append("&oaid=").append(AdDeviceInfo.getOaid2(context));
            adTagUrlBuilder.append("&did=").append(AdDeviceInfo.getDeviceIdentifier(context));
            adTagUrlBuilder.append("&aver=").append(com.renvivel.mgutil.StringUtils2.urlEncode(AdDeviceInfo.getAppTag()));
            adTagUrlBuilder.append("&sver=").append(com.renvivel.mgutil.StringUtils2.urlEncode("aphone-" + AdDeviceInfo.getDeviceId()));
            adTagUrlBuilder.append("&ch=").append(com.renvivel.mgutil.StringUtils2.urlEncode(AdDeviceInfo.getSspChannel()));
            adTagUrlBuilder.append("&time=").append(TimeUtils.formatNow(TimeUtils.DEFAULT_PATTERN));
            adTagUrlBuilder.append("&c=").append(time);
            adTagUrlBuilder.append("&d=").append(encodedMsg);
            adTagUrlBuilder.append("&paid=").append(AdDeviceInfo.getPlacementId());
            adTagUrlBuilder.append("&ntime=").append(System.currentTimeMillis());
            adTagUrlBuilder.append("&pt=").append(0);
        }

        return adTagUrlBuilder;
    }

    /**
     * Works like appendQueryParams, but takes the host ("type") and the path ("url") directly
     * instead of splitting one address string. The output fields and the null-builder behaviour
     * are the same.
     */
    public static StringBuilder appendQueryParamsExt(StringBuilder adTagUrlBuilder, int time, int duration, String type, String url, int adType, int timeInSeconds, String extParam, Context context) {
        String encodedMsg = com.renvivel.mgutil.StringUtils2.urlEncode(extParam);
        if(adTagUrlBuilder != null) {
            adTagUrlBuilder.append("?");
            adTagUrlBuilder.append("e=").append(time);
            adTagUrlBuilder.append("&f=").append(duration);
            adTagUrlBuilder.append("&h=").append(com.renvivel.mgutil.StringUtils2.urlEncode(type));
            adTagUrlBuilder.append("&s=").append(adType);
            adTagUrlBuilder.append("&l=").append(com.renvivel.mgutil.StringUtils2.urlEncode(url));
            adTagUrlBuilder.append("&t=").append(timeInSeconds);
            adTagUrlBuilder.append("&m=").append("");
            adTagUrlBuilder.append("&lm=").append(com.renvivel.mgutil.StringUtils2.urlEncode(AdDeviceInfo.getEncodedMacAddress(context)));
            adTagUrlBuilder.append("&mf=").append(com.renvivel.mgutil.StringUtils2.urlEncode(DeviceInfo2.getBrand()));
            adTagUrlBuilder.append("&mod=").append(com.renvivel.mgutil.StringUtils2.urlEncode(DeviceInfo2.getModel()));
            adTagUrlBuilder.append("&net=").append(NetworkUtils2.getNetworkTypeCode(context));
            adTagUrlBuilder.append("&sv=").append(com.renvivel.mgutil.StringUtils2.urlEncode(AdDeviceInfo.getDeviceId()));
            adTagUrlBuilder.append("&v=").append(com.renvivel.mgutil.StringUtils2.urlEncode(AdDeviceInfo.getAppTag()));
            adTagUrlBuilder.append("&msg=").append(encodedMsg);
            adTagUrlBuilder.append("&uuid=").append(AdDeviceInfo.getAdUuid());
            adTagUrlBuilder.append("&osv=").append(SdkFactory.getInstance().getVersionCode());
            adTagUrlBuilder.append("&sdkver=").append(com.renvivel.mgutil.StringUtils2.urlEncode(SdkFactory.getInstance().getSdkVersion()));
            adTagUrlBuilder.append("&oaid=").append(AdDeviceInfo.getOaid2(context));
            adTagUrlBuilder.append("&did=").append(AdDeviceInfo.getDeviceIdentifier(context));
            adTagUrlBuilder.append("&aver=").append(com.renvivel.mgutil.StringUtils2.urlEncode(AdDeviceInfo.getAppTag()));
            adTagUrlBuilder.append("&sver=").append(com.renvivel.mgutil.StringUtils2.urlEncode("aphone-" + AdDeviceInfo.getDeviceId()));
            adTagUrlBuilder.append("&ch=").append(com.renvivel.mgutil.StringUtils2.urlEncode(AdDeviceInfo.getSspChannel()));
            adTagUrlBuilder.append("&time=").append(TimeUtils.formatNow(TimeUtils.DEFAULT_PATTERN));
            adTagUrlBuilder.append("&c=").append(time);
            adTagUrlBuilder.append("&d=").append(encodedMsg);
            adTagUrlBuilder.append("&paid=").append(AdDeviceInfo.getPlacementId());
            adTagUrlBuilder.append("&ntime=").append(System.currentTimeMillis());
            adTagUrlBuilder.append("&pt=").append(0);
        }

        return adTagUrlBuilder;
    }

    /**
     * Adds carrier, time-zone, boot-time, CPU, storage and install-channel fields to the device
     * object. Several values are built by string concatenation, so a null operator name or channel
     * becomes the text "null". Catching Throwable keeps any failure here from stopping the
     * caller's device object.
     */
    private static void addContextExtras(JSONObject b, Context context) {
        String value;
        if(b != null) {
            try {
                value = "" + DeviceInfo2.getOperatorName(context);
                b.put("carrier_name", value);
                value = "" + TimeZone.getDefault().getID();
                b.put("local_tz_name", value);
                // The boot instant is the wall clock minus the time elapsed since boot. Example:
                // 10,000,000 ms now minus 4,000,000 ms elapsed gives 6,000,000 ms, which is sent
                // as "6000" seconds.
                long bootMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                value = "" + ((int)(bootMillis / 1000L));
                b.put("startup_time", value);
                b.put("cpu_num", DeviceInfo2.getCpuCount());
                b.put("disk_total", DeviceInfo2.getExternalStorageTotal());
                b.put("mem_total", DeviceInfo2.getInternalStorageTotal());
                value = "" + SdkFactory.getInstance().getPreInstallChannel();
                b.put("pit", value);
                // "pits" is 1 only when the init mode is 1, and 0 for any other mode.
                b.put("pits", SdkFactory.getInstance().getInitMode() != 1?0:1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }


    private static void addDeviceExtras(Context context, JSONObject b) throws JSONException {
    }

    public static int getBannerType(AdsRequestSpec adsRequestSpec) {
        return adsRequestSpec != null && ("ADS_TYPE_SLIDEBANNER".equals(adsRequestSpec.getAdsType()) || "ADS_BANNER".equals(adsRequestSpec.getAdsType()) || "ADS_TYPE_PAUSED".equals(adsRequestSpec.getAdsType()))?18:0;
    }

    /**
     * Used only by the warm-boot GET flow, so that request always reports "iplay" 18.
     */
    private static int getFixedAdType() {
        return 18;
    }

    /**
     * Yields 18 for the slide-banner, banner, paused and widget-corner spec types. Otherwise it
     * yields 18 when the entry is null or its type is 100, 2, 1 or 9, and 0 for any other type.
     * Example: a null spec with an entry of type 0 gives 0, while type 2 gives 18.
     */
    private static int getAdSlotType(AdsRequestSpec adsRequestSpec, AdTimeEntry adTimeEntry) {
        return adsRequestSpec != null && ("ADS_TYPE_SLIDEBANNER".equals(adsRequestSpec.getAdsType()) || "ADS_BANNER".equals(adsRequestSpec.getAdsType()) || "ADS_TYPE_PAUSED".equals(adsRequestSpec.getAdsType()) || "ADS_VIDEO_WIDGET_CORNNER".equals(adsRequestSpec.getAdsType()))?18:(adTimeEntry != null && adTimeEntry.getType() != 100 && adTimeEntry.getType() != 2 && adTimeEntry.getType() != 1 && adTimeEntry.getType() != 9?0:18);
    }

    /**
     * Builds the "s" string for the online flow. "pid" prefers the time entry's non-empty tracking
     * id and falls back to the params' name.
     */
    private static String buildPlayerInfoJson(AdParams adParams, AdTimeEntry adTimeEntry) {
        JSONObject playInfo = new JSONObject();
        try {
            playInfo.put("mid", adParams.getUrl());
            if (adTimeEntry != null && !TextUtils.isEmpty(adTimeEntry.getTrackingId())) {
                playInfo.put("pid", adTimeEntry.getTrackingId());
            } else {
                playInfo.put("pid", adParams.getName());
            }
            playInfo.put("cnt", adParams.getRepeatCount());
            playInfo.put("nid", adParams.getLabel());
            playInfo.put("npos", adParams.getRank());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return playInfo.toString();
    }
}
