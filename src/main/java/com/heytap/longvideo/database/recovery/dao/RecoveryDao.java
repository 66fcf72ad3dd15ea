/*
 * Declares a Room query returning every film_recovery row as a Single list, in no guaranteed order
 * since no ORDER BY is given.
 */
package com.heytap.longvideo.database.recovery.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.heytap.longvideo.database.recovery.entity.RecoveryEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface RecoveryDao {
    @Query("SELECT * FROM film_recovery")
    Single<List<RecoveryEntity>> testRecovery();
}
