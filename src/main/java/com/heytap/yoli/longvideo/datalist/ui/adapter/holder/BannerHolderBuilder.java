/*
 * Builds and binds the top banner carousel of a long-video list page as one adapter item.
 * onCreateViewHolder gives each ViewHolder its own PageChangeListener, which holds weak references
 * to the page lifecycle owner, the RecyclerView and the holder. onBindViewHolder passes the
 * UnifiedBannerEntity to ViewHolder.bind, which rebinds that listener, flattens the contents into
 * parallel title, subtitle, image, gif and ad-flag lists, and hands them to the LongBanner. As
 * pages change, the listener posts a tint color (BannerSwitchEvent) and video-start requests
 * (BannerVideoStartEvent) on the LiveDataBus, tagged with a banner id, and reports page exposure.
 * The holder follows the page lifecycle, window attachment and TelveNex service results to pause,
 * resume and refresh the banner; onViewRecycled removes its observers and releases banner
 * resources.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.common.ad.bean.AdLongListBean;
import com.heytap.common.ad.bean.CaVideoTransAdInfo;
import com.heytap.common.ad.cavideo.longdetail.common.BaseCommercialAdHelper;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder;
import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService;
import com.heytap.player.strategynew.PlayerStrategy;
import com.heytap.player.strategynew.controlpanel.PlayControlPanel;
import com.heytap.video.unified.biz.entity.UnifiedBannerEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.TransAdInfo;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.extendskt.ContextExtKt;
import com.heytap.yoli.component.extendskt.DisposableKt;
import com.heytap.yoli.component.utils.CoverImageSizeFactor;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.VisibilityUtils;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeItemContainerTopBannerBinding;
import com.heytap.yoli.longvideo.datalist.utils.BannerColorUtils;
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils;
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper;
import com.heytap.yoli.longvideo.datalist.utils.SourceFilter;
import com.heytap.yoli.longvideo.datalist.widget.LongBanner;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.youth.banner.listener.OnBannerListener;

import app.AppContextHolder;
import app.common3.BuildFlags;
import app.event.BannerSwitchEvent;
import app.event.BannerVideoStartEvent;
import app.log4.YoliLog;
import app.statreport.FilmEventReportUtil;
import com.heytap.yoli.component.utils.CollectionUtils;
import adapteritem.AdapterItem;
import adapteritem.InflatedView;
import adapteritem.WindowAttachListener;
import longvideo.holder.ItemExtensionsKt;
import player.api.MediaPlayer2;
import player.api.Playable;
import ui.image.ImageUrls;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Maps each adapter position to one UnifiedBannerEntity. The base class creates the holders, and
 * this class adds a page listener to each one and forwards binding and recycling to the holder.
 */
