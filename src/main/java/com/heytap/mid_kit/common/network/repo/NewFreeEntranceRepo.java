/*
 * Loads the "My" page's free-entrance data (entry tiles, a sowing banner and mixed ad cards) from
 * a signed JSON POST through LikeService, and caches the raw protobuf response. getDataFromNet
 * builds the request, and persist replaces the single cached row with the response's request id
 * and bytes. Either transformPb (network) or transformDb (cache) then turns the protobuf into a
 * MyFreeEntranceBannerInfo through parseData. mAdStatistics is shared across these steps:
 * getDataFromNet sets a locally generated refresh id and reports exposure, and transformPb
 * replaces that id with the server's request id before reporting ad receipt. Only network data
 * syncs server time and raises ad-receive reports; cached data does neither and is flagged as from
 * cache.
 */
package com.heytap.mid_kit.common.network.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.mid_kit.common.bean.MyFreeEntranceBannerInfo;
import com.heytap.mid_kit.common.network.operator.MixAdOperator;
import com.heytap.mid_kit.common.network.operator.SowingItemOperator;
import com.heytap.mid_kit.common.network.pb.PbMyFreeEntrance;
import com.heytap.mid_kit.common.network.webservices.LikeService;
import com.heytap.mid_kit.common.view.RedTipTextView;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.pb.pojo.ad.MixAdBean;
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity;
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity;
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo;
import com.heytap.yoli.commoninterface.shortvideo.utils.AdStatisticsHelperKt;
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.MineDataListDBEntity;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingInfoBean;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem;
import com.heytap.yoli.component.constants.StyleServerType;
import com.heytap.yoli.component.error.ResponseBizFailException;
import com.heytap.yoli.component.stat.ListStatBuilder;
import com.heytap.yoli.component.stat.StatParamsKt;
import com.heytap.yoli.component.utils.RequestIdUtil;
import com.heytap.yoli.component.utils.ServerTimeChecker;
import com.heytap.yoli.component.utils.SignUtils;
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult;
import com.heytap.yoli.unified.network.repo.QueryParam;
import com.heytap.yoli.unified.network.repo.UnifiedRepo;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import services.ServiceLocator;

import app.database.MineDataDao;

import app.download4.PlayerFlags;

import app.log4.YoliLog;

public class NewFreeEntranceRepo extends UnifiedRepo<BaseResult<PbMyFreeEntrance.MyFreeEntranceList>, MineDataListDBEntity, UnifiedEntityResult<MyFreeEntranceBannerInfo>> {
    private static final String TAG = NewFreeEntranceRepo.class.getSimpleName();
    /**
     * Created once per repository instance and reused for every getDataFromNet call.
     */
    private final LikeService likeService = YoliEnvironment.getIvideoPbService().service(LikeService.class);
    /**
     * transformPb accepts a response whose ret is 0 or this code and throws for any other ret.
     */
    private static final int NO_DATA_CODE = 1003;
    /**
     * Cache table for the serialized response; persist clears it before inserting, so it holds at
     * most one row.
     */
    private final MineDataDao mineAppAdvertiseDB = ServiceLocator.getInstance().newCacheManager();
    /**
     * Carries page, refresh id and ad locations between the exposure report in getDataFromNet and
     * the receive reports in reportAdvertiseReceive.
     */
    private final ListStatBuilder mAdStatistics = new ListStatBuilder();
    private static final Random RANDOM_INSTANCE = new Random();

    /**
     * Builds the base request body: clientTime in milliseconds and a random string from "0" to
     * "9999" are signed over their key-sorted map, and the result is added as "sign". The sign is
     * not part of its own input, and fields added later by getDataFromNet are not covered by it.
     */
    private static JSONObject getEntranceRequestStruct() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientTime", System.currentTimeMillis());
            jsonObject.put("random", String.valueOf(RANDOM_INSTANCE.nextInt(10000)));
            String sign = SignUtils.sign(AlbumTool.toSortedMap(jsonObject));
            jsonObject.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Maps each app card through MixAdOperator and drops cards that parse to null, so three cards
     * with one unparsable card give two entities; no cards gives an empty list, never null.
     */
    private List<UnifiedMixAdEntity> parseAppAdvertiseList(PbMyFreeEntrance.MyFreeEntranceList myFreeEntranceList, String requestId) {
        List<PbMyFreeEntrance.MixAd> appCardList = myFreeEntranceList.getAppCardsList();
        List<UnifiedMixAdEntity> unifiedMixAdEntityList = new ArrayList<>();
        if (appCardList.size() > 0) {
            for (PbMyFreeEntrance.MixAd appCard : appCardList) {
                MixAdBean mixAdBean = MixAdOperator.Companion.parseMixAd(appCard, requestId);
                if (mixAdBean != null) {
                    UnifiedMixAdEntity commonAdBean = new UnifiedMixAdEntity(mixAdBean, "", StyleServerType.EMPTY.getType());
                    unifiedMixAdEntityList.add(commonAdBean);
                }
            }
        }
        return unifiedMixAdEntityList;
    }

