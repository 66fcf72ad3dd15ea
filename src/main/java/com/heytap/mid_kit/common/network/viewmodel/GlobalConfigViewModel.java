/*
 * Reads the stored global config on an io thread, passes it to Breeno.subscribe with a mode number
 * and publishes the returned string code on the main thread through one LiveData. hasSubscribe
 * queries with mode 0, and subscribe passes 1 when subscribing and 2 otherwise. A result of "1"
 * from a query or a subscribe also updates the task record, and any error publishes "0".
 */
package com.heytap.mid_kit.common.network.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.heytap.mid_kit.common.bean.GlobalConfig;
import com.heytap.mid_kit.common.breeno.Breeno;
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel;
import com.heytap.struct.vm.BaseAndroidViewModel;
import com.heytap.struct.vm.Shared;
import com.heytap.yoli.component.sp.SpManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Shared
public class GlobalConfigViewModel extends BaseAndroidViewModel {
    public static final String KEY_SINGLETON = "common_vm_GlobalConfigViewModel_KEY_SINGLETON";

    /**
     * Holds string result codes rather than booleans; any error in either call sets "0".
     */
    private final MutableLiveData<String> mSubscribeStateLiveData = new MutableLiveData<>();

    public GlobalConfigViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The application passed to Single.just only starts the chain; the first map ignores it and
     * loads the config from preferences.
     */
    public void hasSubscribe() {
        Single.just(getApplication())
                .map(app -> GlobalConfig.createFromStore(SpManager.getPreferences("yoli_GlobalConfig")))
                .map(config -> Breeno.subscribe(getApplication().getApplicationContext(), 0, config))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if ("1".equals(aBoolean)) {
                        TaskRecordModel.getInstance().updateTaskRecord(28, "1", 0L);
                    }else if ("400009".equals(aBoolean)){
                        mSubscribeStateLiveData.setValue(aBoolean);
                    }
                    // Every result, including "1", is published as returned.
                    mSubscribeStateLiveData.setValue(aBoolean);
                }, throwable -> {
                    mSubscribeStateLiveData.setValue("0");
                });
    }

    public void subscribe(boolean subscribe) {
        Single.just(getApplication())
                .map(app -> GlobalConfig.createFromStore(
                        SpManager.getPreferences("yoli_GlobalConfig")))
                .map(config -> Breeno.subscribe(getApplication().getApplicationContext(),
                        subscribe ? 1 : 2, config))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // Unsubscribing inverts the code: a result of "1" publishes "0", and any other
                    // result publishes "1".
                    if (!subscribe){
                        mSubscribeStateLiveData.setValue("1".equals(aBoolean) ? "0" : "1");
                    }else {
                        mSubscribeStateLiveData.setValue(aBoolean);
                        if ("1".equals(aBoolean)) {
                            TaskRecordModel.getInstance().updateTaskRecord(28, "1", 0L);
                        }
                    }
                }, throwable -> {
                    // An error publishes "0" whichever direction was requested.
                    mSubscribeStateLiveData.setValue("0");
                });
    }

    public LiveData<String> getSubscribeStateLiveData() {
        return mSubscribeStateLiveData;
    }
}
