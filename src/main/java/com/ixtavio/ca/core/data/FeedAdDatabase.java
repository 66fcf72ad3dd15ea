/*
 * Persists feed ads in one SQLite table, feed_cache. Each row keeps the ad's serialized JSON with
 * its uid, position id, module id and expiry time, plus JSON uid arrays for its group members and
 * sub items. Writes go through addFeedAd and the delete helpers under the helper's write lock.
 * Reads go through getFeedAdsByUids, which builds an IN clause and lets queryFeedAds turn rows
 * back into ads; queryFeedAds rebuilds group and sub item links by calling back into
 * getFeedAdsByUids, and the caller then drops invalid or expired ads. The schema hooks are driven
 * by the database helper, and start schedules a one-off purge of expired rows.
 */
package com.ixtavio.ca.core.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;

/**
 * 信息流广告表管理类，广告数据部分存为json格式
 */
public class FeedAdDatabase {
    private static final String TAG = "FeedAdDatabase";

    private final FeedDatabaseHelper dbManager;
    private final Context context;
    /**
     * Set by start so that later calls return early.
     */
    private boolean started = false;
    private final ExpiryTask expiryTask;

    public FeedAdDatabase(Context context,
            FeedDatabaseHelper feedDatabaseHelper) {
        this.context = context;
        this.dbManager = feedDatabaseHelper;
        // The task holds this instance and runs its delete on it from a pool thread.
        this.expiryTask = new ExpiryTask(context, this);
    }

    /**
     * Runs both column additions inside one transaction. Each runs only when the old version
     * predates it and the column is absent, so a partly upgraded table is tolerated. Example:
     * upgrading from version 2 adds group_ad_uids and then sub_item_ad_uids; upgrading from 3 adds
     * only the latter.
     */
    public void onDatabaseUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogTool.i(TAG, "onDatabaseUpgrade: db = " + db + ", oldVersion = " + oldVersion + ", newVersion = " + newVersion);

        db.beginTransaction();

