/*
 * Holds the list state shared by small-video channel view models: the current channel, the pull
 * direction, the loading flag, the content list, and the LiveData that the UI observes for
 * content, has-more and failed results. Subclasses fill this state through the setters and the
 * public LiveData fields while requests run. The base class adds an idle-refresh check and a page
 * counter.
 */
package com.heytap.yoli.shortvideohome.small.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.config.business.AbTestConfigManager;
import com.heytap.mid_kit.common.utils.FeedsListRequestParamGenerator;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;

import java.util.ArrayList;
import java.util.List;

import feeddata.ChannelDataCache;

public abstract class SmallVideoChannelBaseViewModel extends AndroidViewModel {
    public String pageTag;
    public String statPage;

    public boolean pullDown = true; // 拉取方向，true为下拉刷新，false为上拉加载

    public String refreshType = "pullHead";

    private String refreshSource;
    private List<DrareVanContentEntity> contentItems;

    private Channel channel;
    private boolean fromPush;
    private boolean loading;

    /**
     * Set at construction, so the first idle check measures from when the view model was created.
     */
    private long lastRefreshTime = 0L;
    private int loadCount = 0;

    public MutableLiveData<List<DrareVanContentEntity>> contentLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasMoreLiveData = new MutableLiveData<>();
    public MutableLiveData<ResultInfo> resultLiveData = new MutableLiveData<>();

    public SmallVideoChannelBaseViewModel(@NonNull Application application) {
        super(application);
        contentItems = new ArrayList<>();
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Null unless a subclass overrides it.
     */
    public String getPageType() {
        return null;
    }

    /**
     * The biz type is read from ChannelDataCache rather than from this instance, so syncBizValue
     * on any view model changes what getBizType returns here.
     */
    public int getBizType() {
        return ChannelDataCache.getBizType();
    }

    public int getRefreshTimes() {
        if (channel == null) {
            return 0;
        }
        return FeedsListRequestParamGenerator.getInstance().getRefreshTimes(channel.getChannelId());
    }

    /**
     * The threshold is the larger of the two A/B config values. When more time than that has
     * passed since the last refresh, it posts true on the immersive home refresh event and
     * restarts the clock. Example: values 300000 and 600000 give 600000, so a call 700000 ms after
     * the last refresh posts once, and an immediate second call posts nothing.
     */
    public void refreshIfExpired() {
        long refreshThreshold = Math.max(
                AbTestConfigManager.INSTANCE.getIdleRefreshThreshold(),
                AbTestConfigManager.INSTANCE.getIdleRefreshMillis()
        );
        if (System.currentTimeMillis() - lastRefreshTime > refreshThreshold) {
            LiveDataBus.get().with("event_refresh_small_video_home_immersive").postValue(true);
            lastRefreshTime = System.currentTimeMillis();
        }
    }

    public LiveData<List<DrareVanContentEntity>> getContentLiveData() {
        return contentLiveData;
    }

    /**
     * Returns the held list itself; subclasses clear and refill it in place, while setContentItems
     * swaps the reference.
     */
    public List<DrareVanContentEntity> getContentItems() {
        return contentItems;
    }

    public String getStatPage() {
        return statPage;
    }

    public LiveData<ResultInfo> getResultLiveData() {
        return resultLiveData;
    }

    public String getRefreshSource() {
        return refreshSource;
    }

    /**
     * True only once addLoadCount has added more than 1 in total, for example after two calls with
     * size 1.
     */
    public boolean hasLoadedPages() {
        return loadCount > 1;
    }

    public void syncBizValue(int channelId) {
        ChannelDataCache.setBizType(channelId);
    }

    public void addLoadCount(int size) {
        loadCount += size;
    }

    public void setRefreshSource(String refreshSource) {
        this.refreshSource = refreshSource;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setContentItems(List<DrareVanContentEntity> contentItems) {
        this.contentItems = contentItems;
    }

    public void setRefreshType(String refreshType) {
        this.refreshType = refreshType;
    }

    public void setStatPage(String statPage) {
        this.statPage = statPage;
    }

    public Channel getChannel() {
        return channel;
    }

    public LiveData<Boolean> getHasMore() {
        return hasMoreLiveData;
    }

    public boolean isFromPush() {
        return fromPush;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isPullDown() {
        return pullDown;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setFromPush(boolean fromPush) {
        this.fromPush = fromPush;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setHasMore(boolean hasMore) {
        hasMoreLiveData.setValue(hasMore);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
