/*
 * Maps feed ads to integer list view types and builds the matching ad views for an adapter-style
 * host. setup must run before any type lookup or view creation. It lays out a contiguous block of
 * view type numbers from the caller's start index, leaving room for subclass-reserved types ahead
 * of the built-in ones. getItemViewType picks a type from an ad's image mode, live info and
 * interaction data. createHolderView turns that type back into a view through overridable creator
 * hooks, then bindHolderView attaches the ad and the configs from setup, reporting failures
 * instead of throwing.
 */
package com.ixtavio.feed.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.core.nativead.Interactive;
import com.ixtavio.ca.core.play.EmptyNativeAdView;
import com.ixtavio.ca.core.play.NativeAdViewTemplate;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.LiveInfo;
import com.ixtavio.feed.nativead.Material;

import java.util.List;

/**
 * 广告 view 工厂类
 */
public abstract class AdViewFactory extends AbsAdViewFactory {
    private static final String TAG = "AdViewFactory";

    // Item ViewType 开始索引
    private int mItemViewTypeStartIndex;

    /**
     * Built-in view type numbers, each set in setup as base plus a fixed offset from 0 to 23;
     * until setup runs they all hold 0.
     */
    private int mItemViewTypeSmallImage;
    private int mItemViewTypeLargeImage16x9;
    private int mItemViewTypeLargeImage16x8;
    private int mItemViewTypeGroupImage;
    private int mItemViewTypeVideo;
    private int mItemViewTypeVerticalImage;
    private int mItemViewTypeVerticalVideo;
    private int mItemViewTypePatchVideo;
    private int mItemViewTypeAppSmallIcon;
    private int mItemViewTypeSmallVideo;
    private int mItemViewTypeBrokenWindowLargeImage;
    private int mItemViewTypeBrokenWindowVideo;
    private int mItemViewTypeTextLink;
    private int mItemViewTypeTkLive; // 直播
    private int mItemViewTypeVerticalTkLive; // 直播（垂直布局）
    private int mItemViewTypeSplashImage; // 开屏单图
    private int mItemViewTypeVerticalGroupImage; // 垂直多图
    private int mItemViewTypeSplashVideo; // 开屏视频
    private int mItemViewTypeTextList; // 文本列表广告
    private int mItemViewTypeImageTextList; // 文图列表广告
    private int mItemViewTypeLargeImageTextList; // 大图文列表广告
    private int mItemIndeterminateSizeGroupImage; // 不定尺寸的组图
    private int mItemViewTypeLargeImage21x9; // 大图21:9
    private int mItemViewTypeBrandImage; // 品牌大图

    /**
     * Offset 24, the highest number in the block: returned for ads that match no case, and
     * createHolderView gives it only an empty placeholder view.
     */
    private int mItemViewTypeUnknown;

    /**
     * Upper end of the inclusive range used by containsItemViewType and getItemViewTypeCount;
     * after setup it equals the unknown type.
     */
    private int mLastItemViewType;

    /**
     * Handed to every bound view in bindHolderView together with the ad.
     */
    private AdConfigs mAdConfigs;
    private AdInteractionListener mAdInteractionListener; // 广告交互回调，例如：广告点击事件、下载事件等

