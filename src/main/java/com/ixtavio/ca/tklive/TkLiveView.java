/*
 * Hosts a live-stream player inside a feed ad and tracks its playback state. bindData clears any
 * previous player and obtains an ILiveView from TkLiveManager for the ad's LiveInfo. It places the
 * player's view in the inner mLiveLayout and registers LiveStatusListener, and start then asks the
 * player to stream and show while arming a timeout. Player callbacks go through showState, which
 * stores mState, cancels the timeout and notifies onStateChanged plus each registered
 * OnStateChangedListener. Reported video sizes resize mLiveLayout to the video's aspect ratio, and
 * exposure of an enclosing NativeAdTemplateView triggers show reports.
 */
package com.ixtavio.ca.tklive;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.android.live.base.api.outer.ILiveStatusListener;
import com.bytedance.android.live.base.api.outer.ILiveView;
import com.ixtavio.ca.core.utils.StatMonitorUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.LiveInfo;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tk直播的view。要将直播view嵌到信息流里面
 */
public class TkLiveView extends FrameLayout {
    private static final String TAG = "TkLiveView";
    private LiveStatusListener mListener;
    private ILiveView mLiveView;
    private FrameLayout mLiveLayout;
    /**
     * Holds one of the STATE_ constants. Before the first bindData it is the int default 0, which
     * equals STATE_INIT, and bindData resets it to STATE_UNDEFINED.
     */
    private int mState;
    public static final int STATE_UNDEFINED = -1;//未定义
    public static final int STATE_INIT = 0;//初始状态
    public static final int STATE_STREAM = 1;//stream到画面出来了，数据流程走完
    public static final int STATE_LIVE = 2;//直播画面出现，如果直播中断，状态改为STATE_FINISH
    public static final int STATE_FINISH = 3;//直播下播了
    public static final int STATE_ERROR = 4;//直播异常错误
    /**
     * Milliseconds that start waits for any state change before streamOverdue fires; the log
     * prints 5000 / 1000 as 5s.
     */
    public static final long STREAM_OVERDUE_TIME = 5000;

    private FeedNativeAd mFeedNativeAd;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Listeners notified by showState. The copy-on-write list lets dispatch iterate a snapshot
     * while listeners are added or removed.
     */
    private final CopyOnWriteArrayList<OnStateChangedListener> mStateChangedListeners = new CopyOnWriteArrayList<>();
    public static final String TK_LIVE_TAG = "tk_live_tag";
    /**
     * Timeout posted by start. If no state change cancels it within STREAM_OVERDUE_TIME, it
     * releases the player and reports an error through mListener, which moves the state to
     * STATE_ERROR and fires an error stat.
     */
    private final Runnable streamOverdue = new Runnable() {
        @Override
        public void run() {
            // Runs as a main-looper Handler callback; any Throwable is caught and logged so it
            // does not propagate out of the callback.
            try {
                LogTool.i(TAG, "stream over time " + STREAM_OVERDUE_TIME / 1000 + "s!");
                if (mLiveView != null) {
                    mLiveView.release();
                }
                if (mListener != null) {
                    mListener.onError("stream over time " + STREAM_OVERDUE_TIME / 1000 + "s!");
                }
            } catch (Throwable e) {
                LogTool.w(TAG, "stream over time error!", e);
            }
        }
    };

    public TkLiveView(Context context) {
        this(context, null);
    }

