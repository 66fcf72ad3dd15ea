/*
 * Loads the user's youth mode settings from the repository, converts each entry into a UserSetting
 * and publishes the list through userSettingsLiveData. It also returns repository Singles that
 * open, auto-close or close the mode, and a static Single that checks a phone code; nothing here
 * subscribes to these, so the caller must. Load errors are only printed and leave the LiveData
 * unchanged.
 */
package com.heytap.yoli.youth_mode.business.viewModel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.commoninterface.youthmode.viewmodel.bean.UserSetting;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.network.pb.PbYouthCheckCodeResult;
import com.heytap.yoli.network.pb.PbYouthSetupResult;
import com.heytap.yoli.network.pb.PbYouthUserSettings;

import io.reactivex.Single;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.List;

import youth.mode.account.AldaTecRepository;

/**
 * 青少年模式开关viewModel
 */
@SuppressLint("CheckResult")
public class YouthViewModel extends AndroidViewModel {
    private static final String TAG = "YouthViewModel";

    public MutableLiveData<List<UserSetting>> userSettingsLiveData;

    public AldaTecRepository repository;

    public YouthViewModel(Application application) {
        super(application);
        repository = new AldaTecRepository();
        userSettingsLiveData = new MutableLiveData<>();
    }

    private void processUserSetting(BaseResult<PbYouthUserSettings.UserSettingList> res) {
        // A null response, a null payload or an empty setting list returns early and posts
        // nothing, so observers keep their previous value.
        if (res == null || res.second == null || ListUtils.isEmpty(res.second.getSettingList())) {
            YoliLog.info(TAG,"processUserSetting res empty");
            return;
        }
        PbYouthUserSettings.UserSettingList baseResult = res.second;
        List<PbYouthUserSettings.UserSetting> rawList = baseResult.getSettingList();
        List<UserSetting> userSettingList = new ArrayList<>();
        // Copies type, value, attachment and status from each entry in server order, so a response
        // with three settings posts a list of three UserSettings.
        for (PbYouthUserSettings.UserSetting userSetting : rawList) {
            UserSetting setting = new UserSetting();
            setting.type = userSetting.getType();
            setting.value = userSetting.getValue();
            setting.attachment = userSetting.getAttachment();
            setting.status = userSetting.getStatus();
            userSettingList.add(setting);
        }
        // postValue lets this run on the thread that delivers the response, with observers
        // notified on the main thread.
        userSettingsLiveData.postValue(userSettingList);
    }

    @VisibleForTesting
    public YouthViewModel(@NonNull Application application, AldaTecRepository repository,
                          MutableLiveData<List<UserSetting>> usersettings) {
        super(application);
        this.repository = repository;
        this.userSettingsLiveData = usersettings;
    }

    private void handleError(Throwable throwable) {
        // Only prints the stack trace; the error is not posted, so the UI gets no signal that
        // loading failed.
        if (null != throwable) {
            throwable.printStackTrace();
        }
    }

    public static Single<BaseResult<PbYouthCheckCodeResult.CheckCodeResult>> requestCheckCode(String phone, String code) {
        // Static, so it builds a new repository on each call rather than using this instance's
        // field, and always sends "code" and "continue" ahead of phone and code.
        return new AldaTecRepository().testVerificationCode("code", "continue", phone, code);
    }

    public void loadUserSettings() {
        // Subscribes straight away and sends the response to processUserSetting; errors go to
        // handleError, and the Disposable is not kept.
        repository.getUserSettingList().subscribe(res -> {
            processUserSetting(res);
        }, throwable -> {
            handleError(throwable);
        });
    }

    public Single<BaseResult<PbYouthSetupResult.SetupResult>> openAldaTec(String phone, String code) {
        // Uses "youth" as the setting name and "open" as the action; autoCloseAldaTec and
        // closeAldaTec differ only in the action string.
        return repository.updateUserSetting("youth", "open", phone, code);
    }

    public Single<BaseResult<PbYouthSetupResult.SetupResult>> autoCloseAldaTec(String phone, String code) {
        return repository.updateUserSetting("youth", "autoClose", phone, code);
    }

    public Single<BaseResult<PbYouthSetupResult.SetupResult>> closeAldaTec(String phone, String code) {
        return repository.updateUserSetting("youth", "close", phone, code);
    }

    public MutableLiveData<List<UserSetting>> getUserSettingsLiveData() {
        return userSettingsLiveData;
    }
}
