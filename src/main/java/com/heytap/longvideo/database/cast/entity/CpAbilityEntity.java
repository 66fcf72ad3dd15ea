/*
 * Room entity for film_cp_ability: a manually assigned int id, default 0, and an ability value
 * stored as VideoRelayStatus.
 */
package com.heytap.longvideo.database.cast.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "film_cp_ability")
public class CpAbilityEntity {

    @PrimaryKey
    @NonNull
    public int id = 0;

    @ColumnInfo(name = "VideoRelayStatus")
    public int ability;
}
