/*
 * Feeds a RecyclerView on the horizontal immersed detail page with a header for the current video,
 * optional ad rows, a related-list title, and the related videos and list ads. Callers push state
 * through setters such as the data list, head info, resource info, big-image and click-back ads,
 * and the tablet and recommend-fragment flags. Most setters that change the row layout call
 * notifyDataSetChanged. getItemCount and getItemViewType derive the layout from that shared state,
 * and onBindViewHolder maps a position back to a data index by subtracting getAdapterChangeCount.
 * RelativeVideoHolder owns the ad renderers and shares one click-recommend banner factory through
 * the adapter, and that factory's banner listener can switch the adapter's ad flags off.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.browser.video.common.databinding.YoliVideocomItemRelativeVideoInfoBinding;
import com.heytap.common.ad.api.IYoliAdViewListener;
import com.heytap.common.ad.bean.CaVideoTransAdInfo;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliHeytapAdInfo;
import com.heytap.common.ad.cavideo.AdViewConfigHolder;
import com.heytap.common.ad.cavideo.CaAdInteractionListener;
import com.heytap.common.ad.cavideo.CaAdParser;
import com.heytap.common.ad.cavideo.CaAdViewRender;
import com.heytap.common.ad.cavideo.view.CaAdView;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.common.ad.widget.YoliHeytapAdView;
import com.heytap.common.ad.widget.YoliImageAdView;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.config.business.AdTypeConfigManager;
import com.heytap.config.business.ClickBackAdConfigManager;
import com.heytap.mid_kit.common.ad.ShortVideoAdsUtils;
import com.heytap.mid_kit.common.bean.DetailPageResourceInfo;
import com.heytap.mid_kit.common.bean.HeadInfo;
import com.heytap.mid_kit.common.network.operator.PublisherInfoOperator;
import com.heytap.mid_kit.common.network.operator.VideoArticleInfoOperator;
import com.heytap.mid_kit.common.network.viewmodel.DetailPageResourceViewModel;
import com.heytap.mid_kit.common.utils.MediaSource;
import com.heytap.mid_kit.common.utils.TextViewForAndroidPUtil;
import com.heytap.player.feature.tracker.PlayerTrackerHelper;
import com.heytap.struct.vm.HeytapViewModelProviders;
import com.heytap.video.pb.pojo.shortvideo.LabelObjBean;
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.commoninterface.share.model.DeleteInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo;
import com.heytap.yoli.component.constants.StyleServerType;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.utils.FormatUtils;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalItemRecommendVideoBinding;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalItemRelativeVideoEmptyBinding;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalItemRelativeVideoHeaderBinding;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalItemRelativeVideoNodetailBinding;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalItemRelativeVideoTitleBinding;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.stat.DetailNordeRelUtils;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.stat.ExposeInfo;
import com.ixtavio.ca.video.ui.api.factory.ClickRecommendAdViewFactory;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdShownContext;
import com.heytap.common.utils.ConvertUtils;

import app.common3.BuildFlags;
import app.feed.entity.FeedEntityUtilKt;
import app.lifecycle3.ResultCallback;
import app.log4.YoliLog;
import feeds.stat.FeedsStatisticsHelper;
import app.multiplayer.tracker.VideoPlayTracker;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Items are DrareVanContentEntity rows. The base class drives timed exposure reporting, which the
 * constructor configures through setExposureListener.
 */
