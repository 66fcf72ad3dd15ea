/*
 * Holds the state for verifying a password and an identity code, passing each request to the
 * repository and publishing results through two LiveData holders. checkPassword fills
 * boolResultLiveData and verifyIdentity fills checkCodeResultLiveData; observers read them through
 * the getters. Failures never reach the LiveData and go only to the Consumer the caller passes in.
 */
package com.heytap.yoli.youth_mode.business.viewModel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.network.pb.PbBoolResult;
import com.heytap.yoli.network.pb.PbYouthCheckCodeResult;

import io.reactivex.functions.Consumer;

import youth.mode.account.AldaTecRepository;

public class ForgetPwdViewMode extends AndroidViewModel {

    private String tag = ForgetPwdViewMode.class.getSimpleName();

    public AldaTecRepository repository;
    public MutableLiveData<BaseResult<PbBoolResult.BoolResult>> boolResultLiveData;
    public MutableLiveData<BaseResult<PbYouthCheckCodeResult.CheckCodeResult>> checkCodeResultLiveData;

    @SuppressLint("CheckResult")
    public ForgetPwdViewMode(@NonNull Application application) {
        super(application);
        this.repository = new AldaTecRepository();
        this.boolResultLiveData = new MutableLiveData<>();
        this.checkCodeResultLiveData = new MutableLiveData<>();
    }

    /**
     * Lets tests inject a repository and both LiveData holders instead of creating them; none of
     * the arguments is checked for null here.
     */
    @SuppressLint("CheckResult")
    @VisibleForTesting
    public ForgetPwdViewMode(@NonNull Application application, AldaTecRepository repository,
                             MutableLiveData<BaseResult<PbBoolResult.BoolResult>> boolResultLiveData,
                             MutableLiveData<BaseResult<PbYouthCheckCodeResult.CheckCodeResult>> checkCodeResultLiveData) {
        super(application);
        this.repository = repository;
        this.boolResultLiveData = boolResultLiveData;
        this.checkCodeResultLiveData = checkCodeResultLiveData;
    }

    public MutableLiveData<BaseResult<PbBoolResult.BoolResult>> getBoolResultLiveData() {
        return boolResultLiveData;
    }

    public MutableLiveData<BaseResult<PbYouthCheckCodeResult.CheckCodeResult>> getCheckCodeResultLiveData() {
        return checkCodeResultLiveData;
    }

    @SuppressLint("CheckResult")
    public void checkPassword(String password, Consumer<Throwable> error) {
        // Sends the password to getVerificationCode and posts each emitted result to
        // boolResultLiveData; postValue accepts calls from any thread, and observers get the value
        // on the main thread. The Disposable from subscribe is not kept, which is why the
        // CheckResult lint warning is suppressed.
        repository.getVerificationCode(password).subscribe(boolResultLiveData::postValue, error);
    }

    @SuppressLint("CheckResult")
    public void verifyIdentity(String type, String action, String code, Consumer<Throwable> error) {
        // Always sends "identify" as the first argument, followed by the caller's type, action and
        // code; the result goes to checkCodeResultLiveData and errors go only to error.
        repository.testVerificationCode("identify", type, action, code).subscribe(checkCodeResultLiveData::postValue, error);
    }
}