    /**
     * Must be called before getItemViewType, createHolderView or the range methods, since every
     * type field is 0 until here.
     */
    @Override
    public void setup(@NonNull FeedAdNative feedAdNative, @NonNull AdInteractionListener adInteractionListener,
                      @NonNull AdConfigs adConfigs, int startIndex) {
        mItemViewTypeStartIndex = startIndex;
        // 预留给外部的 ViewType 之后依次分配内置 ViewType
        int base = startIndex + getReservedItemViewTypeCount();
        mItemViewTypeSmallImage = base;
        mItemViewTypeLargeImage16x9 = base + 1;
        mItemViewTypeLargeImage16x8 = base + 2;
        mItemViewTypeGroupImage = base + 3;
        mItemViewTypeVideo = base + 4;
        mItemViewTypeVerticalImage = base + 5;
        mItemViewTypeVerticalVideo = base + 6;
        mItemViewTypePatchVideo = base + 7;
        mItemViewTypeAppSmallIcon = base + 8;
        mItemViewTypeSmallVideo = base + 9;
        mItemViewTypeBrokenWindowLargeImage = base + 10;
        mItemViewTypeBrokenWindowVideo = base + 11;
        // Live takes offset 12 and text link 13, the reverse of the field order; the lookups here
        // compare against these fields, not against offsets.
        mItemViewTypeTkLive = base + 12;
        mItemViewTypeTextLink = base + 13;
        mItemViewTypeVerticalTkLive = base + 14;
        mItemViewTypeSplashImage = base + 15;
        mItemViewTypeVerticalGroupImage = base + 16;
        mItemViewTypeSplashVideo = base + 17;
        mItemViewTypeTextList = base + 18;
        mItemViewTypeImageTextList = base + 19;
        mItemViewTypeLargeImageTextList = base + 20;
        mItemIndeterminateSizeGroupImage = base + 21;
        mItemViewTypeLargeImage21x9 = base + 22;
        mItemViewTypeBrandImage = base + 23;
        // 不支持的广告类型
        mItemViewTypeUnknown = base + 24;

        // The unknown type is the highest number, so it closes the range.
        mLastItemViewType = mItemViewTypeUnknown;

        mAdInteractionListener = adInteractionListener;
        mAdConfigs = adConfigs;
    }

    /**
     * Reuses a recycled view only if it is already a NativeAdTemplateView, whatever type it was
     * built for; anything else, null included, gets a fresh view.
     */
    @Override
    @NonNull
    public NativeAdTemplateView createHolderView(@NonNull ViewGroup parent, int viewType, @Nullable View convertView) {
        if (convertView instanceof NativeAdTemplateView) {
            return (NativeAdTemplateView) convertView;
        } else {
            return createHolderView(parent, viewType);
        }
    }

