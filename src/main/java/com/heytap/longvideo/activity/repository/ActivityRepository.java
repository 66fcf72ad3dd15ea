/*
 * Provides data access for activity features: it fetches the member exchange configuration from a
 * web service, and it reads and writes activity records in the local database. Both database
 * methods wrap DAO calls in a Single that runs on the IO scheduler. When the database service or
 * its DAO is unavailable, they return a default result rather than failing. Records are looked up
 * by activity id together with the current login uid, so each user keeps separate rows.
 */
package com.heytap.longvideo.activity.repository;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.activity.webservice.FilmActivityWebService;
import com.heytap.longvideo.activity.webservice.bean.VipExchangeConfigEntity;
import com.heytap.longvideo.database.activity.entity.ActivityEntity;
import com.heytap.longvideo.framework.loginstate.LongVideoDomains;
import com.heytap.longvideo.protocols.database.IDataBaseService;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import app.service.ServiceRouter;

public class ActivityRepository {
    private static final String tag = "l";
    // 数据库服务
    private IDataBaseService databaseService;
    private FilmActivityWebService webService;

    /**
     * The web service is bound to the main domain, and the database service is resolved through
     * ARouter and may be null. That is why every database method checks getDatabaseService before
     * use.
     */
    public ActivityRepository() {
        webService = LongVideoDomains.INSTANCE.getMainDomain().service(FilmActivityWebService.class);
        databaseService = (IDataBaseService) ARouter.getInstance().build("/database/service/database").navigation();
    }

    /**
     * 获取会员兑换配置信息
     */
    public Single<ResultData<VipExchangeConfigEntity>> requestVipExchangeConfig(String title, String subtitle, String imageUrl, String jumpUrl, String typeIds) {
        // Passes the call straight through without setting a scheduler, so callers choose the
        // threads.
        return webService.getVipExchangeConfig(title, subtitle, imageUrl, jumpUrl, typeIds);
    }

    /**
     * 通过活动id，查询本地数据库里面的数据
     */
    public Single<ActivityEntity> queryActivityEntity(String activityId) {
        return Single.<ActivityEntity>create(emitter -> {
            if (getDatabaseService() == null || getDatabaseService().getActivityDao() == null) {
                emitter.onSuccess(new ActivityEntity());
            } else {
                // Filters by the logged-in user's uid, so a row saved under another account is not
                // returned.
                getDatabaseService().getActivityDao().queryAllActivityEntityById(activityId, ServiceRouter.getService(IUniformLoginService.class).getUid())
                        .subscribe(activityEntities -> {
                            ActivityEntity entity = new ActivityEntity();
                            if (activityEntities != null && activityEntities.size() > 0) {
                                // Only the first match is used. When the list is null or empty, a
                                // fresh entity is emitted instead of an error.
                                entity =  activityEntities.get(0);
                            }
                            emitter.onSuccess(entity);
                        }, emitter::onError);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 向活动表里面插入一条数据
     */
    public Single<Boolean> insertActivityEntity2(ActivityEntity activityEntity) {
        return Single.<Boolean>create(emitter -> {
            if (getDatabaseService() == null || getDatabaseService().getActivityDao() == null) {
                emitter.onSuccess(false);
                return;
            }
            Long returnData = getDatabaseService().getActivityDao().insertActivityEntity(activityEntity);
            // Any returned row id above zero counts as success, and null or zero gives false. For
            // example, an id of 5 gives true.
            emitter.onSuccess((returnData != null && returnData > 0));
        }).subscribeOn(Schedulers.io());
    }


    public IDataBaseService getDatabaseService() {
        return databaseService;
    }
}
