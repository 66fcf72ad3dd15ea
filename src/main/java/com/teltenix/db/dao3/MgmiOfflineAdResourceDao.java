/*
 * Maps OfflineAdResource objects to the MGMI_OFFLINEADRESOURCE_DB table for greenDAO. createTable
 * fixes seven columns in order, and Properties names them by ordinal. bindValues writes an entity
 * into statement slots 1 to 7, and the readEntity methods read the same columns back from the
 * cursor at offsets 0 to 6. These places share one column order, so adding, removing or moving a
 * column means changing all of them together.
 */
package com.teltenix.db.dao3;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MgmiOfflineAdResourceDao extends AbstractDao<OfflineAdResource,Long>{
    public static final String TABLENAME = "MGMI_OFFLINEADRESOURCE_DB";
    public MgmiOfflineAdResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY, so SQLite makes it the rowid: an insert with no id gets a
        // new one, which updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"MGMI_OFFLINEADRESOURCE_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOTAL\" INTEGER," + // 1: total
                "\"RECEIVED\" INTEGER," + // 2: received
                "\"URL\" TEXT," + // 3: url
                "\"PATH\" TEXT," + // 4: path
                "\"EXPIRE\" INTEGER," + // 5: expire
        "\"FAILED\" INTEGER);"); // 6: failed
    }

    public static void dropTable(Database db,  boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MGMI_OFFLINEADRESOURCE_DB\"";
        db.execSQL(sql);
    }


    /**
     * Each Property gives ordinal, Java type, field name, primary-key flag and column name. The
     * ordinal equals the column's position in createTable and the cursor offset that readEntity
     * adds.
     */
    public static class Properties {
        public static final Property id = new Property(0, Long.class, "id", true, "_id");
        public static final Property total = new Property(1, Long.class, "total", false, "TOTAL");
        public static final Property received = new Property(2, Long.class, "received", false, "RECEIVED");
        public static final Property url = new Property(3, String.class, "url", false, "URL");
        public static final Property path = new Property(4, String.class, "path", false, "PATH");
        public static final Property expire = new Property(5, Long.class, "expire", false, "EXPIRE");
        public static final Property failed = new Property(6, Long.class, "failed", false, "FAILED");
    };


    @Override
    public final void bindValues(SQLiteStatement stmt, OfflineAdResource entity) {
        // Clearing first means any field skipped below for being null is stored as SQL NULL,
        // rather than a value left over from the previous entity bound to this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Slots are 1-based, so slot n holds the column at ordinal n-1. Leaving id unbound
            // lets SQLite assign the key on insert.
            stmt.bindLong(1, id);
        }

        Long total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(2, total);
        }

        Long received = entity.getReceived();
        if (received != null) {
            stmt.bindLong(3, received);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }

        Long expire = entity.getExpire();
        if (expire != null) {
            stmt.bindLong(6, expire);
        }

        Long failed = entity.getFailed();
        if (failed != null) {
            stmt.bindLong(7, failed);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, OfflineAdResource entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's own statement wrapper; the
        // two must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(2, total);
        }

        Long received = entity.getReceived();
        if (received != null) {
            stmt.bindLong(3, received);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }

        Long expire = entity.getExpire();
        if (expire != null) {
            stmt.bindLong(6, expire);
        }

        Long failed = entity.getFailed();
        if (failed != null) {
            stmt.bindLong(7, failed);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and is 0 for a plain
        // query.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OfflineAdResource readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so SQL NULL arrives as a null Long or String,
        // which OfflineAdResource's checks treat as unknown.
        OfflineAdResource entity = new OfflineAdResource(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // total
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // received
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // expire
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // failed
        );
        return entity;
    }


    @Override
    public void readEntity(Cursor cursor, OfflineAdResource entity, int offset) {
        // Refills an existing object in place, as on refresh, in the same column order as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTotal(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setReceived(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpire(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setFailed(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }    

    @Override
    public final Long updateKeyAfterInsert(OfflineAdResource entity, long rowId) {
        // Called after an insert so the object carries the rowid SQLite assigned, and later
        // updates and deletes can find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OfflineAdResource entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OfflineAdResource entity) {
        // entity must not be null here, unlike getKey, which returns null for it.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
