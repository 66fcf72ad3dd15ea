/*
 * Sends topic page requests: builds a JSON body with TopicTool.buildTopicRequest and posts it
 * through a TopicListService created once, at construction, from the backup service in
 * YoliEnvironment.
 */
package com.heytap.yoli.plugin.detailfeed.album.topic.viewmodel.repo;

import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.mid_kit.common.network.pb.PbTopicResult;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.commoninterface.shortvideo.utils.TopicTool;
import com.heytap.yoli.plugin.detailfeed.album.topic.viewmodel.webservice.TopicListService;

import io.reactivex.Single;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TopicRepository {

    private String TAG = TopicRepository.class.getSimpleName();
    private TopicListService mService;

    public TopicRepository() {
        mService = YoliEnvironment.getIvideoBackupService().service(TopicListService.class);
    }

    /**
     * The request goes out only when the returned Single is subscribed; an error passes through
     * the print hook and still reaches the subscriber.
     */
    public Single<BaseResult<PbTopicResult.SpecialTopicList>> getTopicList(String topicId, int offset, long serverTime, int page) {
        JSONObject json = TopicTool.buildTopicRequest(topicId, offset, serverTime, page);
        MediaType mediaType = MediaType.parse("application/json");
        RequestBody requestBody = RequestBody.create(mediaType, json.toString());
        return mService.getSpecialTopicList(requestBody)
        .doOnError(this::print);

    }

    private void print(Throwable throwable) {

    }
}
