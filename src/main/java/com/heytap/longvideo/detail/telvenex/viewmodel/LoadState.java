/*
 * Tracks the outcome of a list load as an integer LiveData state, plus the last error message and
 * throwable. A caller sets a request state with setState, then calls onLoaded, onLoadEmpty or
 * onLoadError, each of which maps that request state to a result state. A request state of 10
 * becomes 11, 12 or 13, 20 becomes 21, 22 or 23, and any other value becomes 2, 3, or 4 or 5.
 * setState posts, so it can be called from any thread.
 */
package com.heytap.longvideo.detail.telvenex.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.log4.YoliLog;

import com.heytap.longvideo.framework.utils.NetworkUtils;

import org.jetbrains.annotations.NotNull;

public class LoadState extends AndroidViewModel {

    public static final String TAG = "LoadState";

    private String errorMsg;
    private Throwable throwable;
    /**
     * Starts at 0, so the result switches always unbox a non-null value, and an untouched state
     * falls to the default branch.
     */
    private MutableLiveData<Integer> state;

    public LoadState(@NonNull @NotNull Application application) {
        super(application);
        state = new MutableLiveData<>(0);
    }

    public void onLoadEmpty() {
        YoliLog.info(TAG, "loadPageDetail onLoaded");
        errorMsg = null;
        throwable = null;
        // the current request state decides which result state follows
        switch (state.getValue()) {
            case 10:
                setState(12);
                break;
            case 20:
                setState(22);
                break;
            default:
                setState(3);
                break;
        }
    }

    public void onLoadError(Throwable throwable, String message) {
        YoliLog.info(TAG, "loadPageDetail onLoadError");
        errorMsg = message;
        this.throwable = throwable;
        switch (state.getValue()) {
            case 10:
                setState(13);
                break;
            case 20:
                setState(23);
                break;
            default:
                // When the request state is neither 10 nor 20, NetworkUtils.j() chooses between 4
                // and 5.
                setState(NetworkUtils.j() ? 4 : 5);
                break;
        }
    }

    /**
     * Clears only the message: pageIndex is not used, and the throwable is kept until onLoaded or
     * onLoadEmpty runs.
     */
    public void onLoadStart(int pageIndex) {
        YoliLog.info(TAG, "loadPageDetail onLoadStart");
        errorMsg = null;
    }

    public void onLoaded() {
        YoliLog.info(TAG, "loadPageDetail onLoaded");
        errorMsg = null;
        throwable = null;
        switch (state.getValue()) {
            case 10:
                setState(11);
                break;
            case 20:
                setState(21);
                break;
            default:
                setState(2);
                break;
        }
    }

    @NotNull
    public LiveData<Integer> geState() {
        return state;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setState(int loadState) {
        state.postValue(loadState);
    }
}
