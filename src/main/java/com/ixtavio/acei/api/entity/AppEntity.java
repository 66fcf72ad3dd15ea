/*
 * Holds one app entry of a response, read field by field from a JSON object that is kept alongside
 * the fields. Parceling writes only the JSON text. Reading a parcel rebuilds the entity through
 * the same JSON constructor, so the parsed fields and tracks come back as the JSON defines them.
 * Each item of the tracks array becomes a TrackEntity.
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

public class AppEntity implements Parcelable {
    public static final Creator<AppEntity> CREATOR = new Creator<AppEntity>() {
        @Override
        public AppEntity createFromParcel(Parcel parcel) {
            return parseEntity(parcel);
        }

        @Override
        public AppEntity[] newArray(int size) {
            return new AppEntity[size];
        }

        // Reads the single string written by writeToParcel and parses it again. Malformed JSON is
        // logged and yields null instead of an entity.
        private AppEntity parseEntity(Parcel parcel) {
            String result;
            try {
                result = parcel.readString();
                JSONObject jsonObject = new JSONObject(result);
                return new AppEntity(jsonObject);
            } catch (JSONException e) {
                LogTool.e("AppEntity", "createFromParcel", e);
                return null;
            }
        }
    };
    public static final String APP_NAME = "appName";
    public static final String PKG_NAME = "pkgName";
    public static final String ICON = "icon";
    public static final String PKG_SIZE = "pkgSize";
    public static final String GRADE = "grade";
    public static final String GRADE_COUNT = "gradeCount";
    public static final String ONE_WORD_DESC = "oneWordDesc";
    public static final String TRACKS = "tracks";

    private String appName;
    private String pkgName;
    private String icon;
    private long pkgSize;
    private double grade;
    private String gradeCount;
    private String oneWordDesc;
    private List<TrackEntity> tracks;

    /**
     * The source object is kept so writeToParcel and getJsonObject can hand back every key,
     * including keys this class does not read.
     */
    private JSONObject jsonObject;

    /**
     * The opt getters fill absent keys with defaults instead of failing: an empty string for text,
     * 0 for pkgSize and NaN for grade. A null object leaves all fields at their Java defaults and
     * tracks null.
     */
    public AppEntity(JSONObject jsonObject) {
        try {
            this.jsonObject = jsonObject;
            if (jsonObject != null) {
                this.appName = jsonObject.optString(APP_NAME);
                this.pkgName = jsonObject.optString(PKG_NAME);
                this.icon = jsonObject.optString(ICON);
                this.pkgSize = jsonObject.optLong(PKG_SIZE);
                this.grade = jsonObject.optDouble(GRADE);
                this.gradeCount = jsonObject.optString(GRADE_COUNT);
                this.oneWordDesc = jsonObject.optString(ONE_WORD_DESC);
                // tracks is assigned last, so if parseTracks throws, the other fields are already
                // set and only tracks stays null. For example, a tracks array whose second item is
                // a number makes getJSONObject fail, and the catch below logs it.
                this.tracks = parseTracks(jsonObject.optJSONArray(TRACKS));
            }
        } catch (Throwable e) {
            LogTool.w("AppEntity", "AppEntity error!", e);
        }
    }

    /**
     * A missing array gives an empty list, not null. Any item that is not an object aborts the
     * whole list.
     */
    private static List<TrackEntity> parseTracks(JSONArray tracks) {
        try {
            List<TrackEntity> trackList = new ArrayList<>();
            if (tracks != null) {
                int lenth = tracks.length();
                for (int i = 0; i < lenth; i++) {
                    JSONObject jsonObject = tracks.getJSONObject(i);
                    TrackEntity track = new TrackEntity(jsonObject);
                    trackList.add(track);
                }
            }
            return trackList;
        } catch (Throwable t) {
            // rethrow lets the checked JSONException leave this method without a throws clause, so
            // it reaches the constructor's catch.
            throw rethrow(t);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getIcon() {
        return icon;
    }

    public long getPkgSize() {
        return pkgSize;
    }

    public double getGrade() {
        return grade;
    }

    public String getGradeCount() {
        return gradeCount;
    }

    public String getOneWordDesc() {
        return oneWordDesc;
    }

    public List<TrackEntity> getTracks() {
        return tracks;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return "AppEntity{" +
                "appName='" + appName + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", icon='" + icon + '\'' +
                ", grade=" + grade +
                ", gradeCount='" + gradeCount + '\'' +
                ", oneWordDesc='" + oneWordDesc + '\'' +
                ", tracks=" + tracks +
                ", mJsonObject=" + jsonObject +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        String jsonStr = jsonObject != null ? jsonObject.toString() : "";
        parcel.writeString(jsonStr);
    }

    // 不声明地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