    /**
     * Never returns null: a type whose hook yields nothing, the unknown type, or any throwable
     * during creation ends in an EmptyNativeAdView.
     */
    @NonNull
    private NativeAdTemplateView createHolderView(@NonNull ViewGroup parent, int viewType) {
        NativeAdTemplateView adView = null;
        long startTime = System.currentTimeMillis();
        Context context = parent.getContext();
        int reservedTypeCount = getReservedItemViewTypeCount();
        try {
            // Fresco initialization through Providers is requested on every call, before any
            // creator hook runs.
            Providers.getInstance(context).initializeFresco();
            // Exact match against the numbers laid out in setup; a hook that returns null leaves
            // adView null for the fallbacks below.
            if (viewType == mItemViewTypeSmallImage) {
                adView = createSmallImageAdView(parent);
            } else if (viewType == mItemViewTypeLargeImage16x9) {
                adView = createLargeImageAdView16x9(parent);
            } else if (viewType == mItemViewTypeLargeImage16x8) {
                adView = createLargeImageAdView16x8(parent);
            } else if (viewType == mItemViewTypeGroupImage) {
                adView = createGroupImageAdView(parent);
            } else if (viewType == mItemViewTypeVideo) {
                adView = createVideoAdView(parent);
            } else if (viewType == mItemViewTypeVerticalImage) {
                adView = createVerticalImageAdView(parent);
            } else if (viewType == mItemViewTypeVerticalVideo) {
                adView = createVerticalVideoAdView(parent);
            } else if (viewType == mItemViewTypePatchVideo) {
                adView = createPatchVideoAdView(parent);
            } else if (viewType == mItemViewTypeAppSmallIcon) {
                adView = createAPPSmallIconAdView(parent);
            } else if (viewType == mItemViewTypeSmallVideo) {
                adView = createSmallVideoAdView(parent);
            } else if (viewType == mItemViewTypeBrokenWindowLargeImage) {
                adView = createBrokenWindowLargeImageAdView(parent);
            } else if (viewType == mItemViewTypeBrokenWindowVideo) {
                adView = createBrokenWindowVideoAdView(parent);
            } else if (viewType == mItemViewTypeTextLink) {
                adView = createTextLinkAdView(parent);
            } else if (viewType == mItemViewTypeTkLive) {
                adView = createTkLiveAdView(parent);
            } else if (viewType == mItemViewTypeVerticalTkLive) {
                adView = createVerticalTkLiveAdView(parent);
            } else if (viewType == mItemViewTypeSplashImage) {
                adView = createSplashImageAdView(parent);
            } else if (viewType == mItemViewTypeVerticalGroupImage) {
                adView = createVerticalGroupImageAdView(parent);
            } else if (viewType == mItemViewTypeSplashVideo) {
                adView = createSplashVideoAdView(parent);
            } else if (viewType == mItemViewTypeTextList) {
                adView = createTextListAdView(parent);
            } else if (viewType == mItemViewTypeImageTextList) {
                adView = createImageTextListAdView(parent);
            } else if (viewType == mItemViewTypeLargeImageTextList) {
                adView = createLargeImageTextListAdView(parent);
            } else if (viewType == mItemIndeterminateSizeGroupImage) {
                adView = createIndeterminateSizeGroupImageAdView(parent);
            } else if (viewType == mItemViewTypeLargeImage21x9) {
                adView = createLargeImageAdView21x9(parent);
            } else if (viewType == mItemViewTypeBrandImage) {
                adView = createBrandImage(parent);
            }

            // A built-in type whose hook returned null, or any number outside the built-in set,
            // goes to the reserved-type hook, but only when the subclass declared reserved types.
            if (adView == null && viewType != mItemViewTypeUnknown && reservedTypeCount > 0) {
                adView = createReservedHolderView(parent, viewType);
            }

            // Second fallback; the unknown type skips both fallbacks and so always ends as an
            // empty view.
            if (adView == null && viewType != mItemViewTypeUnknown) {
                adView = createDefaultAdView(parent);
            }
        } catch (Throwable e) {
            LogTool.e("AdViewFactory", "createHolderView: ", e);
            String msg = FeedUtilities.getExceptionMessage(e);
            FeedUtilities.showDevExceptionToast("createHolderView error:" + msg);
            Stat.newStat(context, 4).putStatMsg(msg).setReportForce(true).fire();
        }

        if (adView == null) {
            adView = new EmptyNativeAdView(context);
        }

        // Every returned view, the placeholder included, is handed this factory.
        adView.setAdViewFactory(this);

        LogTool.iArray(TAG, "createHolderView: viewType = ", viewType, ", adView = ", adView,
                ", startIndex = ", mItemViewTypeStartIndex, ", reservedItemViewTypeCount = ", reservedTypeCount,
                ", costTime = ", System.currentTimeMillis() - startTime);
        return adView;
    }

    @Override
    public int getItemViewTypeStartIndex() {
        return mItemViewTypeStartIndex;
    }

