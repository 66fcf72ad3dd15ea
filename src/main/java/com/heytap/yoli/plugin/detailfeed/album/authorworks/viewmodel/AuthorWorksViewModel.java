package com.heytap.yoli.plugin.detailfeed.album.authorworks.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.heytap.mid_kit.common.network.pb.PbFeedList;
import com.heytap.mid_kit.common.network.repo.UserProfileRepo;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.UserProfileMediaData;
import com.heytap.yoli.datalist.videolist.model.AbsVideoListViewModel;
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feed2.FeedArgs;
import app.video.drawer.FeedEntityMapperKt;

/**
 * View model of an author's works page: the author's media info, and the paged list of the
 * author's videos, requested with the author's FeedArgs (mediaNo, mediaSource, type) plus the
 * current page and offset.
 */
public class AuthorWorksViewModel extends AbsVideoListViewModel<BaseResult<PbFeedList.FeedsList>, List<DrareVanContentEntity>> {

    private FeedArgs mMap;
    private int mNextOffset;
    private boolean mNextHasMore;

    public AuthorWorksViewModel(@NonNull Application application) {
        super(application);
    }

    public FeedArgs getMap() {
        return mMap;
    }

    public void setMap(FeedArgs map) {
        mMap = map;
    }

    /**
     * The author's media info; the value is null when the request fails.
     */
    public LiveData<UserProfileMediaData> getMediaInfo(String mediaNo, String mediaSource) {
        return UserProfileRepo.queryMediaInfo(mediaNo, mediaSource);
    }

    @Override
    public Single<BaseResult<PbFeedList.FeedsList>> loadInner(Map<String, String> filterMap) {
        Map<String, String> params = new HashMap<>();
        if (mMap != null) {
            mMap.setPageNum(mPage);
            mMap.setOffset(mOffset);
            params.putAll(mMap.toHashMap());
        }
        if (filterMap != null) {
            params.putAll(filterMap);
        }
        return UserProfileRepo.queryMediaListBySingle(params);
    }

    @Override
    public List<DrareVanContentEntity> parseResponseModel(BaseResult<PbFeedList.FeedsList> response) {
        ResultInfo resultInfo = response.first;
        UnifiedVideoListResult result = FeedEntityMapperKt.buildVideoListResult(response.second, resultInfo, "", null);
        mNextOffset = result.getOffset();
        mNextHasMore = result.isHasMore();
        List<DrareVanContentEntity> list = result.getInfoList();
        return list != null ? list : new ArrayList<>();
    }

    @Override
    public String getRefreshResult() {
        ResultInfo resultInfo = mResponse != null ? mResponse.first : null;
        if (resultInfo != null && resultInfo.isSuccessful()) {
            return mDataMode != null && !mDataMode.isEmpty() ? "1" : "2";
        }
        if (resultInfo != null) {
            mErrorCode = String.valueOf(resultInfo.ret);
            mErrorWhat = resultInfo.msg;
        }
        return "0";
    }

    @NonNull
    @Override
    public List<DrareVanContentEntity> parseVideoList(List<DrareVanContentEntity> dataMode) {
        return dataMode;
    }

    @Override
    public int parseOffset(List<DrareVanContentEntity> data) {
        return mNextOffset;
    }

    @Override
    public boolean parseHasMore(List<DrareVanContentEntity> dataMode) {
        return mNextHasMore;
    }
}
