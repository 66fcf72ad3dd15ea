package com.heytap.mid_kit.common.network.webservices;

import com.heytap.mid_kit.common.network.pb.PbActivityCreditsInfo;
import com.heytap.mid_kit.common.network.pb.PbAwardsConfig;
import com.heytap.mid_kit.common.network.pb.PbAwardsRecord;
import com.heytap.struct.webservice.opb.BaseResult;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Describe: 金币相关网络接口
 */
public interface AwardsService {

    /**
     * 获取金币奖励配置
     */
    @GET("/videoActivity/getActivityConfig")
    Single<BaseResult<PbAwardsConfig.ActivityConfig>> requestActivityConfig(@QueryMap Map<String, String> data);

    /**
     * 添加金币(金币箱子)
     */
    @FormUrlEncoded
    @POST("/videoActivity/addActivityCredits")
    Single<BaseResult<PbAwardsConfig.AddCreditsResult>> addCredits(@FieldMap Map<String, String> data);

    /**
     * 获取用户金币播放记录
     */
    @GET("/videoActivity/getActivityCreditsRecord")
    Single<BaseResult<PbAwardsRecord.ActivityCreditsRecord>> requestPlayCreditsRecord(@QueryMap Map<String, String> data);

    /**
     * 获取用户签到信息
     */
    @GET("/v1/videoActivity/getSignInfo")
    Single<BaseResult<PbActivityCreditsInfo.ActivityCreditsInfo>> getSignInfo();

}
