/*
 * Loads one page of a topic's articles through TopicRepository and turns each response into a
 * TopicInfoWrapper for the AbsVideoListViewModel hooks it overrides. loadInner builds the request
 * from the topic id in the extras plus the inherited mOffset and mPage. parseResponseModel then
 * builds the wrapper, and parseOffset, parseHasMore and parseVideoList read the paging state and
 * items from it. getRefreshResult turns the inherited mResponse into a status string.
 */
package com.heytap.yoli.plugin.detailfeed.album.topic.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.heytap.mid_kit.common.network.pb.PbArticle;
import com.heytap.mid_kit.common.network.pb.PbTopicResult;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool;
import com.heytap.yoli.commoninterface.shortvideo.utils.TopicTool;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Item;
import com.heytap.yoli.component.constants.StyleServerType;
import com.heytap.yoli.component.utils.ServerTimeChecker;
import com.heytap.yoli.datalist.videolist.model.AbsVideoListViewModel;
import com.heytap.yoli.plugin.detailfeed.album.topic.viewmodel.repo.TopicRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.video.drawer.FeedEntityMapperKt;

public class TopicViewModelNew extends AbsVideoListViewModel<BaseResult<PbTopicResult.SpecialTopicList>, TopicInfoWrapper> {

    /**
     * Extras key whose value loadInner sends as the topic id; a missing entry yields a null id
     * that is passed on unchanged.
     */
    public static final String TOPIC_ID = "topic_id";
    private final TopicRepository mTopicRepository;

    public TopicViewModelNew(@NonNull Application application) {
        super(application);
        mTopicRepository = new TopicRepository();
    }

    /**
     * Status "1" means success with at least one article, "2" means success with null data or no
     * articles, and "0" means failure, which also stores ret and msg, so a ret of 500 becomes
     * "500". Articles are counted before small videos are dropped, so a page of only small videos
     * still gives "1".
     */
    @Override
    public String getRefreshResult() {
        String refreshResult;
        ResultInfo resultInfo = mResponse.first;
        if (resultInfo.isSuccessful()) {
            PbTopicResult.SpecialTopicList data = mResponse.second;
            refreshResult = (data != null && data.getArticlesList().size() > 0) ? "1" : "2";
        } else {
            refreshResult = "0";
            mErrorCode = String.valueOf(resultInfo.ret);
            mErrorWhat = resultInfo.msg;
        }
        return refreshResult;
    }

    /**
     * Reads mOffset and mPage when called, so each request carries the paging position the base
     * class holds at that moment; the time sent is the server clock from ServerTimeChecker in
     * seconds, not the device clock.
     */
    @Override
    public Single<BaseResult<PbTopicResult.SpecialTopicList>> loadInner(Map<String, String> mExtra) {
        String topicId = mExtra.get(TOPIC_ID);
        return mTopicRepository.getTopicList(topicId, mOffset, ServerTimeChecker.getInstance().getServerSeconds(), mPage);
    }

    @Override
    public boolean parseHasMore(TopicInfoWrapper tTopicInfoWrapper) {
        return tTopicInfoWrapper.hasMore;
    }

    @Override
    public int parseOffset(TopicInfoWrapper tTopicInfoWrapper) {
        return tTopicInfoWrapper.offset;
    }

    /**
     * With null data the wrapper comes back empty: topicInfo and entityList are null, offset is 0
     * and hasMore is false, so parseVideoList falls back to an empty list.
     */
    @Override
    @NonNull
    public TopicInfoWrapper parseResponseModel(BaseResult<PbTopicResult.SpecialTopicList> response) {
        final TopicInfoWrapper wrapper = new TopicInfoWrapper();
        final PbTopicResult.SpecialTopicList data = response.second;
        if (data == null) {
            return wrapper;
        }
        wrapper.topicInfo = new TopicTool.TopicShareInfo(data.getSpecialTopicName(), data.getSpecialTopicId(), data.getSpecialTopicTitle(), data.getSpecialTopicDesc(), data.getSpecialTopicPicUrl(), data.getShareUrl(), data.getSharePic(), data.getShareSummary());
        // An end jump is kept only when the type field is present, the title is non-empty and the
        // built item's thirdValue is non-empty; otherwise endJumpInfo stays null.
        if (data.hasEndJumpType() && !TextUtils.isEmpty(data.getEndJumpTitle())) {
            AlbumTool.AlbumItemInfo endJumpInfo = new AlbumTool.AlbumItemInfo(data.getEndJumpTitle(), data.getEndJumpColor(), data.getEndJumpType(), data.getEndJumpValue());
            if (!TextUtils.isEmpty(endJumpInfo.thirdValue)) {
                wrapper.endJumpInfo = endJumpInfo;
            }
        }
        final List<DrareVanContentEntity> entityList = new ArrayList<>();
        DrareVanContentEntity feedsEntity;
        for (PbArticle.Article article : data.getArticlesList()) {
            feedsEntity = FeedEntityMapperKt.toFeedsContentEntity(article);
            if (StyleServerType.SMALL_VIDEO.getType() == feedsEntity.getStyleType()) {
                //smallVideo will be filtered
                continue;
            }
            if (feedsEntity instanceof UnifiedVideoArticleEntity) {
                UnifiedVideoArticleEntity articleEntity = (UnifiedVideoArticleEntity) feedsEntity;
                articleEntity.setRealTimeData(buildItemData());
            }
            entityList.add(feedsEntity);
        }
        // shareType receives the count of kept entities, so 10 articles with 3 small videos give
        // 7.
        wrapper.topicInfo.shareType = entityList.size();
        wrapper.entityList = entityList;
        wrapper.offset = data.getOffset();
        wrapper.hasMore = data.getHasMore();
        return wrapper;
    }

    @Override
    @NonNull
    public List<DrareVanContentEntity> parseVideoList(TopicInfoWrapper tTopicInfoWrapper) {
        // Returns an empty list when the response had no data, as the method is marked NonNull.
        return tTopicInfoWrapper.entityList != null ? tTopicInfoWrapper.entityList : new ArrayList<>();
    }

    /**
     * Called once per video article, so each entity gets its own Item; mRefreshTime, turned into a
     * string, is the only value taken from this model and the other arguments are fixed.
     */
    private Item buildItemData() {
        return new Item("", "", -1, "", String.valueOf(mRefreshTime), "", "-1", "", false);
    }
}
