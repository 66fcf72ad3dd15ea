/*
 * Routed service that hands out the DAOs of one AppDatabase. init must run first, since it fetches
 * the database from AppDatabase.getInstance, and every getter returns null before that, so callers
 * must handle null. Later init calls keep the first database.
 */
package dbservice;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.longvideo.database.activity.dao.ActivityDao;
import com.heytap.longvideo.database.cast.dao.CastDao;
import com.heytap.longvideo.database.download.dao.DownloadDao;
import com.heytap.longvideo.database.history.dao.HistoryDao;
import com.heytap.longvideo.database.home.dao.PageDao;
import com.heytap.longvideo.database.home.dao.ResponseDao;
import com.heytap.longvideo.database.repository.AppDatabase;
import com.heytap.longvideo.database.tag.dao.TagDao;
import com.heytap.longvideo.database.ticketstub.dao.TicketStubDao;
import com.heytap.longvideo.protocols.database.IDataBaseService;

@Route(path = "/database/service/database")
public class DatabaseService implements IDataBaseService {

    /**
     * Public and non-final, so code outside init can set or replace it; every getter reads it
     * again on each call.
     */
    public AppDatabase database;

    @Override
    public void init(Context context) {
        // The null check makes init idempotent: a second context is ignored once a database is
        // held.
        if (null == database)
            database = AppDatabase.getInstance(context);
    }

    @Override
    public ResponseDao getResponseDao() {
        return null != database ? database.responseDao() : null;
    }

    @Override
    public DownloadDao getDownloadDao() {
        return null != database ? database.downloadDao() : null;
    }

    @Override
    public TicketStubDao getTicketStubDao() {
        // Backed by the database's videoStubDao accessor.
        return null != database ? database.videoStubDao() : null;
    }

    @Override
    public ActivityDao getActivityDao() {
        return null != database ? database.activityDao() : null;
    }


    @Override
    public TagDao getTagDao() {
        return null != database ? database.tagDao() : null;
    }

    @Override
    public PageDao getPageDao() {
        return null != database ? database.pageDao() : null;
    }

    @Override
    public CastDao getCastDao() {
        return null != database ? database.castDao() : null;
    }

    @Override
    public HistoryDao getHistoryDao() {
        // Backed by the database's historytbDao accessor.
        return null != database ? database.historytbDao() : null;
    }
}