public class BannerHolderBuilder extends AdapterItem<UnifiedBannerEntity, BannerHolderBuilder.ViewHolder> {
    private static final String TAG = "BannerHolderBuilder";

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int holderType) {
        // The listener is created once per holder, not once per bind. Its bannerId is the hash
        // code of the item host, so every holder created for the same host tags its events with
        // the same id.
        ViewHolder holder = super.onCreateViewHolder(parent, holderType);
        holder.pageChangeListener = new BannerHolderBuilder.PageChangeListener(
                getItemContext().getHost().hashCode(),
                getItemContext().lifecycleOwner,
                getItemContext().recyclerView,
                holder
        );
        return holder;
    }

    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent) {
        // The third argument is false because the RecyclerView attaches the item view itself.
        FilmHomeItemContainerTopBannerBinding binding = FilmHomeItemContainerTopBannerBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new InflatedView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The entity may be null. ViewHolder.bind still resets layout and refresh state before it
        // returns early on null.
        UnifiedBannerEntity data = getInfo(position);
        holder.bind(data, position);
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Delegates to the holder, which disposes pending color fetches, stops and releases the
        // banner, and unregisters its lifecycle and TelveNex observers.
        holder.onViewRecycled();
    }

    /**
     * Drives the banner's per-page side effects: tint color, video-start requests and exposure
     * reporting. It must be bound with bind before the ViewPager calls it, because the scroll and
     * selection callbacks read contents and bannerEntity.
     */
    public static class PageChangeListener implements ViewPager.OnPageChangeListener {

        private static final String TAG = "BannerHolderBuilder";
        /**
         * Fallback tint, used when a page has no color of its own or while an ad image color is
         * still being computed.
         */
        private static final int DEFAULT_COLOR = Color.parseColor("#AAAAAA");

        /**
         * Becomes false when a drag starts and true again only at SCROLL_STATE_IDLE. A page
         * selected while it is true is reported as an automatic rotation ("auto"), otherwise as
         * "manual".
         */
        private boolean isScrollIdle = true;
        /**
         * 吸色位置
         */
        private int absorbColorPosition = -1;
        /**
         * The page whose show time is currently running. When another page is selected, the time
         * since its elementShowStartTime is added to its showTime.
         */
        private SignContentEntity previousEntity;

        /**
         * All three are held weakly. isLifecycleResumed and isStartPlaying check the lifecycle
         * owner and RecyclerView references for null before using them.
         */
        private final WeakReference<LifecycleOwner> lifecycleOwnerRef;
        private final WeakReference<RecyclerView> recyclerViewRef;
        private final WeakReference<BannerHolderBuilder.ViewHolder> viewHolderRef;
        /**
         * Put into every BannerSwitchEvent and BannerVideoStartEvent posted here, so receivers can
         * tell which banner host sent them.
         */
        private final int bannerId;
        private boolean colorNotSetByScroll = true;

        /**
         * selectedPosition is the page whose color was last requested. onPageScrolled moves it
         * during a drag, and onPageSelected overwrites it. lastSelectedPosition is the last page
         * fully handled by onPageSelected; it stays at -1 until the first selection.
         */
        private UnifiedBannerEntity bannerEntity;
        private int selectedPosition;
        private int lastSelectedPosition = -1;
        /**
         * 存储 url 对应的 color
         */
        private Map<String, Integer> colorByUrl;
        /**
         * Changed only by bind. It becomes the immerse entity's absorb flag when the banner sits
         * at adapter position 0 and the page effect switch is open; in every other case it keeps
         * its previous value.
         */
        private boolean absorbColorEffect;
        private List<SignContentEntity> contents;

        /**
         * 记录上一次上报曝光的索引
         */
        private int lastBoundPosition = -1;

        /**
         * RXJava 资源管理
         */
        private CompositeDisposable disposables;

        public PageChangeListener(
                int bannerId,
                @NonNull LifecycleOwner lifecycleOwner,
                @NonNull RecyclerView recyclerView,
                @NonNull BannerHolderBuilder.ViewHolder viewHolder
        ) {
            this.bannerId = bannerId;
            lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);
            recyclerViewRef = new WeakReference<>(recyclerView);
            viewHolderRef = new WeakReference<>(viewHolder);
        }

        /**
         * Creates the container lazily. disposeColorRequests nulls the field, so the next fetch
         * gets a fresh container, because a disposed CompositeDisposable would immediately dispose
         * anything added to it afterwards.
         */
        private void addDisposable(@NonNull Disposable disposable) {
            if (disposables == null) {
                disposables = new CompositeDisposable();
            }
            disposables.add(disposable);
        }

        private void logColorChange(String color, int position) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG,"banner color:%s, position:%s", color, position);
            }
        }

        /**
         * Returns false once the lifecycle owner has been collected. Only the RESUMED state
         * counts; STARTED does not.
         */
        private boolean isLifecycleResumed() {
            LifecycleOwner lifecycleOwner = lifecycleOwnerRef.get();
            if (lifecycleOwner == null) {
                return false;
            }
            return lifecycleOwnerRef.get().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
        }

        /**
         * Decides whether to post a video-start event. It returns false if the list is gone, the
         * page is not resumed or the banner is under 30% visible. If another player is in state 2,
         * the result depends only on that player's visibility. For example, with that player's
         * view 80% visible the result is true, and with it 100% visible the result is false.
         * Otherwise the result is true when either the page being left or the page being entered
         * has a valid film vid.
         */
        private boolean isStartPlaying(int position) {
            if (recyclerViewRef.get() == null) {
                return false;
            }
            if (!isLifecycleResumed()) {
                return false;
            }
            // ViewHolder.getBannerView reads the holder directly, so this line depends on the
            // holder reference still being alive.
            int visibleAreaPercent = VisibilityUtils.INSTANCE.getVisiblePercent(ViewHolder.getBannerView(viewHolderRef.get()), null);
            boolean isDebug = BuildFlags.isDebug;
            if (isDebug) {
                YoliLog.debug(TAG,"isStartPlaying: visibleAreaPercent = " + visibleAreaPercent);
            }

            if (visibleAreaPercent < 30) {
                // Banner 可见面积小于 30 时不播放
                return false;
            }
            //如果其他播放器播放中，不允许自动播放
            final MediaPlayer2 player = PlayControlPanel.getInstance().getPlayer();
            if (player != null && player.getState() == 2) {
                //如果其他播放器未完全可见，允许自动播放banner视频
                if (player.getPlayerView() != null &&
                    VisibilityUtils.INSTANCE.getVisiblePercent(player.getPlayerView().getPlayerView(), null) < 100) {
                    if (isDebug) {
                        YoliLog.debug(TAG,"isStartPlaying: other video is playing but playerVisible < 100");
                    }
                    return true;
                }
                if (isDebug) {
                    YoliLog.debug(TAG,"isStartPlaying: other video is playing");
                }
                return false;
            }

            if (bannerEntity == null) {
                return false;
            }

            // Local variable that shadows the field. This is the page being left, taken from
            // lastSelectedPosition; an index that is not valid, such as the initial -1, gives
            // null. onPageSelected therefore must call this before it updates
            // lastSelectedPosition.
            SignContentEntity previousEntity = ListUtils.isValidIndex(
                            bannerEntity.getContentsBeans(), lastSelectedPosition)
                    ? bannerEntity.getContentsBeans().get(lastSelectedPosition) : null;
            SignContentEntity currentEntity = ListUtils.isValidIndex(
                            bannerEntity.getContentsBeans(), position)
                    ? bannerEntity.getContentsBeans().get(position) : null;

            if (UnifiedBannerEntity.Companion.hasValidFilmVid(previousEntity) || UnifiedBannerEntity.Companion.hasValidFilmVid(currentEntity)) {
                if (isDebug) {
                    YoliLog.debug(TAG,"isStartPlaying: previousEntity or currentEntity is Video");
                }
                return true;
            }
            return false;
        }

        /**
         * Success callback of an asynchronous tint fetch. The color is always cached by URL, but
         * it is posted only if absorbColorPosition still equals the page it was fetched for. For
         * example, if page 2's fetch finishes after the user has moved to page 3, the color is
         * cached for later and page 3's tint stays. The throws clause matches RxJava's Consumer
         * signature.
         */
        private void onColorAbsorbed(String url, int position, Integer color) throws Exception {
            // 吸色成功后，通知更新
            if (colorByUrl == null) {
                colorByUrl = new HashMap<>();
            }
            colorByUrl.put(url, color);
            YoliLog.info(TAG,"setAbsorbColor currentColorPosition=%s, position=%s, tineColor=%s", absorbColorPosition, position, color);
            if (absorbColorPosition == position) {
                logColorChange(color.toString(), absorbColorPosition);
                LiveDataBus.get()
                        .with("listdata.EVENT_BANNER_SWITCH", BannerSwitchEvent.class)
                        .postValue(new BannerSwitchEvent(bannerId, color));
            }
        }

        /**
         * Error consumer for the tint fetch. Because one is supplied, a failed fetch is only
         * logged and is not routed to RxJava's global error handler; the default color posted
         * earlier stays.
         */
        private static void logColorError(Throwable it) throws Exception {
            // 吸色失败，只记录日志
            YoliLog.info(TAG,"setAbsorbColor error: " + it.getMessage());
        }

        /**
         * Records the page first, so results of older asynchronous fetches are dropped by
         * onColorAbsorbed. An ad page takes its color from the first ad material's image URL: an
         * empty URL gives the default color, a cached URL gives its cached color, and otherwise
         * the default color is posted at once and the real tint is fetched. A non-ad page uses its
         * baseImgColor string, parsed by Color.parseColor (for example "#RRGGBB"), or the default
         * color when that string is empty.
         */
        private void setAbsorbColor(SignContentEntity contentBean, int position) {
            absorbColorPosition = position;

            YoliLog.info(TAG,"setAbsorbColor: position= " + position + ", title= " + contentBean.title + ", isAdType = " + contentBean.isAdType()
                            + ", baseImgColor= " + contentBean.baseImgColor);
            if (contentBean.isAdType()) {
                String url = null;
                try {
                    // Any exception on this path, such as a missing ad or an empty materials list,
                    // leaves url null, which takes the empty-URL branch below.
                    url = contentBean.getAd().mats.get(0).url;
                } catch (Exception e) {
                    YoliLog.info(TAG, "setAbsorbColor, exception msg = " + e.getMessage());
                }
                YoliLog.info(TAG,"image url = " + url);
                if (TextUtils.isEmpty(url)) {
                    // 广告静态图片资源为空时，取默认色值通知更新
                    logColorChange("url is empty, defaultColor", absorbColorPosition);
                    LiveDataBus.get()
                            .with("listdata.EVENT_BANNER_SWITCH", BannerSwitchEvent.class)
                            .postValue(new BannerSwitchEvent(bannerId, DEFAULT_COLOR));
                    return;
                }

                // 不为空，但已经有吸色后的色值，直接通知更新
                if (colorByUrl != null && colorByUrl.get(url) != null) {
                    logColorChange(colorByUrl.get(url).toString(), absorbColorPosition);
                    LiveDataBus.get()
                            .with("listdata.EVENT_BANNER_SWITCH", BannerSwitchEvent.class)
                            .postValue(new BannerSwitchEvent(
                                    bannerId,
                                    colorByUrl.get(url)
                            ));
                    return;
                }

                // 当前没有缓存色值，先通知默认色值
                logColorChange("defaultColor", absorbColorPosition);
                // Posting the default color before the fetch keeps the bar from showing the
                // previous page's tint while the new one is computed.
                LiveDataBus.get()
                        .with("listdata.EVENT_BANNER_SWITCH", BannerSwitchEvent.class)
                        .postValue(new BannerSwitchEvent(bannerId, DEFAULT_COLOR));

                // Final copies for the lambda. The position check against absorbColorPosition
                // happens when the result arrives, not here.
                final String sourceUrl = url;
                final int finalPosition = position;
                addDisposable(BannerColorUtils.INSTANCE.takeUrlColorTint(url)
                        .subscribe(
                                tintColor -> onColorAbsorbed(sourceUrl, finalPosition, tintColor),
                                it -> logColorError(it)));
            } else {
                int color;
                if (!contentBean.baseImgColor.isEmpty()) {
                    color = Color.parseColor(contentBean.baseImgColor);
                    logColorChange(contentBean.baseImgColor, position);
                } else {
                    color = DEFAULT_COLOR;
                    logColorChange("is not ad, defaultColor", position);
                    YoliLog.warn(TAG, "setAbsorbColor: is not ad, baseImgColor is empty, use defaultColor! position= " + position + ", title= " + contentBean.title);
                }
                LiveDataBus
                        .get()
                        .with("listdata.EVENT_BANNER_SWITCH", BannerSwitchEvent.class)
                        .postValue(new BannerSwitchEvent(bannerId, color));
            }
        }

        /**
         * 释放 RXJava 资源
         */
        public void disposeColorRequests() {
            // Cancels all pending tint fetches. Their callbacks will no longer post colors for
            // this banner.
            DisposableKt.disposeIfNeeded(disposables);
            disposables = null;
        }

        /**
         * 强制将当前条目的埋点数据重新上报一次
         */
        public void rebindCurrent() {
            // Re-reports the last reported page with forceUpdate set, using the current scroll
            // state as the auto flag. Nothing happens if no page has been reported yet (the value
            // is -1).
            int index = lastBoundPosition;
            if (index < 0) {
                return;
            }
            reportBannerShow(bannerEntity, index, isScrollIdle, true);
        }

        /**
         * 上报顶部 banner 曝光数据
         *
         * @param bannerEntity 顶部 banner 数据
         * @param position     当前切换到的位置
         * @param isAuto       是否是 banner 自动轮播
         * @param forceUpdate  强制更新
         */
        public void reportBannerShow(
                UnifiedBannerEntity bannerEntity,
                int position,
                boolean isAuto,
                boolean forceUpdate
        ) {
            // 避免同一位置多次上报埋点（除非需要强制上报）
            if (lastBoundPosition == position && !forceUpdate) {
                // Skips the report when the same page is reported again. For example, reporting
                // page 3 twice sends one event unless the second call is forced.
                return;
            }
            //记录下
            lastBoundPosition = position;

            //处理上报数据
            UnifiedLongVideoCommonEntity param = UnifiedCommonHelper.INSTANCE
                    .parseBannerEntity(bannerEntity, position);

            // Changes the shared content entity itself. A window-video entry takes the window
            // video's title as its episode title, and, unless it is a highlight, featureType
            // becomes 2 when it has a valid film vid and 5 otherwise.
            SignContentEntity contentBean = param.getContent();
            if (contentBean != null && contentBean.windowVideoBean != null) {
                contentBean.episodeTitle = contentBean.windowVideoBean.getTitle();
                if (!contentBean.isHighLight()) {
                    contentBean.featureType = UnifiedBannerEntity.Companion.hasValidFilmVid(contentBean)
                            ? 2 : 5;
                }
            }

            Map extras = UnifiedCommonHelper.INSTANCE.buildReportParams(param, null);
            //轮播曝光事件
            extras.put("showType", isAuto ? "auto" : "manual");
            extras.put("moduleOpen", "0");


            // Conditions are checked in order: a window video with a valid film vid is
            // "video_card", then an entry that can show the subscribe button is
            // "icon_appointment", and anything else is "content_list".
            String positionType;
            if (contentBean != null && contentBean.windowVideoBean != null
                    && UnifiedBannerEntity.Companion.hasValidFilmVid(contentBean)) {
                positionType = "video_card";
            } else if (contentBean != null && contentBean.canShowSubscribeBtn()) {
                positionType = "icon_appointment";
            } else {
                positionType = "content_list";
            }
            extras.put("positionType", positionType);

            // Ad pages stop here after the content entity has already been updated, so no content
            // exposure event is sent for them.
            if (param.getContent() != null && param.getContent().isAdType()) {
                return;
            }
            FilmEventReportUtil.reportContentExposureWithTimeOnly(
                    AppContextHolder.getInstance().getContext(),
                    System.currentTimeMillis(),
                    param.getReportContext().getSourcePageInfoEntity(),
                    extras
            );
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // SCROLL_STATE_SETTLING leaves the flag unchanged, so a page settling after a drag
            // still counts as manual until the pager becomes idle.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                isScrollIdle = false;
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                isScrollIdle = true;
            }
        }

        @Override
        public void onPageScrolled(
                int position,
                float positionOffset,
                int positionOffsetPixels
        ) {
            // Marks every page the pager scrolls over as shown, even one that is only partly
            // visible.
            if (position < contents.size()) {
                // A color picked here during the drag means onPageSelected must not pick it again;
                // onPageSelected applies a color only while this flag is true, and it is true only
                // for a zero offset on the selected page.
                colorNotSetByScroll = positionOffset == 0 && position == selectedPosition;
                contents.get(position).contentIsShow = true;

                // On special-shaped screens the tint is never changed during a drag, so only
                // onPageSelected can apply it there.
                if (ResponsiveUtilsKt.isSpecialShapedDevice()) {
                    //异形屏情况
                    return;
                }

                if (absorbColorEffect) {
                    // 打开吸色开关时，只处理偏移过半（offset > 0.5）以及刚好变化的 position，其他忽略
                    if (positionOffset > 0.5) {
                        // Past half the width, the page being dragged in is position + 1, and the
                        // modulo wraps it. For example, with 5 pages, position 4 at offset 0.7
                        // gives newPos 5, which wraps to page 0 for the color.
                        int newPos = (position + 1);
                        if (newPos != selectedPosition) {
                            selectedPosition = newPos % contents.size();
                            setAbsorbColor(contents.get(selectedPosition), selectedPosition);
                        }
                    } else if (position != selectedPosition) {
                        selectedPosition = position;
                        setAbsorbColor(contents.get(selectedPosition), selectedPosition);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            boolean isDebug = BuildFlags.isDebug;
            if (isDebug) {
                YoliLog.debug(TAG, "onPageSelected() ---> position:" + position
                        + ", filmName:" + bannerEntity.getContentsBeans().get(position).title
                        + ", featureType:" + bannerEntity.getContentsBeans().get(position).featureType);
            }

            // Set before the bounds check, so a later scroll compares against this page even when
            // the rest of the handling is skipped.
            selectedPosition = position;
            if (position >= contents.size()) {
                return;
            }

            // Selecting the same page again does nothing more: no video start, no color and no
            // exposure report.
            if (lastSelectedPosition == position) {
                return;
            }

            if (isStartPlaying(position)) {
                if (isDebug) {
                    YoliLog.debug(TAG,"onPageSelected: position " + position);
                }
                LiveDataBus
                        .get()
                        .with("listdata.EVENT_BANNER_VIDEO_START", BannerVideoStartEvent.class)
                        .postValue(new BannerVideoStartEvent(bannerId));
            }

            // Must come after isStartPlaying, which reads the previous value to find the page
            // being left.
            lastSelectedPosition = position;

            if (isDebug) {
                YoliLog.debug(TAG,"onPageSelected: position= " + position + ", isAbsorbColorNotSetByScroll= " + colorNotSetByScroll);
            }
            // 吸色逻辑
            if (colorNotSetByScroll && absorbColorEffect) {
                setAbsorbColor(contents.get(selectedPosition), position);

            }

            // Exposure and show time are recorded only while the page is resumed. Selections made
            // in the background are not reported.
            if (isLifecycleResumed()) {
                // banner 翻页上报埋点
                reportShow(bannerEntity, position, isScrollIdle);

                contents.get(position).contentIsShow = true;
                contents.get(position).loopMode = isScrollIdle ? "auto" : "manual";

                // Adds the elapsed time to the page being left. For example, a page started at
                // 1000 ms and left at 4000 ms gains 3000 ms of showTime. A start time of 0 means
                // its timer never ran.
                if (previousEntity != null && previousEntity.elementShowStartTime != 0) {
                    previousEntity.showTime += System.currentTimeMillis() - previousEntity.elementShowStartTime;
                }
                previousEntity = contents.get(position);
                previousEntity.elementShowStartTime = System.currentTimeMillis();
            }
        }

        /**
         * 为 true 时从第一条重新强制上报曝光
         *
         * @param isVisible 是否刷新
         */
        public void onVisibilityChanged(boolean isVisible) {
            // Clears the last reported position and force-reports page 0 as an automatic exposure,
            // so reporting starts again from the first page.
            if (isVisible && bannerEntity != null) {
                lastBoundPosition = -1;
                reportBannerShow(
                        bannerEntity,
                        0,
                        true,
                        true
                );
            }
        }

        /**
         * Stores the entity and its contents for the scroll and selection callbacks. The holder
         * calls this before it installs the listener on the banner.
         */
        public void bind(UnifiedBannerEntity data, int position) {
            this.bannerEntity = data;
            this.contents = data.getContentsBeans();

            // 如果是第一个顶部 banner，尝试吸色
            ImmerseColorEntity immerseColorEntity = data.getImmerseColorEntity();
            if (position == 0 &&
                    immerseColorEntity != null &&
                    immerseColorEntity.isOpenPageEffectSwitch()) {

                this.absorbColorEffect = immerseColorEntity.isAbsorbColorPageEffect();
            }
        }

        /**
         * Returns the raw contents list. resetContentShowState uses it to clear the show state of
         * every page.
         */
        public static List getContentsOf(PageChangeListener listener) {
            return listener.contents;
        }

        public List<SignContentEntity> getContents() {
            return contents;
        }

        /**
         * Normal page-change report, not forced, so it is skipped when the page equals the last
         * reported one.
         */
        private void reportShow(UnifiedBannerEntity bannerEntity, int position, boolean isAuto) {
            reportBannerShow(bannerEntity, position, isAuto, false);
        }
    }

    /**
     * Holds one banner item. It keeps the banner's parallel data lists, follows the page lifecycle
     * and window attachment to stop and resume the carousel, and forwards the playback calls of
     * IChannelPlayHolder to the LongBanner. Most of those calls return false, null, 0 or an empty
     * type when the banner is null.
     */
    public static class ViewHolder extends AbsHomeStaggeredViewHolder implements DefaultLifecycleObserver, WindowAttachListener, IChannelPlayHolder {

        /**
         * Parallel lists: index i describes content i. bindContents clears and refills them on
         * every bind, and the banner receives these same list objects.
         */
        public List<String> titles = new ArrayList<>();
        public List<String> subTitles = new ArrayList<>();
        public List<String> imageUrls = new ArrayList<>();
        public List<String> gifUrls = new ArrayList<>();

        /**
         * 0:非广告; 1:广告
         */
        public List<Integer> adFlags = new ArrayList<>();
        /**
         * Assigned by the builder after the constructor runs, so it is still null inside the
         * constructor.
         */
        public BannerHolderBuilder.PageChangeListener pageChangeListener;
        public FilmHomeItemContainerTopBannerBinding binding;
        /**
         * bannerEntity is overwritten on every bind, even with null. boundEntity is set only when
         * bindBanner runs, and onAdClosed edits that one.
         */
        public UnifiedBannerEntity bannerEntity;
        public DesignThemeRes designTheme;
        public UnifiedBannerEntity boundEntity;
        public LongBanner banner;
        private LongBanner bannerView;

        /**
         * Kept as fields so that onViewRecycled removes the same observer instances that
         * observeTelveNex registered. A fresh method reference would not match.
         */
        private final Observer<Boolean> telveNexObserver = this::updateTelveNexButton;

        private final Observer<Map<String, Object>> telveNexQueryObserver = this::updateTelveNexState;

        public ViewHolder(
                @NonNull InflatedView inflatedView,
                @NonNull AbsMultiItemTypeAdapter<UnifiedBannerEntity, ViewHolder> adapter
        ) {
            super(inflatedView, adapter);
            binding = (FilmHomeItemContainerTopBannerBinding) getBinding();
            // Forces wrap-content height. bind repeats this after applyLayoutParams, which may
            // change the layout params.
            binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            banner = (LongBanner) itemView.findViewById(R.id.bannerView);
            // The holder watches the page lifecycle to stop and resume the banner. bind adds it
            // again after recycling; AndroidX ignores adding the same observer twice.
            getItemContext().lifecycleOwner.getLifecycle().addObserver(this);
            banner.setLifecycleOwner(getItemContext().lifecycleOwner);
            if (binding != null) {
                bannerView = binding.bannerView;
                bannerView.refresh();
                prepareBanner();
            }

            // Both observers are bound to the page lifecycle owner; they are removed when this
            // holder is recycled and added again when it is bound.
            observeTelveNex();
        }

        private void observeTelveNex() {
            // Observing again with the same observer and the same owner has no effect in LiveData,
            // so repeated calls from bind are harmless while the holder is still registered.
            getTelveNexService().getTelveNexResult().observe(getItemContext().lifecycleOwner, telveNexObserver);
            getTelveNexService().getQueryTelveNexResult().observe(getItemContext().lifecycleOwner, telveNexQueryObserver);
        }

        /**
         * Order matters here. Observers are restored first, in case a recycle removed them.
         * setRefresh then reads the refresh flag, which may force a report of page 0, and the flag
         * is cleared. After the null check, the page listener is bound before it is installed on
         * the banner, and the data lists are built before bindBanner uses them.
         */
        public void bind(UnifiedBannerEntity data, int position) {
            getItemContext().lifecycleOwner.getLifecycle().addObserver(this);
            observeTelveNex();
            banner.refresh();
            banner.setOnBannerAdListener(this::onAdClosed);

            //设置数据更新标志
            setRefresh(ItemExtensionsKt.isBannerRefresh(getItemContext()));
            applyLayoutParams(binding.getRoot());

            //取出后复位
            ItemExtensionsKt.setBannerRefresh(getItemContext(), false);
            binding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            this.bannerEntity = data;
            if (bannerEntity == null) {
                return;
            }
            designTheme = data.getDesignThemeRes();

            // 绑定页码监听
            if (pageChangeListener != null) {
                pageChangeListener.bind(bannerEntity, position);
            }
            banner.setOnPageChangeListener(pageChangeListener);

            ArrayList<AdLongListBean> adLongListBeans = new ArrayList<>();
            ArrayList<CaVideoTransAdInfo> caVideoTransAdInfos = new ArrayList<>();
            // Fills the two ad lists passed in, and returns the module id for plain ad entries:
            // the page code, or "" when there are none.
            String adModuleId = bindContents(bannerEntity, adLongListBeans, caVideoTransAdInfos);

            bindBanner(bannerEntity, adModuleId, adLongListBeans, caVideoTransAdInfos);
        }

        private String bindContents(UnifiedBannerEntity data, ArrayList<AdLongListBean> adLongListBeans, ArrayList<CaVideoTransAdInfo> caVideoTransAdInfos) {
            List<SignContentEntity> contentBeans = data.getContentsBeans();
            PageGroupEntity.PageEntity pageEntity = data.getReportContext().getPageEntity();

            String adModuleId = "";
            BaseCommercialAdHelper commercialAdHelper = data.getFilmBannerAdHelper();
            // Entries that carry transAdInfo are parsed through the commercial ad helper into
            // CaVideoTransAdInfo, with an empty ad uid when parsing yields null. Entries with only
            // an ad bean go into adLongListBeans, and each such entry sets the module id to the
            // page code.
            for (SignContentEntity contentBean : contentBeans) {
                if (contentBean == null) {
                    continue;
                }
                TransAdInfo transAdInfo = contentBean.transAdInfo;
                if (transAdInfo != null) {
                    UniqueAd uniqueAd = commercialAdHelper.parseAd(
                            transAdInfo.adPosId,
                            transAdInfo.pos,
                            transAdInfo.adModuleId,
                            transAdInfo.getCommercialAdTransMessage()
                    );
                    CaVideoTransAdInfo caVideoTransAdInfo = new CaVideoTransAdInfo(
                            transAdInfo.adPosId,
                            transAdInfo.pos,
                            0,
                            transAdInfo.adModuleId,
                            null,
                            uniqueAd
                    );
                    caVideoTransAdInfo.setAdRender(commercialAdHelper.getAdSdkHelperRender());
                    caVideoTransAdInfo.setAdUid(uniqueAd == null ? "" : uniqueAd.getAdUid());
                    caVideoTransAdInfos.add(caVideoTransAdInfo);
                } else if (contentBean.getAd() != null) {
                    adModuleId = pageEntity != null ? pageEntity.code : "";
                    adLongListBeans.add(contentBean.getAd());
                }
            }


            titles.clear();
            subTitles.clear();
            imageUrls.clear();
            gifUrls.clear();
            adFlags.clear();

            if (!contentBeans.isEmpty()) {
                for (int i = 0; i < contentBeans.size(); i++) {
                    SignContentEntity signContent = contentBeans.get(i);
                    String title;
                    String subTitle;
                    // An ad entry that has an ad object shows the ad's subtitle and ad text. Every
                    // other entry shows its own title and recommendation text.
                    if (signContent.isAdType()
                            && signContent.getAd() != null) {
                        title = signContent.getAd().subTitle;
                        subTitle = signContent.getAd().adText;
                    } else {
                        title = signContent.title;
                        subTitle = signContent.recommendInfo;
                    }
                    titles.add(title);
                    subTitles.add(subTitle);
                    // The size factor depends only on the item type, so it is the same for every
                    // entry of this banner.
                    CoverImageSizeFactor imageSizeFactor = CoverImageSizeHelper.INSTANCE.getCoverSizeFactor(data.getItemType());
                    imageUrls.add(
                            ImageUrls.appendResizeParams(
                                    signContent.imageSwitch,
                                    4,
                                    signContent.imgUrl,
                                    imageSizeFactor));
                    // The animated URL is chosen from gifUrl and dynamicWebpUrl through
                    // ImageUrls.pickNonEmpty.
                    String realgifUrl = ImageUrls.pickNonEmpty(
                            signContent.gifUrl,
                            signContent.dynamicWebpUrl);
                    gifUrls.add(realgifUrl);
                    adFlags.add(signContent.isAdType() ? 1 : 0);
                }
            }
            return adModuleId;
        }

        /**
         * Looks up the TelveNex service by its ARouter path each time it is called, and casts the
         * result.
         */
        private ITelveNexService getTelveNexService() {
            return (ITelveNexService) ARouter.getInstance()
                    .build("/telvenex/service/catch_video")
                    .navigation();
        }

        /**
         * Decided by the first entry only: a ZTV first entry turns off long press for the whole
         * banner.
         */
        private boolean isLongPressEnabled(UnifiedBannerEntity data) {
            SignContentEntity contentBean = data.getContentsBeans().get(0);
            if (contentBean != null) {
                return !contentBean.isZTV();
            } else {
                return true;
            }
        }

        /**
         * Ad pages are ignored here. Other pages get a copied report context, so setting the
         * position does not change the entity's shared context.
         */
        private void onBannerClicked(UnifiedBannerEntity bannerData, int position) {
            SignContentEntity contentBean = bannerData.getContentsBeans().get(position);

            if (contentBean.isAdType()) {
                return;
            }

            FilmChannelReportContext filmChannelReportContext = FilmChannelReportContext.copy(
                    bannerData.getReportContext()
            );
            filmChannelReportContext.setPosition(position);
            contentBean.contentPosition = position;
            contentBean.setReportContext(filmChannelReportContext);

            bannerData.setContent(contentBean);
            contentBean.contentCommonData = UnifiedCommonHelper.INSTANCE.buildCommonReportData(bannerData);

            // Whole seconds since the current item started showing. For example, 12,500 ms gives
            // 12. The abs keeps the value non-negative even if the start time is later than now.
            int bannerClickTime = (int) (Math.abs(System.currentTimeMillis() - banner.getShowItemStartTime()) / 1000);

            String positionType;
            if (UnifiedBannerEntity.Companion.hasValidFilmVid(contentBean)) {
                positionType = "video_card";
            } else {
                // Non-video entries are marked with featureType 5 before the click is handled.
                contentBean.featureType = 5;
                positionType = contentBean.canShowSubscribeBtn()
                        ? "icon_appointment" : "content_list";
            }
            contentBean.contentCommonData.put("positionType", positionType);
            contentBean.contentCommonData.put("bannerClickTime", String.valueOf(bannerClickTime));

            ContentClickUtils.handleClick(
                    ContextExtKt.findActivity(binding.getRoot().getContext()),
                    contentBean,
                    filmChannelReportContext.getSourcePageInfoEntity(),
                    true
            );
        }

        private void onBannerLongClicked(
                UnifiedBannerEntity bannerData,
                int position
        ) {
            // Entries whose linkType and source fail SourceFilter get no long-press action.
            SignContentEntity contentBean = bannerData.getContentsBeans().get(position);
            // 判断数据是否合法
            if (!SourceFilter.isAllowedSource(contentBean.linkType, contentBean.source)) {
                return;
            }
            // 补全数据
            contentBean.setReportContext(bannerData.getReportContext());
            // Copies the theme background and the immerse icon color onto the entry, so the
            // episode list opened below can use them.
            if (bannerData.getDesignThemeRes() != null) {
                contentBean.videoBriefIntroBg = bannerData.getDesignThemeRes().getBackgroundColor();
            }
            if (bannerData.getImmerseColorEntity() != null) {
                contentBean.isNightModeColor = bannerData.getImmerseColorEntity().getListIconColor();
            }

            contentBean.contentCommonData = UnifiedCommonHelper.INSTANCE.buildCommonReportData(bannerData);
            // 进入到剧集列表
            bannerData.setContent(bannerData.getContentsBeans().get(position));
            onEpisodeClick(bannerData, position);
        }

        private void onSubscribeClicked(
                UnifiedBannerEntity bannerData,
                int position
        ) {
            // Without a network connection, only a toast is shown and no event is posted.
            if (bannerData == null) {
                return;
            }

            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.show(AppContextHolder.getInstance().getContext().getString(R.string.network_error));
                return;
            }
            UnifiedLongVideoCommonEntity param = new UnifiedLongVideoCommonEntity(
                    bannerData.getPageElementEntity(),
                    bannerData.getFromId(),
                    bannerData.getStyleType()
            );
            SignContentEntity contentBean = bannerData.getContentsBeans().get(position);
            param.setContent(contentBean);
            param.setTelveNex(contentBean.isTelveNex());

            // post事件，将数据传递出去
            postTelveNexEvent(param);
        }

        /**
         * Only disposes pending tint fetches; banner playback is stopped separately by the
         * callers.
         */
        private void releaseListener() {
            if (pageChangeListener != null) {
                pageChangeListener.disposeColorRequests();
            }
        }

        /**
         * Clears the shown flag and show time of every page and restarts their timers now.
         * onResume calls it so that exposure is measured again from the moment the page resumes.
         */
        private void resetContentShowState() {
            if (pageChangeListener != null && !CollectionUtils.isEmpty(PageChangeListener.getContentsOf(pageChangeListener))) {
                for (SignContentEntity contentBean : (List<SignContentEntity>) PageChangeListener.getContentsOf(pageChangeListener)) {
                    contentBean.contentIsShow = false;
                    contentBean.showTime = 0;
                    contentBean.elementShowStartTime = System.currentTimeMillis();
                }
            }
        }

        /**
         * Listeners are rebuilt for each entity so that their lambdas capture the current data.
         * onAdClosed calls this again after removing an entry. The long-press listener is set only
         * when isLongPressEnabled allows it.
         */
        private void setBannerListeners(UnifiedBannerEntity bannerData) {
            banner.setOnBannerListener(createBannerListener(bannerData));
            if (isLongPressEnabled(bannerData)) {
                banner.setOnBannerLongListener(createLongListener(bannerData));
            }
            //banner 点击预约功能
            banner.setOnSubscribeListener(createSubscribeListener(bannerData));
        }

        private void bindBanner(
                UnifiedBannerEntity bannerData,
                String adModuleId,
                ArrayList<AdLongListBean> adLongListBeans,
                ArrayList<CaVideoTransAdInfo> caVideoTransAdInfos
        ) {
            // Titles and data are handed over before build() is called, which comes last.
            banner.setBannerTitles(titles);
            banner.setBannerSubTitles(subTitles);
            boundEntity = bannerData;
            banner.setData(imageUrls, gifUrls, adLongListBeans, caVideoTransAdInfos, adFlags, adModuleId, bannerData);
            setBannerListeners(bannerData);
            banner.build();
        }

        /**
         * TelveNex result callback. It does nothing when there are no contents; otherwise it
         * refreshes the subscribe state on the banner for the service's current sid.
         */
        private void updateTelveNexButton(Boolean isTelveNex) {
            if (bannerEntity == null || bannerEntity.getContentsBeans() == null || bannerEntity.getContentsBeans().isEmpty()) {
                return;
            }
            String sid = getTelveNexService().getSid();
            banner.refreshSubscribeStatus(sid, isTelveNex);
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "updateTelveNexBtnByClick: sid=%s", sid);
            }
        }

        /**
         * Query callback. It passes the map of the service's query results to the banner
         * unchanged.
         */
        private void updateTelveNexState(Map<String, Object> hasVideos) {
            if (bannerEntity == null || bannerEntity.getContentsBeans() == null || bannerEntity.getContentsBeans().isEmpty()) {
                return;
            }
            banner.updateSubscribeStatus(hasVideos);
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "updateTelveNexBtnByQueryState: hasTelveNex=%s", hasVideos.toString());
            }
        }

        @NotNull
        private OnBannerListener createBannerListener(UnifiedBannerEntity bannerData) {
            // The banner reports only a position; the lambda adds the entity that was bound when
            // the listener was created.
            return (position) -> onBannerClicked(bannerData, position);
        }

        @NotNull
        private LongBanner.LongBannerListener createLongListener(UnifiedBannerEntity bannerData) {
            return (position) -> onBannerLongClicked(bannerData, position);
        }

        @NotNull
        private LongBanner.SubscribeListener createSubscribeListener(UnifiedBannerEntity bannerData) {
            return (int position) -> onSubscribeClicked(bannerData, position);
        }

        @Override
        public boolean isFullscreen() {
            // Playback queries like this one go to the LongBanner and return a neutral value when
            // the banner is missing.
            if (banner != null) {
                return banner.isFullscreen();
            }
            return false;
        }

        @Override
        public Playable getIPlayable() {
            if (banner != null) {
                return banner.getIPlayable();
            }
            return null;
        }

        @Override
        public int getVisibleAreaPercent() {
            if (banner != null) {
                return banner.getVisibleAreaPercent();
            }
            return 0;
        }

        @Override
        public boolean isValid() {
            if (banner != null) {
                return banner.isValid();
            }
            return false;
        }

        @Override
        public boolean isPlayingWith(PlayerStrategy strategy) {
            if (banner != null) {
                return banner.isPlayingWith(strategy);
            }
            return false;
        }

        @Override
        public void onAttachedToWindow() {
            // Resumes only when the page is resumed and the fragment is visible. It also forces
            // the current page's exposure to be reported again, because the view has just come
            // back on screen.
            if (banner != null && isResume() && isFragmentVisible()) {
                banner.onResumeBanner();
                // 强制刷新一次埋点数据
                pageChangeListener.rebindCurrent();
            }
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            // At the end of the page lifecycle, the holder cancels tint fetches and fully releases
            // the banner.
            releaseListener();
            if (banner != null) {
                banner.stopBanner();
                banner.releaseSource();
            }
        }

        @Override
        public void onDetachedFromWindow() {
            if (banner != null) {
                // Only stops the carousel without releasing it, so onAttachedToWindow can resume
                // it later.
                banner.stopBanner();
            }
        }

        @Override
        public void onFragmentHiddenChanged(boolean hidden) {
            if (null == banner) {
                return;
            }
            // Hiding stops the carousel. Showing resumes it and reports the current page again,
            // and the banner is then told the new hidden state.
            if(hidden) {
                banner.stopBanner();
            } else {
                banner.onResumeBanner();
                // 强制刷新一次埋点数据
                pageChangeListener.rebindCurrent();
            }
            banner.onFragmentHiddenChanged2(hidden);
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            if (banner != null) {
                banner.stopBanner();
            }
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            // When the fragment is not visible, this returns before the show state is reset, so it
            // also skips the reset.
            if (!isFragmentVisible()) {
                return;
            }
            // Resumes only while attached. A banner that is detached waits for onAttachedToWindow.
            if (banner != null && banner.isAttachedToWindow()) {
                banner.onResumeBanner();
            }
            // 重置内容曝光数据
            resetContentShowState();
        }

        /**
         * Undoes everything that bind and the constructor registered, and releases the banner's
         * drawables and sources. bind registers the observers again if the holder is reused.
         */
        public void onViewRecycled() {
            releaseListener();
            if (banner != null) {
                banner.stopBanner();
                banner.clearDrawableViews();
                banner.releaseSource();
            }
            getItemContext().lifecycleOwner.getLifecycle().removeObserver(this);
            getTelveNexService().getTelveNexResult().removeObserver(telveNexObserver);
            getTelveNexService().getQueryTelveNexResult().removeObserver(telveNexQueryObserver);
        }

        public void onAdClosed(int position) {
            // Ignores positions outside the bound contents. For example, with 4 entries, 4 is
            // ignored and 1 is removed, leaving 3.
            if (position < 0 || position >= boundEntity.getContentsBeans().size()) {
                return;
            }
            boundEntity.getContentsBeans().remove(position);
            // Only the listeners are rebuilt; the parallel lists given to the banner are not
            // rebuilt here.
            setBannerListeners(boundEntity);
        }

        @Override
        public void setPlayMode(String playMode) {
            if (banner != null) {
                banner.setPlayMode(playMode);
            }
        }

        @Override
        public boolean shouldAutoStart() {
            if (banner != null) {
                return banner.shouldAutoStart();
            }
            return false;
        }

        @Override
        public boolean shouldAutoStop() {
            if (banner != null) {
                return banner.shouldAutoStop();
            }
            return false;
        }

        @NonNull
        @Override
        public String type() {
            if (banner != null) {
                return banner.type();
            }
            return "";
        }

        /**
         * Requires pageChangeListener, which the builder sets after construction. When isRefresh
         * is true, the listener force-reports page 0.
         */
        public void setRefresh(boolean isRefresh) {
            banner.setIsRefresh(isRefresh);
            pageChangeListener.onVisibilityChanged(isRefresh);
        }

        /**
         * Does nothing when the binding gave no banner view.
         */
        public void prepareBanner() {
            if (null == bannerView) {
                return;
            }
            bannerView.refresh();
        }

        @Override
        public void startPlayWithStrategy(
                PlayerStrategy playerStrategy,
                boolean isVisible
        ) {
            if (banner != null) {
                banner.startPlayWithStrategy(playerStrategy, isVisible);
            }
        }

        @Override
        public void stopPlay(PlayerStrategy playerStrategy) {
            if (banner != null) {
                banner.stopPlay(playerStrategy);
            }
        }

        @Override
        public void stopPlayWithMode(
                PlayerStrategy playerStrategy,
                StopMode mode
        ) {
            // Ignores the stop mode and always performs a plain stop.
            stopPlay(playerStrategy);
        }

        @Override
        public boolean shouldApplyMargins() {
            return true;
        }

        /**
         * Static accessor used by PageChangeListener.isStartPlaying to measure how much of the
         * banner is visible.
         */
        public static LongBanner getBannerView(ViewHolder holder) {
            return holder.bannerView;
        }

        @Override
        public IFilmPreloadable getIFilmPreloadable() {
            // The bound entity itself is the preload source, and it is null when the last bind
            // received null.
            return bannerEntity;
        }
    }
}
