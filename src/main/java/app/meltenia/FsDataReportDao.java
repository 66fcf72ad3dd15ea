/*
 * Reads, inserts and deletes fs_data_report rows by building SQL strings and running them through
 * the inner ReportDbDao. getInstance obtains this object from the factory, but the inner dao stays
 * null until init(Context) is called. Until then, writes are skipped and queryBySql returns null.
 * Entities supply the column and value text; this class adds the table name and quotes ids.
 */
package app.meltenia;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obrilor.video.logger.FSLogcat;
import com.obrilor.video.mobile.db.FSPlayDao;

import java.util.ArrayList;
import java.util.List;

public class FsDataReportDao extends FSPlayDao {
    private static final String TAG = "FSDataReportDao";
    public static FsDataReportDao instance;
    public ReportDbDao dao;

    /**
     * The instance is created once, through the factory's FSDataReportDao branch. The cast works
     * because that branch constructs this class.
     */
    public static FsDataReportDao getInstance() {
        if (instance == null) {
            synchronized (FsDataReportDao.class) {
                if (instance == null) {
                    instance = (FsDataReportDao) PlayDaoFactory.getInstance()
                            .createDao(FSPlayDao.Dao.FSDataReportDao);
                }
            }
        }
        return instance;
    }

    /**
     * Returns at most 20 rows, lowest _id first. It returns null if init has not run.
     */
    public List<DataReportEntity> queryAll() {
        String sql =
                String.format("select * from %s order by _id asc limit 20;", DataReportEntity.TB_NAME);
        FSLogcat.d(TAG, "queryAll sql=" + sql);
        return queryBySql(sql);
    }

    public void insertReport(DataReportEntity entity) {
        if (entity == null) {
            return;
        }
        String sql =
                String.format(
                        "insert into %s(%s) values(%s);",
                        DataReportEntity.TB_NAME, entity.getColumnNames(), entity.getValuesSql());
        FSLogcat.d(TAG, "insert sql=" + sql);
        executeBySql(sql);
    }

    /**
     * A null or empty id does nothing. Any other id is quoted as a string literal before it goes
     * into the where clause.
     */
    public void delete(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        String sql =
                String.format(
                        "delete from %s where _id=%s;", DataReportEntity.TB_NAME, sqlStrValue(id));
        FSLogcat.d(TAG, "delete sql=" + sql);
        executeBySql(sql);
    }

    /**
     * Failures are printed and not rethrown, so a caller cannot tell whether the statement ran.
     */
    public final void executeBySql(String sql) {
        if (dao == null) {
            FSLogcat.d(TAG, "executeBySql fsDao is null");
            return;
        }
        try {
            FSLogcat.d(TAG, "executeBySql sql=" + sql);
            dao.execute(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This builds its own MelteNiaHelper, separate from the factory's, and only on the first call;
     * later calls keep the existing dao.
     */
    public void init(Context context) {
        if (dao == null) {
            MelteNiaHelper dbHelper = new MelteNiaHelper(context);
            dao = new ReportDbDao(dbHelper.getWritableDatabase());
        }
    }

    /**
     * Columns are read by position 0 to 3. This matches the fs_data_report order _id, report_time,
     * report_type, report_data created in MelteNiaHelper, so it only fits select * queries on that
     * table. If an exception occurs partway, the rows read so far are returned.
     */
    public final List<DataReportEntity> queryBySql(String sql) {
        List<DataReportEntity> list = null;
        if (dao == null) {
            FSLogcat.d(TAG, "executeBySql fsDao is null");
            return list;
        }
        list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = dao.query(sql);
            while (cursor.moveToNext()) {
                DataReportEntity report = new DataReportEntity();
                report.setRecordId(cursor.getInt(0));
                report.setReportTime(cursor.getLong(1));
                report.setReportType(cursor.getInt(2));
                report.setReportData(cursor.getString(3));
                list.add(report);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public FsDataReportDao(SQLiteDatabase db) {
        super(db);
    }

    /**
     * Non-static inner subclass that carries out the actual execute and query calls on the
     * database passed to init.
     */
    public class ReportDbDao extends FSPlayDao {

        public ReportDbDao(SQLiteDatabase db) {
            super(db);
        }
    }

    // quotes a value as an SQL string literal, doubling embedded quotes
    public final String sqlStrValue(String sqlValue) {
        return String.format("'%s'", TextUtils.isEmpty(sqlValue) ? "" : sqlValue.replace("'", "''"));
    }
}
