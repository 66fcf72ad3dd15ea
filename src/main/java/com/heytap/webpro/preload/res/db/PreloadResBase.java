package com.heytap.webpro.preload.res.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.heytap.webpro.preload.res.db.entity.H5OfflineRecord;

import app.AppContextHolder;
import offline.db.OfflineRecordDao;

/** The preload module's database: the offline resource records of every product's packages. */
@Database(entities = {H5OfflineRecord.class}, version = 1, exportSchema = false)
public abstract class PreloadResBase extends RoomDatabase {

    private static final String DB_NAME = "webpro_preload_res.db";
    private static volatile PreloadResBase instance;

    public abstract OfflineRecordDao getOfflineRecordDao();

    public static PreloadResBase getInstance() {
        if (instance == null) {
            synchronized (PreloadResBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(AppContextHolder.getInstance().getAppContext(),
                            PreloadResBase.class, DB_NAME).fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }
}