    /**
     * Returns null only for a null protobuf list; otherwise it always builds all three parts, each
     * possibly empty. Server time is synced only when fromService is true, so transformDb's cached
     * timeline never moves the clock.
     */
    private MyFreeEntranceBannerInfo parseData(String requestId, PbMyFreeEntrance.MyFreeEntranceList myFreeEntranceList, boolean fromService) {
        if (myFreeEntranceList != null) {
            YoliLog.info("timeMs", "%s, NewFreeEntranceRepo fromService=%s", myFreeEntranceList.getTimeline(), fromService);
            if (fromService) {
                ServerTimeChecker.getInstance().syncServerTime(myFreeEntranceList.getTimeline());
            }
            // The list-level banner strategy id is copied into every entry.
            List<DynamicEntryInfo> freeEntranceList = parseFreeEntrance(myFreeEntranceList.getEntriesList(), myFreeEntranceList.getBannerStrategyId());
            UnifiedSowingBannerEntity unifiedSowingBannerEntity = parseSowingItemList(myFreeEntranceList);
            List<UnifiedMixAdEntity> listAd = parseAppAdvertiseList(myFreeEntranceList, requestId);
            return new MyFreeEntranceBannerInfo(freeEntranceList, unifiedSowingBannerEntity, listAd);
        } else {
            return null;
        }
    }

    /**
     * Produces one DynamicEntryInfo per protobuf entry in the same order, with the red tip always
     * set to RED_VISIBILITY.
     */
    private List<DynamicEntryInfo> parseFreeEntrance(List<PbMyFreeEntrance.MyFreeEntrance> myFreeEntranceList, String myFreeBannerStrategyId) {
        List<DynamicEntryInfo> freeEntranceList = new ArrayList<>();
        for (PbMyFreeEntrance.MyFreeEntrance item : myFreeEntranceList) {
            DynamicEntryInfo dynamicEntryInfo = new DynamicEntryInfo(item.getEntryId(),
                    item.getDirectUrl(),
                    item.getEntryName(),
                    item.getEntryDesc(),
                    item.getPicUrl(),
                    item.getOrder(),
                    item.getStartTime(),
                    item.getEndTime(),
                    item.getUpdateTime(),
                    RedTipTextView.RED_VISIBILITY,
                    item.getDirectType(),
                    myFreeBannerStrategyId);
            freeEntranceList.add(dynamicEntryInfo);
        }
        return freeEntranceList;
    }

    /**
     * Always returns a banner entity, even with no sowing items, holding an empty list; the
     * strategy id is attached either way.
     */
    private UnifiedSowingBannerEntity parseSowingItemList(PbMyFreeEntrance.MyFreeEntranceList myFreeEntranceList) {
        List<PbMyFreeEntrance.SowingItem> sowingItemList = myFreeEntranceList.getBanner().getSowingItemsList();
        List<SowingItem> resSowingItemList = new ArrayList<>();
        if (!sowingItemList.isEmpty()) {
            for (PbMyFreeEntrance.SowingItem sowingItem : sowingItemList) {
                resSowingItemList.add(SowingItemOperator.Companion.parseFrom(sowingItem));
            }
        }
        SowingInfoBean sowingInfoBean = new SowingInfoBean(resSowingItemList, "");
        UnifiedSowingBannerEntity sowingBannerEntity = new UnifiedSowingBannerEntity(sowingInfoBean, "video", StyleServerType.SOWING_BANNER.getType());
        sowingBannerEntity.setStrategyId(myFreeEntranceList.getBannerStrategyId());
        return sowingBannerEntity;
    }

    /**
     * Parses the banner and ad cards a second time, separately from parseData, only to feed the
     * receive reports under the "mineBanner" and "mine_AppCard" tags.
     */
    private void reportAdvertiseReceive(PbMyFreeEntrance.MyFreeEntranceList entrancePb, String requestId) {
        UnifiedSowingBannerEntity sowingBannerEntity = parseSowingItemList(entrancePb);
        AdStatisticsHelperKt.reportSowingBannerAdReceive(sowingBannerEntity, mAdStatistics, "mineBanner");
        List<UnifiedMixAdEntity> listAd = parseAppAdvertiseList(entrancePb, requestId);
        AdStatisticsHelperKt.reportMineMixAdReceive(listAd, mAdStatistics, "mine_AppCard");
    }

