/*
 * Room DAO over film_cp_ability that returns raw Cursors for all rows or for one id, and inserts
 * an entity, replacing any row with the same id.
 */
package com.heytap.longvideo.database.cast.dao;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.heytap.longvideo.database.cast.entity.CpAbilityEntity;

@Dao
public interface CastDao {

    @Query("SELECT * FROM film_cp_ability")
    Cursor getCursor();

    @Query("SELECT * FROM film_cp_ability WHERE id = :id")
    Cursor getCursorById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(CpAbilityEntity cpAbilityEntity);
}
