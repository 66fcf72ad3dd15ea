/*
 * Keeps the current load state in a LiveData that starts at INIT, plus the last error message and
 * throwable. A caller first moves the state into a phase with setState, for example REFRESH or
 * LOAD_MORE. When the load ends, onLoaded, onLoadEmpty or onLoadError reads that phase and posts
 * the matching result state. Any other current value falls back to the initial-load results.
 */
package com.heytap.longvideo.framework.load;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.longvideo.framework.utils.NetworkUtils;

import app.log4.YoliLog;

import org.jetbrains.annotations.NotNull;

public class LoadStateViewModel extends AndroidViewModel {

    public static final String TAG = "LoadState";

    /**
     * Starts at INIT, so the getValue() calls that the switches unbox are not null before the
     * first post.
     */
    private final MutableLiveData<Integer> state = new MutableLiveData<>(
            LoadState.INIT);
    private String errorMsg;
    private Throwable throwable;

    public LoadStateViewModel(@NonNull @NotNull Application application) {
        super(application);
    }

    public void onLoadEmpty() {
        YoliLog.info(TAG, "loadPageDetail onLoaded");
        int loadState;
        errorMsg = null;
        throwable = null;
        // REFRESH gives REFRESHED_EMPTY, LOAD_MORE gives LOAD_MORE_EMPTY, and INIT, LOADING or any
        // other value gives LOADED_EMPTY.
        switch (state.getValue()) {
            case LoadState.REFRESH:
                loadState = LoadState.REFRESHED_EMPTY;
                break;
            case LoadState.LOAD_MORE:
                loadState = LoadState.LOAD_MORE_EMPTY;
                break;
            default:
                loadState = LoadState.LOADED_EMPTY;
                break;
        }
        setState(loadState);
    }

    public void onLoadError(Throwable throwable, String errMsg) {
        YoliLog.info(TAG, "loadPageDetail onLoadError");
        // The message and throwable are stored before the state is posted, so an observer that
        // reacts to the error state can already read them.
        errorMsg = errMsg;
        this.throwable = throwable;
        int loadState;
        switch (state.getValue()) {
            case LoadState.REFRESH:
                loadState = LoadState.REFRESH_ERROR;
                break;
            case LoadState.LOAD_MORE:
                loadState = LoadState.LOAD_MORE_ERROR;
                break;
            default:
                // Outside refresh and load-more, the result depends on NetworkUtils.j(): true
                // gives NET_ERROR and false gives NO_NET.
                loadState = NetworkUtils.j() ? LoadState.NET_ERROR : LoadState.NO_NET;
                break;
        }
        setState(loadState);
    }

    /**
     * Only clears errorMsg and leaves state and throwable as they are, so the loading phase still
     * has to be set through setState.
     */
    public void onLoadStart(int loadType) {
        YoliLog.info(TAG, "loadPageDetail onLoadStart");
        errorMsg = null;
    }

    public void onLoaded() {
        YoliLog.info(TAG, "loadPageDetail onLoaded");
        errorMsg = null;
        throwable = null;
        int loadState;
        // For example, a current state of LOAD_MORE posts LOAD_MORE_FINISH, and a current state of
        // INIT posts LOADED.
        switch (state.getValue()) {
            case LoadState.REFRESH:
                loadState = LoadState.REFRESHED;
                break;
            case LoadState.LOAD_MORE:
                loadState = LoadState.LOAD_MORE_FINISH;
                break;
            default:
                loadState = LoadState.LOADED;
                break;
        }
        setState(loadState);
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * postValue may be called from any thread and delivers the value on the main thread later.
     * Until then, getValue() still returns the previous state, and several posts made before
     * delivery collapse into the last one.
     */
    public void setState(int state) {
        this.state.postValue(state);
    }

    @NotNull
    public LiveData<Integer> getState() {
        return state;
    }
}
