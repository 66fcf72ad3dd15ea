/*
 * Implements CastDao directly on a RoomDatabase. Queries are built as RoomSQLiteQuery objects and
 * run through the database, returning Cursors that the caller must close. Inserts go through an
 * EntityInsertionAdapter inside a transaction.
 */
package com.heytap.longvideo.database.cast.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.heytap.longvideo.database.cast.entity.CpAbilityEntity;

import java.util.Collections;
import java.util.List;

public final class CastDao_Impl implements CastDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CpAbilityEntity> __insertionAdapterOfCpAbilityEntity;

    public CastDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        __insertionAdapterOfCpAbilityEntity = new EntityInsertionAdapter<CpAbilityEntity>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE gives the DAO's REPLACE strategy: an existing row with the
                // same id is deleted and written again.
                return "INSERT OR REPLACE INTO `film_cp_ability` (`id`,`VideoRelayStatus`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CpAbilityEntity value) {
                // Placeholders are 1-based: index 1 takes id and index 2 takes ability, which is
                // stored in the VideoRelayStatus column.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.ability);
            }
        };
    }

    @Override
    public Cursor getCursor() {
        final String _sql = "SELECT * FROM film_cp_ability";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.query(_statement);
    }

    @Override
    public Cursor getCursorById(int id) {
        final String _sql = "SELECT * FROM film_cp_ability WHERE id = ?";
        // The second argument is the count of bind arguments and must match the single ? bound
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, id);
        return __db.query(_statement);
    }

    @Override
    public Long insert(CpAbilityEntity cpAbilityEntity) {
        // The row is committed only if insertAndReturnId returns without throwing; otherwise
        // endTransaction rolls it back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Long _result = __insertionAdapterOfCpAbilityEntity.insertAndReturnId(cpAbilityEntity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * No type converters are needed because both columns are ints.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
