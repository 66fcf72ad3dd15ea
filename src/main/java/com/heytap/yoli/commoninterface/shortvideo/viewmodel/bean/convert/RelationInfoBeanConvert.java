package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.convert;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.heytap.video.pb.pojo.shortvideo.RelationInfoBean;

import app.log4.YoliLog;

/**
 * Room type converter that stores a RelationInfoBean as its JSON text; null and an empty column
 * map to each other, and text that does not parse reads back as null.
 */
public final class RelationInfoBeanConvert {
    private static final String TAG = RelationInfoBeanConvert.class.getSimpleName();
    private static final Gson GSON = new Gson();

    private RelationInfoBeanConvert() {
    }

    @TypeConverter
    public static String convertRelationInfoBean(RelationInfoBean relationInfo) {
        if (relationInfo == null) {
            return "";
        }
        try {
            return GSON.toJson(relationInfo);
        } catch (Exception e) {
            YoliLog.error(TAG, e.getMessage());
        }
        return "";
    }

    @TypeConverter
    public static RelationInfoBean revertRelationInfoBean(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return GSON.fromJson(str, RelationInfoBean.class);
        } catch (Exception e) {
            YoliLog.error(TAG, e.getMessage());
        }
        return null;
    }
}
