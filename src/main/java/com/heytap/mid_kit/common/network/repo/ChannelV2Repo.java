/*
 * Loads the channel list for one tab type and group type, either from the local database or from
 * the channel web service, by filling in the data hooks of UnifiedRepo. On the network path,
 * getDataFromNet builds the request map from the query param and calls getChannelsV2. transformPb
 * then rejects a non-zero ret or a missing payload and parses the list. persist stores the
 * protobuf bytes as one row keyed by tab and group type, and also saves the red-dot data and the
 * player click config. On the cache path, getDataFromDao combines the stored row with stored
 * red-dot entries, and transformDb marks the result as coming from cache.
 */
package com.heytap.mid_kit.common.network.repo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.mid_kit.common.network.operator.ChannelOperater;
import com.heytap.mid_kit.common.network.webservices.ChannelService;
import com.heytap.mid_kit.common.dranemex.DraneMexUtils;
import com.heytap.mid_kit.common.utils.FilmHomePreloadUtils;
import com.heytap.struct.webservice.LazyProvider;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.pb.channel.ChannelListV2Entity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.redhot.ChannelRedHelper;
import com.heytap.yoli.commoninterface.redhot.ChannelRedHot;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelV2TotalInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelsV2DbEntity;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.VideoPlayerClickConfig;
import com.heytap.yoli.component.error.ResponseBizFailException;
import com.heytap.yoli.component.network.entity.ResultData;
import com.heytap.yoli.component.sp.SpManager;
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult;
import com.heytap.yoli.unified.network.repo.QueryParam;
import com.heytap.yoli.unified.network.repo.UnifiedRepo;

import io.reactivex.Single;

import app.log4.YoliLog;
import com.heytap.yoli.component.utils.ListUtils;
import app.database.ChannelsV2Dao;
import app.pref.PrefsHelper;
import services.ServiceLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类网络接口对应的Repo
 *
 * 数据示例：{@link com.heytap.video.pb.channel.ChannelListV2Entity.ChannelListV2}
 */
