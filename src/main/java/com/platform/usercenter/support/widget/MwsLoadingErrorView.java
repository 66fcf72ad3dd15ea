/*
 * Shows an overlay over page content in one of three states: a loading indicator, an error panel,
 * or hidden on success. The loading indicator is an animation, a thin progress bar or a
 * caller-supplied fragment. The error panel has an animated picture, a tip text and a retry
 * button. Callers pair a start call (startLoading or startH5Loading) with an endLoading call. The
 * loading flag lives in the view's own tag as a Boolean, so start calls are ignored until
 * endLoading has run. The numeric endLoading maps error codes to an AnimaType and a message, then
 * passes them to the typed endLoading, which shows the no-network state instead whenever the
 * device is offline.
 */
package com.platform.usercenter.support.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.garberex.appcompat.darkmode.COUIDarkModeUtil;
import com.garberex.appcompat.progressbar.COUICircleProgressBar;
import com.oplus.anim.EffectiveAnimationView;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.tools.os.UCOSVersionUtil;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.tools.ui.Views;
import com.support.appcompat.R;

public class MwsLoadingErrorView extends RelativeLayout {
    private static final String LOG_TAG = "UwsLoadingErrorView";
    /**
     * Inclusive code bands checked by endLoading(int): 0 to 5 is the SSL band, in which 4 alone
     * gets the system-time picture; 400 to 600 is the HTTP band; -1010 to -1000 is the net band.
     */
    private static final int ERROR_CODE_SSL_MIN = 0;
    private static final int ERROR_CODE_SSL_MAX = 5;
    private static final int ERROR_CODE_HTTP_MIN = 400;
    private static final int ERROR_CODE_HTTP_MAX = 600;
    private static final int ERROR_CODE_NET_MIN = -1010;
    private static final int ERROR_CODE_NET_MAX = -1000;
    private static final int ERROR_CODE_SSL_DATE_INVALID = 4;
    /**
     * Lottie-style asset names loaded by startStatusAnima; each light file is picked when
     * DisplayUtil.getDarkLightStatus returns true, and the dark file otherwise.
     */
    public static final String MEMBER_UWS_NO_NETWORK_LIGHT = "member_uws_no_network_light.json";  //无网络
    public static final String MEMBER_UWS_NO_NETWORK_DARK = "member_uws_no_network_dark.json";
    public static final String MEMBER_UWS_ERROR_TIME_LIGHT = "member_uws_error_time_light.json";   //系统错误
    public static final String MEMBER_UWS_ERROR_TIME_DARK = "member_uws_error_time_dark.json";
    public static final String MEMBER_UWS_NO_CONTENT_LIGHT = "member_uws_no_content_light.json";   //无内容
    public static final String MEMBER_UWS_NO_CONTENT_DARK = "member_uws_no_content_dark.json";

    /**
     * Sentinel codes for endLoading(int). All of them lie far outside every band, so they never
     * collide with the ranges. ERROR_OTHER has no branch of its own and ends in the catch-all
     * CONTENT_ERROR case.
     */
    public static final int ERROR_CONTENT = -9860003;
    public static final int ERROR_NET = -9860002;
    public static final int ERROR_OTHER = -9860004;
    public static final int ERROR_OK = -9860001;
    private final Context mContext;
    private EffectiveAnimationView mStatusImg;
    private TextView mErrorOperate;
    private TextView mSettingBtn;
    private LinearLayout mErrorLayout;
    private LinearLayout mLoadingLayout;
    private EffectiveAnimationView mLoadingImgAnim;
    /**
     * Listener for the retry button; it is set by setOnClickListener and attached to the button
     * each time endLoading shows it.
     */
    private OnClickListener mRefreshListener;
    /**
     * Set by setCustomLoadingFragment; when true, both start methods show the fragment frame
     * instead of the built-in indicators.
     */
    private boolean bCustomLodingFramgment = false;
    private FrameLayout mCustomLodingFrameLayout;
    /**
     * Thin page progress bar driven by setProgressWithAnim and shown by startH5Loading.
     */
    private FlashProgressBar mProgressBar;

