/*
 * Fills the views of a native ad from a FeedAdImpl: title, subtitle, single or three-image
 * material, video player, ad flag, brand logo, interaction button and app info. It also wires a
 * close view either to a feedback path or to a direct close. setFeedAd must come before binding,
 * because every binder that reads the ad returns without changes while feedAd is null.
 * setAdConfigs is optional, and each place that reads the configs falls back to a default when
 * they are null. Closing marks the native ad closed, may hide the container, and passes the
 * container to the ad's listener in onAdClose.
 */
package com.ixtavio.ca.core.play;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.VideoCacheManager;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.AnimatorPlayerView;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.BlockingTag;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.Material;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

import java.util.List;

/**
 * 广告视图数据绑定
 */
public class NativeAdViewDataBindingHelper {
    private static final String TAG = "NativeAdViewDataBindingHelper";

    private final Context context;
    private final ViewGroup container;
    private AdConfigs adConfigs;
    private FeedAdImpl feedAd;

    public NativeAdViewDataBindingHelper(@NonNull Context context, @NonNull ViewGroup container) {
        // The application context is kept for stats, feedback reports and the video cache, so the
        // helper holds no Activity. Image loading instead uses each ImageView's own context.
        this.context = context.getApplicationContext();
        this.container = container;
    }

    public void bindSubTitle(@Nullable TextView textView) {
        // Binders copy the field into a local, so one call works with a single ad even if
        // setFeedAd runs in between.
        FeedAdImpl feedAd = this.feedAd;
        if (textView == null || feedAd == null) {
            return;
        }
        textView.setText(feedAd.getNativeAd().getSubTitle());
    }

    public void bindTitle(@Nullable TextView textView) {
        FeedAdImpl feedAd = this.feedAd;
        if (textView == null || feedAd == null) {
            return;
        }
        textView.setText(feedAd.getNativeAd().getTitle());
    }

    public void setFeedAd(@NonNull FeedAd feedAd) {
        // The argument must be a FeedAdImpl; any other FeedAd implementation throws
        // ClassCastException here.
        this.feedAd = (FeedAdImpl) feedAd;
    }

    public void setAdConfigs(@Nullable AdConfigs adConfigs) {
        this.adConfigs = adConfigs;
    }

    public void bindImage(@Nullable ImageView imageView, @Nullable ImageLoader.Options options) {
        FeedAdImpl feedAd = this.feedAd;
        if (imageView == null || feedAd == null) {
            return;
        }
        FeedNativeAdImpl feedNativeAd = feedAd.getNativeAd();
        // Image modes 1, 2, 16, 5, 36, 86 and 1036 show the first material in imageView; every
        // other mode hides it. For example, mode 3 hides it here.
        int imageMode = feedAd.getImageMode();
        // 是不是纯图模式
        boolean isPureImageMode = imageMode == 1
                || imageMode == 2
                || imageMode == 16
                || imageMode == 5
                || imageMode == 36
                || imageMode == 86
                || imageMode == 1036;
        // In one of those modes with no materials, the view is still made visible but no image is
        // loaded into it.
        if ((isPureImageMode) && feedNativeAd.getMaterials() != null
                && !feedNativeAd.getMaterials().isEmpty()) {
            Material material = feedNativeAd.getMaterials().get(0);
            bindMaterialImage(imageView, material, options);
        }
        setViewsVisibility(isPureImageMode ? View.VISIBLE : View.GONE, imageView);

        // Mode 38 is not in the list above, so the view was just hidden. When there are at least
        // two materials, it is shown again with the second material's image.
        if (imageMode == 38
                && feedNativeAd.getMaterials() != null
                && feedNativeAd.getMaterials().size() > 1) {
            // 取第二个图片素材显示
            Material material = feedNativeAd.getMaterials().get(1);
            bindMaterialImage(imageView, material, options);
            setViewsVisibility(View.VISIBLE, imageView);
        }
    }

