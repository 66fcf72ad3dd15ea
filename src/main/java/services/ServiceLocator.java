/*
 * Hands out data-access objects from one lazily created, process-wide instance. Only the red-hot
 * store is cached, and it is returned only once its database reports ready; every other method
 * builds a new object on each call, including the two getters that delegate to the new-prefixed
 * factories.
 */
package services;

import app.data.local.AnnounceInfoDataSource;
import app.data.local.ChannelsDataSource;
import app.data.local.GalbeLixDataSource;
import app.data.local.MineDataListDataSource;
import app.data.local.RedHotDataSource;
import app.data.local.SearchEntranceDataSource;
import app.database.AnnounceDao;
import app.database.ChannelRedHotDao;
import app.database.ChannelsV2Dao;
import app.database.GalbeLixDao;
import app.database.MineDataDao;
import app.database.SearchEntranceDao;
import app.history2.HistoryDaoRepository;
import award.task.dao.DailyVideoRecordDao;
import award.task.dao.TaskDataDao;
import award.task.dao.TaskRecordDao;
import base.dao.BaseDao;
import dao.PushMsgDao;
import taskdaoimpl.PlayerSessionImpl;
import taskdaoimpl.PlayerSessionListenerImpl;
import taskdaoimpl.PlayerSessionStateImpl;
import basedaoimpl.HttpClientImpl;
import history.repo.HistoryModeDao;
import maintab.data.PushInfoStore;
import maintab.data.TabInfoDaoImpl;
import maintab.model.PushInfoSource;
import maintab.model.TabDataSource;

public class ServiceLocator {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly constructed
     * object to another thread.
     */
    private static volatile ServiceLocator instance;
    private ChannelRedHotDao store;

    private ServiceLocator() {
        this.store = null;
    }

    public static ServiceLocator getInstance() {
        // The first check skips locking once the instance exists; the second, under the lock,
        // stops two racing threads from both creating one.
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }

    public ChannelRedHotDao getStore() {
        // Created on first call and kept for all later calls, whatever the database state.
        if (store == null) {
            store = new RedHotDataSource();
        }
        // the store stays cached even when its database is not ready yet
        if (!((RedHotDataSource) store).isDatabaseReady()) {
            // Callers must handle null here; a later call returns the same cached store once its
            // database is ready.
            return null;
        }
        return store;
    }

    public AnnounceDao newDeviceInfo() {
        return new AnnounceInfoDataSource();
    }

    public ChannelsV2Dao newTaskService() {
        return new ChannelsDataSource();
    }

    public PushInfoSource newStatsReporter() {
        return new PushInfoStore();
    }

    public DailyVideoRecordDao newLogger() {
        return new PlayerSessionImpl();
    }

    public GalbeLixDao newDownloadTracker() {
        return new GalbeLixDataSource();
    }

    public HistoryModeDao newPlaybackTracker() {
        return new HistoryDaoRepository();
    }

    public MineDataDao newCacheManager() {
        return new MineDataListDataSource();
    }

    public PushMsgDao newNetworkMonitor() {
        return new HttpClientImpl();
    }

    public SearchEntranceDao newFileStore() {
        return new SearchEntranceDataSource();
    }

    public TabDataSource newHttpClient() {
        return new TabInfoDaoImpl();
    }

    public TaskDataDao newDnsResolver() {
        return new PlayerSessionListenerImpl();
    }

    public TaskRecordDao newPlayerSession() {
        return new PlayerSessionStateImpl();
    }

    /**
     * Each call returns a fresh PlayerSessionListenerImpl, so two calls never share state.
     */
    public TaskDataDao getTaskDataDao() {
        return newDnsResolver();
    }

    /**
     * Each call returns a fresh PlayerSessionStateImpl.
     */
    public TaskRecordDao getTaskRecordDao() {
        return newPlayerSession();
    }
}
