/*
 * Room entity for table daily_video_record, keyed by non-null docId, holding a video type and a
 * long date.
 */
package com.heytap.yoli.commoninterface.award.viewmodel.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "daily_video_record")
public class DailyVideoRecord implements Serializable {
    @NonNull
    @PrimaryKey
    public String docId;

    public String videoType;
    public long date;
}
