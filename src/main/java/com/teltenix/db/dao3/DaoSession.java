/*
 * Builds one session that holds a DAO for each of the five tables. The constructor clones the
 * master's per-class DaoConfig and gives each clone its own identity scope of the requested type.
 * It then builds the DAO on that clone and registers it against its entity class, so the generic
 * session methods can find it.
 */
package com.teltenix.db.dao3;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig offlineAdResourceDaoConfig;
    private final DaoConfig fileDownloadInfoDaoConfig;
    private final DaoConfig mgmiAdReportinfoDaoConfig;
    private final DaoConfig pullRefreshAdDaoConfig;
    private final DaoConfig offlineAdDaoConfig;

    private final MgmiOfflineAdResourceDao mgmiOfflineAdResourceDao;
    private final FileDownloadInfoDao fileDownloadInfoDao;
    private final MgmiAdReportinfoDao mgmiAdReportinfoDao;
    private final MgmiPullRefreshAdDao mgmiPullRefreshAdDao;
    private final MgmiOfflineAdDao mgmiOfflineAdDao;

    /**
     * type decides caching: Session, which DaoMaster.newDaoSession passes, keeps one object per
     * key, while None keeps nothing.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning keeps this session's entity cache apart from other sessions made from the same
        // master. get returns null for a DAO class that DaoMaster did not register, and clone then
        // throws, so the five lookups here must match the master's five registrations.
        offlineAdResourceDaoConfig = daoConfigMap.get(MgmiOfflineAdResourceDao.class).clone();
        offlineAdResourceDaoConfig.initIdentityScope(type);

        fileDownloadInfoDaoConfig = daoConfigMap.get(FileDownloadInfoDao.class).clone();
        fileDownloadInfoDaoConfig.initIdentityScope(type);

        mgmiAdReportinfoDaoConfig = daoConfigMap.get(MgmiAdReportinfoDao.class).clone();
        mgmiAdReportinfoDaoConfig.initIdentityScope(type);

        pullRefreshAdDaoConfig = daoConfigMap.get(MgmiPullRefreshAdDao.class).clone();
        pullRefreshAdDaoConfig.initIdentityScope(type);

        offlineAdDaoConfig = daoConfigMap.get(MgmiOfflineAdDao.class).clone();
        offlineAdDaoConfig.initIdentityScope(type);

        mgmiOfflineAdResourceDao = new MgmiOfflineAdResourceDao(offlineAdResourceDaoConfig, this);
        fileDownloadInfoDao = new FileDownloadInfoDao(fileDownloadInfoDaoConfig, this);
        mgmiAdReportinfoDao = new MgmiAdReportinfoDao(mgmiAdReportinfoDaoConfig, this);
        mgmiPullRefreshAdDao = new MgmiPullRefreshAdDao(pullRefreshAdDaoConfig, this);
        mgmiOfflineAdDao = new MgmiOfflineAdDao(offlineAdDaoConfig, this);

        // These entity-to-DAO links let inherited calls such as insert or getDao(Class) route an
        // object to its DAO. MgmiAdReportinfo and MgmiPullRefreshAd DAOs have no getter here, so
        // this is how callers reach them.
        registerDao(OfflineAdResource.class, mgmiOfflineAdResourceDao);
        registerDao(DownloadInfo2.class, fileDownloadInfoDao);
        registerDao(MgmiAdReportinfo.class, mgmiAdReportinfoDao);
        registerDao(MgmiPullRefreshAd.class, mgmiPullRefreshAdDao);
        registerDao(MgmiOfflineAd.class, mgmiOfflineAdDao);
    }

    public MgmiOfflineAdResourceDao getMgmiOfflineAdResourceDao() {
        return mgmiOfflineAdResourceDao;
    }

    public FileDownloadInfoDao getFileDownloadInfoDao() {
        return fileDownloadInfoDao;
    }

    public MgmiOfflineAdDao getMgmiOfflineAdDao() {
        return mgmiOfflineAdDao;
    }
}
