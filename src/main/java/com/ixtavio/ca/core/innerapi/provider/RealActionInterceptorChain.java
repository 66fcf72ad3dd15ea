/*
 * Runs an action through an ordered list of interceptors, using one chain object per step.
 * startAction builds the link at index 0 and calls proceed, which creates the next link at index +
 * 1 and hands it to the interceptor at the current index. An interceptor continues by calling
 * proceed on that link, possibly with a new action, and stops by not calling it. All links share
 * one AtomicBoolean, so however many interceptors call onActionFinish, the listener hears only the
 * first result.
 */
package com.ixtavio.ca.core.innerapi.provider;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.Action;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 真正的Action拦截器链
 */
public class RealActionInterceptorChain extends ActionInterceptor.ActionChain {
    private static final String TAG = "RealActionInterceptorCh";
    private final List<ActionInterceptor> mActionInterceptors;
    private final int mActionType;
    private final Action mAction;

    private final View mView;
    private final RealActionInterceptorChain.OnActionFinishListener mOnActionFinishListener;
    private final AtomicBoolean mIsActionFinish;

    private final FeedNativeAd mFeedNativeAd;
    private final String mScenes;
    private final int mIndex;
    /**
     * Set when each link is constructed, so every link, including those made by proceed and
     * withActionType, reports its own creation time rather than the time startAction ran.
     */
    private final long mActionTimeNs = System.nanoTime();

    private RealActionInterceptorChain(List<ActionInterceptor> actionInterceptors, int index, int actionType, Action action, final View view,
                                       RealActionInterceptorChain.OnActionFinishListener onActionFinishListener, @NonNull AtomicBoolean isActionFinish, @Nullable FeedNativeAd nativeAd, String scenes) {
        mActionInterceptors = actionInterceptors;
        mIndex = index;
        mActionType = actionType;
        mAction = action;
        mView = view;
        mOnActionFinishListener = onActionFinishListener;
        mIsActionFinish = isActionFinish;
        mFeedNativeAd = nativeAd;
        mScenes = scenes;
    }

    /**
     * 开始处理Action
     *
     * @param actionInterceptors      拦截器集合
     */
    public static void startAction(@NonNull List<ActionInterceptor> actionInterceptors, int actionType
            , @NonNull Action action, @NonNull final View view,
                                   @Nullable RealActionInterceptorChain.OnActionFinishListener onActionFinishListener,
                                   @Nullable final String scenes, @Nullable FeedNativeAd nativeAd) {
        // The AtomicBoolean created here is the single finish flag carried by every later link.
        RealActionInterceptorChain chain = new RealActionInterceptorChain(actionInterceptors, 0, actionType, action, view,
                onActionFinishListener, new AtomicBoolean(false), nativeAd, scenes);
        chain.proceed(action);

        // Fires once the synchronous part of proceed returns, whether or not an interceptor has
        // finished the action or handed work off to run later.
        Stat.newStat(null, 137).putStatType(String.valueOf(actionType)).putStatCode(scenes)
                .setFeedNativeAd(nativeAd).fire();
    }

    @Override
    public void onActionFinish(String actionResult) {
        LogTool.i(TAG, "onActionFinish: resultType = " + actionResult + ", mIsActionFinish = " + mIsActionFinish.get());
        // compareAndSet lets only the first caller through, even across threads; later results are
        // logged above and then dropped. If no interceptor ever calls this, the listener is never
        // told.
        if (!mIsActionFinish.compareAndSet(false, true)) {
            return;
        }
        if (mOnActionFinishListener != null) {
            mOnActionFinishListener.onActionFinish(actionResult);
        }
    }

    @Override
    public void proceed(Action action) {
        // Past the last interceptor nothing runs and the finish flag stays unset. Example: with
        // three interceptors the link handed to the third has index 3, so its proceed logs this
        // warning and returns.
        if (mIndex >= mActionInterceptors.size()) {
            LogTool.w(TAG, "proceed: index >= actionInterceptors.size, action = " + action + ", view = " + mView);
            return;
        }
        LogTool.i(TAG, "proceed: " + this);
        // The next link carries the action passed in, so an interceptor can replace the action for
        // those after it, while type, view, ad, scenes, listener and finish flag are copied.
        RealActionInterceptorChain chain = new RealActionInterceptorChain(mActionInterceptors,
                mIndex + 1, mActionType, action, mView, mOnActionFinishListener, mIsActionFinish, mFeedNativeAd, mScenes);
        ActionInterceptor interceptor = mActionInterceptors.get(mIndex);
        interceptor.intercept(chain);
    }

    @Override
    public String toString() {
        return "RealActionInterceptorChain{" +
                "mActionTimeNs=" + mActionTimeNs +
                ", mActionInterceptors=" + mActionInterceptors +
                ", mIndex=" + mIndex +
                ", mActionType=" + mActionType +
                ", mAction=" + mAction +
                ", mView=" + mView +
                ", mOnActionFinishListener=" + mOnActionFinishListener +
                ", mIsActionFinish=" + mIsActionFinish.get() +
                ", mScenes=" + mScenes +
                '}';
    }

    @NonNull
    @Override
    public Action getAction() {
        return mAction;
    }

    @Override
    public long getActionTimeNs() {
        return mActionTimeNs;
    }

    @Override
    public int getActionType() {
        return mActionType;
    }

    @Nullable
    @Override
    public FeedNativeAd getFeedNativeAd() {
        return mFeedNativeAd;
    }

    @Override
    public String getScenes() {
        return mScenes;
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public ActionInterceptor.ActionChain withActionType(int actionType) {
        // Keeps this link's index, so proceeding from the copy still reaches the next interceptor,
        // now with the new type; this link is left unchanged.
        return new RealActionInterceptorChain(mActionInterceptors, mIndex, actionType, mAction, mView, mOnActionFinishListener, mIsActionFinish, mFeedNativeAd, mScenes);
    }

    /**
     * 当Action执行结束的回调
     */
    public static abstract class OnActionFinishListener {
        /**
         * Action执行结束的回调
         *
         * @param resultType 结果类型
         */
        public abstract void onActionFinish(String resultType);
    }
}