    @NonNull
    @Override
    public Single<BaseResult<PbMyFreeEntrance.MyFreeEntranceList>> getDataFromNet(QueryParam param) {
        // This id tags the exposure report and the request's refer map; transformPb later replaces
        // the statistics refresh id with the one the server returns.
        String requestId = RequestIdUtil.createRequestId();
        mAdStatistics.setPageId("4001");
        mAdStatistics.setRefreshId(requestId)
                .asType(ListStatBuilder.class)
                .setAdLocations("mine_AppCard").reportHomeExposure();
        JSONObject params = getEntranceRequestStruct();
        try {
            // With a QueryParam, resourceType and adSdkTrans come from it. Without one,
            // resourceType defaults to the OR of the two player flags and adSdkTrans is left out.
            if (param != null) {
                YoliLog.info(TAG, "param" + param);
                params.put("resourceType", param.get("resourceType"));
                params.put("adSdkTrans", param.get("adSdkTrans"));
            } else {
                params.put("resourceType", PlayerFlags.FLAG_BIT_1 | PlayerFlags.FLAG_BIT_2);
            }
            YoliLog.debug(TAG, "jsonObject" + params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The refer map carries the page and location tags plus the local request id alongside the
        // body.
        Map<String, String> refer = StatParamsKt.buildParams("4001", "mineBanner");
        refer.put("requestId", requestId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), params.toString());
        return likeService.getMyFreeEntranceList(requestBody, refer);
    }

    @Override
    public void persist(BaseResult<PbMyFreeEntrance.MyFreeEntranceList> response, @Nullable QueryParam param) {
        // Deleting before inserting keeps one row, which is what getDataFromDao reads back as
        // index 0.
        mineAppAdvertiseDB.deleteAll();
        PbMyFreeEntrance.MyFreeEntranceList myFreeEntranceEntryList = response.getResult();
        MineDataListDBEntity mineDataListDBEntity = new MineDataListDBEntity()
                .setData(response.getInfo().requestId, myFreeEntranceEntryList.toByteArray());
        mineAppAdvertiseDB.insertAll(Collections.singletonList(mineDataListDBEntity));
    }

    @NonNull
    @Override
    public UnifiedEntityResult<MyFreeEntranceBannerInfo> transformDb(MineDataListDBEntity mineDataListDBEntity, @Nullable QueryParam param) {
        // Stays null if the stored bytes fail to parse; a result carrying the stored request id is
        // still returned and marked as from cache.
        MyFreeEntranceBannerInfo myFreeEntranceBannerInfo = null;
        ResultInfo resultInfo = new ResultInfo();
        resultInfo.requestId = mineDataListDBEntity.getRequestId();
        try {
            PbMyFreeEntrance.MyFreeEntranceList myFreeEntranceList = PbMyFreeEntrance.MyFreeEntranceList.parseFrom(mineDataListDBEntity.getPbDataBytes());
            myFreeEntranceBannerInfo = parseData(resultInfo.requestId, myFreeEntranceList, false);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        UnifiedEntityResult unifiedEntityResult = new UnifiedEntityResult<>(resultInfo, myFreeEntranceBannerInfo);
        unifiedEntityResult.setIsFromCache(true);
        return unifiedEntityResult;
    }

    @NonNull
    @Override
    public UnifiedEntityResult<MyFreeEntranceBannerInfo> transformPb(BaseResult<PbMyFreeEntrance.MyFreeEntranceList> response, QueryParam param) throws Exception {
        ResultInfo resultInfo = response.first;
        mAdStatistics.setRefreshId(resultInfo.requestId);
        // Worked case: ret 0 or ret 1003 continues to parsing, while ret 2 logs the code and
        // message and throws ResponseBizFailException carrying the ResultInfo.
        if (resultInfo.ret != 0 && resultInfo.ret != NO_DATA_CODE) {
            YoliLog.error(TAG, "request biz fail:[%d] %s", resultInfo.ret, resultInfo.msg);
            throw new ResponseBizFailException(resultInfo);
        } else {
            PbMyFreeEntrance.MyFreeEntranceList myFreeEntranceEntryList = response.getResult();
            // Receive reports are sent before parsing, using the server request id just set on
            // mAdStatistics.
            reportAdvertiseReceive(myFreeEntranceEntryList, resultInfo.requestId);
            MyFreeEntranceBannerInfo myFreeEntranceBannerInfo = parseData(resultInfo.requestId, myFreeEntranceEntryList, true);
            return new UnifiedEntityResult<>(resultInfo, myFreeEntranceBannerInfo);
        }
    }

    @NonNull
    @Override
    public Single<MineDataListDBEntity> getDataFromDao(QueryParam param) {
        // An empty table yields a fresh empty entity instead of an error, so transformDb still
        // runs on it.
        return mineAppAdvertiseDB.observeAll().map(mineDataListDBEntities -> {
            if (mineDataListDBEntities.isEmpty()) {
                return new MineDataListDBEntity();
            } else {
                return mineDataListDBEntities.get(0);
            }
        });
    }

    @Override
    public boolean isNeedPersist() {
        return true;
    }
}
