/*
 * Builds film channel requests against the main long-video domain and returns them as RxJava
 * Singles, which are not subscribed here. The VIP recommendation call turns any failure into a
 * result object, while the insert-ad call passes failures on to the subscriber.
 */
package app.film.repository;

import com.client.platform.opensdk.pay.Utils;
import com.heytap.longvideo.framework.loginstate.LongVideoDomains;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.home.webservice.FilmChannelWebService;
import com.heytap.yoli.commoninterface.longvideo.bean.FilmInsertAdEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.LongVipStatusBean;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Single;

import java.util.Map;

import app.AppContextHolder;

/**
 * 频道Fragment数据获取的Repository类.
 */
public class FilmChannelRepository {

    public static final String TAG = "FilmChannelRepository";

    private final FilmChannelWebService webService;


    public FilmChannelRepository() {
        // The service proxy is created once per repository instance from the main domain, so every
        // call made through this object shares it.
        webService = LongVideoDomains.INSTANCE.getMainDomain().service(FilmChannelWebService.class);
    }

    /**
     * 获取VIP推荐内容.
     *
     * @param sFilmId 视频id
     * @return 返回ResultData实体
     */
    public Single<ResultData<LongVipStatusBean>> fetchVipRecommend(String sFilmId, String statfromid) {
        String appVersionCode = String.valueOf(Utils.getPayApkVersionCode(AppContextHolder.getInstance().getContext()));
        // Format is fixed to json and the network type is sent as its numeric string; because of
        // onErrorReturn, subscribers never get onError and must check for status -200 instead.
        return webService.recommendByUserVip("json", String.valueOf(NetworkUtils.getNetworkType()), sFilmId, appVersionCode, statfromid).onErrorReturn(FilmChannelRepository::errorResult);
    }

    /**
     * 拉取指定插播位置的广告数据.
     *
     * @param pageId   pageId
     * @param plId     plId
     * @param adSource 广告源
     * @param params   ad params
     * @return {@link ResultData}数据
     */
    public Single<ResultData<FilmInsertAdEntity>> fetchInsertAds(String pageId, int plId, String adSource, Map<String, String> params) {
        return webService.loadInsertAdList(pageId, plId, adSource, params);
    }

    private static ResultData errorResult(Throwable e) throws Exception {
        ResultData resultData = new ResultData();
        resultData.setStatus(-200);
        return resultData;
    }

}
