/*
 * Holds one tracking entry of an app: an event code and a list of URL strings read from a JSON
 * object, which is also kept. Parceling writes just the JSON text. Reading parses that text back
 * through the same constructor and returns null on malformed text.
 */
package com.ixtavio.acei.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtavio.cmn.an.logan.LogTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackEntity implements Parcelable {
    public static final Creator<TrackEntity> CREATOR = new Creator<TrackEntity>() {
        @Override
        public TrackEntity createFromParcel(Parcel parcel) {
            return parseEntity(parcel);
        }

        @Override
        public TrackEntity[] newArray(int size) {
            return new TrackEntity[size];
        }

        private TrackEntity parseEntity(Parcel parcel) {
            try {
                String show = parcel.readString();
                JSONObject jsonObject = new JSONObject(show);
                return new TrackEntity(jsonObject);
            } catch (JSONException e) {
                LogTool.e("TrackEntity", "createFromParcel error", e);
                return null;
            }
        }
    };
    /**
     * These keys are private, unlike the public ones in AppEntity, so callers read a track only
     * through its getters.
     */
    private static final String EVENT = "event";
    private static final String URLS = "urls";

    private int event;
    private List<String> urls;

    private JSONObject jsonObject;

    /**
     * A missing event key gives 0. urls is set last, so a bad urls array leaves event filled and
     * urls null after the catch logs the error.
     */
    public TrackEntity(JSONObject jsonObject) {
        try {
            this.jsonObject = jsonObject;
            if (jsonObject != null) {
                this.event = jsonObject.optInt(EVENT);
                this.urls = parseUrls(jsonObject.optJSONArray(URLS));
            }
        } catch (Throwable e) {
            LogTool.w("TrackEntity", "TrackEntity error!", e);
        }
    }

    /**
     * No array gives an empty list. An item that getString cannot read aborts the list and reaches
     * the constructor's catch through rethrow.
     */
    private static List<String> parseUrls(JSONArray urls) {
        try {
            List<String> urlList = new ArrayList<>();
            if (urls != null) {
                int len = urls.length();
                for (int i = 0; i < len; i++) {
                    String url = urls.getString(i);
                    urlList.add(url);
                }
            }
            return urlList;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getEvent() {
        return event;
    }

    public List<String> getUrls() {
        return urls;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return "TrackEntity{" +
                "event=" + event +
                ", urls=" + urls +
                ", mJsonObject=" + jsonObject +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        String json = jsonObject != null ? jsonObject.toString() : "";
        parcel.writeString(json);
    }

    // 不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
