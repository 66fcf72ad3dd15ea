/*
 * Fetches the bottom-tab list from the network, saves it to a local tab store, and turns either
 * the network protobuf or the cached tab list into a TabInfoResult. The network path sends a
 * signed JSON body and, while transforming the reply, pushes several server configs into app-wide
 * managers, syncs server time, and writes the global config to shared preferences. The cache path
 * rebuilds the same result shape by reading search entrances, the GalbeLix entries and that stored
 * global config from their own stores. Both paths therefore share the preferences file that
 * transformPb writes and transformDb reads.
 */
package com.heytap.mid_kit.common.network.repo;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.config.business.SignInEntranceConfigManager;
import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.mid_kit.common.bean.GlobalConfig;
import com.heytap.mid_kit.common.bean.TabInfoListEntity;
import com.heytap.mid_kit.common.bean.TabInfoResult;
import com.heytap.mid_kit.common.config.GlobalConfigManager;
import com.heytap.mid_kit.common.network.operator.ConfigOperater;
import com.heytap.mid_kit.common.network.operator.TabInfoOperator;
import com.heytap.mid_kit.common.network.pb.PbTabList;
import com.heytap.mid_kit.common.network.webservices.ChannelService;
import com.heytap.struct.webservice.LazyProvider;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo;
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SearchEntranceInfo;
import com.heytap.yoli.component.error.ResponseBizFailException;
import com.heytap.yoli.component.sp.SpManager;
import com.heytap.yoli.component.stat.StatParamsKt;
import com.heytap.yoli.component.utils.ServerTimeChecker;
import com.heytap.yoli.component.utils.SignUtils;
import com.heytap.yoli.unified.network.repo.QueryParam;
import com.heytap.yoli.unified.network.repo.UnifiedRepo;

import app.pref.PrefsHelper;

import awards.config.AwardsConfigManager;

import app.database.GalbeLixDao;
import app.database.SearchEntranceDao;

import app.log4.YoliLog;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import maintab.model.TabDataSource;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import services.ServiceLocator;

public class TabInfoRepo extends UnifiedRepo<BaseResult<PbTabList.BaseTabList>, List<TabInfo>, TabInfoResult> {
    private static final String TAG = "TabInfoRepo";
    /**
     * Built on the first get(), so the service object is only created when a network request is
     * actually made.
     */
    private final LazyProvider<ChannelService> channelService = new LazyProvider<>(
            () -> YoliEnvironment.getIvideoPbService().service(ChannelService.class));
    /**
     * Local tab store: persist writes into it and getDataFromDao reads from it.
     */
    private final TabDataSource tabInfoDao = ServiceLocator.getInstance().newHttpClient();
    private final SearchEntranceDao searchEntranceDao = ServiceLocator.getInstance().newFileStore();
    private final GalbeLixDao galbeLixDao = ServiceLocator.getInstance().newDownloadTracker();
    private final SharedPreferences globalConfigStore = SpManager.getPreferences("yoli_GlobalConfig");
    /**
     * Source of the per-request nonce sent as "random", which is in the range 0 to 9999.
     */
    private final Random random = new Random();

    @NonNull
    @Override
    public Single<BaseResult<PbTabList.BaseTabList>> getDataFromNet(QueryParam param) {
        // The lambda runs when the Single is subscribed, so clientTime and random are taken at
        // subscription time rather than when this method is called.
        return Single.just(new JSONObject()).flatMap(object -> {
            object.put("clientTime", String.valueOf(System.currentTimeMillis()));
            object.put("random", String.valueOf(random.nextInt(10000)));
            // The signature covers only clientTime and random, the two keys present at this point;
            // every key added below is outside the signed map.
            object.put("sign", SignUtils.sign(AlbumTool.toSortedMap(object)));
            object.put("needDouyinLive", "false");
            // JSONObject.put replaces existing keys, so a query parameter with the same name
            // overrides any value set above.
            if (param != null && !param.isEmpty()) {
                for (String key : param.keySet()) {
                    object.put(key, param.get(key));
                }
            }
            // Stat parameters are written last, so they win over query parameters that have the
            // same key.
            Map<String, String> params = StatParamsKt.buildParams(null, "bottomTab");
            for (String key : params.keySet()) {
                object.put(key, params.get(key));
            }
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
            Map<String, String> headers = new HashMap<>();
            // The header is only added when the inherited check returns true; otherwise the
            // request goes out with an empty header map.
            if (checkNeedLoginNonblockingParam()) {
                headers.put("login_nonblocking", "true");
            }

            return channelService.get().getTabInfos(requestBody, headers);
        });
    }

    @Override
    public long getMaxIntervalTime() {
        if (PrefsHelper.isLaunchWithNoCache()) {
            // Evaluates to 10, in whatever unit the base interval uses, so a no-cache launch
            // refreshes far sooner than the default.
            return 5 * 2L;
        }
        return super.getMaxIntervalTime();
    }

