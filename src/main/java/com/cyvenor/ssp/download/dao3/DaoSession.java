package com.cyvenor.ssp.download.dao3;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the SSP apk download database: its one DAO.
 */
public class DaoSession extends AbstractDaoSession {
    private final DaoConfig fileDownloadInfoDaoConfig;
    private final FileDownloadInfoDao fileDownloadInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        fileDownloadInfoDaoConfig = daoConfigMap.get(FileDownloadInfoDao.class).clone();
        fileDownloadInfoDaoConfig.initIdentityScope(type);
        fileDownloadInfoDao = new FileDownloadInfoDao(fileDownloadInfoDaoConfig, this);
        registerDao(DownloadInfo2.class, fileDownloadInfoDao);
    }

    public FileDownloadInfoDao getFileDownloadInfoDao() {
        return fileDownloadInfoDao;
    }
}
