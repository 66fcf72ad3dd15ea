/*
 * Default PlayDaoFactory. init must run first to build the MelteNiaHelper, and createDao then
 * builds the DAO of the requested kind on that helper's writable database. Any kind not matched
 * below returns null.
 */
package app.meltenia;

import android.content.Context;

import com.obrilor.video.mobile.db.FSPlayDao;
import com.obrilor.video.mobile.db.FSVideoDownloadDao;

public class DefaultDaoFactory extends PlayDaoFactory {

    public MelteNiaHelper dbHelper;

    @Override
    public void init(Context context) {
        dbHelper = new MelteNiaHelper(context);
    }

    @Override
    public FSPlayDao createDao(FSPlayDao.Dao type) {
        FSPlayDao dao = null;
        // If init has not run, dbHelper is null and each branch throws. Every call creates a new
        // DAO; each DAO's getInstance keeps its own single copy.
        switch (type) {
            case FSVideoDownloadDao:
                dao = new FSVideoDownloadDao(dbHelper.getWritableDatabase());
                break;
            case FSDataReportDao:
                dao = new FsDataReportDao(dbHelper.getWritableDatabase());
                break;
            case FsDownloadMediaInfoDao:
                dao = new MediaInfoDao(dbHelper.getWritableDatabase());
                break;
        }
        return dao;
    }
}
