package com.heytap.longvideo.protocols.database;

import com.heytap.longvideo.database.activity.dao.ActivityDao;
import com.heytap.longvideo.database.cast.dao.CastDao;
import com.heytap.longvideo.database.download.dao.DownloadDao;
import com.heytap.longvideo.database.history.dao.HistoryDao;
import com.heytap.longvideo.database.home.dao.PageDao;
import com.heytap.longvideo.database.home.dao.ResponseDao;
import com.heytap.longvideo.database.tag.dao.TagDao;
import com.heytap.longvideo.database.ticketstub.dao.TicketStubDao;
import com.heytap.longvideo.protocols.framework.IService;

/**
 * 数据库Service接口
 */
public interface IDataBaseService extends IService {

    /**
     * Get the dao object for tables of response.
     *
     * @return ResponseDao.
     */
    ResponseDao getResponseDao();

    /**
     * 获取数据库下载dao
     *
     * @return downLoadDao
     */
    DownloadDao getDownloadDao();

    /**
     * Get the dao object for ticketStubDao tables.
     *
     * @return TicketStubDao .
     */
    TicketStubDao getTicketStubDao();

    /**
     * Get the dao object for activity tables
     *
     * @return ActivityDao
     */
    ActivityDao getActivityDao();

    /**
     * Get the dao object for tag table
     *
     * @return TagDao
     */
    TagDao getTagDao();

    /**
     * Get the dao object for page table
     *
     * @return PageDao
     */
    PageDao getPageDao();

    /**
     * Get the dao object for castDao table
     * @return CastDao
     */
    CastDao getCastDao();

    /**
     * Get the dao object for history table
     *
     * @return HistoryDao
     */
    HistoryDao getHistoryDao();
}
