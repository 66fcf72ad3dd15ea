/*
 * Wraps the DAO query that loads every film_recovery row.
 */
package com.heytap.longvideo.database.recovery;

import android.content.Context;

import com.heytap.longvideo.database.recovery.entity.RecoveryEntity;
import com.heytap.longvideo.database.repository.AppDatabase;

import io.reactivex.Single;

import java.util.List;

public class RecoveryDBImpl {
    /**
     * Returns a Single from the database's recovery DAO, and the query runs only when that Single
     * is subscribed.
     */
    public Single<List<RecoveryEntity>>  getId(Context context){
        return AppDatabase.getInstance(context).recoveryDao().testRecovery();
    }
}
