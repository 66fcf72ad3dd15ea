/*
 * Holds immutable live-stream details for an ad and converts them to and from a flat JSON object:
 * a stream URL, an SDK pass-through string, room and request ids, a position and a type code.
 * createFromJson reads each KEY_ constant into a Builder, and toJSONObject writes the same keys
 * back. Renaming a key on one side stops records saved earlier from reading back. The private
 * constructor copies every Builder field, so an instance cannot change after build.
 */
package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.LiveInfo;

import org.json.JSONObject;

/**
 * 直播信息
 *
 */
public class LiveInfoImpl extends LiveInfo {
    private static final String TAG = "LiveInfoImpl";
    private static final String KEY_LIVE_STREAM_URL = "liveStreamUrl";
    private static final String KEY_LIVE_SDK_TRANSPARENT = "liveSdkTransparent";
    /**
     * The KEY_LIVE_ prefix exists only in the constant names; the JSON keys themselves are plain
     * "openRoomId" and "requestId".
     */
    private static final String KEY_LIVE_OPEN_ROOM_ID = "openRoomId";
    private static final String KEY_LIVE_REQUEST_ID = "requestId";
    private static final String KEY_LIVE_POSITION = "position";
    private static final String KEY_LIVE_TYPE = "liveType";
    private final String liveStreamUrl;
    private final String liveSdkTransparent;
    private final String openRoomId;
    private final String requestId;
    private final int position;
    private final int liveType;


    /**
     * Every setter returns the builder for chaining. String fields never set stay null and int
     * fields stay 0 in the built object.
     */
    public static final class Builder {
        private String liveStreamUrl;
        private String liveSdkTransparent;
        private String openRoomId;
        private String requestId;
        private int position;
        private int liveType;

        public Builder setLiveStreamUrl(String liveStreamUrl) {
            this.liveStreamUrl = liveStreamUrl;
            return this;
        }

        public Builder setLiveSdkTransparent(String liveSdkTransparent) {
            this.liveSdkTransparent = liveSdkTransparent;
            return this;
        }

        public Builder setOpenRoomId(String openRoomId) {
            this.openRoomId = openRoomId;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setLiveType(int liveType) {
            this.liveType = liveType;
            return this;
        }


        public LiveInfoImpl build() {
            return new LiveInfoImpl(this);
        }
    }

    /**
     * Returns null for null or empty text and for text that is not a JSON object, after logging a
     * warning. Absent keys are not errors: optString supplies "" and optInt supplies 0. optInt
     * also coerces a numeric string, so "3" becomes 3, while a non-numeric string becomes 0.
     */
    @Nullable
    public static LiveInfoImpl createFromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            return new LiveInfoImpl.Builder()
                    .setLiveStreamUrl(jsonObject.optString(KEY_LIVE_STREAM_URL))
                    .setLiveSdkTransparent(jsonObject.optString(KEY_LIVE_SDK_TRANSPARENT))
                    .setOpenRoomId(jsonObject.optString(KEY_LIVE_OPEN_ROOM_ID))
                    .setRequestId(jsonObject.optString(KEY_LIVE_REQUEST_ID))
                    .setPosition(jsonObject.optInt(KEY_LIVE_POSITION))
                    .setLiveType(jsonObject.optInt(KEY_LIVE_TYPE))
                    .build();
        } catch (Exception e) {
            LogTool.w(TAG, "createFromJson", e);
            //ignore
        }
        return null;
    }

    /**
     * Always returns an object, even if a put throws. A null string field is left out instead of
     * written, and createFromJson reads that missing key as "", so a round trip turns null into an
     * empty string.
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_LIVE_STREAM_URL, liveStreamUrl);
            jsonObject.put(KEY_LIVE_SDK_TRANSPARENT, liveSdkTransparent);
            jsonObject.put(KEY_LIVE_OPEN_ROOM_ID, openRoomId);
            jsonObject.put(KEY_LIVE_REQUEST_ID, requestId);
            jsonObject.put(KEY_LIVE_POSITION, position);
            jsonObject.put(KEY_LIVE_TYPE, liveType);
        } catch (Exception e) {
            LogTool.w(TAG, "toJson", e);
            //ignore
        }
        return jsonObject;
    }

    private LiveInfoImpl(LiveInfoImpl.Builder builder) {
        this.liveStreamUrl = builder.liveStreamUrl;
        this.liveSdkTransparent = builder.liveSdkTransparent;
        this.openRoomId = builder.openRoomId;
        this.requestId = builder.requestId;
        this.position = builder.position;
        this.liveType = builder.liveType;
    }

    @Override
    public String getLiveSdkTransparent() {
        return liveSdkTransparent;
    }

    @Override
    public String getLiveStreamUrl() {
        return liveStreamUrl;
    }

    @Override
    public int getLiveType() {
        return liveType;
    }

    @Override
    public String getOpenRoomId() {
        return openRoomId;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "LiveInfoImpl{" +
                "liveStreamUrl='" + liveStreamUrl + '\'' +
                ", liveSdkTransparent='" + liveSdkTransparent + '\'' +
                ", openRoomId='" + openRoomId + '\'' +
                ", requestId='" + requestId + '\'' +
                ", position=" + position +
                ", liveType=" + liveType +
                '}';
    }
}