    public void bindThreeImages(@Nullable ImageView imageView1, @Nullable ImageView imageView2, @Nullable ImageView imageView3, @Nullable ImageLoader.Options options) {
        FeedAdImpl feedAd = this.feedAd;
        if (feedAd == null) {
            return;
        }

        int imageMode = feedAd.getImageMode();
        // Modes 3 and 37 show all three views. With fewer than three materials the views stay
        // visible but get no image. Any other mode hides all three.
        boolean isShowImage = imageMode == 3
                || imageMode == 37;
        if (isShowImage) {
            FeedNativeAdImpl feedNativeAd =  feedAd.getNativeAd();
            if(feedNativeAd.getMaterials() != null && feedNativeAd.getMaterials().size() >= 3) {
                if (imageView1 != null) {
                    bindMaterialImage(imageView1, feedNativeAd.getMaterials().get(0), options);
                }
                if (imageView2 != null) {
                    bindMaterialImage(imageView2, feedNativeAd.getMaterials().get(1), options);
                }
                if (imageView3 != null) {
                    bindMaterialImage(imageView3, feedNativeAd.getMaterials().get(2), options);
                }
            }
        }
        // Null views among the three are skipped by setViewsVisibility.
        setViewsVisibility(isShowImage ? View.VISIBLE : View.GONE, imageView1, imageView2, imageView3);
    }

