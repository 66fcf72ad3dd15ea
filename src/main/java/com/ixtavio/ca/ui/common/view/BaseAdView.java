/*
 * Inflates the given layout resource into this template view, then looks up a fixed set of child
 * views by id and hands each one out through the getters that override NativeAdTemplateView. A
 * view whose id is absent from the layout is stored as null, so callers of every getter must
 * handle null. The onAdLayoutInflated hook runs after inflation but before any field is assigned,
 * so a subclass override that calls these getters at that point gets null from each of them.
 * Subclasses choose the layout by passing its resource id to the constructor.
 */
package com.ixtavio.ca.ui.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.AvpMediaPlayerView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

/**
 * 广告部分界面布局View的基类，预处理部分控件
 */
@SuppressLint("ViewConstructor")
public class BaseAdView extends NativeAdTemplateView {
    private static final String TAG = "BaseAdView";
    private final TextView mTitleView;
    private final TextView mSubTitleView;
    private final InteractionButton mInteractionButton;
    private final ImageView mImageView;
    private final ImageView mGroupImage1;
    private final ImageView mGroupImage2;
    private final ImageView mGroupImage3;
    private final TextView mAdFlag;
    private final PlayerView mPlayerView;
    private final View mCloseView;
    private final ImageView mBrandLogo;
    private final TextView mBrandView;
    private final AppNameView mAppNameView;
    private final AppInfoView mAppInfoView;
    private final AvpMediaPlayerView mAvpPlayerView;

    public BaseAdView(@NonNull Context context, @LayoutRes int resId) {
        super(context);
        final long inflateStart = System.currentTimeMillis();
        // attachToRoot is true, so the inflated tree becomes children of this view; the
        // findViewById calls below depend on that because they search only this view's own
        // subtree.
        LayoutInflater.from(context).inflate(resId, this, /*attachToRoot*/true);
        LogTool.dArray(TAG, "BaseAdView: inflate costTime = ", System.currentTimeMillis() - inflateStart
                , ", this = ", this);
        // This hook is called from inside the constructor before the final fields below are
        // assigned, so an override sees the child views only through findViewById, not through the
        // getters.
        onAdLayoutInflated();

        // Each lookup is cast to the field's type, so a view that exists but has a different class
        // throws ClassCastException here; a missing id just gives null.
        mTitleView = findViewById(R.id.feed_ad_txtTitle);
        mSubTitleView = findViewById(R.id.feed_ad_txtDescription);
        mInteractionButton = findViewById(R.id.feed_ad_btnInteraction);
        mAdFlag = findViewById(R.id.feed_ad_tvAdMarker);
        mGroupImage1 = findViewById(R.id.feed_ad_imgPic1);
        mGroupImage2 = findViewById(R.id.feed_ad_imgPic2);
        mGroupImage3 = findViewById(R.id.feed_ad_imgPic3);
        // The view with id imgPic4 is the single large image, kept apart from the three group
        // images above.
        mImageView = findViewById(R.id.feed_ad_imgPic4);
        mPlayerView = findViewById(R.id.feed_ad_video_player);
        mCloseView = findViewById(R.id.feed_ad_dislike);
        mBrandLogo = findViewById(R.id.feed_ad_brand);
        mBrandView = findViewById(R.id.feed_ad_brand_tv);

        // 布局中的控件类型不一定匹配，类型不符时置为 null
        View appNameView = findViewById(R.id.feed_ad_app_name);
        // instanceof is false for null as well as for a wrong type, so the field is null when the
        // id is missing and also when the view there is not an AppNameView, and the constructor
        // does not throw in either case.
        mAppNameView = appNameView instanceof AppNameView ? (AppNameView) appNameView : null;
        View appInfoView = findViewById(R.id.feed_ad_appinfo);
        mAppInfoView = appInfoView instanceof AppInfoView ? (AppInfoView) appInfoView : null;

        mAvpPlayerView = findViewById(R.id.feed_ad_app_video_player);
    }

    /**
     * 广告布局加载完毕，进行一些预处理的工作
     */
    public void onAdLayoutInflated() {
    }


    @Nullable
    @Override
    public TextView getAdFlagView() {
        return mAdFlag;
    }


    @Nullable
    @Override
    public AppInfoView getAppInfoView() {
        return mAppInfoView;
    }

    @Nullable
    @Override
    public TextView getAppNameView() {
        // The field's type is AppNameView but it is returned as a TextView, which compiles only
        // because AppNameView extends TextView.
        return mAppNameView;
    }

    @Nullable
    @Override
    public AvpMediaPlayerView getAvpPlayerView() {
        return mAvpPlayerView;
    }

    @Nullable
    @Override
    public ImageView getBrandLogo() {
        return mBrandLogo;
    }

    @Nullable
    @Override
    public TextView getBrandView() {
        return mBrandView;
    }

    @Nullable
    @Override
    public View getCloseView() {
        return mCloseView;
    }

    @Nullable
    @Override
    public ImageView getGroupImage1() {
        return mGroupImage1;
    }

    @Nullable
    @Override
    public ImageView getGroupImage2() {
        return mGroupImage2;
    }

    @Nullable
    @Override
    public ImageView getGroupImage3() {
        return mGroupImage3;
    }

    @Nullable
    @Override
    public ImageView getImageView() {
        return mImageView;
    }

    @Nullable
    @Override
    public InteractionButton getInteractionButton() {
        return mInteractionButton;
    }

    @Nullable
    @Override
    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    @Nullable
    @Override
    public TextView getSubTitleView() {
        return mSubTitleView;
    }

    @Nullable
    @Override
    public TextView getTitleView() {
        return mTitleView;
    }
}