    public TkLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTag(TK_LIVE_TAG);
        // One listener instance is created per view and reused by every later bindData call.
        try {
            mListener = new LiveStatusListener();
        } catch (Throwable e) {
            LogTool.w(TAG, "TkLiveView init error", e);
        }
        mLiveLayout = new FrameLayout(context);
        // -1 is MATCH_PARENT for both dimensions, so the player layout fills this view until
        // fitTextureSize resizes it.
        addView(mLiveLayout, -1, -1);
    }

    /**
     * 绑定feedAd，
     */
    public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs adConfigs) {
        // Any Throwable thrown while binding is caught and logged, and the view keeps whatever
        // state had been reached by then.
        try {
            FeedNativeAd feedNativeAd = feedAd.getNativeAd();
            mFeedNativeAd = feedNativeAd;
            // The previous ad's player, pending timeout and child views are torn down first, so a
            // rebind to an ad without live info leaves nothing from the old ad.
            if (mLiveView != null) {
                mLiveView.release();
                mLiveView = null;
            }
            mHandler.removeCallbacks(streamOverdue);
            mLiveLayout.removeAllViews();
            mState = STATE_UNDEFINED;
            LiveInfo liveInfo = feedNativeAd.getLiveInfo();
            // With no live info the method returns with an empty layout and mState at UNDEFINED.
            if (liveInfo == null) {
                return;
            }
            int type = liveInfo.getLiveType();
            // Only live type 1 gets a player; any other type returns early with no player and
            // mState left UNDEFINED.
            if (type != 1) {
                return;
            }
            mState = STATE_UNDEFINED;
            int position = liveInfo.getPosition();
            String roomId = liveInfo.getOpenRoomId();
            String requestId = liveInfo.getRequestId();
            String liveSdkTransparent = liveInfo.getLiveSdkTransparent();
            // The request id and the transparent SDK string reach the player only through these
            // Bundle extras.
            Bundle extras = new Bundle();
            //扩展字段传参数
            extras.putString("request_id", requestId);
            extras.putString("live_ad_extra", liveSdkTransparent);
            mLiveView = TkLiveManager.getInstance(getContext()).getLiveView(position, roomId, extras);
            View tkView;
            // Both the player and its view must be non-null. Otherwise the state becomes
            // STATE_ERROR and an error stat is fired, but the exposure listener below is still
            // attached.
            if (mLiveView != null && (tkView = mLiveView.getView()) != null) {
                mLiveLayout.removeAllViews();
                mLiveLayout.addView(tkView);
                mLiveView.setLiveStatusListener(mListener);
                showState(STATE_INIT);
            } else {
                showState(TkLiveView.STATE_ERROR);
                statError("get tkLive view null!");
            }
            // Searches up to ten ancestors for the template view whose exposure callbacks drive
            // reportShow.
            NativeAdTemplateView nativeAdTemplateView = findNativeAdTemplateView();
            LogTool.d(TAG, "roomId:" + roomId + ",requestId=" + requestId + ",liveTrans=" + liveSdkTransparent + ",livePos=" + position + ", nativeAdTemplateView = " + nativeAdTemplateView);
            if (nativeAdTemplateView != null) {
                nativeAdTemplateView.setOnExposeChangedListener(new NativeAdTemplateView.OnExposeChangedListener() {
                    @Override
                    public void onExposeChanged(boolean isExposed) {
                        // The fields are read when the callback fires, not captured at bind time,
                        // so after a rebind it reports for the current player and ad.
                        ILiveView liveView = TkLiveView.this.mLiveView;
                        FeedNativeAd nativeAd = TkLiveView.this.mFeedNativeAd;
                        if (isExposed && liveView != null && nativeAd instanceof FeedNativeAdImpl) {
                            // When StatMonitorUtilities.isInExposeInterval is true for this ad, no
                            // show is reported.
                            if (StatMonitorUtilities.isInExposeInterval(nativeAd)) {
                                return;
                            }
                            try {
                                liveView.reportShow();
                                LogTool.d(TAG, "onExposeChanged: reportShow : " + ((FeedNativeAdImpl) nativeAd).toSimpleString());
                            } catch (Throwable t) {
                                LogTool.w(TAG, "onExposeChanged" + t);
                            }
                        }
                    }
                });
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "setUp error!", e);
        }
    }

    /**
     * Returns false only when mState is STATE_ERROR or openLive throws. With no player it returns
     * true without doing anything.
     */
    public boolean enterRoom() {
        try {
            if (mState == STATE_ERROR) {
                return false;
            } else if (mLiveView != null) {
                mLiveView.openLive();
                return true;
            } else {
                return true;
            }
        } catch (Throwable e) {
            LogTool.e(TAG, "enterRoom error!", e);
            return false;
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        try {
            LogTool.i(TAG, "release tklive!state=" + mState);
            // Unless the view already ended in FINISH or ERROR, the state drops back to INIT and
            // listeners are notified before the player is released. mLiveView itself is kept and
            // not set to null.
            if (mLiveView != null) {
                if (!isShowFinish()) {
                    showState(STATE_INIT);
                }
                mLiveView.release();
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "release error!", e);
        }
    }

    /**
     * 改变是否静音
     */
    public void setMute(boolean mute) {
        try {
            if (mLiveView != null) {
                mLiveView.setMute(mute);
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "setMute error!", e);
        }
    }

    public void start() {
        try {
            LogTool.i(TAG, "start tklive!state=" + mState);
            // Does nothing without a player or after FINISH or ERROR. The state moves to STREAM
            // before stream and show are called.
            if (mLiveView != null && !isShowFinish()) {
                showState(STATE_STREAM);
                mLiveView.stream();
                mLiveView.show();
                // showState cancels streamOverdue, so the timer is posted only after the state
                // change; posted earlier, it would be removed at once. Removing it first keeps a
                // single pending timeout when start is called twice.
                mHandler.removeCallbacks(streamOverdue);
                mHandler.postDelayed(streamOverdue, STREAM_OVERDUE_TIME);
            }
        } catch (Throwable e) {
            LogTool.w(TAG, "start error!", e);
        }
    }

    /**
     * Walks getParent upward and returns the first NativeAdTemplateView. count starts at 10 and
     * drops after each non-matching ancestor, so at most ten ancestors are checked. It returns
     * null past that, at the top of the hierarchy, or when an Exception such as a failed cast is
     * thrown.
     */
    private NativeAdTemplateView findNativeAdTemplateView() {
        try {
            View view = this;
            int count = 10;
            while ((view = (View) view.getParent()) != null) {
                if (view instanceof NativeAdTemplateView) {
                    return (NativeAdTemplateView) view;
                }
                count--;
                if (count <= 0) {
                    return null;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Sizes mLiveLayout to the largest centered box with the video's aspect ratio that fits this
     * view. A 1920x1080 video in a 1080x1080 view has ratio 1.78 > 1.0, giving width 1080 and
     * height (int)(1080/1.78) = 607. A 720x1280 video there has ratio 0.5625, giving height 1080
     * and width 607. Any zero or negative size, including a view not yet laid out, leaves the
     * layout unchanged.
     */
    private void fitTextureSize(int videoWidth, int videoHeight) {
        int tkLiveWidth = getWidth();
        int tkLiveHeight = getHeight();
        if (videoWidth > 0 && videoHeight > 0 && tkLiveWidth > 0 && tkLiveHeight > 0) {
            float expectFrameRatio = 1.0f;
            float expectTextureFrameRatio = (float) videoWidth / expectFrameRatio / (float) videoHeight;
            float viewFrameRatio = (float) tkLiveWidth / expectFrameRatio / (float) tkLiveHeight;
            int textureFrameWidth;
            int textureFrameHeight;
            if (expectTextureFrameRatio > viewFrameRatio) {
                textureFrameWidth = tkLiveWidth;
                textureFrameHeight = (int) (tkLiveWidth / expectTextureFrameRatio);
            } else {
                textureFrameHeight = tkLiveHeight;
                textureFrameWidth = (int) (tkLiveHeight * expectTextureFrameRatio);
            }
            LogTool.i(TAG, "fitTextureSize: videoWidth = " + videoWidth
                    + ", videoHeight = " + videoHeight
                    + ", viewWidth = " + tkLiveWidth + ", viewHeight = " + tkLiveHeight
                    + ", expectTextureFrameRatio = " + expectTextureFrameRatio
                    + ",textureFrameWidth=" + textureFrameWidth + ",textureFrameHeight=" + textureFrameHeight);
            ViewGroup.LayoutParams textureLayoutParams = mLiveLayout.getLayoutParams();
            // The new size is applied only when mLiveLayout's params are FrameLayout.LayoutParams,
            // because centering relies on their gravity field.
            if (textureLayoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textureLayoutParams;
                layoutParams.height = textureFrameHeight;
                layoutParams.width = textureFrameWidth;
                layoutParams.gravity = Gravity.CENTER;
                mLiveLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * FINISH and ERROR are end states for start and release: start will not stream again, and
     * release leaves the state as it is.
     */
    private boolean isShowFinish() {
        return mState == STATE_ERROR || mState == STATE_FINISH;
    }

    /**
     * Repeating the current state is ignored, so listeners never hear the same state twice in a
     * row. Every actual transition cancels the pending stream timeout.
     */
    private void showState(int state) {
        if (state == mState) {
            return;
        }
        LogTool.i(TAG, "current:" + mState + ",to state:" + state);
        mHandler.removeCallbacks(streamOverdue);
        mState = state;
        onStateChanged(mState);
        for (OnStateChangedListener list : mStateChangedListeners) {
            list.onStateChanged(mState);
        }
    }

    /**
     * Fires a Stat for the current ad with msg as its message.
     */
    private void statError(String msg) {
        Stat.newStat(getContext(), 120).setFeedNativeAd(mFeedNativeAd).putStatMsg(msg).fire();
    }

    /**
     * Empty hook that showState calls before the registered listeners; subclasses can override it.
     */
    public void onStateChanged(int state) {
    }

    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }

    /**
     * Listeners of this subtype also receive onFirstFrame from LiveStatusListener.
     */
    public interface LiveListener extends OnStateChangedListener {
        void onFirstFrame();
    }

    /**
     * Maps player callbacks onto states. As an inner class it calls this view's showState. The
     * private constructor means only TkLiveView can create it.
     */
    public class LiveStatusListener implements ILiveStatusListener {
        private LiveStatusListener() {
        }

        @Override
        public void onPrepare() {
            LogTool.i(TAG, "onPrepare,view=" + this);
        }

        @Override
        public void onError(String s) {
            LogTool.i(TAG, "onError,error=" + s + ",view=" + this);
            showState(STATE_ERROR);
            statError(s);
        }

        @Override
        public void onLiveStatusChange(boolean isAlive) {
            LogTool.i(TAG, "onLiveStatusChange,isAlive=" + isAlive + ",view=" + this);
            // A live room moves to LIVE, and a room that stops moves to FINISH.
            showState(isAlive ? STATE_LIVE : STATE_FINISH);
        }

        @Override
        public void onFirstFrame() {
            LogTool.i(TAG, "onFirstFrame,view=" + this);
            // If the state is already LIVE, showState does nothing, but LiveListener instances
            // still receive onFirstFrame.
            showState(STATE_LIVE);
            for (OnStateChangedListener list : mStateChangedListeners) {
                if (list instanceof LiveListener) {
                    ((LiveListener) list).onFirstFrame();
                }
            }
        }

        @Override
        public void onRoomInvalid() {
            LogTool.i(TAG, "onRoomInvalid,view=" + this);
            showState(TkLiveView.STATE_ERROR);
            statError("Invalid roomId!");
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            LogTool.i(TAG, "onVideoSizeChanged,w=" + width + ",h" + height + ",view=" + this);
            fitTextureSize(width, height);
        }
    }

    /**
     * Null is ignored. The list accepts duplicates, so adding one listener twice notifies it
     * twice.
     */
    public void addLiveListener(OnStateChangedListener listener) {
        if (listener == null) {
            return;
        }
        mStateChangedListeners.add(listener);
    }

    public void removeLiveListener(OnStateChangedListener listener) {
        if (listener == null) {
            return;
        }
        mStateChangedListeners.remove(listener);
    }

    public int getState() {
        return mState;
    }
}