    @Override
    public void persist(BaseResult<PbTabList.BaseTabList> result, @Nullable QueryParam param) {
        // Runs before the null check, so the store is refreshed even when the reply carries no tab
        // list and nothing new is written.
        tabInfoDao.refreshTabs();
        PbTabList.BaseTabList list = result.getResult();
        if (list == null) {
            return;
        }
        TabInfoListEntity tabInfoListEntity = TabInfoOperator.parseList(list.getTabsList(),
                list.getLinkage(),
                list.getTabStrategyId());
        // Tabs are only written when parsing gives a non-null entity with a non-null list;
        // otherwise the store keeps whatever refreshTabs left.
        if (tabInfoListEntity != null && tabInfoListEntity.getTabInfoList() != null) {
            tabInfoDao.setTabs(tabInfoListEntity.getTabInfoList());
        }
    }

    @NonNull
    @Override
    public TabInfoResult transformDb(@NonNull List<TabInfo> tabInfoList, QueryParam param) {
        TabInfoListEntity value = new TabInfoListEntity();
        value.setTabInfoList(tabInfoList);
        TabInfoResult infoResult = new TabInfoResult(new ResultInfo(), value);

        // The left entrance goes to setSearchEntranceItem and the right one to
        // setSearchEntranceInfo.
        SearchEntranceInfo searchEntranceInfo = searchEntranceDao.getByKey("left_search_entrance");
        infoResult.setSearchEntranceInfo(searchEntranceDao.getByKey("right_search_entrance"));
        infoResult.setSearchEntranceItem(searchEntranceInfo);
        List<GalbeLixInfo> galbeLixInfoList = galbeLixDao.getAll();
        List<GalbeLixInfo> shortGalbeLixInfoList = new ArrayList<>();
        List<GalbeLixInfo> longGalbeLixInfoList = new ArrayList<>();
        // Type 1 entries go to the long list and every other type, including 0, goes to the short
        // list; a null result from getAll gives two empty lists.
        if (galbeLixInfoList != null) {
            for (GalbeLixInfo galbeLixInfo : galbeLixInfoList) {
                if (galbeLixInfo.getType() == 1) {
                    longGalbeLixInfoList.add(galbeLixInfo);
                } else {
                    shortGalbeLixInfoList.add(galbeLixInfo);
                }

            }
        }
        infoResult.setGalbeLixInfo(shortGalbeLixInfoList);
        infoResult.setLongGalbeLixInfo(longGalbeLixInfoList);
        // Reads the config that transformPb committed, so the cache path sees the last network
        // value.
        infoResult.setGlobalConfig(GlobalConfig.createFromStore(globalConfigStore));
        // Callers can tell this result was rebuilt from local stores and not from a fresh
        // response.
        infoResult.setIsFromCache(true);
        return infoResult;
    }

    @NonNull
    @Override
    public TabInfoResult transformPb(BaseResult<PbTabList.BaseTabList> result, QueryParam reuqestParam) throws Exception {
        // first carries the status and second the payload; the request parameters are attached to
        // the status so they travel with the result.
        ResultInfo baseInfo = result.first;
        baseInfo.reuqestParam = reuqestParam;
        PbTabList.BaseTabList tabLists = result.second;
        // With no payload, ret 0 gives a result whose entity is null, while any other ret (for
        // example 500) is logged and thrown as ResponseBizFailException.
        if (tabLists == null) {
            if (baseInfo.ret == 0) {
                return new TabInfoResult(baseInfo, null);
            } else {
                YoliLog.error(TAG, "request biz fail:[%d] %s", baseInfo.ret, baseInfo.msg);
                throw new ResponseBizFailException(baseInfo);
            }
        }
        // These manager updates and the server-time sync run before parseList, so they take effect
        // even if parsing later fails.
        GlobalConfigManager.getInstance().update(result.second.getGlobalConfig());
        AwardsConfigManager.INSTANCE.setCountdownConfig(ConfigOperater.convertAwardsConfig(result.second));
        AwardsConfigManager.INSTANCE.setUserLoginInfo(ConfigOperater.convertUserLoginInfoConfig(result.second));
        SignInEntranceConfigManager.INSTANCE
                .updateServerConfig(ConfigOperater.convertSignInEntranceConfig(result.second));
        YoliLog.info("timeMs", "%s, tabInfoRepo", result.second.getTimeline());
        ServerTimeChecker.getInstance().syncServerTime(result.second.getTimeline());
        TabInfoResult tabInfoResult = TabInfoOperator.parseList(baseInfo, tabLists);
        // Built from the protobuf and committed to globalConfigStore, and the committed value is
        // what the result carries.
        tabInfoResult.setGlobalConfig(
                GlobalConfig.createFromPb(result.second.getGlobalConfig()).commit(globalConfigStore)
                );
        return tabInfoResult;
    }

    @NonNull
    @Override
    public Single<List<TabInfo>> getDataFromDao(QueryParam param) {
        return tabInfoDao.loadTabs();
    }

    @Override
    public boolean isNeedPersist() {
        // Always true, so every successful network reply is eligible for persist.
        return true;
    }
}