public class ChannelV2Repo extends UnifiedRepo<BaseResult<ChannelListV2Entity.ChannelListV2>,
        ChannelV2TotalInfo, UnifiedEntityResult<ChannelV2TotalInfo>> {
    private static final String TAG = "ChannelV2Repo";
    /**
     * Set in the instance initializer, which runs before the constructor body, so every instance
     * has its DAO before any hook is called; it holds serialized channel lists keyed by tab type
     * and group type.
     */
    private final ChannelsV2Dao channelDao;
    /**
     * The service is built on the first get(). In getDataFromNet that call happens inside
     * Single.create, so creation waits until subscription rather than running when the repo is
     * constructed.
     */
    private final LazyProvider<ChannelService> channelService = new LazyProvider<>(
            () -> YoliEnvironment.getIvideoPbService()
                    .service(ChannelService.class));

    {
        channelDao = ServiceLocator.getInstance().newTaskService();
    }

    public ChannelV2Repo() {
        super();
    }

    /**
     * Returns "" when the param is null or has no "groupType" entry; the cast throws
     * ClassCastException if a non-String value was stored under that key.
     */
    public static String getGroupType(final QueryParam reuqestParam) {
        String groupType = "";
        if (reuqestParam == null) {
            return groupType;
        }

        final Object paramObj = reuqestParam.get("groupType");
        if (paramObj != null) {
            groupType = (String) paramObj;
        }
        return groupType;
    }

    /**
     * 根据传入的参数获取tabType
     * TabType决定了频道的类型
     */
    public static String getTabType(final QueryParam reuqestParam) {
        // Unlike the other two helpers, a null param or a missing key defaults to "longVideo"
        // rather than "", so requests without a tab type are treated as long video.
        String result = "longVideo";
        if (reuqestParam == null) {
            return result;
        }

        final Object paramObj = reuqestParam.get("tabType");
        if (paramObj != null) {
            result = (String) paramObj;
        }
        return result;
    }

    public static String getSource(final QueryParam reuqestParam) {
        String source = "";
        if (reuqestParam == null) {
            return source;
        }

        final Object paramObj = reuqestParam.get("source");
        if (paramObj != null) {
            source = (String) paramObj;
        }
        return source;
    }

    /**
     * Stores the converted red-dot data under the long-video flag true or false. A tab type that
     * is neither exact string is dropped without saving, e.g. "shortVideo" saves with false and
     * "other" saves nothing.
     */
    private void saveChannelRedHot(final QueryParam reuqestParam,
                                   final ChannelListV2Entity.ChannelRedHot channelRedHot) {
        if (channelRedHot == null) {
            return;
        }

        final ChannelRedHot redHot = ChannelOperater.parseChannel2ChannelRedHot(channelRedHot);
        final String tabType = getTabType(reuqestParam);
        if (TextUtils.equals("longVideo", tabType)) {
            ChannelRedHelper.saveRedHot(true, redHot);
        } else if (TextUtils.equals("shortVideo", tabType)) {
            ChannelRedHelper.saveRedHot(false, redHot);
        }
    }

    @NonNull
    @Override
    public Single<ChannelV2TotalInfo> getDataFromDao(@Nullable QueryParam reuqestParam) {
        // A null param is rejected here, while getDataFromNet passes null through to the helpers
        // and so sends the default values.
        if (reuqestParam == null) {
            IllegalArgumentException e = new IllegalArgumentException("param == null");
            YoliLog.error(TAG, "getDataFromDao fail:" + e.getMessage());
            throw e;
        }
        // True for every tab type except exactly "shortVideo", including the default and unknown
        // values. This differs from saveChannelRedHot, which saves only for the two exact strings.
        final boolean isLongVideo = !TextUtils.equals(getTabType(reuqestParam),
                "shortVideo");
        // zip emits only after both sources succeed, and fails if either one fails; each source
        // supplies a list that may be empty.
        return Single.zip(channelDao.queryByChannel(getTabType(reuqestParam),
                getGroupType(reuqestParam)),
                ServiceLocator.getInstance().getStore().observeAll(isLongVideo),
                (channelsV2DbEntities, channelRedHots) -> {
                    final ChannelV2TotalInfo info = new ChannelV2TotalInfo();
                    if (!ListUtils.isEmpty(channelsV2DbEntities)) {
                        // Only the first stored row is parsed, which matches persist inserting a
                        // single row per call. A parse failure throws inside the zipper and turns
                        // into an error of the returned Single.
                        final ChannelListV2Entity.ChannelListV2 listV2 = ChannelListV2Entity
                                .ChannelListV2
                                .parseFrom(channelsV2DbEntities.get(0).getPbChannelList());
                        info.setChannelListV2(listV2);
                    }
                    if (!ListUtils.isEmpty(channelRedHots)) {
                        info.setChannelRedHot(channelRedHots.get(0));
                    }
                    //设置播放器与用户交互配置
                    final VideoPlayerClickConfig videoPlayerClickConfig
                            = ChannelOperater.videoPlayerClickConfig();
                    // The config is left unset on the info when no value is available.
                    if (videoPlayerClickConfig != null) {
                        info.setVideoPlayerClickConfig(videoPlayerClickConfig);
                    }
                    return info;
                });
    }

    /**
     * 通过网络获取频道数据
     */
    @NonNull
    @Override
    public Single<BaseResult<ChannelListV2Entity.ChannelListV2>> getDataFromNet(
            @Nullable QueryParam reuqestParam) {
        // Wrapping get() in Single.create defers service creation to subscription, and an
        // exception thrown there is delivered as onError instead of escaping the caller.
        return Single.<ChannelService>create(emitter -> emitter.onSuccess(channelService.get())).flatMap(service -> {
            Map<String, String> heardMap = new HashMap<>();
            heardMap.put("tabType", getTabType(reuqestParam));
            heardMap.put("groupType", getGroupType(reuqestParam));
            // The card platform version is sent as its decimal string.
            heardMap.put("quickCardVersion", String.valueOf(DraneMexUtils.INSTANCE.getCardPlatformVersion()));
            heardMap.put("source", getSource(reuqestParam));
            heardMap.put("needDouyinLive", "false");
            // The key is added only when the inherited check returns true; otherwise it is absent
            // from the request rather than sent as "false".
            if (checkNeedLoginNonblockingParam()) {
                heardMap.put("login_nonblocking", "true");
            }
            return service.getChannelsV2(heardMap);
        });
    }

    @Override
    public long getMaxIntervalTime() {
        // While the app was launched with no cache the interval drops to 10, otherwise the base
        // class value is used.
        return PrefsHelper.isLaunchWithNoCache() ? 10L : super.getMaxIntervalTime();
    }

    @Override
    public boolean isDataNotEmpty(@Nullable Object data) {
        // Only a ChannelV2TotalInfo with a channel list counts as data, so red-dot data or a click
        // config alone is treated as empty.
        return (data instanceof ChannelV2TotalInfo)
                && (((ChannelV2TotalInfo) data).getChannelListV2() != null);
    }

    @Override
    public boolean isNeedPersist() {
        return true;
    }

    /**
     * 返回默认的空页面分组
     */
    public Single<ResultData<PageGroupEntity>> loadDefaultPageGroups(
            final String channelCode, final String channelName,
            final String actionInfo, final String pageID) {
        // actionInfo is passed to the entity but not logged.
        YoliLog.info(TAG, String.format("loadDefaultPageGroups channelCode:" +
                        "%s ,channelName:%s ,pageID:%s", channelCode,
                channelName, pageID));
        // Builds a successful result locally with status 200 and touches neither the network nor
        // the database; Single.just emits it at once.
        ResultData<PageGroupEntity> result = new ResultData<>();
        PageGroupEntity entity =
                PageGroupEntity.newEmptyPageInstance(channelCode,
                        channelName, actionInfo, pageID);
        result.setStatus(200);
        result.setData(entity);
        return Single.just(result);
    }

    @Override
    public void persist(BaseResult<ChannelListV2Entity.ChannelListV2> reponseData,
                           @Nullable QueryParam reuqestParam) {
        // Same null rejection as getDataFromDao; the log text names deleteAllData.
        if (reuqestParam == null) {
            final IllegalArgumentException e = new IllegalArgumentException(
                    "param == null");
            YoliLog.error(TAG, "deleteAllData fail:" + e.getMessage());
            throw e;
        }
        // Runs for the same tab and group key before the new row is inserted.
        channelDao.updateTitle(getTabType(reuqestParam), getGroupType(reuqestParam));

        final List<ChannelsV2DbEntity> channelsV2DbEntities = new ArrayList<>();
        final ChannelsV2DbEntity channelsV2DbEntity = new ChannelsV2DbEntity();
        // With a null result the row is still inserted for the key, but without channel-list
        // bytes.
        if (reponseData.getResult() != null) {
            channelsV2DbEntity.setPbChannelList(reponseData.getResult().toByteArray());
        }
        channelsV2DbEntity.setTabType(getTabType(reuqestParam));
        channelsV2DbEntity.setGroupType(getGroupType(reuqestParam));
        channelsV2DbEntities.add(channelsV2DbEntity);

        channelDao.insertAll(channelsV2DbEntities);

        // Red-dot data and the click config are saved only when the response carries a result.
        if (reponseData.getResult() != null) {
            //保存红点信息
            saveChannelRedHot(reuqestParam, reponseData.getResult().getChannelRedHot());

            //保存播放器与用户的交互配置
            SpManager.putParcelable("channel", "video_player_click_config"
                    , ChannelOperater
                            .parseChannelTotalInfo(reponseData.getResult())
                            .getVideoPlayerClickConfig());
        }
    }

    @NonNull
    @Override
    public UnifiedEntityResult<ChannelV2TotalInfo> transformDb(
            final ChannelV2TotalInfo model, @Nullable QueryParam reuqestParam) {
        // ret is set to 0 only when a channel list exists; otherwise whatever ret the new
        // ResultInfo holds is kept.
        final ResultInfo resultInfo = new ResultInfo();
        if (model.getChannelListV2() != null) {
            resultInfo.ret = 0;
        }
        final UnifiedEntityResult<ChannelV2TotalInfo> unifiedEntityResult =
                new UnifiedEntityResult<>(resultInfo, model);
        // Flags the result as cache data so consumers can tell it apart from a network result.
        unifiedEntityResult.setIsFromCache(true);
        return unifiedEntityResult;
    }

    @NonNull
    @Override
    public UnifiedEntityResult<ChannelV2TotalInfo> transformPb(
            @NonNull BaseResult<ChannelListV2Entity.ChannelListV2> reponseData,
            @Nullable QueryParam reuqestParam) throws Exception {
        final ResultInfo resultInfo = reponseData.first;
        // The request param is attached to the ResultInfo, so both the returned result and any
        // thrown exception carry it.
        resultInfo.reuqestParam = reuqestParam;
        ChannelListV2Entity.ChannelListV2 data = reponseData.second;
        // Either condition fails the request: ret 3 with data present throws, and so does ret 0
        // with data null; the exception carries the ResultInfo.
        if (resultInfo.ret != 0 || data == null) {
            YoliLog.error(TAG, "request biz fail:[%d] %s", resultInfo.ret, resultInfo.msg);
            throw new ResponseBizFailException(resultInfo);
        }
        //更新预加载分类code
        ChannelV2TotalInfo entity = FilmHomePreloadUtils.INSTANCE.updateChannelStrategyAndParseChannelList(data);
        final UnifiedEntityResult<ChannelV2TotalInfo> unifiedEntityResult =
                new UnifiedEntityResult<>(resultInfo, entity);
        return unifiedEntityResult;
    }

}
