/*
 * Provides an overlay layout with three panes: a built-in loading indicator, a container for a
 * caller-supplied loading fragment, and an error pane with a status animation, a message and a
 * retry button. startLoading shows one of the two loading panes and marks the view unfinished.
 * endLoading either hides the whole overlay or shows the error pane. endLoading(int) first turns a
 * numeric code into an AnimaType and a message. The finished flag lives in the view's tag as a
 * Boolean, and isLoading reads it back. setCustomLoadingFragment must run before startLoading to
 * take effect, and setOnClickListener must run before endLoading so the retry button receives the
 * listener.
 */
package com.platform.usercenter.uws.widget;

import android.content.Context;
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

import com.garberex.appcompat.darkmode.COUIDarkModeUtil;
import com.garberex.appcompat.progressbar.COUICircleProgressBar;
import com.oplus.anim.EffectiveAnimationView;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.tools.os.UCOSVersionUtil;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.tools.ui.Views;

public class UwsLoadingErrorView extends RelativeLayout{
    private static final String TAG = "UwsLoadingErrorView";
    /**
     * Animation asset names picked by startStatusAnima; the LIGHT variant is used when
     * DisplayUtil.getDarkLightStatus returns true, the DARK one otherwise.
     */
    public static final String MEMBER_UWS_ERROR_TIME_LIGHT = "member_uws_error_time_light.json";
    public static final String MEMBER_UWS_ERROR_TIME_DARK = "member_uws_error_time_dark.json";
    public static final String MEMBER_UWS_NO_NETWORK_LIGHT= "member_uws_no_network_light.json";
    public static final String MEMBER_UWS_NO_NETWORK_DARK = "member_uws_no_network_dark.json";
    public static final String MEMBER_UWS_NO_CONTENT_LIGHT = "member_uws_no_content_light.json";
    public static final String MEMBER_UWS_NO_CONTENT_DARK = "member_uws_no_content_dark.json";
    // 正常显示页面
    public static final int ERROR_OK = -9860001;
    // 断网错误处理 重试界面
    public static final int ERROR_NET = -9860002;
    /**
     * Mapped by endLoading(int) to CONTENT_NO with no message, so endLoading falls back to its own
     * default text. These page-level codes lie far outside the numeric ranges below, so the checks
     * never overlap.
     */
    public static final int ERROR_CONTENT = -9860003;
    // 其他错误处理 重试页面
    public static final int ERROR_OTHER = -9860004;

    /**
     * Inclusive ranges tested by endLoading(int): -1010 to -1000 are network failures, 400 to 600
     * are HTTP statuses, and 0 to 5 are SSL errors, with 4 singled out as an invalid date.
     */
    private static final int ERROR_CODE_NET_MAX = -1000;
    private static final int ERROR_CODE_NET_MIN = -1010;
    private static final int ERROR_CODE_HTTP_MIN = 400;
    private static final int ERROR_CODE_HTTP_MAX = 600;
    private static final int ERROR_CODE_SSL_MIN = 0;
    private static final int ERROR_CODE_SSL_DATE_INVALID = 4;
    private static final int ERROR_CODE_SSL_MAX = 5;
    private final Context mContext;
    private View.OnClickListener mRefreshListener;
    private EffectiveAnimationView mStatusImg;
    //loading
    private EffectiveAnimationView mLoadingImgAnim;
    private TextView mErrorOperate;
    private TextView mSettingBtn;
    private LinearLayout mErrorLayout;
    private LinearLayout mLoadingLayout;
    //自定义加载闪屏
    private FrameLayout mCustomLodingFrameLayout;
    /**
     * Set only by setCustomLoadingFragment; it decides whether startLoading shows the fragment
     * container or the built-in indicator.
     */
    private boolean bCustomLodingFramgment = false;

    public enum AnimaType{
        OK,
        ERROR_NET,
        CONTENT_ERROR,
        CONTENT_NO,
        ERROR_SYSTEM_TIME
    }



    public UwsLoadingErrorView(Context context) {
        super(context);
        this.mContext = context;
        init(mContext);
    }