    public MwsLoadingErrorView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    /**
     * Inflates the status layout into this view and caches the child views. It keeps the circular
     * progress bar hidden and picks the loading animation by night mode.
     */
    private void init(Context context) {
        setBackgroundColor(COUIContextUtil.getAttrColor(context, R.attr.couiColorBackgroundWithCard));
        View view = inflate(context, R.layout.layout_common_uws_status_view, this);
        mErrorOperate = view.findViewById(R.id.error_operate_tip);
        mErrorLayout = view.findViewById(R.id.error_layout);
        mLoadingLayout = view.findViewById(R.id.loading_layout);
        mStatusImg = Views.findViewById(mErrorLayout, R.id.status_img);
        COUICircleProgressBar progressBar = Views.findViewById(mLoadingLayout, R.id.loading_progressbar);
        mLoadingImgAnim = Views.findViewById(mLoadingLayout, R.id.loading_img);
        mCustomLodingFrameLayout = view.findViewById(R.id.uws_loading_framelayout);
        mProgressBar = view.findViewById(R.id.h5_progressbar);
        mSettingBtn = view.findViewById(R.id.setting_btn);

        mStatusImg.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        mLoadingImgAnim.setVisibility(VISIBLE);
        if (COUIDarkModeUtil.isNightMode(getContext())) {
            mLoadingImgAnim.setAnimation(R.raw.member_uws_loading_dark);
        } else {
            mLoadingImgAnim.setAnimation(R.raw.member_uws_loading_light);
        }
        // Marks the view as finished so the first start call is not skipped by the isLoading
        // guard, and so getFinishTag has a value right after construction.
        setFinishTag(true);
    }


    /**
     * Result passed to endLoading: OK hides the overlay, and the others pick the error picture and
     * default tip. ERROR_SYSTEM_TIME has no case in endLoading's switch, so it gets the
     * CONTENT_ERROR text and retry button together with its own picture.
     */
    public enum AnimaType {
        OK,
        ERROR_NET,
        CONTENT_ERROR,
        CONTENT_NO,
        ERROR_SYSTEM_TIME,
    }

    /**
     * Stops any running status picture, then loads and plays the asset for the type. Only
     * ERROR_NET and ERROR_SYSTEM_TIME have their own assets; CONTENT_ERROR, CONTENT_NO and OK all
     * share the no-content pair.
     */
    private void startStatusAnima(AnimaType animaType) {
        clearAnimation();
        String statusJson;
        switch (animaType) {
            case ERROR_NET:
                statusJson = DisplayUtil.getDarkLightStatus(mContext) ? MEMBER_UWS_NO_NETWORK_LIGHT : MEMBER_UWS_NO_NETWORK_DARK;
                break;
            case ERROR_SYSTEM_TIME:
                statusJson = DisplayUtil.getDarkLightStatus(mContext) ? MEMBER_UWS_ERROR_TIME_LIGHT : MEMBER_UWS_ERROR_TIME_DARK;
                break;
            default:
                statusJson = DisplayUtil.getDarkLightStatus(mContext) ? MEMBER_UWS_NO_CONTENT_LIGHT : MEMBER_UWS_NO_CONTENT_DARK;
                break;
        }
        mStatusImg.setAnimation(statusJson);
        mStatusImg.playAnimation();
    }

    /**
     * Acts only on the status picture, and only while it is animating; it does not call the
     * RelativeLayout version.
     */
    @Override
    public void clearAnimation() {
        if (mStatusImg.isAnimating()) {
            mStatusImg.clearAnimation();
        }
    }