    /**
     * Non-FeedAd inputs, null included, give the unknown type. Live info takes priority over image
     * mode; otherwise each image mode maps to one type, with modes 2 and 4 also depending on the
     * interaction type and mode 2 on the first material's aspect ratio.
     */
    @Override
    public int getItemViewType(UniqueAd uniqueAd) {
        if (!(uniqueAd instanceof FeedAd)) {
            return mItemViewTypeUnknown;
        }

        FeedAd feedAd = (FeedAd) uniqueAd;
        // Goes through the overridable getImageMode, so a subclass can remap modes before the
        // checks below.
        int imageMode = getImageMode(feedAd);
        FeedNativeAd feedNativeAd = feedAd.getNativeAd();

        LiveInfo liveInfo = feedNativeAd.getLiveInfo();
        // Live layout needs all of these: live type 1, non-empty open room id and request id,
        // non-zero position, and supportTkLive accepting this image mode; failing any one falls
        // through to the image mode switch.
        if (liveInfo != null && liveInfo.getLiveType() == 1 &&
                !TextUtils.isEmpty(liveInfo.getOpenRoomId()) && !TextUtils.isEmpty(liveInfo.getRequestId()) &&
                liveInfo.getPosition() != 0 && supportTkLive(imageMode)) {

            // 垂直图、垂直视频、小视频使用垂直布局
            if (imageMode == 16 || imageMode == 17 || imageMode == 15) {
                return mItemViewTypeVerticalTkLive;
            }
            return mItemViewTypeTkLive;
        }

        Interactive interactive = feedNativeAd.getInteractive();
        // An interaction of type 2 switches image modes 2 and 4 to their broken-window variants.
        boolean hasTool = interactive != null && interactive.getType() == 2;

        switch (imageMode) {
            case 1:
                return mItemViewTypeSmallImage;
            case 2:
                if (hasTool) {
                    return mItemViewTypeBrokenWindowLargeImage;
                }
                int viewType = mItemViewTypeLargeImage16x9;
                List<Material> materials = feedNativeAd.getMaterials();
                if (materials != null && !materials.isEmpty()) {
                    Material material = materials.get(0);
                    // Example: a first material with ratio 2.0 gets the 16:8 type, while 1.78
                    // stays 16:9; with no materials the type stays 16:9.
                    if (material.getAspectRatio() > 1.88f) {
                        // 宽高比大于 1.88
                        viewType = mItemViewTypeLargeImage16x8;
                    }
                }
                return viewType;
            case 3:
                return mItemViewTypeGroupImage;
            case 16:
                return mItemViewTypeVerticalImage;
            case 17:
                return mItemViewTypeVerticalVideo;
            case 8:
                return mItemViewTypePatchVideo;
            case 5:
                return mItemViewTypeAppSmallIcon;
            case 15:
                return mItemViewTypeSmallVideo;
            case 4:
                if (hasTool) {
                    return mItemViewTypeBrokenWindowVideo;
                }
                return mItemViewTypeVideo;
            case 12:
                return mItemViewTypeTextLink;
            case 36:
                return mItemViewTypeSplashImage;
            case 37:
                return mItemViewTypeVerticalGroupImage;
            case 65:
                return mItemViewTypeSplashVideo;
            case 95:
                return mItemViewTypeTextList;
            case 97:
                return mItemViewTypeImageTextList;
            case 98:
                return mItemViewTypeLargeImageTextList;
            case 38:
                return mItemIndeterminateSizeGroupImage;
            case 86:
                return mItemViewTypeLargeImage21x9;
            case 1036:
                return mItemViewTypeBrandImage;
            // Unlisted modes give the unknown type, which createHolderView renders as an empty
            // view.
            default:
                return mItemViewTypeUnknown;
        }
    }

    /**
     * Inclusive range test, so reserved types below the built-in block count as this factory's
     * too; with start 10 and no reserved types, 10 through 34 match.
     */
    @Override
    public boolean containsItemViewType(int itemViewType) {
        return itemViewType >= mItemViewTypeStartIndex && itemViewType <= mLastItemViewType;
    }

    /**
     * Example: start 10, no reserved types and unknown 34 give 25; each reserved type adds one.
     */
    @Override
    public int getItemViewTypeCount() {
        return mLastItemViewType - mItemViewTypeStartIndex + 1;
    }

