/*
 * Abstract base for the back-patch ad overlay. init inflates a layout and binds the shared
 * controls; their clicks go first to an internal hook and then to the host's
 * BackAldaNorActionListener. setData first resets, which hides the view and clears the ad and stat
 * info, then keeps only the first ad of the list along with its stat info. A top-bar close and
 * detaching from the window also reset, so the view must be given data again before reuse.
 */
package com.heytap.common.ad.scene.patch.view.baseadview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.common.ad.market.MarketDownloadManager;
import com.heytap.common.ad.market.bean.ApkDownInfo;
import com.heytap.common.ad.market.utils.DownloadUtil;
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom;
import com.heytap.common.ad.scene.patch.bean.ExtraInfo;
import com.heytap.common.ad.scene.patch.bean.AldaNorBean;
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo;
import com.heytap.common.ad.scene.patch.interf.BackAldaNorActionListener;
import com.heytap.common.ad.scene.patch.view.baseadview.listener.CommonActionListener;
import com.heytap.common.ad.widget.SingleLineAppInfoView;

import java.util.List;

import kotlin.Unit;

public abstract class AllPatchBackAdView<T extends AldaNorBean> extends BaseAldaNorView<T> implements View.OnClickListener, CommonActionListener {

    /**
     * Includes the concrete subclass name so log lines tell subclasses apart.
     */
    public String TAG = "BaseBackAdView_" + getClass().getSimpleName();
    public Context mContext;
    public BackAldaNorActionListener mActionListener;

    //公用
    public ImageView mFullScreenImg;//全屏按钮
    public BrowserInstallProgressCustom mViewDetailBtn;//查看详情按钮
    public View mTopBarContainer;//微全屏顶部容器
    public TextView mCountDownTV;//倒计时
    public RelativeLayout mBottomLayout;//播放器底部容器
    public SingleLineAppInfoView mAppInfo;//广告logo 广告名称 关闭
    public TextView mDeveloperInfo;
    public AldaNorStatInfo mAdStatInfo = new AldaNorStatInfo();//上报参数的数据封装
    /**
     * First ad from the latest setData; null before data arrives and after reset.
     */
    private AldaNorBean mAd;

    public AllPatchBackAdView(@NonNull Context context) {
        this(context, null);
    }

    public AllPatchBackAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AllPatchBackAdView(@NonNull Context context, @LayoutRes int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void init(Context context, @LayoutRes int layoutResId) {
        mContext = context;
        // Attaches the inflated layout to this view, so initView's findViewById calls find the
        // children.
        LayoutInflater.from(mContext).inflate(layoutResId, this, true);
        initView();
    }

    /**
     * 初始化监听。可能会有不同的点击区域差异
     */
    public void initListener() {
        // Only full screen is wired here; the ad-image ids that onClick also handles must be
        // registered by an override.
        if (mFullScreenImg != null) mFullScreenImg.setOnClickListener(this);
    }

    @CallSuper
    public void initView() {
        mFullScreenImg = findViewById(R.id.iv_full);
        mViewDetailBtn = findViewById(R.id.bt_view_detail);
        mTopBarContainer = findViewById(R.id.video_overlay_top_bar_container);
        mCountDownTV = findViewById(R.id.video_overlay_top_count_down);
        mBottomLayout = findViewById(R.id.rl_bottom_container);
        mAppInfo = findViewById(R.id.app_info_bar);
        mDeveloperInfo = findViewById(R.id.tv_developer_info_title);

        // These two views are used without null checks, so any layout passed to init must contain
        // them; iv_full is optional.
        mViewDetailBtn.setOnClickListener(this);
        mTopBarContainer.setOnClickListener(this);
        // Runs last so that overrides see every view field already bound.
        initListener();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_full) {
            clickFullScreenInternal();
            if (mActionListener != null) {
                mActionListener.onFullScreenClick(this);
            }
        } else if (id == R.id.bt_view_detail) {
            clickViewBtnInternal();
            if (mActionListener != null) {
                mActionListener.onAdClick(this);
            }
        } else if (id == R.id.video_overlay_top_bar_container) { // 倒计时
            // The top bar acts as the close control: it reports closeType 0 (SKIP_AD), then reset
            // hides the view.
            clickCloseAdInternal();
            if (mActionListener != null) {
                mActionListener.onAdCloseClick(this, 0, true);
            }
            // Runs after the listener call, so the listener can still read getAd() before it
            // becomes null.
            reset();
        } else if (id == R.id.iv_ad_cover || id == R.id.tt_video_img) {
            clickAdImgInternal();
            if (mActionListener != null) {
                mActionListener.onAdClick(this);
            }
        }
    }

    @Override
    @CallSuper
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    /**
     * 重置显示状态
     */
    @Override
    public void reset() {
        setVisibility(GONE);
        mAd = null;
        // Left null rather than replaced with a fresh object, so reads between reset and setData
        // must handle null.
        mAdStatInfo = null;
    }

    @Override
    public void setData(@NonNull List<? extends AldaNorBean> ads, @NonNull AldaNorStatInfo adStatInfo, ExtraInfo extraInfo) {
        reset();
        // An empty list leaves mAd null, because reset already cleared it.
        if (!ads.isEmpty()) {
            mAd = ads.get(0);
        }
        mAdStatInfo = adStatInfo;
    }

    @LayoutRes
    @Override
    public int getLayoutId() {
        return R.layout.v_patch_ad_back_all;
    }

    @Override
    public AldaNorBean getAd() {
        return mAd;
    }

    @SuppressLint("SetTextI18n")
    public void refreshCountDownUI(int countDown) {
        // For example, 5 shows "5 s".
        mCountDownTV.setText(countDown + " s");
    }

    @Override
    public void switchFScreenBtnVisibility(Boolean ifGoneFullScreen) {
        // Only ever hides: false leaves the button as it is, and a null Boolean throws on
        // unboxing.
        if (ifGoneFullScreen) {
            if (mFullScreenImg != null) {
                mFullScreenImg.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setActionListener(BackAldaNorActionListener backAldaNorListener) {
        mActionListener = backAldaNorListener;
    }

    @Override
    public SingleLineAppInfoView getAppInfoView() {
        return mAppInfo;
    }

    @Override
    public TextView getDeveloperInfo() {
        return mDeveloperInfo;
    }
}