public class RelativeVideoAdapter extends AbsExposedAdapter<DrareVanContentEntity,
        RelativeVideoAdapter.RelativeVideoHolder> {

    private static final String TAG = "RelativeVideoAdapter";
    /**
     * ITEM_TYPE_VIDEO_EMPTY is also returned for any position that maps to no data row, so it
     * doubles as the fallback type.
     */
    public static final int ITEM_TYPE_VIDEO_EMPTY = 5;

    /**
     * ITEM_TYPE_HEADER is 0, and setHeadInfo passes it to notifyItemChanged as a position. That
     * matches the header row at position 0 in every layout that shows a header.
     */
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_DETAIL_PAGE_BIG_IMAGE_AD = 1;
    public static final int ITEM_TYPE_RELATIVE_TITLE = 2;
    public static final int ITEM_TYPE_VIDEO = 3;
    public static final int ITEM_TYPE_RELATE_AD = 4;
    public static final int ITEM_TYPE_CLICK_BACK_AD = 6;
    /**
     * Used only after setNoDetail. getItemCount then reports a single row of this type, whatever
     * the data.
     */
    public static final int ITEM_TYPE_NO_DETAIL = -1;

    private final LayoutInflater mLayoutInflater;
    /**
     * Ad views and the fallback view are created with this context, and the inflater is built from
     * it, so holders see it as their context. RelativeVideoHolder casts that context to
     * FragmentActivity, so it must be one.
     */
    private final Context mAppContext;

    /**
     * Stays null until setData is called. A null list and an empty list count differently in
     * getItemCount.
     */
    private List<DrareVanContentEntity> mDatas; //正常视频内容数据列表
    private HeadInfo mHeadInfo; //页头信息
    private SourcePageInfo mSourcePageInfo; //来源页面信息
    private PublisherInfo mPublisherInfo; //出处作者信息
    /**
     * Optional. Every click path checks it for null before calling.
     */
    private OnItemClicker mListener;
    /**
     * A single instance is reused for every bind. The expose callback receives the same object
     * each time, with its fields overwritten.
     */
    private final ExposeInfo mExposeInfo = new ExposeInfo();
    private DetailPageResourceInfo mDetailPageInfo;   //详情页大图详情页广告数据
    /**
     * Must be set with setVideoInfo before a non-SDK big-image ad is bound, before an expose
     * callback fires, or before a click-back load starts, because all three read it without a null
     * check.
     */
    private DrareVanContentEntity mVideoInfo;  //详情页广告请求必须数据
    private UnifiedAdTransparentEntity mInfo; //详情页大图广告
    /**
     * Read on each header bind. While it is true, the title's collapse state and the like
     * animation are reset.
     */
    private boolean mIsRefreshExpand = true; //给于刷新标志位用以更新head片段的页面
    private ResultCallback<ExposeInfo, Void> mExposeCallback;
    /**
     * Toggled by onExpandClick and rewritten by header binds while mIsRefreshExpand is true.
     */
    private boolean mIsExpandOpen = false; //标志位判断点后文字的扩张与收起
    private AdDeleteListener mAdDeleteListener;
    /**
     * Set only by setNoDetail and cleared by setData.
     */
    private boolean noDetail = false;
    /**
     * When true on phones, related rows shift down by one position (see getAdapterChangeCount).
     */
    private boolean mContainsBigAd = false; //是否包含大图广告，用于视频切换时大图广告刷新的隐藏
    //是否包含点后推广告，用于展示点后推扩展卡片
    private boolean containsClickBackAds = false;
    /**
     * Set only by setClickBackAdInfo. containsClickBackAds can also be changed by setBigPicAdInfo
     * and by the banner listener without touching this field.
     */
    private UnifiedAdTransparentEntity clickBackAds;
    //是否来自 recommend fragment 区分视频和文章
    private boolean mIsFromRecFragment = false;
    //是否为平板横屏
    private boolean mIsTabletLandscape = false;
    /**
     * Created lazily by the first holder and shared by all holders. setClickBackBannerOnResume
     * forwards to it once it exists.
     */
    private ClickRecommendAdViewFactory clickRecommendAdViewFactory;
    /**
     * Holds at most one entry, because setLastVideoFollowStatus clears the map before each put.
     * The header bind prefers this value over the entity's relation type when the two differ.
     */
    private final ArrayMap<String, Integer> mLastVideoFollowStatusMap = new ArrayMap<>();

    /**
     * Exposure rules are installed here, so callers only add setExposeCallback for the per-bind
     * callback.
     */
    public RelativeVideoAdapter(@NonNull Context appContext, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mAppContext = appContext;
        mLayoutInflater = LayoutInflater.from(appContext);
        setExposureListener();
    }

    /**
     * Calculate the changes in the number of ViewHolders for item processing outside the interface
     *
     * @return adapter changes num
     */
    private int getAdapterChangeCount(boolean hasAdItemInfo) {
        // On special-shaped devices the ad flag is ignored: the offset is 1 in tablet landscape
        // and 2 otherwise.
        if (ResponsiveUtilsKt.isSpecialShapedDevice()) {
            if (mIsTabletLandscape) {
                return 1;
            } else {
                return 2;
            }
        }
        // Otherwise the offset counts header plus title, plus one for the big-image row. Example:
        // 5 videos and a big ad give offset 3, so data index 0 sits at position 3 and the count is
        // 8.
        return hasAdItemInfo ? 3 : 2;
    }

    /**
     * 校验是否是大图详情页广告
     */
    private boolean isBigPicAd(@NonNull DeleteInfo adInfo) {
        // Returns false whenever the resource info, its big-image advert or the current video is
        // missing, so deleteItem then only touches the list.
        if (null == mDetailPageInfo
                || null == mDetailPageInfo.getListBigImageAdvert()
                || null == mVideoInfo) {
            return false;
        }
        final YoliHeytapAdInfo heytapAdInfo = mDetailPageInfo.getListBigImageAdvert();
        // All three ids must match. TextUtils.equals treats two nulls as equal, so a pair of
        // missing ids still counts as a match.
        return TextUtils.equals(adInfo.getAdId(), heytapAdInfo.getAdId())
                && TextUtils.equals(adInfo.getPosId(), heytapAdInfo.getPosId())
                && TextUtils.equals(adInfo.getFromId(), mVideoInfo.getFromId());
    }

    //点击展开后更该显示样式的函数
    private void onExpandClick(@NonNull YoliVideodetailfeedImmersedhorizontalItemRelativeVideoHeaderBinding binding) {
        // Nothing toggles when the summary text is empty, so a title with no summary keeps its
        // current state.
        if (TextUtils.isEmpty(binding.playbackDetailItemSummary.getText())) {
            return;
        }
        // Collapsing hides the summary. Expanding shows it and lifts the two-line cap that a
        // refresh bind sets on the title.
        if (mIsExpandOpen) {
            mIsExpandOpen = false;
            binding.playbackDetailExpand.setBackgroundResource(2131235004);
            binding.playbackDetailItemSummary.setVisibility(View.GONE);
        } else {
            mIsExpandOpen = true;
            binding.playbackDetailExpand.setBackgroundResource(2131235005);
            binding.playbackDetailItemSummary.setVisibility(View.VISIBLE);
            binding.playbackDetailItemTextview.setMaxLines(Integer.MAX_VALUE);
        }
        // The listener receives the new state, where true means expanded.
        if (null != mListener) {
            mListener.onTitleInfoSpanClicked(mIsExpandOpen);
        }
    }

    /**
     * 点击出处作者，跳转作者主页
     *
     * @param publisherInfo 用户信息
     */
    private void onPublisherInfoClicked(PublisherInfo publisherInfo) {
        if (publisherInfo == null) {
            return;
        }
        // Navigation needs the head video, so without head info the click does nothing.
        if (mHeadInfo != null) {
            UnifiedVideoArticleEntity videoInfo = mHeadInfo.getVideoInfo();
            VideoPlayTracker playerTracker = PlayerTrackerHelper.INSTANCE.getPlayerTracker(videoInfo);
            if (playerTracker != null) {
                // Marks the stop reason on the head video's tracker before leaving the page, so
                // playback stop is attributed to entering the profile.
                playerTracker.setStopMode(StopMode.ENTER_PROFILE);
            }
            // The profile page gets a source-page info derived from this page's info, with fixed
            // page ids.
            SourcePageInfo sourcePageInfo = SourcePageInfo.from(mSourcePageInfo,
                    "7002",
                    "7002", false);

            // The report and the navigation both need the head video. They are skipped together
            // when head info holds none.
            if (videoInfo != null) {
                DetailNordeRelUtils.INSTANCE.reportPublisherClick(videoInfo, mSourcePageInfo);
                ARouter.getInstance()
                        .build("/yoliUserProfile/publisher_home")
                        .withSerializable("videoInfo", videoInfo)
                        .withSerializable("source_pageinfo", sourcePageInfo)
                        .navigation();
            }
        }
    }

    /**
     * clear BigPicAd Data
     */
    public void clearBigPicAdInfo() {
        // This is a no-op unless a big ad is flagged, so the click handler in onBindViewHolder can
        // call it on every row click without forcing a full rebind.
        if (!mContainsBigAd) {
            return;
        }
        // Clears only the SDK ad entity and the flag. mDetailPageInfo keeps its advert until
        // setResourceInfo or deleteItem changes it.
        mInfo = null;
        mContainsBigAd = false;
        notifyDataSetChanged();
    }

    /**
     * Delete stream items
     */
    public void deleteItem(@NonNull DeleteInfo info) {
        //对于大图广告，需要单独校验
        final boolean isBigPicAd = isBigPicAd(info);
        if (isBigPicAd) {
            // 外部数据同步处理
            mDetailPageInfo.setListBigAdvert(null);
            // 内部状态同步切换
            mContainsBigAd = false;
            // 更新UI
            notifyDataSetChanged();
            if (null != mAdDeleteListener) {
                // 对外部关键数据进行同步
                mAdDeleteListener.onAdDelete();
            }
        }
        // 清理常规推荐流数据
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        // Removes only the first row whose id equals the deleted article id. A big-image deletion
        // and a list removal can both happen in one call, each with its own notify.
        for (int index = 0; index < mDatas.size(); index++) {
            if (TextUtils.equals(mDatas.get(index).getId(), info.getArticleId())) {
                // Removing from mDatas also changes the list object the caller passed to setData.
                mDatas.remove(index);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // No-detail mode shows a single placeholder row regardless of data.
        if (noDetail) {
            return 1;
        }

        // dataEmpty is true only for a non-null empty list. A null list falls through to the
        // header-plus-one-row case at the end.
        boolean dataEmpty = mDatas != null && mDatas.size() == 0;
        if (dataEmpty && mIsTabletLandscape) { //为空数据，横屏后前方header不保留
            return 1;
        }
        if (mDatas != null && mDatas.size() > 0) {

            // Tablets use their own layout. From the recommend fragment the rows are the title
            // plus the videos. Otherwise a landscape tablet shows only the header, and a portrait
            // tablet shows header, title and videos, so 4 videos give 6.
            if (ResponsiveUtilsKt.isTabletDevice()) {
                if (mIsFromRecFragment) {
                    return 1 + mDatas.size();
                }
                return mIsTabletLandscape ? 1 : 2 + mDatas.size();
            }

            // On phones and special-shaped devices the count is the data rows plus the leading
            // rows from getAdapterChangeCount.
            int adapterChangeCount = getAdapterChangeCount(mContainsBigAd);
            return mDatas.size() + adapterChangeCount;
        }

        // A non-null empty list with a big ad gives header, ad row and empty row.
        if (mDatas != null && mContainsBigAd) {
            return 2 + 1;
        }

        // Header plus one more row: the click-back or big-image ad when flagged, otherwise the
        // empty row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount, which reports exactly one row in this mode.
        if (noDetail) {
            return ITEM_TYPE_NO_DETAIL;
        }

        // Tablet rules: with related videos, the first non-header row is the title. Without them,
        // every non-header position is the empty row.
        if (ResponsiveUtilsKt.isTabletDevice()) {
            if (mIsFromRecFragment) {
                return haveRelativeVideo(mDatas) ? (position == 0 ? ITEM_TYPE_RELATIVE_TITLE : ITEM_TYPE_VIDEO) : ITEM_TYPE_VIDEO_EMPTY;
            } else {
                // A landscape tablet outside the recommend fragment reports one row, so only
                // position 0 is ever asked for.
                if (mIsTabletLandscape) {
                    return ITEM_TYPE_HEADER;
                }

                return position == 0 ? ITEM_TYPE_HEADER
                        : (haveRelativeVideo(mDatas) ? (position == 1 ? ITEM_TYPE_RELATIVE_TITLE : ITEM_TYPE_VIDEO) : ITEM_TYPE_VIDEO_EMPTY);
            }
        }

        // Phone layout: position 0 is the header. Position 1 prefers the click-back ad, then the
        // big-image ad, then the title. Position 2 is the title only when a big ad took position
        // 1.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (position == 1) {
            if (containsClickBackAds) {
                return ITEM_TYPE_CLICK_BACK_AD;
            }
            if (mContainsBigAd) {
                return ITEM_TYPE_DETAIL_PAGE_BIG_IMAGE_AD;
            } else if (haveRelativeVideo(mDatas)) {
                return ITEM_TYPE_RELATIVE_TITLE;
            }
        } else if (position == 2 && mContainsBigAd && haveRelativeVideo(mDatas)) {
            return ITEM_TYPE_RELATIVE_TITLE;
        }

        // The remaining positions map to data with the same offset onBindViewHolder uses, and ad
        // style types get the CaAdView row. Example: no big ad gives offset 2, so position 4 reads
        // data index 2.
        int adapterChangeCount = getAdapterChangeCount(mContainsBigAd);
        if (haveRelativeVideo(mDatas) && position >= adapterChangeCount) {
            int realPosition = position - adapterChangeCount;
            return isRelateAd(mDatas.get(realPosition).getStyleType()) ? ITEM_TYPE_RELATE_AD : ITEM_TYPE_VIDEO;
        }

        // Reached by positions that map to no data row, for example position 1 with an empty list
        // and no ads.
        return ITEM_TYPE_VIDEO_EMPTY;
    }

    /**
     * Orientation changes both the item count and the visibility of most rows, so the whole list
     * is rebound.
     */
    public void isTabletLandscape(boolean isTabletLandscape) {
        mIsTabletLandscape = isTabletLandscape;
        notifyDataSetChanged();
    }

    /**
     * Used to bind detail big ads
     */
    public void setBigPicAdInfo(UnifiedAdTransparentEntity info) {
        // A non-null SDK ad turns the big-image row on and the click-back flag off. A null ad
        // turns the big-image row off and sets the click-back flag instead.
        mInfo = info;
        mContainsBigAd = mInfo != null;
        containsClickBackAds = !mContainsBigAd;
        notifyDataSetChanged();
    }

    public void setClickBackAdInfo(UnifiedAdTransparentEntity ads) {
        // While this flag is set, the click-back row takes position 1 ahead of any big-image ad.
        clickBackAds = ads;
        containsClickBackAds = clickBackAds != null;
        notifyDataSetChanged();
    }

    public void setClickBackBannerOnResume(Boolean resume) {
        // Ignored until a holder has created the shared banner factory.
        if (clickRecommendAdViewFactory != null) {
            clickRecommendAdViewFactory.setBannerResume(resume);
        }
    }

    public void setData(List<DrareVanContentEntity> dataList) {
        // New data always leaves no-detail mode, even when both lists are null and the method
        // returns early below.
        noDetail = false;
        // In the recommend fragment only VIDEO style entries are kept. The iterator removes the
        // rest from the caller's list in place, so list ads never reach that layout.
        if (mIsFromRecFragment && null != dataList) {
            Iterator<DrareVanContentEntity> iterator = dataList.iterator();
            while (iterator.hasNext()) {
                DrareVanContentEntity entity = iterator.next();
                if (StyleServerType.VIDEO.getType() != entity.getStyleType()) {
                    iterator.remove();
                }
            }
        }
        // The rebind is skipped only when both the old and the new list are null.
        if (null == mDatas && null == dataList) {
            return;
        }
        mDatas = dataList;
        notifyDataSetChanged();
    }

    public void setExposureListener() {
        // An item counts as exposed after 1000 ms with at least 1% of it visible. The final
        // predicate accepts every item.
        setDefaultExposureTime(1000L);
        setDefaultOutPercent(0.01f);
        setExposureFunc(exposeItems -> {
            for (AbsExposedAdapter.ExposureItem item : (List<? extends AbsExposedAdapter.ExposureItem>) exposeItems) {
                DrareVanContentEntity entity = (DrareVanContentEntity) item.getItem2();
                // Exposures are reported only once head info is known, because each entity is
                // stamped with the head video's article id as its detail top doc id before
                // reporting.
                if (entity != null && mHeadInfo != null) {
                    entity.getReportInfo().setDetailTopDocId(mHeadInfo.getVideoInfo().getArticleId());
                    FeedsStatisticsHelper.INSTANCE.reportEvent(
                            entity,
                            item.getAdapterPosition(),
                            "content_list",
                            "related_recommend",
                            null,
                            null,
                            item.getStartTimeMillis()
                    );
                }
            }
        }, item -> true);
    }

    /**
     * 设置刷新标志位用以显示刷新页面
     */
    public void setHeadInfo(HeadInfo headInfo, String pushInfo, boolean isRefreshExpand) {
        YoliLog.debug(TAG, "setHeadInfo.pushInf:%s", pushInfo);
        // Head info is dropped when pushInfo is empty, which collapses the header row on the next
        // bind. Publisher info is parsed from the same string.
        mHeadInfo = TextUtils.isEmpty(pushInfo) ? null : headInfo;
        mPublisherInfo = PublisherInfoOperator.Companion.getPublisherInfo(pushInfo);
        mIsRefreshExpand = isRefreshExpand;
        // Rebinds only position 0 with a payload instead of the whole list.
        notifyItemChanged(ITEM_TYPE_HEADER, "payload0");
    }

    public void setHeaderVisibility(boolean isVisibility, View view) {
        // Hidden rows get 0x0 layout params as well as GONE, so the RecyclerView row takes no
        // space. Visible rows get full width and wrapped height.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isVisibility) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.width = 0;
            view.setVisibility(View.GONE);
        }
        view.setLayoutParams(params);
    }

    /**
     * Set User followed status.
     */
    public void setLastVideoFollowStatus(String userId, int relationType) {
        // Only the latest user is remembered. A call for another user discards the previous entry.
        mLastVideoFollowStatusMap.clear();
        mLastVideoFollowStatusMap.put(userId, relationType);
    }

    public void setResourceInfo(DetailPageResourceInfo info) {
        mDetailPageInfo = info;
        // In SDK picture mode the big-ad flag belongs to setBigPicAdInfo and is left as it is.
        // Otherwise it follows whether the resource info has a list advert.
        if (!AdTypeConfigManager.isShortDetailPicSdk()) {
            mContainsBigAd = info != null && info.containsListAdvert();
        }
        notifyDataSetChanged();
    }

    /**
     * 更新所有广告展示状态
     */
    public void updateAdStatus() {
        // Walks every position and refreshes only list-ad rows, leaving the header, title and
        // video rows untouched.
        int itemCount = getItemCount();
        for (int index = 0; index < itemCount; index++) {
            if (getItemViewType(index) == ITEM_TYPE_RELATE_AD) {
                notifyItemChanged(index);
            }
        }
    }

    /**
     * 更新其他视频作者的关注状态
     */
    public void updateItemFollowStatus(String authorId, int relationType) {
        if (null == mDatas) {
            return;
        }
        // Changes the entities in place and posts no notify. Rows pick up the new relation type on
        // their next bind.
        for (DrareVanContentEntity entity : mDatas) {
            final UnifiedVideoArticleEntity videoInfo = FeedEntityUtilKt.asVideoArticle(entity);
            if (null == videoInfo) {
                // Entries that are not video articles, such as list ads, are skipped.
                continue;
            }

            // authorId must be non-null, because equals is called on it.
            if (!authorId.equals(videoInfo.getPublisherInfo().getId())) {
                continue;
            }
            UnifiedVideoArticleEntityKt.toggleRelationType(videoInfo, relationType);
        }
    }

    @Override
    public DrareVanContentEntity getItem(int position) {
        // Takes a data index, not an adapter position. An out-of-range index or a null list
        // returns null.
        if (!ListUtils.isIndexValid(mDatas, position)) {
            return null;
        }
        return mDatas.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final RelativeVideoHolder holder, final int position) {
        // Stays null for header, title, empty and big-image or click-back ad rows. That keeps
        // those rows out of the expose callback and gives their clicks a null item.
        DrareVanContentEntity entity = null;
        final int type = getItemViewType(position);

        switch (type) {
            case ITEM_TYPE_HEADER:
                // configure header data
                final YoliVideodetailfeedImmersedhorizontalItemRelativeVideoHeaderBinding
                        binding = (YoliVideodetailfeedImmersedhorizontalItemRelativeVideoHeaderBinding) holder.getBinding();

                // Header binding reads mHeadInfo and mPublisherInfo only when they are set; without
                // head info the row is collapsed below.
                if (mHeadInfo != null) {
                    binding.playbackDetailItemTextview.setText(mHeadInfo.getDesc());
                    TextViewForAndroidPUtil.setSpanText(binding.playbackDetailItemTextview, 17);

                    binding.playbackDetailItemSummary.setText(mHeadInfo.getVideoInfo().getVideoArticle().getSummary());
                    binding.playbackDetailItemFavoriteCnt.setTextColor(mHeadInfo.isLike() ?
                            binding.getRoot().getContext().getColor(2131103510)
                            : binding.getRoot().getContext().getColor(2131103340));
                }
                // In the recommend fragment the header is still bound but hidden.
                if (mIsFromRecFragment) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setVisibility(View.VISIBLE);
                    // The divider is hidden in tablet landscape.
                    binding.playbackDetailItemDivider.setVisibility(mIsTabletLandscape ? View.GONE : View.VISIBLE);
                }
                setHeaderVisibility(mHeadInfo != null, binding.headerRoot);

                // On refresh, stop the like animation and show the static icon, then decide
                // whether the title needs the collapse control.
                if (mIsRefreshExpand) {
                    //刷新时重置标题的展开状态
                    binding.praiseView.cancelAnimation();
                    binding.praiseView.setVisibility(View.GONE);
                    binding.praiseViewIv.setVisibility(View.VISIBLE);
                    // The line count is read after the description was set above and before this
                    // branch caps the lines.
                    int lines = binding.playbackDetailItemTextview.getLineCount();

                    binding.playbackDetailItemSummary.setVisibility(View.GONE);
                    // Collapsed mode is chosen when the title exceeds 2 lines or there is a
                    // summary to reveal. For example, a one-line title with a summary still gets
                    // the expand button.
                    if (lines > 2 || (mHeadInfo != null && mHeadInfo.getVideoInfo() != null
                            && !TextUtils.isEmpty(mHeadInfo.getVideoInfo().getVideoArticle().getSummary()))) {

                        mIsExpandOpen = false;
                        binding.playbackDetailExpand.setBackgroundResource(2131235004);
                        binding.playbackDetailExpand.setVisibility(View.VISIBLE);
                        binding.playbackDetailItemTextview.setMaxLines(2);
                        binding.playbackDetailItemTextview.setEllipsize(TextUtils.TruncateAt.END);
                    } else {
                        // With nothing to expand, the state counts as open, and the title gets an
                        // end margin in place of the button.
                        mIsExpandOpen = true;
                        binding.playbackDetailExpand.setVisibility(View.GONE);
                        ((ConstraintLayout.LayoutParams) binding.playbackDetailItemTextview.getLayoutParams())
                                .setMarginEnd((int) ResourceUtils.Companion.getDimensionFloat(2131168683));
                    }
                }

                //展开更多点击栏
                binding.titleContainer.setOnClickListener((v) -> {
                    // The click listeners are re-registered on every bind, so each one acts on
                    // this holder's current binding.
                    onExpandClick(binding);
                });
                //点击出处跳转展示
                binding.infoWrapper.setOnClickListener((v) -> {
                    // Reads mPublisherInfo when clicked, not when bound, so a later setHeadInfo
                    // takes effect without a rebind.
                    onPublisherInfoClicked(mPublisherInfo);
                });

                //配置点赞及收藏按钮的样式
                if (mHeadInfo != null) {
                    if (mHeadInfo.isLike()) {
                        binding.praiseViewIv.setBackground(ResourceUtils.Companion.getDrawableById(2131234201));
                    } else {
                        binding.praiseViewIv.setBackground(ResourceUtils.Companion.getDrawableById(2131234200));
                    }
                    // Favorite selection, label and colour all follow the head video's isFavorite
                    // flag. A missing video counts as not favorited.
                    binding.collectView.setSelected(mHeadInfo.getVideoInfo() != null
                            && mHeadInfo.getVideoInfo().isFavorite());
                    binding.collectViewText.setText(ResourceUtils.Companion.getString4(
                            (mHeadInfo.getVideoInfo() != null &&
                                    mHeadInfo.getVideoInfo().isFavorite()) ?
                                    2131889739 : 2131889737
                    ));
                    binding.collectViewText.setTextColor(ResourceUtils.Companion.getColor(
                            (mHeadInfo.getVideoInfo() != null &&
                                    mHeadInfo.getVideoInfo().isFavorite()) ?
                                    2131102663 : 2131102717
                    ));
                    // 处理点赞数目
                    if (!mHeadInfo.isLike() && mHeadInfo.getLikes() == 0) {
                        // Zero likes with no like from the user shows a fixed text label instead
                        // of a count.
                        binding.playbackDetailItemFavoriteCnt.setText("喜欢");
                    } else {
                        // When the user has liked but the count is 0, one is added so the user's
                        // own like shows. For example, isLike true and likes 0 format as 1, while
                        // likes 12 stays 12.
                        binding.playbackDetailItemFavoriteCnt.setText(
                                FormatUtils.formatCountDecimal(
                                        (mHeadInfo.isLike() && mHeadInfo.getLikes() == 0 ?
                                                mHeadInfo.getLikes() + 1 : mHeadInfo.getLikes()),
                                        true));
                    }
                }

                // 控制出处布局样式的显示
                binding.infoWrapper.setVisibility(mPublisherInfo != null ? View.VISIBLE : View.GONE);

                if (mPublisherInfo != null) {
                    binding.avatar.setImageUrl(mPublisherInfo.getAvatarUrl());
                    binding.name.setText(mPublisherInfo.getName());
                    TextViewForAndroidPUtil.setSpanText(binding.name, 14);
                    MediaSource.setMediaSourceSrc(binding.playbackDetailItemInfoToutiaohao, mPublisherInfo.getMediaSource());
                    // The source badge becomes INVISIBLE rather than GONE when the publisher hides
                    // the content source, so the layout keeps its space.
                    binding.playbackDetailItemInfoToutiaohao.setVisibility(mPublisherInfo.getHiddenContentSource() ? View.INVISIBLE : View.VISIBLE);
                }
                // follow button binding logic
                if (mHeadInfo != null) {
                    // Starts from the entity's relation type and uses the value stored by
                    // setLastVideoFollowStatus for the same user when the two differ.
                    int relationType = mHeadInfo.getVideoInfo().getRelationType();
                    final String userId = mHeadInfo.getVideoInfo().getPublisherInfo().getId();
                    if (mLastVideoFollowStatusMap.containsKey(userId)
                            && mLastVideoFollowStatusMap.get(userId) != relationType) {
                        relationType = mLastVideoFollowStatusMap.get(userId);
                    }

                    //设置关注按钮的图标和展示色彩
                    int color = ContextCompat.getColor(mAppContext, 2131103515);
                    // The tag set in each case is the value onFollowClicked receives when the
                    // button is tapped.
                    switch (mHeadInfo.getVideoInfo().getRelationType()) {
                        // Cases 0 and 4 share one style and cases 2 and 6 share another. Any other
                        // value keeps the texts, drawables and tag left by an earlier bind, and
                        // uses the colour chosen before the switch.
                        case 0:
                            binding.cardFollow.setTag(relationType);
                            binding.tvFollow.setText(mAppContext.getResources().getString(2131889743));
                            binding.tvFollow.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(mAppContext.getResources(),
                                    2131234666, null),
                                    null, null, null);
                            binding.cardFollow.setBackground(ContextCompat.getDrawable(mAppContext, 2131235016));
                            color = ContextCompat.getColor(mAppContext, 2131103515);
                            break;
                        case 2:
                        case 6:
                            binding.cardFollow.setTag(relationType);
                            binding.tvFollow.setText(mAppContext.getResources().getString(2131889744));
                            binding.tvFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                            binding.cardFollow.setBackground(ContextCompat.getDrawable(mAppContext, 2131235017));
                            color = ContextCompat.getColor(mAppContext, 2131103516);
                            break;
                        case 4:
                            binding.cardFollow.setTag(relationType);
                            binding.tvFollow.setText(mAppContext.getResources().getString(2131889743));
                            binding.tvFollow.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(mAppContext.getResources(),
                                    2131234666, null),
                                    null, null, null);
                            binding.cardFollow.setBackground(ContextCompat.getDrawable(mAppContext, 2131235016));
                            color = ContextCompat.getColor(mAppContext, 2131103515);
                            break;
                        default:
                            break;
                    }
                    binding.tvFollow.setTextColor(color);

                    // The follow card stays INVISIBLE, keeping its space, unless
                    // isFollowedPublisher returns true for the head video.
                    binding.cardFollow.setVisibility(UnifiedVideoArticleEntityKt.isFollowedPublisher(mHeadInfo.getVideoInfo())
                            ? View.VISIBLE : View.INVISIBLE);
                }

                // The position is captured at bind time and passed to onFavoriteClicked unchanged.
                binding.praiseWrapViewHolder.setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.onFavoriteClicked(binding.praiseViewIv, binding.praiseView,
                                binding.playbackDetailItemFavoriteCnt, position);
                    }
                });
                binding.noInterestWrapViewHolder.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onNoInterestClicked();
                    }
                });
                binding.collectWrapViewHolder.setOnClickListener(v -> {
                    if (mListener != null) {
                        // Collect and share pass a null video when head info is missing, so the
                        // listener must accept null.
                        mListener.onCollectClicked(binding.collectView, mHeadInfo == null ? null : mHeadInfo.getVideoInfo());
                    }
                });
                binding.shareWrapViewHolder.setOnClickListener(v -> {
                    if (null != mListener) {
                        mListener.onShareClicked(binding.yoliVideocomShareView, mHeadInfo == null ? null : mHeadInfo.getVideoInfo());
                    }
                });
                binding.playbackDetailItemReport.setOnClickListener(v -> {
                    if (null != mListener) {
                        mListener.onReport(v);
                    }
                });

                // Taps go through runWithTrigger before the listener sees them. The status passed
                // is the int tag stored by the switch above.
                binding.cardFollow.setOnClickListener(v -> ViewExtendsKt.runWithTrigger(v, (vi) -> {
                    if (mListener != null) {
                        mListener.onFollowClicked((int) binding.cardFollow.getTag());
                    }
                    return null;
                }));
                break;
            case ITEM_TYPE_RELATE_AD: {
                // List ads use the same position-to-index offset as getItemViewType.
                final int adapterChangeCount = getAdapterChangeCount(mContainsBigAd);
                entity = mDatas.get(position - adapterChangeCount);
                holder.bindListAd(entity);
                break;
            }
            case ITEM_TYPE_VIDEO_EMPTY:
            case ITEM_TYPE_NO_DETAIL:
            case ITEM_TYPE_RELATIVE_TITLE:
                // Title, empty and no-detail rows are hidden in tablet landscape, except inside
                // the recommend fragment, where they always show.
                if (mIsFromRecFragment) {
                    holder.itemView.setVisibility(View.VISIBLE);
                } else {
                    holder.itemView.setVisibility(mIsTabletLandscape ? View.GONE : View.VISIBLE);
                }
                break;
            case ITEM_TYPE_DETAIL_PAGE_BIG_IMAGE_AD: {
                // SDK mode binds the entity from setBigPicAdInfo. Otherwise the advert comes from
                // mDetailPageInfo, with stats built from mVideoInfo.
                if (AdTypeConfigManager.isShortDetailPicSdk()) {
                    holder.bindBigImageAd(mInfo);
                } else {
                    final DrareVanContentEntity entityTemp = mVideoInfo;
                    // The stat info is built before the null checks below, so mVideoInfo must
                    // already be set.
                    final YoliAdStatInfo statInfo = VideoArticleInfoOperator.covertStatInfo(entityTemp,
                            entityTemp.getFromId(),
                            "bigPicture",
                            "8",
                            "detailPageBigCard", position, true);

                    //绑定广告数据，用以进行反馈
                    if (null == mDetailPageInfo) {
                        // Missing resource info or a missing advert leaves the row unbound.
                        break;
                    }
                    final YoliHeytapAdInfo adInfo = mDetailPageInfo.getListBigImageAdvert();
                    if (adInfo == null) {
                        break;
                    }
                    // Feedback clicks forward the advert and this same stat info to the listener,
                    // with no list entity.
                    ShortVideoAdsUtils.bindView((YoliHeytapAdView) holder.mView, adInfo, statInfo, new IYoliAdViewListener() {
                        @Override
                        public void onFeedbackClick(View view) {
                            if (null != mListener) {
                                mListener.onAdFeedbackClicked(null, adInfo, statInfo);
                            }
                        }
                    });
                }
                break;
            }
            case ITEM_TYPE_CLICK_BACK_AD:
                // Binds whatever setClickBackAdInfo stored. bindClickBackAds returns early for
                // null.
                holder.bindClickBackAds(clickBackAds);
                break;
            default:
                // The default branch covers ITEM_TYPE_VIDEO. With no data there is nothing to
                // bind, and returning here also skips the click listener below.
                if (mDatas == null || mDatas.size() <= 0) {
                    return;
                }

                // Uses the same offset as getItemViewType: with a big ad the offset is 3, so
                // position 5 binds data index 2.
                final int adapterChangeCount = getAdapterChangeCount(mContainsBigAd);
                entity = mDatas.get(position - adapterChangeCount);
                YoliLog.info(TAG, "mHasAdvertItem: %s, data index: %s, adapterInfo title: %s, position: %s",
                        mContainsBigAd, position - adapterChangeCount, entity.getTitle(), position);
                final UnifiedVideoArticleEntity videoEntity = FeedEntityUtilKt.asVideoArticle(entity);
                // Entries that are not video articles are left unbound and get no click listener.
                if (null == videoEntity) {
                    return;
                }
                final ViewBinding viewBinding = holder.getBinding();
                // The binding class depends on onCreateViewHolder: the compact info row outside
                // the recommend fragment, and the recommend card inside it.
                if (holder.getBinding() instanceof YoliVideocomItemRelativeVideoInfoBinding) {
                    final YoliVideocomItemRelativeVideoInfoBinding videoInfoBinding = (YoliVideocomItemRelativeVideoInfoBinding) holder.getBinding();
                    videoInfoBinding.itemRelativeVideoInfoImg.setImageUrl(videoEntity.getVideoImage());
                    videoInfoBinding.itemRelativeVideoDuration.setText(FormatUtils.formatDuration(videoEntity.getVideoArticle().getVideo().getLength()));

                    // The left label shows only for a non-empty name. Otherwise it is hidden, so a
                    // recycled view drops an old label.
                    final LabelObjBean labelItem = videoEntity.getLeftLabel0();
                    if (null != labelItem) {
                        final String labelText = labelItem.getName();
                        if (null != labelText && !TextUtils.isEmpty(labelText)) {
                            videoInfoBinding.itemRelativeLeftLabel.setText(labelText);
                            videoInfoBinding.itemRelativeLeftLabel.setVisibility(View.VISIBLE);
                        } else {
                            videoInfoBinding.itemRelativeLeftLabel.setVisibility(View.GONE);
                        }
                    } else {
                        videoInfoBinding.itemRelativeLeftLabel.setVisibility(View.GONE);
                    }

                    videoInfoBinding.itemRelativeVideoInfoTitle.setText(videoEntity.getTitle());
                    TextViewForAndroidPUtil.setSpanText(videoInfoBinding.itemRelativeVideoInfoTitle, 14);
                    videoInfoBinding.itemRelativeVideoInfoCnt.setText(
                            FormatUtils.formatCountWithSuffix(videoEntity.getVideoArticle().getVideo().getViewCnt()));
                    videoInfoBinding.itemRelativeVideoInfoSrc.setText(videoEntity.getVideoArticle().getSourceName());
                    // This row is hidden inside the recommend fragment and, outside it, in tablet
                    // landscape.
                    if (mIsFromRecFragment) {
                        holder.itemView.setVisibility(View.GONE);
                    } else {
                        holder.itemView.setVisibility(mIsTabletLandscape ? View.GONE : View.VISIBLE);
                    }
                    // Only the row at the last adapter position gets the extra bottom margin.
                    if (position == getItemCount() - 1) {
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        params.bottomMargin = (int) ResourceUtils.Companion.getDimensionFloat(2131168624);
                    }
                } else if (viewBinding instanceof YoliVideodetailfeedImmersedhorizontalItemRecommendVideoBinding) {
                    YoliVideodetailfeedImmersedhorizontalItemRecommendVideoBinding recommendVideoBinding
                            = (YoliVideodetailfeedImmersedhorizontalItemRecommendVideoBinding) viewBinding;
                    recommendVideoBinding.recDrawable.setImageUrl(FeedEntityUtilKt.getImageUrl(entity));
                    recommendVideoBinding.recTitle.setText(entity.getTitle());
                    // The source line joins the source name and the formatted view count with a
                    // full-width bar.
                    recommendVideoBinding.recSource.setText(FeedEntityUtilKt.getSourceName2(entity)
                            + " ｜ " + FormatUtils.formatCountWithSuffix(
                            videoEntity.getVideoArticle().getVideo().getViewCnt()));
                    recommendVideoBinding.recVideolength.setText(FormatUtils.formatDuration(videoEntity.getVideoArticle().getVideo().getLength()));
                }

                viewBinding.getRoot().setTag(R.id.yoli_isplaying, entity);
                break;
        }

        // Fires on every bind of a video or list-ad row, so rebinding the same row reports it
        // again.
        if (null != mExposeCallback && null != entity) {
            mExposeInfo.setId(entity.getId());
            mExposeInfo.setPosition(position);
            // record entity and last doc id for exposure callback
            if (null != entity) {
                mExposeInfo.setVideoInfo(entity);
                // The last doc id comes from mVideoInfo, so it must be set whenever an expose
                // callback is registered.
                mExposeInfo.setLastDocId(mVideoInfo.getArticleId());
            }
            mExposeCallback.onResult(mExposeInfo);
        }
        // Captured for the click lambda. It is null for rows without an entity.
        final DrareVanContentEntity entityDecorate = entity;
        // Set on every bound row, including the header and ad rows. The click order is report,
        // remove the big ad, then notify the listener.
        holder.mView.setOnClickListener(view -> {
            if (mListener != null) {
                // Click reporting needs head info for the detail top doc id, which is the same
                // rule as exposure reporting.
                if (null != entityDecorate && null != mHeadInfo) {
                    entityDecorate.getReportInfo().setDetailTopDocId(mHeadInfo.getVideoInfo().getArticleId());
                    FeedsStatisticsHelper.INSTANCE.reportPoolClick(entityDecorate, position,
                            "content_list",
                            "related_recommend", null, null, null);
                }
                // Any row click removes a flagged big ad before the listener runs.
                clearBigPicAdInfo();
                mListener.onItemClicked(view, entityDecorate, position);
            }
        });
    }

    /**
     * 按条目类型创建对应的视图
     */
    @NonNull
    @Override
    public RelativeVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view;
        ViewBinding binding = null;
        // View types map one-to-one to views. The ad types get views from YoliAdManager and have
        // no binding.
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                binding = YoliVideodetailfeedImmersedhorizontalItemRelativeVideoHeaderBinding.inflate(mLayoutInflater, parent, false);
                view = binding.getRoot();
                break;
            case ITEM_TYPE_VIDEO_EMPTY: {
                // The empty row is put into its no-data state once, at creation.
                binding = YoliVideodetailfeedImmersedhorizontalItemRelativeVideoEmptyBinding.inflate(mLayoutInflater, parent, false);
                ((YoliVideodetailfeedImmersedhorizontalItemRelativeVideoEmptyBinding) binding).pageStatus.noData();
                view = binding.getRoot();
                break;
            }
            case ITEM_TYPE_DETAIL_PAGE_BIG_IMAGE_AD: {
                // SDK mode uses CaAdView, otherwise YoliImageAdView. The numeric arguments are
                // passed through unchanged.
                if (AdTypeConfigManager.isShortDetailPicSdk()) {
                    view = YoliAdManager.get().createAdView(mAppContext, CaAdView.class, 9);
                } else {
                    view = YoliAdManager.get().createAdView(mAppContext, YoliImageAdView.class, 8);
                }
                final int bigSize = DimenExtendsKt.getPx(16);
                // Horizontal padding is applied only when a view was returned.
                if (null != view) {
                    view.setPadding(bigSize, 0, bigSize, 0);
                }
                break;
            }
            case ITEM_TYPE_CLICK_BACK_AD:
                view = YoliAdManager.get().createAdView(mAppContext, CaAdView.class, 21);
                break;
            case ITEM_TYPE_RELATIVE_TITLE:
                binding = YoliVideodetailfeedImmersedhorizontalItemRelativeVideoTitleBinding.inflate(mLayoutInflater, parent, false);
                view = binding.getRoot();
                break;
            case ITEM_TYPE_RELATE_AD:
                view = YoliAdManager.get().createAdView(mAppContext, CaAdView.class, 10);
                break;
            case ITEM_TYPE_NO_DETAIL:
                binding = YoliVideodetailfeedImmersedhorizontalItemRelativeVideoNodetailBinding.inflate(mLayoutInflater, parent, false);
                view = binding.getRoot();
                break;
            case ITEM_TYPE_VIDEO:
                // Must match the binding checks in the default case of onBindViewHolder.
                if (mIsFromRecFragment) {
                    binding = YoliVideodetailfeedImmersedhorizontalItemRecommendVideoBinding.inflate(mLayoutInflater, parent, false);
                    view = binding.getRoot();
                } else {
                    binding = YoliVideocomItemRelativeVideoInfoBinding.inflate(mLayoutInflater, parent, false);
                    view = binding.getRoot();
                }
                break;
            default:
                // Unknown types get a blank view with no binding.
                view = new View(mAppContext);
                break;
        }
        // Creating a holder also builds all of its ad renderers, whatever the row type.
        return new RelativeVideoHolder(view, binding, this);
    }

    /**
     * True only for a non-null, non-empty list.
     */
    private boolean haveRelativeVideo(List<DrareVanContentEntity> positionList) {
        return positionList != null && positionList.size() > 0;
    }

    /**
     * List rows with any of these three ad style types render as ITEM_TYPE_RELATE_AD.
     */
    private Boolean isRelateAd(int styleId) {
        return (StyleServerType.AD_SMALL_IMAGE.getType() == styleId)
                || (StyleServerType.AD_BIG_IMAGE.getType() == styleId)
                || (StyleServerType.AD_TRANSPARENT.getType() == styleId);
    }

    /**
     * Does not notify. Call it before setData, because setData's filtering and the layout rules
     * read this flag.
     */
    public void isFromRecFragment(boolean isFromRecFragment) {
        mIsFromRecFragment = isFromRecFragment;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * 设置大图广告删除监听
     */
    public void setAdDeleteListener(AdDeleteListener deleteListener) {
        mAdDeleteListener = deleteListener;
    }

    public void setExposeCallback(ResultCallback<ExposeInfo, Void> callback) {
        mExposeCallback = callback;
    }

    public void setItemClickListener(OnItemClicker listener) {
        mListener = listener;
    }

    /**
     * Does not notify, so the single placeholder row appears on the next notify. setData clears
     * the flag.
     */
    public void setNoDetail() {
        noDetail = true;
    }

    public void setSourcePageInfo(SourcePageInfo sourcePageInfo) {
        mSourcePageInfo = sourcePageInfo;
    }

    /**
     * Does not notify. The value is read when binding non-SDK big ads, when stamping exposes and
     * when loading click-back ads.
     */
    public void setVideoInfo(DrareVanContentEntity videoInfo) {
        mVideoInfo = videoInfo;
    }

    /**
     * Callbacks for header actions and row clicks. The adapter checks for a null listener before
     * each call.
     */
    public interface OnItemClicker {
        //详情页点赞
        void onFavoriteClicked(ImageView imageView, LottieAnimationView praiseView, TextView likeCount, int position);

        /**
         * Called from the non-SDK big-image ad's feedback button. This adapter always passes null
         * as the first argument.
         */
        void onAdFeedbackClicked(DrareVanContentEntity mData, YoliHeytapAdInfo bigImageAdvert, YoliAdStatInfo statInfo);

        //详情页不感兴趣
        void onNoInterestClicked();

        //详情页收藏
        void onCollectClicked(ImageView collectView, DrareVanContentEntity videoInfo);

        //详情页分享
        void onShareClicked(ImageView mShareView, DrareVanContentEntity videoInfo);

        //详情页标题展开与收起
        void onTitleInfoSpanClicked(boolean expand);

        //详情页举报按钮
        void onReport(View viewIn);

        //详情页关注按钮
        void onFollowClicked(int status);

        //item点击回调
        void onItemClicked(View view, DrareVanContentEntity mData, int position);
    }

    /**
     * 大图广告删除事件
     */
    public interface AdDeleteListener {
        /**
         * Fired by deleteItem after a matching big-image ad was removed and the list rebound.
         */
        void onAdDelete();
    }

    /**
     * Holds the row view, its optional binding and the ad renderers. Every holder builds all three
     * renderers regardless of its view type.
     */
    public static class RelativeVideoHolder extends RecyclerView.ViewHolder {

        private View mView;
        private ViewBinding mBinding;
        private CaAdViewRender listAdRender;
        private CaAdViewRender bigPicAdRender;
        private CaAdViewRender clickBackAdRender;
        /**
         * Rebuilt by each bindClickBackAds call.
         */
        private CaAdViewRender composeAdRender;
        /**
         * Shared with composeAdRender, so big-image ads and composite click-back ads get the same
         * click handling.
         */
        private CaAdInteractionListener bigPicAdListener;
        private RelativeVideoAdapter mAdapter;
        /**
         * Activity-scoped view model used to load click-back ads.
         */
        public DetailPageResourceViewModel mDetailPageResourceViewModel;

        public RelativeVideoHolder(View itemView, ViewBinding binding, RelativeVideoAdapter adapter) {
            super(itemView);
            mView = itemView;
            mBinding = binding;
            mAdapter = adapter;
            // The item view's context must be a FragmentActivity, or this cast throws a
            // ClassCastException.
            mDetailPageResourceViewModel = HeytapViewModelProviders.of((FragmentActivity) itemView.getContext())
                    .get(DetailPageResourceViewModel.class);
            initRender();
        }

        private ClickRecommendAdViewFactory getClickRecommendAdViewFactory() {
            // Created lazily and stored on the adapter, so all holders share one banner factory
            // and setClickBackBannerOnResume can reach it.
            if (null == mAdapter.clickRecommendAdViewFactory) {
                mAdapter.clickRecommendAdViewFactory = new ClickRecommendAdViewFactory(getClickRecommendFactoryConfig());
            }
            return mAdapter.clickRecommendAdViewFactory;
        }

        private ClickRecommendAdViewFactory.BannerConfig getClickRecommendFactoryConfig() {
            // Configures an auto-looping banner with video autoplay off. The loop time comes from
            // the click-back config.
            return new ClickRecommendAdViewFactory.BannerConfig.Builder()
                    .setAutoLoop(true)
                    .setAutoPlayVideo(false)
                    .setLoopTime(ClickBackAdConfigManager.INSTANCE.getShortDetailsDuration())
                    .setListener(new ClickRecommendAdViewFactory.BannerListener() {
                        @Override
                        public void onBannerCardRemoved(View cardView, UniqueAd ad, int currentItem) {
                            // currentItem 为 0 时隐藏点后推与大图广告
                            if (currentItem == 0) {
                                // Both ad flags drop and the list rebinds only for index 0. The
                                // toast shows for every removal.
                                mAdapter.containsClickBackAds = false;
                                mAdapter.mContainsBigAd = false;
                                mAdapter.notifyDataSetChanged();
                            }
                            ToastUtils.showToast(
                                    cardView.getContext(),
                                    ResourceUtils.Companion.getString4(2131886226),
                                    false);
                        }
                    }).build();
        }

        /**
         * 详情页大图广告
         */
        private void initBigPicAdRender() {
            // A click on a big-image ad that supports click recommendation, with the feature
            // enabled in config, starts a click-back ad load. Debug builds show a toast when that
            // is not possible.
            bigPicAdListener = new CaAdInteractionListener() {

                @Override
                public void onAdClick(@NonNull View view,
                                      @NonNull UniqueAd uniqueAd,
                                      @Nullable Map<String, String> extraMap) {
                    super.onAdClick(view, uniqueAd, extraMap);
                    if (ClickRecommendAdViewFactory.supportClickRecommend(uniqueAd) &&
                            ClickBackAdConfigManager.INSTANCE.isShortDetailsClickBackEnabled()) {
                        loadClickBackAds(uniqueAd);
                    } else {
                        if (BuildFlags.isDebug) {
                            ToastUtils.showToast(
                                    view.getContext(),
                                    "当前广告不支持点后推广告",
                                    false);
                        }
                    }
                }

                // This and the remaining overrides only delegate to the base listener.
                @Override
                public void onAdClose(@NonNull View view,
                                      @NonNull UniqueAd uniqueAd,
                                      int type,
                                      @Nullable String feedbackDescription,
                                      @Nullable Map<String, String> extraMap) {
                    super.onAdClose(view, uniqueAd, type, feedbackDescription, extraMap);
                }

                @Override
                public void onAdRequestShownContext(@NonNull View view,
                                                    @NonNull UniqueAd uniqueAd,
                                                    @NonNull AdShownContext adShownContext,
                                                    @Nullable Map<String, String> extraMap) {
                    super.onAdRequestShownContext(view, uniqueAd, adShownContext, extraMap);
                }

                @Override
                public void onAdShow(@NonNull View view,
                                     @NonNull UniqueAd uniqueAd,
                                     @Nullable Map<String, String> extraMap) {
                    super.onAdShow(view, uniqueAd, extraMap);
                }

                @Override
                public int openAdvertorialH5(@NonNull View view,
                                             @NonNull UniqueAd uniqueAd,
                                             @Nullable String clickPosition,
                                             @Nullable Map<String, String> extras) {
                    return super.openAdvertorialH5(view, uniqueAd, clickPosition, extras);
                }
            };

            // Big-image renderer with no config holder and no recycler helper. bindBigImageAd and
            // composeAdRender both use its listener.
            bigPicAdRender = new CaAdViewRender(bigPicAdListener, "shortDetailBigImageAdNativeKey", 10000, null, null,
                    null);
        }

        /**
         * 点后推广告
         */
        private void initClickBackAdRender() {
            final CaAdInteractionListener clickBackAdListener = new CaAdInteractionListener() {
            };
            // The click-back renderer wraps the shared banner factory in its config holder. Its
            // recycler helper is reused by composeAdRender.
            clickBackAdRender = new CaAdViewRender(
                    clickBackAdListener,
                    "shortClickBackKey",
                    10000,
                    null,
                    new AdViewConfigHolder(getClickRecommendAdViewFactory()),
                    null);
        }

        /**
         * 详情页广告推荐
         */
        private void initRecommendAdListRender() {
            final CaAdInteractionListener listAdListener = new CaAdInteractionListener() {
                // Each override here only delegates to the base listener.
                @Override
                public void onAdClick(@NonNull View view,
                                      @NonNull UniqueAd uniqueAd,
                                      @Nullable Map<String, String> extraMap) {
                    super.onAdClick(view, uniqueAd, extraMap);
                }

                @Override
                public void onAdClose(@NonNull View view,
                                      @NonNull UniqueAd uniqueAd,
                                      int type,
                                      @Nullable String feedbackDescription,
                                      @Nullable Map<String, String> extraMap) {
                    super.onAdClose(view, uniqueAd, type, feedbackDescription, extraMap);
                }

                @Override
                public void onAdRequestShownContext(@NonNull View view,
                                                    @NonNull UniqueAd uniqueAd,
                                                    @NonNull AdShownContext adShownContext,
                                                    @Nullable Map<String, String> extraMap) {
                    super.onAdRequestShownContext(view, uniqueAd, adShownContext, extraMap);
                }

                @Override
                public void onAdShow(@NonNull View view,
                                     @NonNull UniqueAd uniqueAd,
                                     @Nullable Map<String, String> extraMap) {
                    super.onAdShow(view, uniqueAd, extraMap);
                }

                @Override
                public int openAdvertorialH5(@NonNull View view,
                                             @NonNull UniqueAd uniqueAd,
                                             @Nullable String clickPosition,
                                             @Nullable Map<String, String> extras) {
                    return super.openAdvertorialH5(view, uniqueAd, clickPosition, extras);
                }
            };

            // The list-ad renderer, used by bindListAd.
            listAdRender = new CaAdViewRender(listAdListener, "shortDetailListAdNativeKey", 10000, null, null, null);
        }

        private void initRender() {
            // The click-back renderer comes first and creates the shared factory if no holder has
            // done so yet. bigPicAdListener is also set here, before any bindClickBackAds call
            // reads it.
            initClickBackAdRender();
            initBigPicAdRender();
            initRecommendAdListRender();
        }

        private void loadClickBackAds(UniqueAd uniqueAd) {
            // Built from the adapter's current video, so mVideoInfo must be set and must be a
            // video article, because its source is read.
            UnifiedVideoArticleEntity videoArticleEntity = FeedEntityUtilKt.asVideoArticle(mAdapter.mVideoInfo);
            DrareVanContentEntity feedsContentEntity = mAdapter.mVideoInfo;
            // The parser carries the shared factory. It supplies the request and is also handed to
            // the load as the result parser, and the ad count comes from config.
            final CaAdParser caAdParser = new CaAdParser("shortClickBackKey", false,
                    new AdViewConfigHolder(getClickRecommendAdViewFactory()));
            mDetailPageResourceViewModel.loadClickBackAdInfo(videoArticleEntity.getSource(),
                    feedsContentEntity.getFromId(), feedsContentEntity.getArticleId(),
                    feedsContentEntity.getTitle(), "shortvideo_detailClickBack",
                    caAdParser.getTransAdRequest(), caAdParser,
                    feedsContentEntity.getFromId(), uniqueAd, ClickBackAdConfigManager.INSTANCE.getShortDetailsAdCount());
        }

        public void bindBigImageAd(UnifiedAdTransparentEntity data) {
            // Nothing binds without an SDK ad inside the entity.
            if (data == null || data.getSdkAd() == null) {
                return;
            }
            // Copies position id, position, ecpm, module id, red-packet info and unique-ad ids
            // into the render info.
            final CaVideoTransAdInfo caVideoTransAdInfo = new CaVideoTransAdInfo(
                    data.getSdkAd().getAdPosId(),
                    data.getSdkAd().getPos(), data.getSdkAd().getEcpm(),
                    data.getSdkAd().getAdModuleId(), data.getRedPacketInfo(), data.getUniqueAd());
            caVideoTransAdInfo.setAdReqId(data.getAdReqId());
            caVideoTransAdInfo.setRequestID(data.getUniqueAd().getRequestId());
            caVideoTransAdInfo.setAdId(data.getUniqueAd().getAdUid());
            caVideoTransAdInfo.setAdRender(bigPicAdRender);
            // Binding happens only when the row was created as a CaAdView.
            if (this.itemView instanceof CaAdView) {
                ((CaAdView) this.itemView).bindView(caVideoTransAdInfo, new YoliAdStatInfo(), null);
            }
        }


        /**
         * 为了绑定点后添加推广广告数据
         */
        public void bindClickBackAds(UnifiedAdTransparentEntity data) {
            // The instanceof check also rejects null.
            if (!(data instanceof UnifiedAdTransparentEntity)) {
                return;
            }
            final UnifiedAdTransparentEntity adTransparentEntity = (UnifiedAdTransparentEntity) data;
            final CaVideoTransAdInfo caVideoTransAdInfo = new CaVideoTransAdInfo(
                    adTransparentEntity.getSdkAd().getAdPosId(), adTransparentEntity.getSdkAd().getPos(),
                    adTransparentEntity.getSdkAd().getEcpm(), adTransparentEntity.getSdkAd().getAdModuleId(),
                    adTransparentEntity.getRedPacketInfo(),
                    adTransparentEntity.getUniqueAd());
            caVideoTransAdInfo.setAdReqId(adTransparentEntity.getAdReqId());
            caVideoTransAdInfo.setRequestID(adTransparentEntity.getUniqueAd().getRequestId());
            caVideoTransAdInfo.setAdId(adTransparentEntity.getUniqueAd().getAdUid());
            // 添加父类广告到复合广告集合
            clickBackAdRender.getFeedAdNative().addFeedAd(adTransparentEntity.getUniqueAd());

            // A fresh composite renderer is built on each bind. It pairs the big-image key and
            // listener with the click-back recycler helper, which now holds the parent ad added
            // above.
            composeAdRender = new CaAdViewRender(
                    bigPicAdListener,
                    "shortDetailBigImageAdNativeKey",
                    10000,
                    null,
                    null,
                    clickBackAdRender.getCaAdRecyclerAdHelper()
            );

            caVideoTransAdInfo.setAdRender(composeAdRender);
            if (this.itemView instanceof CaAdView) {
                ((CaAdView) this.itemView).bindView(caVideoTransAdInfo, new YoliAdStatInfo(), null);
            }
        }

        public void bindListAd(DrareVanContentEntity data) {
            // Non-ad entities are ignored, which also skips the padding below.
            if (!(data instanceof UnifiedAdTransparentEntity)) {
                return;
            }
            final UnifiedAdTransparentEntity adTransparentEntity = (UnifiedAdTransparentEntity) data;
            final CaVideoTransAdInfo caVideoTransAdInfo = new CaVideoTransAdInfo(
                    adTransparentEntity.getSdkAd().getAdPosId(), adTransparentEntity.getSdkAd().getPos(),
                    adTransparentEntity.getSdkAd().getEcpm(), adTransparentEntity.getSdkAd().getAdModuleId(),
                    adTransparentEntity.getRedPacketInfo(), adTransparentEntity.getUniqueAd());
            caVideoTransAdInfo.setAdReqId(adTransparentEntity.getAdReqId());
            caVideoTransAdInfo.setRequestID(adTransparentEntity.getUniqueAd().getRequestId());
            caVideoTransAdInfo.setAdId(adTransparentEntity.getUniqueAd().getAdUid());
            caVideoTransAdInfo.setAdRender(listAdRender);
            if (this.itemView instanceof CaAdView) {
                ((CaAdView) this.itemView).bindView(caVideoTransAdInfo, new YoliAdStatInfo(), null);
            }

            // Padding is applied after binding, on every bind.
            itemView.setPadding(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), 0);
        }

        public ViewBinding getBinding() {
            return mBinding;
        }
    }
}
