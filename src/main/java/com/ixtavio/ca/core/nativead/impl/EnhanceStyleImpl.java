/*
 * Turns one enhance-style JSON object into a value with an id, a type string and a
 * string-to-string style map, and writes it back out as a JSONObject. createFromJson reads the
 * three keys into a Builder, and build hands the Builder to the private constructor, which copies
 * the map into the instance's own HashMap. getInfoByKey and getStyleInfo both read that map. Parse
 * failures are logged and give null, not an exception.
 */
package com.ixtavio.ca.core.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.nativead.EnhanceStyle;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.impl.NativeAdUtilities;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个性化风格信息
 */
public class EnhanceStyleImpl extends EnhanceStyle {
    private static final String TAG = "EnhanceStyleImpl";

    private static final String KEY_ID = "id";
    private static final String KEY_TYPE = "type";
    private static final String KEY_STYLE_FILES = "styleInfo";

    private final long id;

    private final String type;
    /**
     * 目前key: promotionMixVideoLargeLottie value : file url
     */
    private final Map<String, String> styleInfo = new HashMap<>();

    /**
     * Returns null for a null or empty string, and also when the text is not valid JSON, after
     * logging the exception. Missing keys do not fail: optLong gives 0 and optString gives "".
     */
    @Nullable
    public static EnhanceStyleImpl createFromJson(String jsonStr){
        if(TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        EnhanceStyleImpl enhanceStyle = null;
        try{
            JSONObject jsonObject = new JSONObject(jsonStr);
            EnhanceStyleImpl.Builder builder = new EnhanceStyleImpl.Builder();
            builder.setId(jsonObject.optLong(KEY_ID));
            builder.setType(jsonObject.optString(KEY_TYPE));
            // optString turns a nested styleInfo object into its JSON text, so an object written
            // by toJSONObject reaches jsonToMap as a string.
            builder.setStyleInfo(NativeAdUtilities.jsonToMap(jsonObject.optString(KEY_STYLE_FILES)));

            enhanceStyle = builder.build();
        }catch (Exception e){
            LogTool.w(TAG, "createFromJson", e);
        }

        return enhanceStyle;
    }

    @Override
    public String getInfoByKey(String key) {

        // A null or empty key returns null without a lookup; a key not in the map also returns
        // null.
        if(TextUtils.isEmpty(key)){
            return null;
        }

        return styleInfo.get(key);
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put(KEY_ID, id);
            // A null type, possible only through the Builder, leaves the key out, since
            // JSONObject.put with a null value removes the name.
            jsonObject.put(KEY_TYPE, type);
            jsonObject.put(KEY_STYLE_FILES, NativeAdUtilities.mapToJSONObject(styleInfo));
        }catch (Exception e){
            LogTool.w(TAG, "toJson", e);
        }

        return jsonObject;
    }

    private EnhanceStyleImpl(EnhanceStyleImpl.Builder builder) {
        this.id = builder.id;
        this.type = builder.type;
        // Copying means later changes to the map given to the Builder do not reach this instance,
        // and a null map leaves styleInfo empty, never null.
        if(builder.styleInfo != null) {
            this.styleInfo.putAll(builder.styleInfo);
        }
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Map<String, String> getStyleInfo() {
        // Returns the instance's own map, not a copy, so a caller's changes show up in
        // getInfoByKey and toJSONObject.
        return styleInfo;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "EnhanceStyleImpl{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", styleFiles=" + styleInfo +
                '}';
    }

    public static final class Builder {
        private long id;
        private String type;
        private Map<String, String> styleInfo;

        public EnhanceStyleImpl build() {
            return new EnhanceStyleImpl(this);
        }

        public EnhanceStyleImpl.Builder setId(long id) {
            this.id = id;
            return this;
        }

        public EnhanceStyleImpl.Builder setStyleInfo(Map<String, String> styleInfo) {
            this.styleInfo = styleInfo;
            return this;
        }

        public EnhanceStyleImpl.Builder setType(String type) {
            this.type = type;
            return this;
        }

    }
}
