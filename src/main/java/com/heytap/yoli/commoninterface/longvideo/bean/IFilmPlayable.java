package com.heytap.yoli.commoninterface.longvideo.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import player.api.Playable;

/**
 * Written in Java so that Kotlin callers can read its getters as properties
 * ({@code playable.filmVid}, {@code playable.filmUrl = url}) and still call them as functions.
 */
public interface IFilmPlayable extends Playable {

    default boolean isFilmEnable() {
        return true;
    }

    @Nullable
    default String getFilmSource() {
        return null;
    }

    @NonNull
    default String getFilmVid() {
        return "unknown";
    }

    @NonNull
    default String getFilmSourceVideoId() {
        return "";
    }

    @NonNull
    default String getFilmSourceAlbumId() {
        return "";
    }

    default void setFilmUrl(@NonNull String value) {
        throw new kotlin.NotImplementedError();
    }

    @NonNull
    default String getFilmUrl() {
        return "";
    }

    default int getFilmSourceVideoType() {
        return 0;
    }

    @Nullable
    default String getFilmSourceSite() {
        return null;
    }

    default long getFilmRelateStart() {
        return 0;
    }

    default long getFilmRelateEnd() {
        return 0;
    }

    default boolean isNotPart() {
        // True when no part range is set: both ends default to 0.
        return getFilmPlayEnd() <= getFilmPlayStart();
    }

    default boolean isInPart(long position) {
        // Start is exclusive: with start 5000, position 5000 is outside and 5001 inside; end is
        // exclusive too.
        long start = getFilmPlayStart() + 1L;
        return position >= start && position < getFilmPlayEnd();
    }

    default boolean isPartInEnd(long position) {
        // the part end must lie between the start and the given position
        long start = getFilmPlayStart() + 1L;
        long end = getFilmPlayEnd();
        // True once position has reached the end of a range whose end is at least start plus one
        // millisecond.
        return start <= end && end <= position;
    }

    default long getFilmPlayStart() {
        // Relate start and end are in seconds and become milliseconds here; zero or negative gives
        // 0, e.g. 90 becomes 90000.
        return getFilmRelateStart() > 0 ? getFilmRelateStart() * 1000 : 0;
    }

    default long getFilmPlayEnd() {
        return getFilmRelateEnd() > 0 ? getFilmRelateEnd() * 1000 : 0;
    }

    @Nullable
    default String getFilmPlayUrl() {
        String source = getFilmSource();
        if (source == null) {
            return getFilmUrl();
        }
        switch (source) {
            case "obrilor_lv":
                return getFilmUrl();
            case "huashi":
                return getFilmUrl();
            case "sohu":
                // Sohu returns a JSON descriptor with vid, site and type "online" instead of a
                // URL.
                return initSohuMediaUrl(this);
            case "senyu":
                return getFilmUrl();
            case "mgmobile":
                // This source plays by its video id rather than by a URL.
                return getFilmSourceVideoId();
            case "weidiou":
                return getFilmUrl();
            default:
                return getFilmUrl();
        }
    }

    private String initSohuMediaUrl(IFilmPlayable data) {
        String vid = data.getFilmSourceVideoId();
        String site = data.getFilmSourceSite();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("vid", vid);
            jsonObject.put("site", site);
            jsonObject.put("type", "online");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
