/*
 * Converts a video clarity level between three forms: the CLARITY_* integers, short code strings
 * such as "hd", and the display labels. An instance is built either from a bare integer or from an
 * episode's DefinitionInfo, whose code is run through converToIntDefinition and whose file size is
 * kept. The static converters let callers move between integer and code without an instance. An
 * unknown or null input in any direction falls back to the lowest level ("tv" and its label).
 */
package com.milavia.xm;

import android.text.TextUtils;

import com.obrilor.video.mobile.entity.FSMediaEpisodeEntity;

public class Definition {
    /**
     * No converter here returns CLARITY_NONE; passing it to converToStringDefinition or
     * convertToDefinitionText hits their default branch and yields the low-level code or label.
     */
    public static final int CLARITY_NONE = -1;
    public static final int CLARITY_LOW = 0;
    public static final int CLARITY_NORMAL = 1;
    public static final int CLARITY_HIGH = 2;// 高清 hd
    public static final int CLARITY_SUPPER = 3;// 超清 sdvd
    public static final int CLARITY_1080P = 4;// 超高清 shd
    public static final String FS_DEFINITION_DVD = "dvd";
    public static final String FS_DEFINITION_HD = "hd";
    public static final String FS_DEFINITION_SD = "sdvd";
    public static final String FS_DEFINITION_SHD = "shd";// CLARITY_1080P
    public static final String FS_DEFINITION_TV = "tv";//flow
    public static final String FS_DEFINITION_DVD_TEXT = "标清";
    public static final String FS_DEFINITION_HD_TEXT = "高清";
    public static final String FS_DEFINITION_SD_TEXT = "超清";
    public static final String FS_DEFINITION_TV_TEXT = "流畅";
    public static final String FS_DEFINITION_SHD_TEXT = "超高清";// 1080P

    /**
     * Holds one of the CLARITY_* values, but it is public and unchecked, so any int can end up
     * here; the converters map out-of-range values to the low level.
     */
    public int mDefinition;

    /**
     * Stays 0 when the instance is built from an int or from a null DefinitionInfo.
     */
    public long fileSize;

    public Definition(int definition) {
        mDefinition = definition;
    }

    public Definition(FSMediaEpisodeEntity.DefinitionInfo definitionInfo) {
        // Set before the null check so that a null DefinitionInfo still yields CLARITY_LOW with
        // fileSize 0.
        mDefinition = CLARITY_LOW;
        if (definitionInfo != null) {
            mDefinition = converToIntDefinition(definitionInfo.getCode());
            fileSize = definitionInfo.getFileSize();
        }
    }

    /**
     * TextUtils.equals accepts null, so a null or unrecognised code returns CLARITY_LOW; the match
     * is case-sensitive, e.g. "hd" gives 2 but "HD" gives 0.
     */
    public static int converToIntDefinition(String definition) {
        if (TextUtils.equals(definition, FS_DEFINITION_TV)) {
            return CLARITY_LOW;
        }
        if (TextUtils.equals(definition, FS_DEFINITION_DVD)) {
            return CLARITY_NORMAL;
        }
        if (TextUtils.equals(definition, FS_DEFINITION_HD)) {
            return CLARITY_HIGH;
        }
        if (TextUtils.equals(definition, FS_DEFINITION_SD)) {
            return CLARITY_SUPPER;
        }
        if (TextUtils.equals(definition, FS_DEFINITION_SHD)) {
            return CLARITY_1080P;
        }

        return CLARITY_LOW;
    }

    /**
     * Inverse of converToIntDefinition for 0 to 4, e.g. 3 gives "sdvd" and converting "sdvd" back
     * gives 3; -1 or 7 fall to "tv".
     */
    public static String converToStringDefinition(int definition) {
        switch (definition) {
            case CLARITY_LOW:
                return FS_DEFINITION_TV;
            case CLARITY_NORMAL:
                return FS_DEFINITION_DVD;
            case CLARITY_HIGH:
                return FS_DEFINITION_HD;
            case CLARITY_SUPPER:
                return FS_DEFINITION_SD;
            case CLARITY_1080P:
                return FS_DEFINITION_SHD;
            default:
                return FS_DEFINITION_TV;
        }
    }

    /**
     * Uses the same integer order as converToStringDefinition, so the code and label for one level
     * always agree.
     */
    private String convertToDefinitionText(int definition) {
        switch (definition) {
            case CLARITY_LOW:
                return FS_DEFINITION_TV_TEXT;
            case CLARITY_NORMAL:
                return FS_DEFINITION_DVD_TEXT;
            case CLARITY_HIGH:
                return FS_DEFINITION_HD_TEXT;
            case CLARITY_SUPPER:
                return FS_DEFINITION_SD_TEXT;
            case CLARITY_1080P:
                return FS_DEFINITION_SHD_TEXT;
            default:
                return FS_DEFINITION_TV_TEXT;
        }
    }

    public String getDefinitionText() {
        return convertToDefinitionText(mDefinition);
    }

    public int getIntDefinition() {
        return mDefinition;
    }

    public String getStringDefinition() {
        return converToStringDefinition(mDefinition);
    }

    @Override
    public String toString() {
        // Shows only the raw integer and size, not the code or label.
        return "Definition [mDefinition=" + mDefinition + ", fileSize=" + fileSize + "]";
    }

}
