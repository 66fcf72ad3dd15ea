/*
 * Lets subclass view models collect RxJava subscriptions in one lazily created CompositeDisposable
 * and cancel them together. cancelSubscribe clears the container, which disposes every added
 * Disposable, then drops it so that the next addSubscribe starts a new one.
 */
package com.heytap.yoli.component.app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {
    private var mCompositeDisposable: CompositeDisposable? = null
    fun addSubscribe(disposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(disposable)
    }

    fun cancelSubscribe() {
        mCompositeDisposable?.run {
            clear()
            mCompositeDisposable = null
        }
    }
}