    /**
     * Always returns true; problems go to onBindHolderError instead, with code 3 for an unusable
     * view or ad and code 5 for a thrown exception.
     */
    @Override
    public boolean bindHolderView(View convertView, UniqueAd uniqueAd) {
        LogTool.i(TAG, "bindHolderView: view = " + convertView + ", uniqueAd = " + uniqueAd);
        long startTime = System.currentTimeMillis();
        FeedAdImpl feedAd = null;
        try {
            if (uniqueAd instanceof FeedAdImpl) {
                feedAd = (FeedAdImpl) uniqueAd;
                // The listener is attached whenever the ad is a FeedAdImpl, even when the view
                // then proves unusable.
                feedAd.setAdInteractionListener(mAdInteractionListener);
            }
            // An EmptyNativeAdView from the creation fallback is never bound and takes the error
            // path instead.
            if (convertView instanceof NativeAdTemplateView && !(convertView instanceof EmptyNativeAdView)
                    && uniqueAd instanceof FeedAdImpl) {
                ((FeedAdImpl) uniqueAd).bindView((NativeAdTemplateView) convertView);

                ((NativeAdTemplateView) convertView).bindData(feedAd, mAdConfigs);
                LogTool.dArray(TAG, "bindHolderView: costTime = ", System.currentTimeMillis() - startTime,
                        ", uniqueAd = ", uniqueAd);
            } else {
                String msg = "bindHolderView: illegal view = " + convertView + ", uniqueAd = " + uniqueAd;
                LogTool.w(TAG, "FeedWarn " + msg);
                NativeAdViewTemplate.onBindHolderError(convertView, feedAd, null, mAdInteractionListener,
                        3, msg);
            }
        } catch (Throwable e) {
            LogTool.e(TAG, "FeedWarn bindHolderView: ", e);
            String msg = FeedUtilities.getExceptionMessage(e);
            NativeAdViewTemplate.onBindHolderError(convertView, feedAd, null, mAdInteractionListener,
                    5, msg);
        }

        return true;
    }

    /** The ad configs given to setup, null before it. */
    @Nullable
    public AdConfigs getAdConfigs2() {
        return mAdConfigs;
    }

    @Nullable
    @Override
    public AdFilter getAdFilter() {
        // No filter unless a subclass overrides this.
        return null;
    }

    /**
     * 获取需要预留给外部使用的ViewType数量
     */
    public int getReservedItemViewTypeCount() {
        // Zero keeps createReservedHolderView from being called; a subclass returning more shifts
        // every built-in type up by that amount.
        return 0;
    }

    /**
     * 判断是否支持直播广告
     *
     * @param imageMode 广告类型
     * @return true:支持，false:不支持
     */
    public boolean supportTkLive(int imageMode) {
        // Live ads of any image mode qualify unless a subclass narrows this.
        return true;
    }

    /**
     * 获取 FeedAd 广告类型
     */
    public int getImageMode(@NonNull FeedAd feedAd) {
        // Override point read by getItemViewType before any mapping.
        return feedAd.getImageMode();
    }