        String table = "feed_cache";
        try {
            if (oldVersion < 3) {
                String groupAdUids = "group_ad_uids";
                if (!FeedUtilities.isDBTableFieldExist(db, table, groupAdUids)) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + groupAdUids + " TEXT");
                }
            }

            if (oldVersion < 4) {
                // 新增加子广告uid字段到广告表
                String adUidsField = "sub_item_ad_uids";
                if (!FeedUtilities.isDBTableFieldExist(db, table, adUidsField)) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + adUidsField + " TEXT");
                }
            }

            db.setTransactionSuccessful();
            LogTool.i(TAG, "onDatabaseUpgrade: success ");
        } catch (Exception e) {
            // If any step throws, the table and its cached ads are dropped and recreated with the
            // full schema inside the same transaction. That transaction is still marked
            // successful, so the recreation is committed.
            LogTool.w(TAG, "onDatabaseUpgrade: exception1 ", e);

            // 降级处理，删除掉重新创建
            try {
                db.execSQL("DROP TABLE IF EXISTS " + table);
                createTables(db);
                db.setTransactionSuccessful();
                LogTool.i(TAG, "onDatabaseUpgrade: deal update exception success");
            } catch (Exception e2) {
                LogTool.w(TAG, "onDatabaseUpgrade: exception2 ", e2);
            }
        } finally {
            // Ends the transaction on every path; it commits only if one of the
            // setTransactionSuccessful calls ran.
            db.endTransaction();
        }
    }

    /**
     * Builds the table for a fresh database; the upgrade path reaches the same builder only
     * through its fallback.
     */
    public void onDatabaseCreate(SQLiteDatabase db) {
        LogTool.i(TAG, "onDatabaseCreate: db = " + db);
        createTables(db);
    }

    /**
     * Downgrades only log, and the table is left as it is.
     */
    public void onDatabaseDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogTool.i(TAG, "onDatabaseDowngrade: db = " + db + ", oldVersion = " + oldVersion + ", newVersion = " + newVersion);
    }

    /**
     * 创建广告缓存表
     */
    private void createTables(SQLiteDatabase db) {
        // Builds the complete current schema, including the two columns that later versions add,
        // so a new or recreated table needs no upgrade steps. No uniqueness is declared on ad_uid.
        StringBuilder builder = new StringBuilder("CREATE TABLE ").append("feed_cache")
                .append(" (")
                .append("id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append("create_time").append(" INTEGER, ")
                .append("expire_time").append(" INTEGER, ")
                .append("ad_uid").append(" TEXT, ")
                .append("pos_id").append(" TEXT,")
                .append("module_id").append(" TEXT,")
                .append("ad_data").append(" TEXT,")
                .append("group_ad_uids").append(" TEXT,")
                .append("sub_item_ad_uids").append(" TEXT")
                .append(")");
        db.execSQL(builder.toString());
    }


    /**
     * Only the first call on an instance schedules the expired-row purge.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        LogTool.d(TAG, "onStart: ");

        expiryTask.scheduleExpiredCleanup();
    }

    /**
     * Inserts one row per call for ads that allow persistence; other ads and null are ignored.
     * Because ad_uid has no unique constraint, storing the same ad twice leaves two rows.
     */
    public void addFeedAd(FeedAdImpl feedAd) {
        if (feedAd == null) {
            return;
        }
        boolean persistentEnable = feedAd.isPersistentEnable();
        LogTool.d(TAG, "addFeedAd: feedAd = " + feedAd + ", isPersistentEnable = " + persistentEnable);
        if (!persistentEnable) {
            return;
        }

        FeedNativeAdImpl nativeAd = feedAd.getNativeAd();
        ContentValues values = new ContentValues();
        // Both timestamps come from the native ad. The purge and the read path compare expire_time
        // against the current time in milliseconds.
        values.put("create_time", nativeAd.getLoadedTime());
        values.put("expire_time", nativeAd.getExtraInfo().getPersistentExpireTime());
        values.put("ad_uid", feedAd.getAdUid());
        values.put("pos_id", nativeAd.getPosId());
        values.put("module_id", nativeAd.getExtraInfo().getModuleId());
        values.put("ad_data", nativeAd.toJSONObject().toString());

        // 聚合广告存储
        List<UniqueAd> groupAds = feedAd.getGroupAds();
        // Group uids are written only on the group head, which is the ad whose uid equals the
        // first entry, and only for groups of two or more. Example: group [A, B, C] is stored on
        // A's row as the array A, B, C, while B and C get no group column.
        if (groupAds != null && groupAds.size() > 1 && TextUtils.equals(groupAds.get(0).getAdUid(), feedAd.getAdUid())) {
            // 只有聚合广告头才存储
            JSONArray groupAdUidArray = toAdUidJsonArray(groupAds);
            if (groupAdUidArray != null) {
                LogTool.d(TAG, "addFeedAd: groupAdUidArray = " + groupAdUidArray);
                values.put("group_ad_uids", groupAdUidArray.toString());
            }
        }

        // sub items 存储
        JSONArray subItemAdUidArray = toAdUidJsonArray(feedAd.getSubItems());
        if (subItemAdUidArray != null) {
            LogTool.d(TAG, "addFeedAd: subItemAdUidArray = " + subItemAdUidArray);
            values.put("sub_item_ad_uids", subItemAdUidArray.toString());
        }

        // A null database means the row is not written.
        SQLiteDatabase db = dbManager.getDatabase();
        if (db == null) {
            return;
        }

        try {
            try {
                // The write lock is released in finally, and any insert error is logged rather
                // than thrown to the caller.
                dbManager.lockWrite();
                db.insert("feed_cache", null, values);
            } finally {
                dbManager.unlockWrite();
            }
        } catch (Exception e) {
            LogTool.e(TAG, "addFeedAd: ", e);
        }
    }

    @Nullable
    private static JSONArray toAdUidJsonArray(@Nullable List<UniqueAd> groupAds) {
        if (groupAds == null || groupAds.isEmpty()) {
            return null;
        }
        List<String> uids = new ArrayList<>();
        for (UniqueAd ad : groupAds) {
            if (ad == null) {
                continue;
            }
            String uid = ad.getAdUid();
            if (!TextUtils.isEmpty(uid)) {
                uids.add(uid);
            }
        }
        if (!uids.isEmpty()) {
            return com.ixtavio.feed.nativead.impl.NativeAdUtilities.listToJSONArray(uids);
        }
        return null;
    }

    /**
     * Static entry point that ExpiryTask uses to run a where clause against this table.
     */
    public static int deleteAdsBy(FeedAdDatabase feedAdDatabase, String where) {
        return feedAdDatabase.deleteAdsWhere(where);
    }

    /**
     * 按条件删除缓存的广告，返回删除的条数
     */
    private int deleteAdsWhere(String whereClause) {
        // Returns 0 when the database is unavailable or the delete throws. The clause is passed as
        // raw SQL with no bind arguments, so callers must escape any literals they embed.
        int count = 0;
        SQLiteDatabase db = dbManager.getDatabase();
        if (db != null) {
            try {
                try {
                    dbManager.lockWrite();
                    count = db.delete("feed_cache",
                            whereClause, null);
                } finally {
                    dbManager.unlockWrite();
                }
            } catch (Exception e) {
                LogTool.e(TAG, "deleteFeedAds: ", e);
            }
        }

        LogTool.d(TAG, "deleteFeedAds: whereClause = " + whereClause + ", count = " + count);
        return count;
    }


    @Nullable
    public FeedAdImpl getFeedAd(String adUid) {
        // Wraps the single uid in a list and reuses the batch lookup. A group head therefore comes
        // back with its group linked, and an expired or invalid row yields null.
        if (adUid == null) {
            return null;
        }
        List<String> uids = new ArrayList<>();
        uids.add(adUid);
        Map<String, FeedAdImpl> ads = getFeedAdsByUids(uids, false, false);
        if (ads == null || ads.isEmpty()) {
            return null;
        }
        return ads.get(adUid);
    }

    @Nullable
    public Map<String, FeedAdImpl> getFeedAdsByUids(List<String> uids, boolean includeGroup, boolean includeSubItem) {
        if (uids == null || uids.isEmpty()) {
            return null;
        }

        // Each uid is quoted and escaped into the IN list. Example: uids a and b produce (ad_uid
        // IN ('a', 'b')).
        StringBuilder where = new StringBuilder("(");
        where.append("ad_uid").append(" IN (");
        for (int i = 0, size = uids.size(); i < size; i++) {
            DatabaseUtils.appendEscapedSQLString(where, String.valueOf(uids.get(i)));
            if (i != size - 1) {
                where.append(", ");
            }
        }
        where.append("))");

        Map<String, FeedAdImpl> ads = new HashMap<>();
        // query feeds
        List<FeedAdImpl> feedAds = queryFeedAds(where.toString(), includeGroup, includeSubItem);
        if (feedAds == null || feedAds.isEmpty()) {
            return ads;
        }

        for (Iterator<FeedAdImpl> iterator = feedAds.iterator(); iterator.hasNext(); ) {
            FeedAdImpl ad = iterator.next();
            // 在内存中再次过滤无效和过期的广告
            if (ad == null) {
                continue;
            }
            String adUid = ad.getAdUid();
            String invalidReason = ad.getInvalidReason();
            // Ads that report any invalid reason are dropped first. The rest are kept only if
            // their expire time is strictly after now, so a row that expires exactly now counts as
            // expired.
            if (!TextUtils.isEmpty(invalidReason)) {
                LogTool.d(TAG, "getFeedAdsByAdUids: invalidReason = " + invalidReason + ", feedAd = " + ad);
                iterator.remove();
            } else if (ad.getNativeAd().getExtraInfo().getPersistentExpireTime() > System.currentTimeMillis()) {
                // If several rows share a uid, the later one in cursor order overwrites the
                // earlier one in the map.
                ads.put(adUid, ad);
            } else {
                LogTool.d(TAG, "getFeedAdsByAdUids: expired, feedAd = " + ad);
                iterator.remove();
            }
        }

        return ads;
    }

    @NonNull
    private List<FeedAdImpl> queryFeedAds(String where, boolean includeGroup, boolean includeSubItem) {
        List<FeedAdImpl> feedAds = new ArrayList<>();
        SQLiteDatabase db = dbManager.getDatabase();
        if (db == null) {
            return feedAds;
        }

        Cursor cursor = null;
        // Only the uid, the JSON body and the two link columns are read, because expiry is checked
        // on the parsed ad.
        final String[] projection = {
                "ad_uid",
                "ad_data",
                "group_ad_uids",
                "sub_item_ad_uids",
        };
        try {
            try {
                dbManager.lockRead();
                cursor = db.query(
                        "feed_cache",
                        projection,
                        where,
                        null, // The values for the WHERE clause
                        null, // don't group the rows
                        null, // don't filter by row groups
                        null // The sort order
                );
            } finally {
                dbManager.unlockRead();
            }
        } catch (Exception e) {
            LogTool.d(TAG, "getFeedAds: ", e);
        }

        List<UniqueAd> groupAds = new ArrayList<>();
        List<UniqueAd> subItems = new ArrayList<>();

        List<FeedNativeAdImpl> groupAdsOut = new ArrayList<>();
        List<FeedNativeAdImpl> subItemsOut = new ArrayList<>();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        int columnIndex = cursor.getColumnIndex("ad_uid");
                        String adUid = cursor.getString(columnIndex);

                        columnIndex = cursor.getColumnIndex("ad_data");
                        String jsonString = cursor.getString(columnIndex);

                        // Rebuilds the native ad from its stored JSON, passing each list argument
                        // only when its flag is set; a null result skips the row.
                        FeedNativeAdImpl adImpl = FeedNativeAdImpl.createFromJson(jsonString,
                                includeGroup ? groupAdsOut : null, includeSubItem ? subItemsOut : null);
                        groupAdsOut.add(adImpl);

                        subItemsOut.add(adImpl);

                        if (adImpl == null) {
                            continue;
                        }
                        FeedAdImpl ad = new FeedAdImpl(adImpl);
                        // The row's stored uid is set on the wrapper, so lookups key by the column
                        // value.
                        ad.setAdUid(adUid);


                        // query group ads
                        columnIndex = cursor.getColumnIndex("group_ad_uids");
                        List<String> groupAdUids = FeedUtilities.jsonToList(cursor.getString(columnIndex));
                        LogTool.d(TAG, "getFeedAds: adUid = " + adUid + ", groupAdUids = " + groupAdUids +
                                ", asGroup = " + includeGroup);
                        // Group resolution runs only for rows that are not already being loaded as
                        // group members, and only when more than one uid is listed. A one-element
                        // group leaves the row as a plain ad.
                        if (!includeGroup && groupAdUids != null) {
                            int groupAdUidSize = groupAdUids.size();
                            if (groupAdUidSize > 1) {
                                // multi ads
                                groupAds = new ArrayList<>();
                                // Members are loaded with includeGroup true so their rows do not
                                // start another group lookup; their sub items are still resolved.
                                Map<String, FeedAdImpl> ads = getFeedAdsByUids(groupAdUids, true, false);
                                boolean add = false;
                                // The group is kept only if every listed uid comes back valid and
                                // unexpired. Example: for A's list [A, B, C], if C has expired the
                                // map holds two entries, the check fails and A's row is left out
                                // of the result.
                                if (ads != null && ads.size() == groupAdUidSize) {
                                    for (String groupAdUid : groupAdUids) {
                                        FeedAdImpl groupAd = ads.get(groupAdUid);
                                        if (groupAd != null) {
                                            // All members share the same groupAds list, which is
                                            // filled as the loop goes. A new list is made for
                                            // each group head, so rows do not share it.
                                            groupAd.setGroupAds(groupAds);
                                            groupAds.add(groupAd);
                                        }
                                    }
                                    if (groupAds.size() == groupAdUidSize) {
                                        add = true;
                                        // The returned ad becomes the first member, which
                                        // addFeedAd ensures is the head itself, now carrying the
                                        // shared group list.
                                        ad = (FeedAdImpl) groupAds.get(0);
                                    }
                                }
                                LogTool.d(TAG, "getFeedAds: groupAds.size() = " + groupAds.size() +
                                        ", ads.size() = " + (ads == null ? 0 : ads.size())
                                        + ", groupAdUidSize = " + groupAdUidSize);
                                if (!add) {
                                    ad = null;
                                }
                            }
                        }

                        // query sub items
                        columnIndex = cursor.getColumnIndex("sub_item_ad_uids");
                        List<String> subItemAdUids = FeedUtilities.jsonToList(cursor.getString(columnIndex));
                        LogTool.d(TAG, "getFeedAds: adUid = " + adUid + ", subItemAdUids = " + subItemAdUids +
                                ", asSubItem = " + includeSubItem);
                        // Sub items are skipped for rows already being loaded as sub items and for
                        // rows dropped by the group check.
                        if (ad != null && !includeSubItem && subItemAdUids != null) {
                            int subItemUidSize = subItemAdUids.size();
                            if (subItemUidSize > 0) {
                                // Sub items are attached only when every listed uid loads. The
                                // subItems list is likewise made anew for each row.
                                subItems = new ArrayList<>();
                                // Sub items load with includeSubItem true, which stops nested sub
                                // item lookups; their own groups can still be resolved.
                                Map<String, FeedAdImpl> ads = getFeedAdsByUids(subItemAdUids, false, true);
                                // Unlike the group case, a partial load keeps the ad; it just gets
                                // no sub item list.
                                if (ads != null && ads.size() == subItemUidSize) {
                                    ad.setSubItems(subItems);
                                    for (String subItemAdUid : subItemAdUids) {
                                        FeedAdImpl subItem = ads.get(subItemAdUid);
                                        if (subItem != null) {
                                            subItems.add(subItem);
                                        }
                                    }
                                }
                                LogTool.d(TAG, "getFeedAds: subItems.size() = " + subItems.size() +
                                        ", ads.size() = " + (ads == null ? 0 : ads.size())
                                        + ", size = " + subItemUidSize);
                            }
                        }

                        // Rows whose group could not be fully rebuilt are left out here.
                        if (ad != null) {
                            feedAds.add(ad);
                        } else {
                            LogTool.d(TAG, "getFeedAds: feedAd is null, adUid = " + adUid);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // An error partway through the cursor is logged, forces a stat report and keeps
                // the ads collected before it. The cursor is closed in finally, and close errors
                // are ignored.
                LogTool.w(TAG, "getFeedAds: ", e);
                Stat.newStat(context, 14)
                        .putStatType("getFeedAds")
                        .putStatMsg(FeedUtilities.getExceptionMessage(e))
                        .setReportForce(true)
                        .fire();
            } finally {
                try {
                    cursor.close();
                } catch (Exception e) {
                }
            }
        }

        LogTool.d(TAG, "getFeedAds: selection = " + where + ", feedAds = " + feedAds);
        return feedAds;
    }

    public int deleteFeedAd(String adUid) {
        // Deletes every row with this uid. A null uid becomes the text null through String.valueOf
        // and matches only rows that hold that text.
        String where = "ad_uid" + " = " + DatabaseUtils.sqlEscapeString(String.valueOf(adUid));
        return deleteAdsWhere(where);
    }

    /**
     * Gathers all the given uids plus the distinct position and module pairs they belong to. For
     * each pair it deletes the rows whose uid is not among the given ones, and it sums the counts.
     * Example: ads a and b both at pos P, module M delete every other P/M row and keep a and b.
     */
    public int deleteFeedAds(List<FeedAdImpl> ads) {
        int count = 0;
        if (ads == null || ads.isEmpty()) {
            return count;
        }
        Set<PosKey> posKeys = new HashSet<>();
        List<String> includeUids = new ArrayList<>();
        for (FeedAdImpl ad : ads) {
            includeUids.add(ad.getAdUid());

            FeedNativeAdImpl feedNativeAd = ad.getNativeAd();
            posKeys.add(new PosKey(feedNativeAd.getPosId(), feedNativeAd.getExtraInfo().getModuleId()));
        }

        for (PosKey key : posKeys) {
            count += deleteFeedAdsExcludeKey(includeUids, key);
        }
        LogTool.d(TAG, "deleteFeedAdsExclude: count = " + count + ", ads = " + ads);
        return count;
    }

    /**
     * Looks up at most the first three uids to learn which position and module pairs to trim.
     * Within each pair found, it deletes every row whose uid is not in the full list. Example: for
     * [a, b, c, d], where a and b sit at P/M1 and c at P/M2, rows of P/M1 and P/M2 other than a to
     * d are deleted, and d's pair is never read.
     */
    public int deleteFeedAdsExclude(ArrayList<String> adUids) {
        int count = 0;
        if (adUids == null || adUids.isEmpty()) {
            return count;
        }
        int size = 3;
        Set<PosKey> posKeys = new HashSet<>();
        for (String uid : adUids) {
            FeedAdImpl ad = getFeedAd(uid);
            if (ad != null) {
                FeedNativeAdImpl feedNativeAd = ad.getNativeAd();
                posKeys.add(new PosKey(feedNativeAd.getPosId(), feedNativeAd.getExtraInfo().getModuleId()));
            }
            // The counter drops for every uid, even one whose lookup returned null because the row
            // is missing or expired.
            size--;
            if (size <= 0) {
                break;
            }
        }

        for (PosKey key : posKeys) {
            count += deleteFeedAdsExcludeKey(adUids, key);
        }
        LogTool.d(TAG, "deleteFeedAdsExclude: count = " + count + ", adUids = " + adUids);
        return count;
    }

    /**
     * Builds ((ad_uid NOT IN ('a')) AND (pos_id = 'P') AND (module_id = 'M')) with every value
     * escaped; a null id is written as the text null.
     */
    private int deleteFeedAdsExcludeKey(List<String> adUids, PosKey posKey) {
        int count;

        // An empty keep list returns 0 rather than deleting the whole pair.
        if (adUids == null || adUids.isEmpty() || posKey == null) {
            return 0;
        }

        // DELETE FROM table_name WHERE [condition];
        StringBuilder where = new StringBuilder("(");
        where.append("ad_uid").append(" NOT IN (");
        for (int i = 0, size = adUids.size(); i < size; i++) {
            DatabaseUtils.appendEscapedSQLString(where, String.valueOf(adUids.get(i)));
            if (i != size - 1) {
                where.append(", ");
            }
        }
        where.append("))");

        where.insert(0, "(");
        where.append(" AND ").append("(").append("pos_id").append(" = ")
                .append(DatabaseUtils.sqlEscapeString(String.valueOf(posKey.posId))).append(") AND ")
                .append("(").append("module_id").append(" = ")
                .append(DatabaseUtils.sqlEscapeString(String.valueOf(posKey.moduleId))).append(")").append(")");
        count = deleteAdsWhere(where.toString());
        return count;
    }

    /**
     * Runs the expiry purge on the shared computation pool; the context argument is not kept.
     */
    public static class ExpiryTask {
        private final FeedAdDatabase database;

        public ExpiryTask(Context context, FeedAdDatabase adDatabase) {
            this.database = adDatabase;
        }

        public void scheduleExpiredCleanup() {
            ThreadPoolTool.computation().execute(new Runnable() {
                @Override
                public void run() {
                    // The cutoff is taken when the task runs, not when it is scheduled, and rows
                    // at or before it are deleted. This single run is the only purge here; ads
                    // that expire later are filtered out on read.
                    String where = "expire_time" + " <= " + System.currentTimeMillis();
                    deleteAdsBy(database, where);
                }
            });
        }
    }

    /**
     * Value key for a position and module pair, used to collect each distinct pair once in a
     * HashSet. Null fields compare equal to each other.
     */
    public static class PosKey {
        private final String posId;
        private final String moduleId;

        public PosKey(String posId, String moduleId) {
            this.posId = posId;
            this.moduleId = moduleId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PosKey posKey = (PosKey) o;
            return Objects.equals(posId, posKey.posId) && Objects.equals(moduleId, posKey.moduleId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(posId, moduleId);
        }
    }
}