    public UwsLoadingErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(mContext);
    }


    /**
     * Builds the panes and picks the loading indicator once. When the OS version code is at least
     * 23, an animated view with a night or day asset is used; otherwise the progress bar is shown.
     * The final setFinishTag(true) is required: without a Boolean tag, isLoading would unbox null
     * and throw on the first startLoading.
     */
    private void init(Context context) {
        View view = View.inflate(context, 2131559896, this);
        mErrorOperate = (TextView) view.findViewById(2131363114);
        mErrorLayout = (LinearLayout) view.findViewById(2131363080);
        mLoadingLayout = (LinearLayout) view.findViewById(2131363109);
        mStatusImg = (EffectiveAnimationView) Views.findViewById(mErrorLayout, 2131365504);
        final COUICircleProgressBar mProgressBar = (COUICircleProgressBar) Views.findViewById(mLoadingLayout, 2131363110);
        mLoadingImgAnim = (EffectiveAnimationView) Views.findViewById(mLoadingLayout, 2131363111);
        mCustomLodingFrameLayout = (FrameLayout) view.findViewById(2131366876);
        mSettingBtn = (TextView) view.findViewById(2131363082);
        mStatusImg.setVisibility(VISIBLE);
        if (isAboveOs12()) {
            mProgressBar.setVisibility(GONE);
            mLoadingImgAnim.setVisibility(VISIBLE);
            if (COUIDarkModeUtil.isNightMode(getContext()))
                mLoadingImgAnim.setAnimation(2131820583);
            else
                mLoadingImgAnim.setAnimation(2131820582);
        } else {
            mProgressBar.setVisibility(VISIBLE);
            mLoadingImgAnim.setVisibility(GONE);
        }
        setFinishTag(true);
    }

    private boolean isAboveOs12() {
        return UCOSVersionUtil.getOSVersionCode() >= 23;
    }

    private void setFinishTag(Boolean isFinish) {
        setTag(isFinish);
    }


    /**
     * Stops any running status animation before loading a new asset. OK, CONTENT_NO and
     * CONTENT_ERROR all fall to the no-content asset.
     */
    private void startStatusAnima(AnimaType type) {
        clearAnimation();
        String jsonRes;
        switch (type) {
            case ERROR_NET:
                jsonRes = DisplayUtil.getDarkLightStatus(mContext)? MEMBER_UWS_NO_NETWORK_LIGHT: MEMBER_UWS_NO_NETWORK_DARK;
                break;
            case ERROR_SYSTEM_TIME:
                jsonRes = DisplayUtil.getDarkLightStatus(mContext)? MEMBER_UWS_ERROR_TIME_LIGHT: MEMBER_UWS_ERROR_TIME_DARK;
                break;
            case CONTENT_ERROR:
            default:
                jsonRes = DisplayUtil.getDarkLightStatus(mContext)?  MEMBER_UWS_NO_CONTENT_LIGHT: MEMBER_UWS_NO_CONTENT_DARK;
                break;
        }
        mStatusImg.setAnimation(jsonRes);
        mStatusImg.playAnimation();
    }

    /**
     * Overridden so that clearing animation on this layout acts on the status image, and only
     * while it is animating; super is not called.
     */
    @Override
    public void clearAnimation() {
        if (mStatusImg.isAnimating()) {
            mStatusImg.clearAnimation();
        }
    }

    /**
     * Marks the view finished before anything else, so isLoading is false even when an error is
     * shown. OK hides the overlay. With no connectivity, the offline message and network animation
     * are shown whatever type and message were passed. Otherwise an empty errorMsg falls back to a
     * per-type default string. CONTENT_NO hides the retry button, and the other types show it.
     */
    public void endLoading(AnimaType animaType, String errorMsg) {
        setFinishTag(true);
        if (animaType == AnimaType.OK) {
            setClickable(false);
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mErrorLayout.setVisibility(VISIBLE);
        mLoadingLayout.setVisibility(GONE);
        mCustomLodingFrameLayout.setVisibility(GONE);
        if (!NetInfoHelper.isConnectNet(mContext)) {
            UCLogUtil.i(TAG, "net no connect");
            mErrorOperate.setText(2131887245);
            mSettingBtn.setVisibility(VISIBLE);
            mSettingBtn.setText(2131887242);
            // Uses the listener stored by setOnClickListener at the time of this call; a listener
            // set later reaches the button only on the next endLoading.
            mSettingBtn.setOnClickListener(mRefreshListener);
            startStatusAnima(AnimaType.ERROR_NET);
            return;
        }
        startStatusAnima(animaType);
        switch (animaType) {
            case ERROR_NET:
                if (TextUtils.isEmpty(errorMsg)) {
                    mErrorOperate.setText(2131887243);
                } else {
                    mErrorOperate.setText(errorMsg);
                }
                mSettingBtn.setVisibility(VISIBLE);
                mSettingBtn.setText(2131887242);
                mSettingBtn.setOnClickListener(mRefreshListener);
                break;
            case CONTENT_NO:
                if (TextUtils.isEmpty(errorMsg)) {
                    mErrorOperate.setText(2131887247);
                } else {
                    mErrorOperate.setText(errorMsg);
                }
                mSettingBtn.setVisibility(GONE);
                break;
            case CONTENT_ERROR:
            default:
                if (TextUtils.isEmpty(errorMsg)) {
                    mErrorOperate.setText(2131887244);
                } else {
                    mErrorOperate.setText(errorMsg);
                }
                mSettingBtn.setVisibility(VISIBLE);
                mSettingBtn.setText(2131887242);
                mSettingBtn.setOnClickListener(mRefreshListener);
                break;
        }
    }


    /**
     * Puts the fragment into the custom container through the activity's fragment manager.
     * commitAllowingStateLoss lets this run even after the activity state is saved. A null
     * argument clears the flag, so startLoading falls back to the built-in indicator.
     */
    public void setCustomLoadingFragment(Fragment mLoadingFragment, FragmentActivity activity) {
        if (mLoadingFragment == null || activity == null) {
            bCustomLodingFramgment = false;
            UCLogUtil.w(TAG, "setCustomLoadingFragment false");
            return;
        }
        activity.getSupportFragmentManager().beginTransaction().replace(2131366876, mLoadingFragment).commitAllowingStateLoss();
        bCustomLodingFramgment = true;
    }

    /**
     * Same as the activity variant, but uses the parent's child fragment manager, so the loading
     * fragment's lifecycle follows the parent fragment.
     */
    public void setCustomLoadingFragment(Fragment mLoadingFragment, Fragment parentFragment) {
        if (mLoadingFragment == null || parentFragment == null) {
            bCustomLodingFramgment = false;
            UCLogUtil.w(TAG, "setCustomLoadingFragment false");
            return;
        }

        parentFragment.getChildFragmentManager().beginTransaction().replace( 2131366876, mLoadingFragment).commitAllowingStateLoss();
        bCustomLodingFramgment = true;
    }

    /**
     * Does not make this layout itself clickable. The listener goes to the error pane and is
     * stored for the retry button that endLoading wires up.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener refreshListener) {
        this.mRefreshListener = refreshListener;
        mErrorLayout.setOnClickListener(refreshListener);
    }



    /**
     * A second call while already loading returns early, so the animation is not restarted and the
     * panes are not reset.
     */
    public void startLoading() {
        if (isLoading()){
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
            if (isAboveOs12()) {
                mLoadingImgAnim.playAnimation();
            }
        }
    }

    /**
     * Examples: -1005 gives ERROR_NET. 404 gives CONTENT_NO with the generic content message. 4
     * gives ERROR_SYSTEM_TIME. 3 gives CONTENT_ERROR. Anything matching no branch, such as 302 or
     * -2, also gives CONTENT_ERROR. Because HTTP statuses map to CONTENT_NO, the retry button is
     * hidden for them.
     */
    public void endLoading(int errorCode) {
        UCLogUtil.i(TAG, "errorCode:" + errorCode);
        AnimaType type = AnimaType.CONTENT_ERROR;
        String errorStr = null;
        if (errorCode == ERROR_OK) {
            type = AnimaType.OK;
        } else if (errorCode == ERROR_CONTENT) {
            type = AnimaType.CONTENT_NO;
        } else if (errorCode == ERROR_NET) {
            type = AnimaType.ERROR_NET;
            errorStr = mContext.getString(2131887243);
        } else if (errorCode >= ERROR_CODE_NET_MIN && errorCode <= ERROR_CODE_NET_MAX) {
            type = AnimaType.ERROR_NET;
            errorStr = mContext.getString(2131887243);
        } else if (errorCode >= ERROR_CODE_HTTP_MIN && errorCode <= ERROR_CODE_HTTP_MAX) {
            type = AnimaType.CONTENT_NO;
            errorStr = mContext.getString(2131887244);
        } else if (errorCode >= ERROR_CODE_SSL_MIN && errorCode <= ERROR_CODE_SSL_MAX) {
            if (errorCode == ERROR_CODE_SSL_DATE_INVALID) {
                type = AnimaType.ERROR_SYSTEM_TIME;
                errorStr = mContext.getString(2131887246);
            } else {
                type = AnimaType.CONTENT_ERROR;
                errorStr = mContext.getString(2131887244);
            }
        } else {
            type = AnimaType.CONTENT_ERROR;
            errorStr = mContext.getString(2131887244);
        }
        endLoading(type, errorStr);
    }

    /**
     * Shorthand for a successful finish, which hides the overlay.
     */
    public void endLoading(){
        endLoading(AnimaType.OK, null);
    }

    /**
     * The cast assumes the tag was only ever set through setFinishTag; any other non-Boolean tag
     * would throw ClassCastException here.
     */
    public Boolean getFinishTag() {
        return (Boolean) getTag();
    }


    public boolean isLoading(){
        return !getFinishTag();
    }


    /**
     * Only the stored field is cleared; the error pane and retry button keep any listener already
     * assigned to them.
     */
    public void onDestroy() {
        mRefreshListener = null;
    }

}
