/*
 * Builds the download schema's DAO for one session. It clones the master's DaoConfig for
 * DownloadInfoDao, gives the clone its own identity scope, and registers the DAO for
 * DownloadInfo2, so generic session calls on that class reach it.
 */
package com.cyvenor.downloader.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DownloadDaoSession extends AbstractDaoSession {

    private final DaoConfig downloadInfoDaoConfig;


    private final DownloadInfoDao downloadInfoDao;


    public DownloadDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from other sessions built from the
        // same map; the entry exists because DownloadDaoMaster registers DownloadInfoDao before
        // creating sessions.
        downloadInfoDaoConfig = daoConfigMap.get(DownloadInfoDao.class).clone();
        downloadInfoDaoConfig.initIdentityScope(type);

        downloadInfoDao = new DownloadInfoDao(downloadInfoDaoConfig, this);

        registerDao(DownloadInfo2.class, downloadInfoDao);
    }

    public DownloadInfoDao getDownloadInfoDao() {
        return downloadInfoDao;
    }
}
