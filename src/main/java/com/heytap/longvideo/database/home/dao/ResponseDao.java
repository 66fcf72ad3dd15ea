/*
 * Declares Room access to responsetb: read all rows, insert with replace or abort on conflict,
 * find one row by url fragment, optionally with an exact code, and delete.
 */
package com.heytap.longvideo.database.home.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.heytap.longvideo.database.home.entity.ResponseEntity;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface ResponseDao {

    @Query("SELECT * FROM responsetb")
    Single<List<ResponseEntity>> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ResponseEntity users);

    //插入选项
    @Insert
    void insertAll(ResponseEntity... users);


    /**
     * The argument is wrapped in %, so it matches anywhere inside url.
     */
    @Query("SELECT * FROM responsetb WHERE url LIKE '%' || :url || '%' LIMIT 1")
    Single<ResponseEntity> findByUrl(String url);


    @Query("SELECT * FROM responsetb WHERE url LIKE '%' || :url || '%' AND code = :code LIMIT 1")
    Single<ResponseEntity> findByUrl(String url,String code);


    //删除
    @Delete
    void delete(ResponseEntity user);
}
