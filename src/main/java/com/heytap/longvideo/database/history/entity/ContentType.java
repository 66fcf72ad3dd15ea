/*
 * Lists content categories. Each pairs a localized display-name string resource with the type code
 * that history records store. getName maps a code back to its display name through the application
 * context.
 */
package com.heytap.longvideo.database.history.entity;

import androidx.annotation.StringRes;

import com.heytap.longvideo.database.R;

import app.AppContextHolder;

public enum ContentType {
    MOVIE(R.string.contentType_movie, "movie"),
    TV(R.string.contentType_tv, "tv"),
    COMIC(R.string.contentType_comic, "comic"),
    SHOW(R.string.contentType_show, "show"),
    KIDS(R.string.contentType_kids, "kids"),
    DOC(R.string.contentType_doc, "doc"),
    SPORTS(R.string.contentType_sports, "sports"),
    GAME(R.string.contentType_game, "game"),
    NEWS(R.string.contentType_news, "news"),
    ENT(R.string.contentType_ent, "ent"),
    LIFE(R.string.contentType_life, "life"),
    FASHION(R.string.contentType_fashion, "fashion"),
    MUSIC(R.string.contentType_music, "music"),
    EDU(R.string.contentType_edu, "edu"),
    FINANCE(R.string.contentType_finance, "finance"),
    TEC(R.string.contentType_tec, "tec"),
    TOUR(R.string.contentType_tour, "tour"),
    CAR(R.string.contentType_car, "car"),
    BABY(R.string.contentType_baby, "baby"),
    FUNNY(R.string.contentType_funny, "funny"),
    FAMILY(R.string.contentType_family, "family"),
    CULTURE(R.string.contentType_culture, "culture"),
    ORIGIN(R.string.contentType_origin, "origin"),
    /**
     * The code differs from the constant name here and for FENGXING_SHORT, so lookups must pass
     * codes such as sdkAd, not enum names.
     */
    CHASING_AD(R.string.contentType_chasing_ad, "sdkAd"),
    UGC(R.string.contentType_UGC, "ugc"),
    FENGXING_SHORT(R.string.contentType_fengxing_short, "fengxingShort"),
    ;


    private final String type;
    @StringRes
    private final int nameResId;

    /**
     * The argument order is the resource id first, then the code.
     */
    ContentType(@StringRes int nameResId, String type) {
        this.nameResId = nameResId;
        this.type = type;
    }

    /**
     * Linear scan of all constants, comparing codes exactly and case-sensitively. It returns the
     * localized name of the first match, or an empty string when nothing matches, which includes
     * null input.
     */
    public static String getName(String type) {
        for (ContentType contentType : ContentType.values()) {
            if (contentType.type.equals(type)) {
                return AppContextHolder.getInstance().getContext().getString(contentType.nameResId);
            }
        }

        return "";
    }

    /**
     * Returns the stored code, e.g. TV gives tv, which HistoryDataEntity compares against its
     * contentType field.
     */
    public String getType() {
        return type;
    }
}
