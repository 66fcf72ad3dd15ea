/*
 * Declares Retrofit endpoints for the channel list and the page tabs under a channel. Each returns
 * an RxJava Single of a BaseResult that wraps a protobuf message. The GET call takes only query
 * parameters; the two POST calls send a body built by the caller, labelled as JSON, plus query
 * parameters.
 */
package com.heytap.mid_kit.common.network.webservices;

import com.heytap.mid_kit.common.network.pb.PbTabList;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.video.pb.channel.ChannelListV2Entity;
import com.heytap.video.pb.operation.PbChannelPageList;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * A leading slash makes Retrofit resolve a path from the host root and drop any path in the base
 * URL, so channelAndPageList differs from the other two paths, which are appended to the base URL.
 */
public interface ChannelService {

    /**
     * 获取所有频道
     */
    @GET("v1/videoOperation/getChannelList")
    Single<BaseResult<ChannelListV2Entity.ChannelListV2>> getChannelsV2(@QueryMap Map<String, String> data);

    /**
     * 获取频道及二级tab
     */
    @Headers("Content-Type:application/json")
    @POST("/videoOperation/v1/channelAndPageList")
    Single<BaseResult<PbChannelPageList.ChannelPageListV2>> getChannelAndPageList(@Body RequestBody file, @QueryMap Map<String, String> data);

    /**
     * 获取二级tab，即page tab
     */
    @Headers("Content-Type:application/json")
    @POST("videoOperation/getTabList")
    Single<BaseResult<PbTabList.BaseTabList>> getTabInfos(@Body RequestBody file, @QueryMap Map<String, String> data);
}
