package com.heytap.longvideo.database.recovery.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "film_recovery")
public class RecoveryEntity implements Serializable {
    /**
     * Inserting with id 0 lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    @NonNull
    public  int id;
}