    /**
     * With OK, hides the overlay and turns clickability off, so the overlay does not consume
     * touches. Any other type shows the error panel and hides every loading indicator. Offline, it
     * always shows the no-network tip, picture and retry button, ignoring both arguments. Online,
     * it uses errorMsg when that is not empty, else a per-type default.
     */
    public void endLoading(AnimaType animaType, String errorMsg) {
        setFinishTag(true);
        if (animaType == AnimaType.OK) {
            //成功 不拦截，不消耗点击事件
            setClickable(false);
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mErrorLayout.setVisibility(VISIBLE);
            mLoadingLayout.setVisibility(GONE);
            mProgressBar.setVisibility(GONE);
            mCustomLodingFrameLayout.setVisibility(GONE);

            if (!NetInfoHelper.isConnectNet(mContext)) {
                UCLogUtil.i(LOG_TAG, "net no connect");
                mErrorOperate.setText(R.string.uws_net_error_operate);
                mSettingBtn.setVisibility(VISIBLE);
                mSettingBtn.setText(R.string.component_common_retry);
                // mRefreshListener is null if setOnClickListener was never called or onDestroy has
                // run, and the button then has no action.
                mSettingBtn.setOnClickListener(mRefreshListener);
                startStatusAnima(AnimaType.ERROR_NET);
            } else {
                startStatusAnima(animaType);
                // CONTENT_NO is the only case that hides the retry button; ERROR_SYSTEM_TIME and
                // CONTENT_ERROR both fall to default.
                switch (animaType) {
                    case ERROR_NET:
                        if (TextUtils.isEmpty(errorMsg)) {
                            mErrorOperate.setText(R.string.uws_net_error);
                        } else {
                            mErrorOperate.setText(errorMsg);
                        }
                        mSettingBtn.setVisibility(VISIBLE);
                        mSettingBtn.setText(R.string.component_common_retry);
                        mSettingBtn.setOnClickListener(mRefreshListener);
                        break;
                    case CONTENT_NO:
                        if (TextUtils.isEmpty(errorMsg)) {
                            mErrorOperate.setText(R.string.uws_no_content);
                        } else {
                            mErrorOperate.setText(errorMsg);
                        }
                        mSettingBtn.setVisibility(GONE);
                        break;
                    default: //case CONTENT_ERROR:
                        if (TextUtils.isEmpty(errorMsg)) {
                            mErrorOperate.setText(R.string.uws_operate_error);
                        } else {
                            mErrorOperate.setText(errorMsg);
                        }
                        mSettingBtn.setVisibility(VISIBLE);
                        mSettingBtn.setText(R.string.component_common_retry);
                        mSettingBtn.setOnClickListener(mRefreshListener);
                        break;
                }
            }
        }
    }

    /**
     * Shorthand for a successful finish, which hides the overlay.
     */
    public void endLoading() {
        endLoading(AnimaType.OK, null);
    }

