/*
 * Holds one immutable click action read from a JSON object, judges whether it is valid and whether
 * it can run on this device, and writes it back to JSON. createFromJson reads every key into the
 * nested Builder, whose build passes itself to the private constructor, which copies each value
 * into a final field; the getters then return those fields unchanged. getInvalidReason looks only
 * at the stored type, URL and webNecessary flag, while isExecutable may also ask the application
 * context to resolve a package from the deeplink or to test for an installed app. toJSONObject
 * writes the same seventeen keys createFromJson reads, so a parsed action can be stored and parsed
 * again.
 */
package com.ixtavio.feed.nativead.impl;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.AppContext;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.Action;

import org.json.JSONObject;

/**
 * 点击行为
 *
 */
public class ActionImpl extends Action {

    /**
     * These names are the JSON keys; for each field, createFromJson reads and toJSONObject writes
     * the same constant, so renaming one changes the format in both directions and stored JSON
     * under the old name would no longer load that field.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_TARGET_URL = "targetUrl";
    private static final String KEY_DEEPLINK_URL = "deeplinkUrl";
    private static final String KEY_INSTANT_APP_URL = "instantAppUrl";
    private static final String KEY_INSTANT_CREATE_ICON = "instantCreateIcon";
    private static final String KEY_SCENES = "scenes";
    private static final String KEY_WEB_NECESSARY = "webNecessary";
    private static final String KEY_IS_MARKET_DP = "isMarketDp";
    private static final String KEY_WX_MINI_PROGRAM_ID = "wxMiniProgramId";
    private static final String KEY_WX_MINI_PROGRAM_PATH = "wxMiniProgramPath";
    private static final String KEY_TK_POSITION = "tkPosition";
    private static final String KEY_TK_ROOM_ID = "tkRoomId";
    private static final String KEY_TK_REQUEST_ID = "tkRequestId";
    private static final String KEY_TK_TRANS = "tkTrans";
    private static final String KEY_PACKAGE_NAME = "packageName";
    private static final String KEY_CLIENT_TRACE_ID = "clientTraceId";
    private static final String KEY_WX_EXT_INFO = "wxExtInfo";
    private static final String KEY_TRIGGER_TYPE = "triggerType";
    private static final String TAG = "ActionImpl";

    /**
     * Action code; only 1 through 7 pass isValidType, 2 and 4 get device checks in isExecutable,
     * and 3, 5, 6 and 7 are accepted there without one.
     */
    private final int type;
    private final String targetUrl;
    private final String deeplinkUrl;
    private final String instantAppUrl;
    private final String instantCreateIcon;
    /**
     * When true, getInvalidReason demands a non-empty targetUrl for every valid type except 4; a
     * parsed action without this key gets false, because optBoolean returns false for a missing
     * key, unlike the Builder default of true.
     */
    private final boolean webNecessary;
    private final boolean isMarketDp;
    private final String clientTraceId;
    private final String wxMiniProgramId;
    private final String wxMiniProgramPath;
    private final int tkPosition;
    private final String tkRoomId;
    private final String tkRequestId;
    private final String tkTrans;
    private final String packageName;
    private final String wxExtInfo;
    private final int triggerType;

