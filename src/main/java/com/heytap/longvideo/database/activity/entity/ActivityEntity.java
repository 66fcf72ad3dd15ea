package com.heytap.longvideo.database.activity.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Each row tracks one activity for one user; the table gives no uniqueness on activityId and
 * userUid, so the same pair can appear more than once.
 */
@Entity(tableName = "film_activity")
public class ActivityEntity {

    /**
     * Room assigns the id on insert when it is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public int id;

    public String activityId;

    public String userUid;

    public int closeCount;

    public long lastDisplayTime;

    public long startTime;

    public long endTime;

    public String extra;
}