    /**
     * Puts a caller fragment into the loading frame through the activity's support fragment
     * manager. commitAllowingStateLoss lets this run after state is saved, at the cost that the
     * change can be lost on restore. A null argument only clears the flag, so the start methods go
     * back to the built-in indicators.
     */
    public void setCustomLoadingFragment(Fragment fragment, FragmentActivity activity) {
        if (null != fragment && null != activity) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.uws_loading_framelayout, fragment).commitAllowingStateLoss();
            bCustomLodingFramgment = true;
        } else {
            bCustomLodingFramgment = false;
            UCLogUtil.w(LOG_TAG, "setCustomLoadingFragment false");
        }
    }

    /**
     * 版本高于12.0
     **/
    @Deprecated
    private boolean isAboveOs12() {
        return UCOSVersionUtil.getOSVersionCode() >= 23;
    }

    /**
     * Does not register the listener on this view itself. It keeps the listener for the retry
     * button and sets it on the error layout, so a tap anywhere on the error panel also triggers
     * it.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        mRefreshListener = l;
        mErrorLayout.setOnClickListener(l);
    }

    /**
     * The finished state is kept in the view tag, so any other setTag call on this view replaces
     * it.
     */
    private void setFinishTag(Boolean isFinish) {
        setTag(isFinish);
    }

    public Boolean getFinishTag() {
        return (Boolean) getTag();
    }

    /**
     * Unboxes the tag; it is true between a start call and the next endLoading.
     */
    public boolean isLoading() {
        return !getFinishTag();
    }

    /**
     * Hides the loading animation layout, shows the bar and raises values under 10 to 10, so 3
     * becomes 10. At exactly 100 the bar is hidden but still given the value; anything above 100
     * leaves it visible.
     */
    public void setProgressWithAnim(int progress) {
        if (mLoadingLayout.getVisibility() == View.VISIBLE) {
            mLoadingLayout.setVisibility(View.GONE);
        }

        if (mProgressBar.getVisibility() == View.GONE) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        int min = 10;
        progress = Math.max(progress, min);

        if (progress == 100) {
            mProgressBar.setVisibility(View.GONE);
        }
        // Animated setProgress exists only from API 26 (O); older versions jump straight to the
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mProgressBar.setProgress(progress, true);
        } else {
            mProgressBar.setProgress(progress);
        }

    }

    /**
     * Starts loading for a web page with the thin progress bar, or with the custom fragment when
     * one is set. It is ignored while already loading, and clickability is turned off so the
     * overlay does not consume touches.
     */
    public void startH5Loading() {
        if (isLoading()) {
            return;
        }
        setVisibility(VISIBLE);
        setFinishTag(false);
        setClickable(false);
        if (bCustomLodingFramgment) {
            mCustomLodingFrameLayout.setVisibility(VISIBLE);
            mErrorLayout.setVisibility(GONE);
            mProgressBar.setVisibility(GONE);
            mLoadingLayout.setVisibility(GONE);
        } else {
            mCustomLodingFrameLayout.setVisibility(GONE);
            mErrorLayout.setVisibility(GONE);
            mLoadingLayout.setVisibility(GONE);
            mProgressBar.setVisibility(VISIBLE);
        }
    }

    /**
     * Works like startH5Loading but shows the animated loading layout and plays it; the thin
     * progress bar's visibility is not touched here.
     */
    public void startLoading() {
        if (isLoading()) {
            return;
        }
        setVisibility(VISIBLE);
        setFinishTag(false);
        setClickable(false);
        if (bCustomLodingFramgment) {
            mCustomLodingFrameLayout.setVisibility(VISIBLE);
            mErrorLayout.setVisibility(GONE);
            mLoadingLayout.setVisibility(GONE);
        } else {
            mCustomLodingFrameLayout.setVisibility(GONE);
            mErrorLayout.setVisibility(GONE);
            mLoadingLayout.setVisibility(VISIBLE);
            mLoadingImgAnim.playAnimation();
        }
    }

    public MwsLoadingErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    /**
     * Same as the activity variant, but commits through the parent fragment's child fragment
     * manager.
     */
    public void setCustomLoadingFragment(Fragment fragment, Fragment parentFragment) {
        if (null != fragment && null != parentFragment) {
            FragmentTransaction transaction = parentFragment.getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.uws_loading_framelayout, fragment).commitAllowingStateLoss();
            bCustomLodingFramgment = true;
        } else {
            bCustomLodingFramgment = false;
            UCLogUtil.w(LOG_TAG, "setCustomLoadingFragment false");
        }
    }

    /**
     * Checks the four sentinels first, then the inclusive bands. For example, -1005 gives
     * ERROR_NET; 404 gives CONTENT_NO with the operate-error text and so no retry button; 4 gives
     * ERROR_SYSTEM_TIME with the SSL date text; and 3, 7 or ERROR_OTHER give CONTENT_ERROR. Among
     * the error cases, only ERROR_CONTENT passes a null message, so it shows the no-content
     * default.
     */
    public void endLoading(int errorCode) {
        UCLogUtil.i(LOG_TAG, "errorCode:" + errorCode);
        AnimaType animaType;
        String errorMsg = null;
        if (errorCode == ERROR_OK) {
            animaType = AnimaType.OK;
        } else if (errorCode == ERROR_CONTENT) {
            animaType = AnimaType.CONTENT_NO;
        } else if (errorCode == ERROR_NET) {
            animaType = AnimaType.ERROR_NET;
            errorMsg = mContext.getString(R.string.uws_net_error);
        } else if (errorCode >= ERROR_CODE_NET_MIN && errorCode <= ERROR_CODE_NET_MAX) {
            animaType = AnimaType.ERROR_NET;
            errorMsg = mContext.getString(R.string.uws_net_error);
        } else if (errorCode >= ERROR_CODE_HTTP_MIN && errorCode <= ERROR_CODE_HTTP_MAX) {
            animaType = AnimaType.CONTENT_NO;
            errorMsg = mContext.getString(R.string.uws_operate_error);
        } else if (errorCode >= ERROR_CODE_SSL_MIN && errorCode <= ERROR_CODE_SSL_MAX) {
            if (errorCode == ERROR_CODE_SSL_DATE_INVALID) {
                animaType = AnimaType.ERROR_SYSTEM_TIME;
                errorMsg = mContext.getString(R.string.ucenter_http_ssl_date_invalid);
            } else {
                animaType = AnimaType.CONTENT_ERROR;
                errorMsg = mContext.getString(R.string.uws_operate_error);
            }
        } else {
            animaType = AnimaType.CONTENT_ERROR;
            errorMsg = mContext.getString(R.string.uws_operate_error);
        }
        endLoading(animaType, errorMsg);
    }

    /**
     * Drops the stored listener, so a later endLoading puts a null listener on the retry button.
     * The error layout keeps the listener given to it earlier.
     */
    public void onDestroy() {
        mRefreshListener = null;
    }
}
