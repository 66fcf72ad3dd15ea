/*
 * Abstract base for the long-video patch ad overlay. It inflates a layout, binds the back,
 * full-screen, detail, top-bar and player views, and routes their clicks to internal hooks and to
 * the host listener. Subclasses supply whether skipping is allowed and the initial skip time;
 * setData may then replace that time from the global config. The close label carries an int tag
 * that refreshUI and refreshCountDownUI set to -1, 0 or 1. A top-bar click passes that tag to
 * onAdCloseClick as the close type.
 */
package com.heytap.common.ad.scene.patch.view.baseadview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.common.ad.api.AdInterface;
import com.heytap.common.ad.api.YoliPreAldaNorConfigInter;
import com.heytap.common.ad.market.MarketDownloadManager;
import com.heytap.common.ad.market.bean.ApkDownInfo;
import com.heytap.common.ad.market.utils.DownloadUtil;
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom;
import com.heytap.common.ad.playerview.LongVideoAdPlayerView;
import com.heytap.common.ad.scene.patch.bean.ExtraInfo;
import com.heytap.common.ad.scene.patch.bean.AldaNorBean;
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo;
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener;
import com.heytap.common.ad.scene.patch.view.baseadview.listener.CommonActionListener;
import com.heytap.common.ad.widget.AppInfoTextView;
import com.heytap.common.utils.DimenExtendsKt;

import app.log4.YoliLog;

import java.util.List;

import kotlin.Unit;

public abstract class BaseLongVideoAldaNorView<T extends AldaNorBean> extends BaseAldaNorView<T> implements View.OnClickListener, CommonActionListener {


    public String TAG = "BaseLongVideoAldaNorView_" + getClass().getSimpleName();

    public ImageView mAdBack; //返回按钮
    public AppInfoTextView mAppInfoTextView;//视频广告信息

    public ImageView mFullScreenImg;//全屏按钮
    public BrowserInstallProgressCustom mViewDetailBtn;//查看详情按钮
    public View mTopBarContainer;//微全屏顶部容器
    public TextView mCountDownTV;//微全屏TopBar的倒计时
    /**
     * Skip or VIP label; its short_tag_num1 tag is the close type that onClick reads.
     */
    private TextView mAdCloseContent;//微全屏TopBar的跳过/vip类型倒计时

    public ViewGroup mBottomLayout;//播放器底部容器
    public ViewGroup mTopLayout;


    public LongVideoAdPlayerView mPlayerView;
    private AldaNorBean mAd;

    public Context mContext;
    public BackAldaNorActionListener mActionListener;
    /**
     * Label for the non-skippable case; starts from a resource and is replaced by a non-empty
     * ExtraInfo jump text.
     */
    private String jumpText;
    public boolean mCanSkipAd;//是否可跳过
    /**
     * Compared with playTime and divided by 1000 in refreshCountDownUI to get whole seconds.
     */
    public long mSkipTime;//跳过时间
    /**
     * When non-empty, the top bar uses the close-label layout and shows the bare number of
     * seconds.
     */
    private String mCountDownContent;
    public String mPlayType;
    /**
     * Stays 0 until setData sees an ExtraInfo; a null feature type there becomes 1.
     */
    public int mFeatureType;
    public AldaNorStatInfo mAdStatInfo = new AldaNorStatInfo();

    public BaseLongVideoAldaNorView(@NonNull Context context) {
        this(context, null);
    }

    public BaseLongVideoAldaNorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLongVideoAldaNorView(@NonNull Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void init(Context context, @LayoutRes int layoutResId) {
        mContext = context;
        LayoutInflater.from(mContext).inflate(layoutResId, this, true);
        initView();
        initData();
    }

    /**
     * canSkip is read only here, so mCanSkipAd is fixed after init; mSkipTime can later be
     * overwritten by setData and lowered by validSkipTime.
     */
    public void initData() {
        //是否可跳过
        mCanSkipAd = canSkip();
        mSkipTime = getSkipTime();
        jumpText = getResources().getString(R.string.yp_bottom_jump);
    }

    public void initListener() {
        if (mFullScreenImg != null) {
            mFullScreenImg.setOnClickListener(this);
        }
        // These four views are used without null checks, so the layout must contain them.
        mAdBack.setOnClickListener(this);
        mViewDetailBtn.setOnClickListener(this);
        mTopBarContainer.setOnClickListener(this);
        // Player clicks fall into the tt_video_img branch of onClick and count as ad clicks.
        mPlayerView.setOnClickListener(this);
    }

    @CallSuper
    public void initView() {
        mAdBack = findViewById(R.id.iv_back);
        mAppInfoTextView = findViewById(R.id.app_info_text);
        mFullScreenImg = findViewById(R.id.iv_full);
        mViewDetailBtn = findViewById(R.id.bt_view_detail);
        mTopBarContainer = findViewById(R.id.video_overlay_top_bar_container);
        mCountDownTV = findViewById(R.id.video_overlay_top_count_down);
        mAdCloseContent = findViewById(R.id.video_top_fullscreen_title);
        mBottomLayout = findViewById(R.id.rl_bottom_container);
        mPlayerView = findViewById(R.id.tt_video_img);
        mTopLayout = findViewById(R.id.ll_bottom_container);

        mPlayerView.setSourceModule(getSourceModule());
        initListener();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (null != mActionListener) {
                mActionListener.onBackClick(this);
            }
        } else if (id == R.id.iv_full) {
            clickFullScreenInternal();
            if (mActionListener != null) {
                mActionListener.onFullScreenClick(this);
            }
        } else if (id == R.id.bt_view_detail) {
            clickViewBtnInternal();
            if (mActionListener != null) {
                mActionListener.onAdClick(this);
            }
        } else if (id == R.id.video_overlay_top_bar_container) {
            // With no tag yet (refreshUI has not run), the click is ignored. Only type 0, set once
            // the skip time has passed, runs the internal close; -1 and 1 are still reported as
            // NO_ACTION_AD and BUY_VIP.
            if (mActionListener != null && mAdCloseContent.getTag(R.id.short_tag_num1) != null) {
                int type = (int) mAdCloseContent.getTag(R.id.short_tag_num1);
                if (type == 0) {
                    clickCloseAdInternal();
                }
                mActionListener.onAdCloseClick(this, type, true);
            }
        } else if (id == R.id.tt_video_img || id == R.id.ad_item_img_container) {
            clickAdImgInternal();
            if (mActionListener != null) {
                mActionListener.onAdClick(this);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    public void refreshCountDownUI(int countDown, long playTime) {
        mTopBarContainer.setVisibility(VISIBLE);
        // Without countdown content the number gets an " s" suffix; with it, 7 shows just "7".
        mCountDownTV.setText(TextUtils.isEmpty(mCountDownContent) ? countDown + " s" : countDown + "");
        if (mCanSkipAd) {
            if (mSkipTime > playTime) {
                // Seconds left before a skip is allowed, with 1 added: a skip time of 5000 and
                // play time of 1200 give 3800 / 1000 + 1 = 4.
                long time = (mSkipTime - playTime) / 1000 + 1;
                // Shows the smallest of the skip time in seconds, the countdown and that
                // remainder; with countDown 3, the example above shows min(5, 3, 4) = 3.
                long temp = Math.min(mSkipTime / 1000, countDown);
                temp = Math.min(time, temp);
                mAdCloseContent.setText(String.format(getResources().getString(R.string.yp_top_jump), temp));
                // While waiting, a top-bar click only reports NO_ACTION_AD.
                mAdCloseContent.setTag(R.id.short_tag_num1, -1);
            } else {
                // Once play time reaches the skip time, tag 0 turns the next top-bar click into a
                // skip.
                mAdCloseContent.setText(getResources().getString(R.string.yp_top_jump_ed));
                mAdCloseContent.setTag(R.id.short_tag_num1, 0);
            }
        }
    }

    /**
     * 重置显示状态
     */
    @Override
    public void reset() {
        // Visibility is left unchanged; the player also loses its lifecycle owner.
        mAd = null;
        mAdStatInfo = null;
        if (null != mPlayerView) {
            mPlayerView.setLifecycleOwner(null);
        }
    }

    @Override
    public void setData(@NonNull List<? extends AldaNorBean> ads, @NonNull AldaNorStatInfo adStatInfo, @Nullable ExtraInfo extraInfo) {
        // There is no reset here, so an empty list keeps the previous ad.
        if (!ads.isEmpty()) {
            mAd = ads.get(0);
        }
        mAdStatInfo = adStatInfo;
        // With a null extraInfo, the countdown content, play type and feature type keep their
        // earlier values.
        if (null != extraInfo) {
            if (!TextUtils.isEmpty(extraInfo.getJumpText())) {
                jumpText = extraInfo.getJumpText();
            }
            mCountDownContent = extraInfo.getCountDownContent();
            mPlayType = extraInfo.getPlayType();
            mFeatureType = extraInfo.getFeatureType() == null ? 1 : extraInfo.getFeatureType().intValue();
        }

        YoliPreAldaNorConfigInter iPreAldaNorConfigInter = AdInterface.INSTANCE.getMYoliPreAldaNorConfigInter();
        if (iPreAldaNorConfigInter != null) {
            // The normal skip time applies only to feature type 1 outside trial play; anything
            // else uses the VIP time. Either value overwrites the one set in initData.
            if (mFeatureType == 1 && !"trial".equals(mPlayType)) {
                mSkipTime = iPreAldaNorConfigInter.getSkipTime();
            } else {
                mSkipTime = iPreAldaNorConfigInter.getSkipTimeVip();
            }
        }

        // When countdown content is set, refreshUI calls onAdStartShow without a null check, so
        // setActionListener must be called before setData.
        refreshUI();
    }

    private void refreshUI() {
        YoliLog.debug(TAG, "refreshUI mCountDownContent = " + mCountDownContent + ", mCanSkipAd = " + mCanSkipAd + ", jumpText = " + jumpText);
        // The countdown-content layout uses getPx(8) padding and shows the label; otherwise the
        // padding is getPx(14) and the label appears only when skipping is allowed.
        if (!TextUtils.isEmpty(mCountDownContent)) {
            final int patingPadding = DimenExtendsKt.getPx(8);
            mTopBarContainer.setPadding(patingPadding, 0, patingPadding, 0);
            mAdCloseContent.setVisibility(VISIBLE);
            if (mCanSkipAd) {
                // Empty until refreshCountDownUI writes the remaining seconds.
                mAdCloseContent.setText("");
                mAdCloseContent.setTextColor(getResources().getColor(R.color.yp_full_screen_skip_text_color));
                mAdCloseContent.setTag(R.id.short_tag_num1, -1);
            } else {
                // Here the countdown content is also cleared, so refreshCountDownUI falls back to
                // the " s" suffix.
                if ("braviVio".equals(getAdLocation())) {//中插不显示跳过
                    mAdCloseContent.setVisibility(GONE);
                    mAdCloseContent.setTag(R.id.short_tag_num1, -1);
                    mCountDownContent = null;
                } else {
                    mAdCloseContent.setText(jumpText);
                    mAdCloseContent.setTextColor(getResources().getColor(R.color.yp_color_text_light_900));
                    // Tag 1 makes a top-bar click report BUY_VIP.
                    mAdCloseContent.setTag(R.id.short_tag_num1, 1);
                }
            }
            // Only this branch tells the listener that the ad has started.
            mActionListener.onAdStartShow(mCanSkipAd, getAdLocation());
        } else {
            final int patingPadding = DimenExtendsKt.getPx(14);
            mTopBarContainer.setPadding(patingPadding, 0, patingPadding, 0);
            if (mCanSkipAd) {
                mAdCloseContent.setVisibility(VISIBLE);
                mAdCloseContent.setText("");
                mAdCloseContent.setTextColor(getResources().getColor(R.color.yp_full_screen_skip_text_color));
                mAdCloseContent.setTag(R.id.short_tag_num1, -1);
            } else {//不显示跳过
                mAdCloseContent.setVisibility(GONE);
                mAdCloseContent.setTag(R.id.short_tag_num1, -1);
            }
        }
    }

    @Override
    public void hideOrShowContent(boolean isShow) {
        // Hiding also hides the top bar, but showing does not restore it; refreshCountDownUI makes
        // it visible again.
        mBottomLayout.setVisibility(isShow ? VISIBLE : GONE);
        if (!isShow) {
            mTopBarContainer.setVisibility(GONE);
        }
    }

    public void validSkipTime(long skipTime) {
        // Can only lower the skip time: 5000 with 3000 gives 3000.
        mSkipTime = Math.min(mSkipTime, skipTime);
    }

    @Override
    public void setActionListener(BackAldaNorActionListener backAldaNorListener) {
        mActionListener = backAldaNorListener;
    }

    @Override
    @LayoutRes
    public int getLayoutId() {
        return R.layout.v_patch_ad_back_all;
    }

    @Nullable
    @Override
    public AldaNorBean getAd() {
        return mAd;
    }

    public abstract boolean canSkip();

    public abstract long getSkipTime();
}
