package com.heytap.struct.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * AndroidViewModel that holds the Rx subscriptions it starts and disposes them when cleared.
 */
public class BaseAndroidViewModel extends AndroidViewModel {
    private CompositeDisposable compositeDisposable;

    public BaseAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    public void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public void cancelSubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        cancelSubscribe();
    }
}