    /**
     * 创建小图文广告 view
     */
    @Nullable
    public abstract NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent);

    /**
     * 创建大图（16:9）文广告 view
     */
    @Nullable
    public abstract NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent);

    /**
     * 创建大图（16:8）文广告 view
     */
    @Nullable
    public abstract NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent);

    /**
     * 创建21:9大图文广告 view
     */
    @Nullable
    public NativeAdTemplateView createLargeImageAdView21x9(@NonNull ViewGroup parent) {
        // A null result here sends createHolderView on to the reserved hook, then
        // createDefaultAdView, then an empty view.
        return null;
    }

    /**
     * 创建组图文广告 view
     */
    @Nullable
    public abstract NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent);

    /**
     * 创建视频文广告 view
     */
    @Nullable
    public abstract NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent);

    /**
     * 创建小尺寸视频广告 view
     */
    @Nullable
    public NativeAdTemplateView createSmallVideoAdView(@NonNull ViewGroup parent) {
        return null;
    }

    /**
     * 创建垂直图文广告 view
     */
    @Nullable
    public abstract NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent);

    /**
     * 创建垂直视频广告 view
     */
    @Nullable
    public abstract NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent);

    /**
     * 创建贴片视频广告 view
     */
    @Nullable
    public NativeAdTemplateView createPatchVideoAdView(@NonNull ViewGroup parent) {
        // Patch video reuses the regular video view unless overridden.
        return createVideoAdView(parent);
    }

    /**
     * 创建 APP 小图标广告 view
     */
    @Nullable
    public NativeAdTemplateView createAPPSmallIconAdView(@NonNull ViewGroup parent) {
        return null;
    }

    /**
     * 创建大图破窗广告 View
     */
    @Nullable
    public NativeAdTemplateView createBrokenWindowLargeImageAdView(@NonNull ViewGroup parent) {
        // Broken-window large image reuses the 16:9 view unless overridden.
        return createLargeImageAdView16x9(parent);
    }

    /**
     * 创建视频破窗广告 View
     */
    @Nullable
    public NativeAdTemplateView createBrokenWindowVideoAdView(@NonNull ViewGroup parent) {
        // Broken-window video reuses the regular video view unless overridden.
        return createVideoAdView(parent);
    }

    /**
     * 创建直播广告 view
     */
    @Nullable
    public NativeAdTemplateView createTkLiveAdView(@NonNull ViewGroup parent) {
        return null;
    }

    /**
     * 创建垂直方向直播广告 view
     */
    @Nullable
    public NativeAdTemplateView createVerticalTkLiveAdView(@NonNull ViewGroup parent) {
        return null;
    }

    /**
     * 创建文本链接广告 view
     */
    @Nullable
    public NativeAdTemplateView createTextLinkAdView(@NonNull ViewGroup parent) {
        return null;
    }

    /**
     * 创建支持自定义广告类型
     */
    @Nullable
    public NativeAdTemplateView createReservedHolderView(@NonNull ViewGroup parent, int viewType) {
        // Called for every unmatched type other than unknown, not only the reserved numbers, and
        // only when the reserved count is above zero.
        return null;
    }

    /**
     * 创建开屏单图广告 view
     */
    @Nullable
    public NativeAdTemplateView createSplashImageAdView(@NonNull ViewGroup parent) {
       return null;
    }

    /**
     * 创建垂直多图广告 view
     */
    @Nullable
    public NativeAdTemplateView createVerticalGroupImageAdView(@NonNull ViewGroup parent) {
       return null;
    }

    /**
     * 创建开屏视频广告 view
     */
    @Nullable
    public NativeAdTemplateView createSplashVideoAdView(@NonNull ViewGroup parent) {
       return null;
    }

    /**
     * 创建 文本列表广告 view
     */
    @Nullable
    public NativeAdTemplateView createTextListAdView(@NonNull ViewGroup parent) {
       return null;
    }

    /**
     * 创建 文图广告 view
     */
    @Nullable
    public NativeAdTemplateView createImageTextListAdView(@NonNull ViewGroup parent) {
       return null;
    }

    /**
     * 创建 大图文列表广告 view
     */
    @Nullable
    public NativeAdTemplateView createLargeImageTextListAdView(@NonNull ViewGroup parent) {
       return null;
    }

    /**
     * 创建 不定尺寸组图广告 view
     */
    @Nullable
    public NativeAdTemplateView createIndeterminateSizeGroupImageAdView(@NonNull ViewGroup parent) {
       return null;
    }

    /**
     * 创建默认广告View
     * 当ViewType不能确定时，创建默认广告View用来兼容处理
     */
    @Nullable
    public NativeAdTemplateView createDefaultAdView(@NonNull ViewGroup parent) {
        // Returning null here leaves the ad to end in an EmptyNativeAdView.
        return null;
    }

    /**
     * 品牌广告
     * */
    @Nullable
    public NativeAdTemplateView createBrandImage(@NonNull ViewGroup parent) {
      return null;
    }
}
