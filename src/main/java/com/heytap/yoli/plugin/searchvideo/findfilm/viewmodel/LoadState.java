/*
 * Tracks a page's load state as an integer LiveData that starts at 0, together with the last error
 * message and throwable. Each outcome method maps the current state to the next one: from 10 to
 * 11, 12 or 14, from 20 to 21, 22 or 23, and otherwise to 2, 3, or 4 or 5 depending on network
 * availability. States are posted, so the mapping reads the last value already delivered, not one
 * posted a moment earlier.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.longvideo.framework.utils.NetworkUtils;

import app.log4.YoliLog;

import org.jetbrains.annotations.NotNull;

/**
 * 页面加载状态变化
 */
public class LoadState extends AndroidViewModel {

    public static final String TAG = "LoadState";

    private MutableLiveData<Integer> mState = new MutableLiveData<>(0);
    private Throwable mThrowable;
    private String mErrorMsg;

    public LoadState(@NonNull @NotNull Application application) {
        super(application);
    }

    /**
     * 页面加载空
     */
    public void onLoadEmpty() {
        YoliLog.info(TAG, "loadPageDetail onLoaded");
        mErrorMsg = null;
        mThrowable = null;

        int state = 3;
        int mFeedState = mState.getValue();
        switch (mFeedState) {
            case 10:
                state = 12;
                break;
            case 20:
                state = 22;
                break;
        }
        setState(state);
    }

    /**
     * 页面加载异常
     *
     * @param throwable 异常信息
     * @param message   描述
     */
    public void onLoadError(Throwable throwable, String message) {
        YoliLog.info(TAG, "loadPageDetail onLoadError");
        mErrorMsg = message;
        mThrowable = throwable;

        // 4 or 5 is used only when the current state is neither 10 nor 20.
        int state = NetworkUtils.isNetworkAvailable() ? 4 : 5;
        int mFeedState = mState.getValue();
        switch (mFeedState) {
            case 10:
                state = 14;
                break;
            case 20:
                state = 23;
                break;
        }
        setState(state);
    }

    /**
     * 页面开始加载
     */
    public void onLoadStart(int loadFrom) {
        YoliLog.info(TAG, "loadPageDetail onLoadStart");
        // Only the message is cleared; the throwable and state keep their values.
        mErrorMsg = null;
    }

    /**
     * 页面加载成功
     */
    public void onLoaded() {
        YoliLog.info(TAG, "loadPageDetail onLoaded");
        mErrorMsg = null;
        mThrowable = null;
        // Without a value, no new state is posted.
        if (mState == null || mState.getValue() == null) {
            return;
        }
        int state = 2;
        int mFeedState = mState.getValue();
        switch (mFeedState) {
            case 10:
                state = 11;
                break;
            case 20:
                state = 21;
                break;
        }
        setState(state);
    }

    @NotNull
    public LiveData<Integer> geState() {
        return mState;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public Throwable getThrowable() {
        return mThrowable;
    }

    public void setState(int state) {
        // Posted, so a getValue call right after this may still return the old state.
        mState.postValue(state);
    }
}
