package com.heytap.yoli.plugin.detailfeed.album.album.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.heytap.mid_kit.common.network.pb.PbAlbumResult;
import com.heytap.mid_kit.common.network.pb.PbArticle;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.shortvideo.utils.AlbumTool;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Item;
import com.heytap.yoli.component.constants.StyleServerType;
import com.heytap.yoli.component.utils.ServerTimeChecker;
import com.heytap.yoli.datalist.videolist.model.AbsVideoListViewModel;
import com.heytap.yoli.plugin.detailfeed.album.album.viewmodel.repo.AlbumRepository;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.video.drawer.FeedEntityMapperKt;

/**
 * View model for a paged album list: the raw response is turned into an AlbumInfoWrapper before
 * the base class reads offset, hasMore and the video list. The album id comes in the load extras
 * under ALBUM_ID (the key AlbumFragment puts).
 */
public class AlbumViewModelNew extends AbsVideoListViewModel<BaseResult<PbAlbumResult.AlbumList>, AlbumInfoWrapper> {

    public static final String ALBUM_ID = "alubm_id";
    private final AlbumRepository mAlbumRepository;

    public AlbumViewModelNew(@NonNull Application application) {
        super(application);
        mAlbumRepository = new AlbumRepository();
    }

    @Override
    public String getRefreshResult() {
        String refreshResult;
        ResultInfo resultInfo = mResponse.first;
        if (resultInfo.isSuccessful()) {
            PbAlbumResult.AlbumList data = mResponse.second;
            // A null body counts as empty rather than as an error.
            refreshResult = (data != null && data.getArticleListCount() > 0) ? "1" : "2";
        } else {
            refreshResult = "0";
            mErrorCode = String.valueOf(resultInfo.ret);
            mErrorWhat = resultInfo.msg;
        }
        return refreshResult;
    }

    @Override
    public Single<BaseResult<PbAlbumResult.AlbumList>> loadInner(Map<String, String> mExtra) {
        String albumId = mExtra.get(ALBUM_ID);
        return mAlbumRepository.getAlbumList(albumId, mOffset, ServerTimeChecker.getInstance().getServerSeconds(), mPage);
    }

    @Override
    public boolean parseHasMore(AlbumInfoWrapper wrapper) {
        return wrapper.hasMore;
    }

    @Override
    public int parseOffset(AlbumInfoWrapper wrapper) {
        return wrapper.offset;
    }

    @Override
    @NonNull
    public AlbumInfoWrapper parseResponseModel(BaseResult<PbAlbumResult.AlbumList> response) {
        final AlbumInfoWrapper wrapper = new AlbumInfoWrapper();
        final PbAlbumResult.AlbumList data = response.second;
        if (data == null) {
            return wrapper;
        }
        wrapper.albumnfo = new AlbumTool.AlbumShareInfo(data.getAlbumId(), data.getAlbumName(),
                data.getShareSummary(), data.getShareUrl(), data.getSharePic());
        // End jump info is kept only when its title and its value are both non-empty.
        if (!TextUtils.isEmpty(data.getEndJumpTitle())) {
            AlbumTool.AlbumItemInfo endJumpInfo = new AlbumTool.AlbumItemInfo(data.getEndJumpTitle(),
                    data.getEndJumpColor(), data.getEndJumpType(), data.getEndJumpValue());
            if (!TextUtils.isEmpty(endJumpInfo.thirdValue)) {
                wrapper.endJumpInfo = endJumpInfo;
            }
        }
        final List<DrareVanContentEntity> entityList = new ArrayList<>();
        for (PbArticle.Article article : data.getArticleListList()) {
            DrareVanContentEntity feedsEntity = FeedEntityMapperKt.toFeedsContentEntity(article);
            // Small videos are not shown in an album, so a page may hold fewer entries than sent.
            if (StyleServerType.SMALL_VIDEO.getType() == feedsEntity.getStyleType()) {
                continue;
            }
            if (feedsEntity instanceof UnifiedVideoArticleEntity) {
                ((UnifiedVideoArticleEntity) feedsEntity).setRealTimeData(buildItemData());
            }
            entityList.add(feedsEntity);
        }
        wrapper.albumnfo.shareType = entityList.size();
        wrapper.entityList = entityList;
        // The next request uses the server offset, not a count of the filtered items.
        wrapper.offset = data.getOffset();
        wrapper.hasMore = data.getHasMore();
        return wrapper;
    }

    @Override
    @NonNull
    public List<DrareVanContentEntity> parseVideoList(AlbumInfoWrapper wrapper) {
        return wrapper.entityList != null ? wrapper.entityList : new ArrayList<>();
    }

    private Item buildItemData() {
        return new Item("", "", -1, "", String.valueOf(mRefreshTime), "", "-1", "", false);
    }
}
