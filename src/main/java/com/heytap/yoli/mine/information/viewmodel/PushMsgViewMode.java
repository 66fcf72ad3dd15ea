/*
 * Wraps a push-message repository for the UI. Reads of valid assistant messages come back through
 * a fresh LiveData. Insert and delete are started as fire-and-forget subscriptions, and bulk
 * removal is handed back to the caller as a Single.
 */
package com.heytap.yoli.mine.information.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.heytap.mid_kit.common.network.repo.PushMsgRepository;
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage;

import io.reactivex.Single;

import java.util.Collections;
import java.util.List;

public class PushMsgViewMode extends AndroidViewModel {
    private final PushMsgRepository repository = new PushMsgRepository();

    public PushMsgViewMode(@NonNull Application application) {
        super(application);
    }

    @SuppressLint("CheckResult")
    public MutableLiveData<List<VideoPushMessage>> getValidAssistantMessages(long startTime, int type) {
        final MutableLiveData<List<VideoPushMessage>> data = new MutableLiveData<>();
        // Each call returns a new LiveData, so observers must attach to the returned instance. A
        // failure is posted as an empty list rather than leaving the LiveData without a value. The
        // third argument is fixed at zero.
        repository.getValidAssistantMsg(startTime, type, 0L).doOnSuccess(value -> {
        }).subscribe(data::postValue, value -> {
            data.postValue(Collections.emptyList());
        });
        return data;
    }

    @SuppressLint("CheckResult")
    public void insert(@NonNull final VideoPushMessage message) {
        repository.insert(message).subscribe();
    }

    @SuppressLint("CheckResult")
    public void deleteMessage(final long msgTime) {
        repository.delete(msgTime).subscribe();
    }

    /**
     * Unlike insert and delete, nothing runs here until the caller subscribes to the returned
     * Single.
     */
    public Single<Integer> removePushMessages(final List<VideoPushMessage> message) {
        return repository.deletePushMessages(message);
    }

}
