package com.heytap.struct.vm;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * ViewModel that holds the Rx subscriptions it starts and disposes them when cleared.
 */
public class BaseViewModel extends ViewModel {
    private CompositeDisposable compositeDisposable;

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