    /**
     * Returns null for a null or empty string without logging, and for text that is not a JSON
     * object after logging the exception. Missing keys never fail: optString gives an empty
     * string, optInt 0 and optBoolean false, so {"type":2} yields type 2, empty strings in every
     * text field and webNecessary false. No validity check runs here; callers use getInvalidReason
     * for that.
     */
    @Nullable
    public static ActionImpl createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObj = new JSONObject(json);
            return new ActionImpl.Builder()
                    .setType(jsonObj.optInt(KEY_TYPE))
                    .setTargetUrl(jsonObj.optString(KEY_TARGET_URL))
                    .setDeeplinkUrl(jsonObj.optString(KEY_DEEPLINK_URL))
                    .setInstantAppUrl(jsonObj.optString(KEY_INSTANT_APP_URL))
                    .setInstantCreateIcon(jsonObj.optString(KEY_INSTANT_CREATE_ICON))
                    .setWebNecessary(jsonObj.optBoolean(KEY_WEB_NECESSARY))
                    .setMarketDp(jsonObj.optBoolean(KEY_IS_MARKET_DP))
                    .setClientTraceId(jsonObj.optString(KEY_CLIENT_TRACE_ID))
                    .setWxMiniProgramId(jsonObj.optString(KEY_WX_MINI_PROGRAM_ID))
                    .setWxMiniProgramPath(jsonObj.optString(KEY_WX_MINI_PROGRAM_PATH))
                    .setTkPosition(jsonObj.optInt(KEY_TK_POSITION))
                    .setTkRoomId(jsonObj.optString(KEY_TK_ROOM_ID))
                    .setTkRequestId(jsonObj.optString(KEY_TK_REQUEST_ID))
                    .setTkTrans(jsonObj.optString(KEY_TK_TRANS))
                    .setPackageName(jsonObj.optString(KEY_PACKAGE_NAME))
                    .setWxExtInfo(jsonObj.optString(KEY_WX_EXT_INFO))
                    .setTriggerType(jsonObj.optInt(KEY_TRIGGER_TYPE))
                    .build();
        } catch (Exception e) {
            // The exception is logged and swallowed, so on failure the caller sees only the null
            // returned below.
            LogTool.w(TAG, "createFromJson", e);
        }
        return null;
    }

    /**
     * Returns a readable reason the action cannot be used, or null when it is acceptable.
     * Examples: type 9 gives "action invalid type :9"; type 1 with webNecessary true and targetUrl
     * "" gives "action targetUrl is empty"; the same action with webNecessary false returns null.
     */
    public String getInvalidReason() {
        if (!isValidType()) {
            return "action invalid type :" + type;
        }
        // Type 4 passes with no URL check, even when webNecessary is set and targetUrl is empty;
        // whether it can run is left to the installed-app test in isExecutable.
        if (type == 4) {
            return null;
        }
        // TextUtils.isEmpty treats null and "" alike, so an action built without setTargetUrl
        // fails here just as one parsed with an empty targetUrl does.
        if (webNecessary && TextUtils.isEmpty(targetUrl)) {
            return "action targetUrl is empty";
        }
        return null;
    }

    /**
     * The checks run in a fixed order, cheapest first. A non-empty targetUrl makes any action
     * executable, even one whose type is outside 1 to 7 and would fail getInvalidReason.
     */
    @Override
    public boolean isExecutable() {
        if (!TextUtils.isEmpty(targetUrl)) {
            return true;
        }

        // Types 3, 5, 6 and 7 need neither a URL nor a device check.
        if (type == 3 ||
                type == 5 ||
                type == 6 ||
                type == 7) {
            return true;
        }

        // The application context is fetched only after the field checks, so actions that already
        // decided above never touch it.
        Context context = AppContext.get();

        // Type 2 is executable only when ActionUtilities resolves a non-empty package name from
        // deeplinkUrl; an empty or null deeplinkUrl is passed on as is.
        if (type == 2) {
            String pkgName = ActionUtilities.getActionPackageName(context, deeplinkUrl);
            return !TextUtils.isEmpty(pkgName);
        }

        // Type 4 depends on FeedUtilities reporting packageName as installed on this device.
        if (type == 4) {
            return FeedUtilities.isAppInstalled(context, packageName);
        }
        // Type 1 and any unknown type with an empty targetUrl end here as not executable.
        return false;

    }

    /**
     * Writes each field under the key createFromJson reads, so parsing the output again restores
     * the same values. Android's JSONObject.put removes a key when the value is null, so text
     * fields left null by a Builder are omitted and come back as empty strings on re-parse. If a
     * put throws, the catch logs it and the object filled up to that point is returned.
     */
    public JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        try {
            result.put(KEY_TYPE, type);
            result.put(KEY_TARGET_URL, targetUrl);
            result.put(KEY_DEEPLINK_URL, deeplinkUrl);
            result.put(KEY_INSTANT_APP_URL, instantAppUrl);
            result.put(KEY_INSTANT_CREATE_ICON, instantCreateIcon);
            result.put(KEY_WEB_NECESSARY, webNecessary);
            result.put(KEY_IS_MARKET_DP, isMarketDp);
            result.put(KEY_CLIENT_TRACE_ID, clientTraceId);
            result.put(KEY_WX_MINI_PROGRAM_ID, wxMiniProgramId);
            result.put(KEY_WX_MINI_PROGRAM_PATH, wxMiniProgramPath);
            result.put(KEY_TK_POSITION, tkPosition);
            result.put(KEY_TK_ROOM_ID, tkRoomId);
            result.put(KEY_TK_REQUEST_ID, tkRequestId);
            result.put(KEY_TK_TRANS, tkTrans);
            result.put(KEY_PACKAGE_NAME, packageName);
            result.put(KEY_WX_EXT_INFO, wxExtInfo);
            result.put(KEY_TRIGGER_TYPE, triggerType);
        } catch (Exception e) {
            LogTool.w(TAG, "toJson", e);
        }
        return result;
    }

    /**
     * Reached only through build; it copies each Builder value once, so later setter calls on the
     * same Builder do not change an action already built.
     */
    private ActionImpl(Builder builder) {
        type = builder.type;
        targetUrl = builder.targetUrl;
        deeplinkUrl = builder.deeplinkUrl;
        instantAppUrl = builder.instantAppUrl;
        instantCreateIcon = builder.instantCreateIcon;
        webNecessary = builder.webNecessary;
        isMarketDp = builder.isMarketDp;
        clientTraceId = builder.clientTraceId;
        wxMiniProgramId = builder.wxMiniProgramId;
        wxMiniProgramPath = builder.wxMiniProgramPath;
        tkPosition = builder.tkPosition;
        tkRoomId = builder.tkRoomId;
        tkRequestId = builder.tkRequestId;
        tkTrans = builder.tkTrans;
        packageName = builder.packageName;
        wxExtInfo = builder.wxExtInfo;
        triggerType = builder.triggerType;
    }

    /**
     * Accepts exactly the codes 1 to 7; 0, which optInt returns for a missing type key, is
     * rejected.
     */
    private boolean isValidType() {
        return type == 1
                || type == 2
                || type == 3
                || type == 4
                || type == 5
                || type == 6
                || type == 7;
    }

    @Override
    public String getClientTraceId() {
        return clientTraceId;
    }

    @Override
    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    @Override
    public String getInstantAppUrl() {
        return instantAppUrl;
    }

    @Override
    public String getInstantCreateIcon() {
        return instantCreateIcon;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getTargetUrl() {
        return targetUrl;
    }

    @Override
    public int getTkPosition() {
        return tkPosition;
    }

    @Override
    public String getTkRequestId() {
        return tkRequestId;
    }

    @Override
    public String getTkRoomId() {
        return tkRoomId;
    }

    @Override
    public String getTkTrans() {
        return tkTrans;
    }

    @Override
    public int getTriggerType() {
        return triggerType;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getWxExtInfo() {
        return wxExtInfo;
    }

    @Override
    public String getWxMiniProgramId() {
        return wxMiniProgramId;
    }

    @Override
    public String getWxMiniProgramPath() {
        return wxMiniProgramPath;
    }

    @Override
    public boolean isMarketDp() {
        return isMarketDp;
    }

    @Override
    public boolean isWebNecessary() {
        return webNecessary;
    }

    /**
     * Mutable staging for the fields; every setter returns this for chaining, and build may be
     * called more than once, each call giving a new ActionImpl from the current values.
     */
    public static final class Builder {
        private int type;
        private String targetUrl;
        private String deeplinkUrl;
        private String instantAppUrl;
        private String instantCreateIcon;
        private String scenes;
        /**
         * Defaults to true, so an action built by hand without setWebNecessary needs a targetUrl
         * to pass getInvalidReason unless its type is 4.
         */
        private boolean webNecessary = true;
        private boolean isMarketDp;
        private String clientTraceId;
        private String wxMiniProgramId;
        private String wxMiniProgramPath;
        private int tkPosition;
        private String tkRoomId;
        private String tkRequestId;
        private String tkTrans;
        private String packageName;
        private String wxExtInfo;
        private int triggerType = 0;


        public ActionImpl build() {
            return new ActionImpl(this);
        }

        public Builder setClientTraceId(String clientTraceId) {
            this.clientTraceId = clientTraceId;
            return this;
        }

        public Builder setDeeplinkUrl(String deeplinkUrl) {
            this.deeplinkUrl = deeplinkUrl;
            return this;
        }

        public Builder setInstantAppUrl(String instantAppUrl) {
            this.instantAppUrl = instantAppUrl;
            return this;
        }

        public Builder setInstantCreateIcon(String instantCreateIcon) {
            this.instantCreateIcon = instantCreateIcon;
            return this;
        }


        public Builder setMarketDp(boolean isMarketDp) {
            this.isMarketDp = isMarketDp;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }

        public Builder setTkPosition(int tkPosition) {
            this.tkPosition = tkPosition;
            return this;
        }

        public Builder setTkRequestId(String tkRequestId) {
            this.tkRequestId = tkRequestId;
            return this;
        }

        public Builder setTkRoomId(String tkRoomId) {
            this.tkRoomId = tkRoomId;
            return this;
        }

        public Builder setTkTrans(String tkTrans) {
            this.tkTrans = tkTrans;
            return this;
        }

        public Builder setTriggerType(int triggerType) {
            this.triggerType = triggerType;
            return this;
        }


        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setWebNecessary(boolean webNecessary) {
            this.webNecessary = webNecessary;
            return this;
        }

        public Builder setWxExtInfo(String wxExtInfo) {
            this.wxExtInfo = wxExtInfo;
            return this;
        }

        public Builder setWxMiniProgramId(String wxMiniProgramId) {
            this.wxMiniProgramId = wxMiniProgramId;
            return this;
        }

        public Builder setWxMiniProgramPath(String wxMiniProgramPath) {
            this.wxMiniProgramPath = wxMiniProgramPath;
            return this;
        }
    }

    /**
     * Builds one line of text from the fields; a null string prints as null between the quotes, so
     * null and empty values can still be told apart.
     */
    @Override
    public String toString() {
        return "ActionImpl{" +
                "type=" + type +
                ", targetUrl='" + targetUrl + '\'' +
                ", deeplinkUrl='" + deeplinkUrl + '\'' +
                ", instantAppUrl='" + instantAppUrl + '\'' +
                ", instantCreateIcon='" + instantCreateIcon + '\'' +
                ", webNecessary=" + webNecessary +
                ", isMarketDp=" + isMarketDp +
                ", clientTraceId='" + clientTraceId + '\'' +
                ", wxMiniProgramId='" + wxMiniProgramId + '\'' +
                ", wxMiniProgramPath='" + wxMiniProgramPath + '\'' +
                ", tkPosition=" + tkPosition +
                ", tkRoomId='" + tkRoomId + '\'' +
                ", tkRequestId='" + tkRequestId + '\'' +
                ", tkTrans='" + tkTrans + '\'' +
                ", packageName='" + packageName + '\'' +
                ", triggerType='" + triggerType + '\'' +
                '}';
    }
}