    /**
     * 视频播放器: PlayerView 或者 AnimatorPlayerView
     *
     * @param playerView PlayerView 或者 AnimatorPlayerView
     */
    public void bindVideo(PlayerView playerView, @Nullable ImageLoader.Options options) {
        FeedAdImpl feedAd = this.feedAd;
        if (playerView == null || feedAd == null) {
            return;
        }
        AdConfigs adConfigs = this.adConfigs;
        FeedNativeAdImpl feedNativeAd = feedAd.getNativeAd();

        // The player is set up only in video mode, and only when the first material exists and is
        // valid.
        boolean isVideoMode = feedAd.isVideoMode();
        if (isVideoMode) {
            // 初始化播放器
            playerView.release();
            if (feedNativeAd.getMaterials() != null && !feedNativeAd.getMaterials().isEmpty()) {
                Material material = feedNativeAd.getMaterials().get(0);
                if (material != null && material.isValid()) {
                    String videoUrl = material.getUrl();
                    String videoCoverUrl = feedNativeAd.getVideoCover() != null ? feedNativeAd.getVideoCover().getUrl() : null;
                    // Only ads where isSkyFullAd is true and that are not splash ads get their URL
                    // routed through the video cache proxy. Those are also prepared right away
                    // below; all other ads keep the raw URL and are not prepared here.
                    boolean needProxy = feedAd.isSkyFullAd() && !feedAd.getNativeAd().getExtraInfo().isSplashAd();
                    String proxyUrl = needProxy ? VideoCacheManager.getInstance(context).getVideoProxyUrl(videoUrl) : videoUrl;
                    playerView.setThumbnailOptions(options);
                    playerView.setUp(proxyUrl, videoCoverUrl, null);

                    // With no configs, the player's mute and keep-screen-on settings are left as
                    // they were.
                    if (adConfigs != null) {
                        playerView.setPlayWithMute(adConfigs.playWithMute);
                        playerView.setKeepScreenOnWhenPlaying(adConfigs.keepScreenOnWhenPlaying);
                    }

                    bindPlayerView(playerView);

                    if (needProxy) {
                        playerView.prepare();
                    }
                }
            }
        }
        // In video mode the player is shown even when the first material was missing or invalid
        // and setUp never ran.
        setViewsVisibility(isVideoMode ? View.VISIBLE : View.GONE, playerView);
        // For an AnimatorPlayerView, the visibility just set is overridden: it is shown when the
        // display duration is positive and hidden otherwise, whatever the video mode.
        if (playerView instanceof AnimatorPlayerView) {
            LogTool.d(TAG, "bindData: AnimatorPlayerView");
            // getDisplayDuration is given the local adConfigs copy, which may be null.
            long displayDuration = getDisplayDuration(adConfigs, feedNativeAd);
            if (displayDuration > 0) {
                playerView.setVisibility(View.VISIBLE);
                ((AnimatorPlayerView) playerView).setUp(displayDuration);
                bindPlayerView(playerView);
            } else {
                playerView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 加载图片，空 url 按 "" 处理
     *
     * @param imageUrl 图片url
     */
    public void loadImage3(@NonNull ImageView imageView, @Nullable String imageUrl, @Nullable ImageLoader.Options options) {
        // A null URL is passed to the loader as an empty string instead of null.
        String url = imageUrl == null ? "" : imageUrl;
        Providers.getInstance(imageView.getContext()).getImageLoader().loadImage(imageView, url, options);
    }


    /**
     * 获取播放时长
     */
    private long getDisplayDuration(AdConfigs adConfigs, FeedNativeAd feedNativeAd) {
        // For an interactive of type 2, the result is the sum of its two duration fields, each
        // multiplied by 1000; for example, 5 and 3 give 8000. Otherwise it is
        // adConfigs.imageDuration, or 8000 when no configs are set.
        if (feedNativeAd != null) {
            Interactive interactive = feedNativeAd.getInteractive();
            if (interactive != null && interactive.getType() == 2) {
                return interactive.getBrokenWindowMatDuration() * 1000L + interactive.getBrokenWindowAppearCountDown() * 1000L;
            }
        }
        return adConfigs != null ? adConfigs.imageDuration : 8000L;
    }


    /**
     * 绑定 PlayerView 或者 AnimatorPlayerView
     *
     * @param playerView PlayerView 或者 AnimatorPlayerView
     */
    public void bindPlayerView(PlayerView playerView) {

    }


    /**
     * 绑定：InteractionButton
     */
    public void bindInteractionButton(@Nullable InteractionButton installButton) {
        FeedAdImpl feedAd = this.feedAd;
        if (installButton == null || feedAd == null) {
            return;
        }
        // The button gets the container as well as the ad.
        installButton.bindData(feedAd, container);
    }

    /**
     * 广告 flag
     *
     * @param adFlagTextView 显示广告 flag 的 View
     */
    public void bindAdFlag(@Nullable TextView adFlagTextView) {
        FeedAdImpl feedAd = this.feedAd;
        if (adFlagTextView == null || feedAd == null) {
            return;
        }
        String adFlagText = feedAd.getNativeAd().getAdFlagText();
        adFlagTextView.setText(adFlagText);
        // The flag view is hidden when the text is null or empty, and shown otherwise.
        adFlagTextView.setVisibility(TextUtils.isEmpty(adFlagText) ? View.GONE : View.VISIBLE);
    }


    /**
     * 品牌 logo
     */
    public void bindBrandLogo(@Nullable ImageView imageView, @Nullable ImageLoader.Options options) {
        FeedAdImpl feedAd = this.feedAd;
        if (imageView == null || feedAd == null) {
            return;
        }
        bindMaterialImage(imageView, feedAd.getNativeAd().getBrandLogo(), options);
    }


    /**
     * 关闭点击区域: 点击了会触发反馈或关闭逻辑
     *
     * @param closeView 关闭点击区域
     */
    public void bindCloseView(@Nullable View closeView) {
        FeedAdImpl feedAd = this.feedAd;
        if (closeView == null || feedAd == null) {
            return;
        }
        // 是否走闭合逻辑
        boolean shouldShowBlockingDialog = shouldShowBlockingDialog2();
        if (shouldShowBlockingDialog) {
            // 走反馈逻辑
            List<BlockingTag> blockingTags = feedAd.getNativeAd().getBlockingTags();
            // With no blocking tags, the close view is hidden and gets no click listener.
            if (blockingTags != null && !blockingTags.isEmpty()) {
                closeView.setVisibility(View.VISIBLE);
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogTool.d(TAG, "onClick: closeView = " + v + ", shouldShowBlockingDialog");

                        // A click first reports feedback of type 1 with no tag, then shows the
                        // dialog with the ad's tags.
                        onFeedback2(1, null);

                        showBlockingDialog2(blockingTags);
                    }
                });
            } else {
                closeView.setVisibility(View.GONE);
            }
        } else {
            // 走默认点击关闭逻辑
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogTool.d(TAG, "onClick: closeView = " + v + ", !shouldShowBlockingDialog");
                    // 点击事件
                    onClose2(0, "");
                    // 统计
                    Stat.newStat(context, 127)
                            .putStatCode("0")
                            .setFeedNativeAd(feedAd.getNativeAd())
                            .fire();
                }
            });
        }
    }


    /**
     * 绑定：AppInfoView（app 信息）
     *
     * @param appInfoView AppInfoView
     */
    public boolean bindAppInfo(@Nullable AppInfoView appInfoView) {
        FeedAdImpl feedAd = this.feedAd;
        if (appInfoView == null || feedAd == null) {
            return false;
        }

        // The container is handed to the view before bindData. The method returns bindData's
        // result, or false when the view or ad is missing.
        appInfoView.binNativeAdView(container);

        return appInfoView.bindData(feedAd);
    }


    /**
     * 是否显示闭合逻辑弹窗
     *
     * @return true 展示闭合逻辑弹窗, false 统一走默认的 onAdClose
     */
    public boolean shouldShowBlockingDialog2() {
        AdConfigs adConfigs = this.adConfigs;
        // For example, showBlockingDialog 2 gives false, while 0, 1 or no configs give true.
        return adConfigs == null || adConfigs.showBlockingDialog != 2;
    }


    /**
     * 反馈
     * 会触发 onAdClose 回调
     *
     * @param feedbackType 反馈类型
     * @param blockingTag  该反馈的 tag
     */
    public void onFeedback2(int feedbackType, @Nullable BlockingTag blockingTag) {
        LogTool.d(TAG, "onFeedback: feedbackType = " + feedbackType + ", blockingTag = " + blockingTag);
        FeedAdImpl feedAd = this.feedAd;
        if (feedAd == null) {
            return;
        }
        // 上报
        ActionUtilities.onFeedback(context, feedbackType, blockingTag, feedAd.getNativeAd(), null, null, new Runnable() {
            @Override
            public void run() {
                String reasonMsg = blockingTag != null ? blockingTag.getName() : "";
                FeedNativeAdImpl feedNativeAd = feedAd.getNativeAd();
                // A tag named "X" gives the stat message "onClosed:X" and reason "X". A null tag,
                // or one with an empty name, gives "onClosed" and an empty reason.
                String statMsg = TextUtils.isEmpty(reasonMsg) ? "onClosed" : "onClosed:" + reasonMsg;
                feedNativeAd.getMutableInfo().getExposeStat().onClosed(statMsg);
                // The close type is 0 whatever feedbackType was.
                onClose2(0, reasonMsg);
            }
        });
    }


    /**
     * 关闭广告方法
     *
     * @param closeType 关闭类型
     */
    public void onClose2(int closeType, String reasonMsg) {
        FeedAdImpl feedAd = this.feedAd;
        LogTool.i(TAG, "onClose: reasonMsg = " + reasonMsg + ", feedAd = " + feedAd);

        if (feedAd == null) {
            return;
        }

        // 标记 FeedNativeAd 为关闭状态
        feedAd.getNativeAd().getMutableInfo().setClosed(true);

        AdConfigs adConfigs = this.adConfigs;
        // The container is hidden when no configs are set or goneWhenClose is true.
        if (adConfigs == null || adConfigs.goneWhenClose) {
            container.setVisibility(View.GONE);
        }

        // onAdClose 事件回调
        AdInteractionListener interactionListener = feedAd.getAdInteractionListener();
        if (interactionListener != null) {
            // closeType and reasonMsg are passed through unchanged, with null as the last
            // argument.
            interactionListener.onAdClose(container, feedAd, closeType, reasonMsg, null);
        }
    }

    /**
     * 显示【不喜欢】弹窗
     *
     * @param blockingTags 反馈 tag 列表
     */
    public void showBlockingDialog2(@NonNull List<BlockingTag> blockingTags) {
        throw null;
    }


    private void bindMaterialImage(@Nullable ImageView imageView, @Nullable Material material, @Nullable ImageLoader.Options options) {
        if (imageView == null) {
            return;
        }
        // 图片加载
        String url = material != null && material.isValid() ? material.getUrl() : "";
        bindImageUrl(imageView, url, options);
    }

    /**
     * 加载图片
     *
     * @param imageView ImageView
     * @param imageUrl  图片url
     */
    public void bindImageUrl(@NonNull ImageView imageView, @Nullable String imageUrl, @Nullable ImageLoader.Options options) {
        loadImage3(imageView, imageUrl, options);
    }

    /**
     * 批量设置 View 的 visibility
     */
    private static void setViewsVisibility(int visibility, View... views) {
        // Null entries are skipped, so callers can pass optional views directly.
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
