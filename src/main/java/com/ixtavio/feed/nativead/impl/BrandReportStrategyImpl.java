/*
 * Holds a brand report strategy made of two flags and a delay, parsed from and written back to
 * JSON under the keys exposeNew, playNew and playDelay. createFromJson fills the nested Builder
 * from a JSON string, and toJSONObject writes the same three values back. isPlayBeginReportNew
 * combines all three values into one decision, while the other getters each return a single value.
 */
package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.ExtraInfo;

import org.json.JSONObject;

public class BrandReportStrategyImpl extends ExtraInfo.BrandReportStrategy {

    private static final String TAG = "BrandReportStrategyImpl";

    // 上报策略，曝光上报、开始播放上报、播放延迟上报
    private static final String KEY_EXPOSE_NEW = "exposeNew";
    /**
     * The JSON keys differ from the field names: exposeNew feeds exposeReportNew, playNew feeds
     * playBeginReportNew and playDelay feeds playReportDelay.
     */
    private static final String KEY_PLAY_NEW = "playNew";
    private static final String KEY_PLAY_DELAY = "playDelay";

    private final boolean exposeReportNew;
    private final boolean playBeginReportNew;
    private final int playReportDelay;

    /**
     * Returns null for empty input or invalid JSON. Absent keys fall back to false for both flags
     * and 0 for the delay, so {} yields a strategy whose isPlayBeginReportNew is false.
     */
    @Nullable
    public static BrandReportStrategyImpl createFromJson(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        BrandReportStrategyImpl brandReportStrategy = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            brandReportStrategy = new BrandReportStrategyImpl.Builder().
                    setExposeReportNew(jsonObject.optBoolean(KEY_EXPOSE_NEW)).
                    setPlayBeginReportNew(jsonObject.optBoolean(KEY_PLAY_NEW)).
                    setPlayReportDelay(jsonObject.optInt(KEY_PLAY_DELAY)).
                    build();
        } catch (Exception e) {
            LogTool.w(TAG, "createFromJson", e);
        }

        return brandReportStrategy;
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_EXPOSE_NEW, this.exposeReportNew);
            jsonObject.put(KEY_PLAY_NEW, this.playBeginReportNew);
            jsonObject.put(KEY_PLAY_DELAY, this.playReportDelay);
        } catch (Exception e) {
            LogTool.w(TAG, "toJson", e);
        }

        return jsonObject;
    }

    private BrandReportStrategyImpl(Builder builder) {
        this.exposeReportNew = builder.exposeReportNew;
        this.playBeginReportNew = builder.playBeginReportNew;
        this.playReportDelay = builder.playReportDelay;
    }


    /**
     * Returns the exposeNew flag, the same value used as the first condition of
     * isPlayBeginReportNew.
     */
    @Override
    public boolean getExposeReport() {
        return exposeReportNew;
    }

    @Override
    public boolean getPlayBeginReportNew() {
        return playBeginReportNew;
    }

    @Override
    public int getPlayReportDelay() {
        return playReportDelay;
    }

    /**
     * True only when both flags are set and the delay is positive. For example, exposeNew true,
     * playNew true and playDelay 0 give false, while the same flags with playDelay 500 give true.
     * getPlayBeginReportNew, by contrast, returns the playNew flag alone.
     */
    @Override
    public boolean isPlayBeginReportNew() {
        return exposeReportNew && playBeginReportNew && playReportDelay > 0;
    }

    @Override
    public String toString() {
        return "BRS{" +
                "ERN=" + exposeReportNew +
                ", PBN=" + playBeginReportNew +
                ", PRD=" + playReportDelay +
                '}';
    }

    /**
     * Unset values stay false and 0, matching what createFromJson produces for missing keys.
     */
    public static final class Builder {

        private boolean exposeReportNew;
        private boolean playBeginReportNew;
        private int playReportDelay;

        public Builder() {
        }

        public Builder setExposeReportNew(boolean exposeReportNew) {
            this.exposeReportNew = exposeReportNew;
            return this;
        }

        public Builder setPlayBeginReportNew(boolean playBeginReportNew) {
            this.playBeginReportNew = playBeginReportNew;
            return this;
        }

        public Builder setPlayReportDelay(int playReportDelay) {
            this.playReportDelay = playReportDelay;
            return this;
        }

        public BrandReportStrategyImpl build() {
            return new BrandReportStrategyImpl(this);
        }
    }
}
