/*
 * Tracks one page load as an integer state in LiveData, together with the message and throwable of
 * the last failure. Callers set an in-progress state with setState, then report the outcome
 * through onLoaded, onLoadEmpty or onLoadError. Each maps the current state to its matching
 * result: 20 goes to 21, 22 or 23, 10 goes to 11, 12 or 13, and any other value goes to 2, 3, or 4
 * or 5.
 */
package com.heytap.longvideo.home.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.longvideo.framework.utils.NetworkUtils;
import com.heytap.struct.webservice.executor.AppExecutors;

import app.log4.YoliLog;

import org.jetbrains.annotations.NotNull;

public class LoadState extends AndroidViewModel {
    public static final String LOG_TAG = "LoadState";

    /**
     * General states run 0 to 5; the P and short video groups follow the same load, success,
     * empty, error order within their tens.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LOAD_DATA = 1;
    public static final int STATE_LOAD_DATA_SUCCESS = 2;
    public static final int STATE_LOAD_DATA_EMPTY = 3;
    public static final int STATE_LOAD_DATA_ERROR = 4;
    public static final int STATE_NETWORK_ERROR = 5;

    public static final int STATE_LONG_VIDEO_LOAD_P = 10;
    public static final int STATE_LONG_VIDEO_LOAD_SUCCESS_P = 11;
    public static final int STATE_LONG_VIDEO_LOAD_EMPTY_P = 12;
    public static final int STATE_LONG_VIDEO_LOAD_ERROR_P = 13;

    public static final int STATE_SHORT_VIDEO_LOAD = 20;
    public static final int STATE_SHORT_VIDEO_LOAD_SUCCESS = 21;
    public static final int STATE_SHORT_VIDEO_LOAD_EMPTY = 22;
    public static final int STATE_SHORT_VIDEO_LOAD_ERROR = 23;

    /**
     * Starts at STATE_NONE, and setState only takes an int, so getValue never returns null and the
     * unboxing below cannot throw.
     */
    private final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>(0);

    private String errorMsg;

    private Throwable throwable;

    public LoadState(@NonNull @NotNull Application application) {
        super(application);
    }

    public void onLoadEmpty() {
        YoliLog.info(LOG_TAG, "loadPageDetail onLoaded");
        this.errorMsg = null;
        this.throwable = null;
        // The switch reads the current value; a state posted from a background thread is not seen
        // here until the main thread has delivered it.
        int value = stateLiveData.getValue();
        switch (value) {
            case STATE_SHORT_VIDEO_LOAD:
                setState(STATE_SHORT_VIDEO_LOAD_EMPTY);
                break;
            case STATE_LONG_VIDEO_LOAD_P:
                setState(STATE_LONG_VIDEO_LOAD_EMPTY_P);
                break;
            default:
                setState(STATE_LOAD_DATA_EMPTY);
                break;
        }
    }

    public void onLoadError(Throwable throwable, String msg) {
        YoliLog.info(LOG_TAG, "loadPageDetail onLoadError throwable: " + throwable + ", " +
                "msg: " + msg + ", mState: " + stateLiveData.getValue());
        // The message and throwable are kept so observers can read them alongside the error state.
        this.errorMsg = msg;
        this.throwable = throwable;
        int value = stateLiveData.getValue();
        switch (value) {
            case STATE_SHORT_VIDEO_LOAD:
                setState(STATE_SHORT_VIDEO_LOAD_ERROR);
                break;
            case STATE_LONG_VIDEO_LOAD_P:
                setState(STATE_LONG_VIDEO_LOAD_ERROR_P);
                break;
            default:
                // Outside the two named load states the outcome depends on connectivity: connected
                // gives STATE_LOAD_DATA_ERROR (4) and offline gives STATE_NETWORK_ERROR (5).
                setState(NetworkUtils.isNetworkConnected() ? STATE_LOAD_DATA_ERROR : STATE_NETWORK_ERROR);
                break;
        }
    }

    public void onLoaded() {
        YoliLog.info(LOG_TAG, "loadPageDetail onLoaded" + stateLiveData.getValue());
        // A success clears the previous error details.
        this.errorMsg = null;
        this.throwable = null;
        int value = stateLiveData.getValue();
        switch (value) {
            case STATE_SHORT_VIDEO_LOAD:
                setState(STATE_SHORT_VIDEO_LOAD_SUCCESS);
                break;
            case STATE_LONG_VIDEO_LOAD_P:
                setState(STATE_LONG_VIDEO_LOAD_SUCCESS_P);
                break;
            default:
                setState(STATE_LOAD_DATA_SUCCESS);
                break;
        }
    }

    public void setState(int state) {
        // Applies immediately on the main thread; elsewhere postValue delivers later, and only the
        // last of several pending posts is kept.
        if (AppExecutors.isMainThread()) {
            stateLiveData.setValue(state);
        } else {
            stateLiveData.postValue(state);
        }
    }

    public void onLoadStart() {
        YoliLog.info(LOG_TAG, "loadPageDetail onLoadStart");
        // Only the message is cleared; the throwable and the state stay until the next outcome.
        this.errorMsg = null;
    }

    @NotNull
    public LiveData<Integer> geState() {
        // Exposed read-only; state changes go through setState and the on* methods.
        return stateLiveData;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
