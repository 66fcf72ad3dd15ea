/*
 * Fetches one article's video details from a notices repository and publishes the result through a
 * single LiveData that observers get from getInfoLiveData. Each loadVideoInfo call starts a new
 * request, and its outcome overwrites that shared LiveData.
 */
package com.heytap.yoli.mine.information.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.heytap.mid_kit.common.network.pb.PbArticle;
import com.heytap.mid_kit.common.network.repo.NoticesRepository;
import com.heytap.struct.webservice.opb.BaseResult;

import app.log4.YoliLog;

public class NoticesVideoInfoViewModel extends AndroidViewModel {
    private NoticesRepository repository = new NoticesRepository();
    private MutableLiveData<BaseResult<PbArticle.Article>> infoLiveData = new MutableLiveData<>();

    public NoticesVideoInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    private void requestVideoInfo(String id, String contentTypeId, MutableLiveData<BaseResult<PbArticle.Article>> list) {
        // On failure, null is set before the empty error consumer swallows the error, so observers
        // should read a null value as a failed load. Because setValue is used here, the error must
        // arrive on the main thread, while success is posted and may arrive from any thread.
        repository.getVideoInfo(id, contentTypeId).doOnError(throwable -> {
            list.setValue(null);
            YoliLog.error("NoticesVideoInfoViewMode", throwable != null ? throwable.toString() : "getInfo error");
        }).subscribe(list::postValue, throwable -> {
        });
    }

    public MutableLiveData<BaseResult<PbArticle.Article>> getInfoLiveData() {
        return infoLiveData;
    }

    public void loadVideoInfo(String contentId, String contentTypeId) {
        requestVideoInfo(contentId, contentTypeId, infoLiveData);
    }
}
