/*
 * Base ViewModel that gathers Rx subscriptions in one lazily created CompositeDisposable and
 * disposes all of them in onCleared. Subclasses register them through addDisposable and may
 * override TAG or printError to change error logging.
 */
package com.heytap.yoli.plugin.searchvideo.viewmodle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.log4.YoliLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class YoliSearchVideoBaseViewModel(application: Application) :
    AndroidViewModel(application) {

    open val TAG = "YoliSearchVideoBaseViewMode"

    private val mCompositeDisposable by lazy {
        CompositeDisposable()
    }

    public override fun onCleared() {
        super.onCleared()
        clearDisposable()
    }

    private fun clearDisposable() {
        // After dispose, RxJava's CompositeDisposable disposes any disposable added later at once.
        mCompositeDisposable.dispose()
    }

    fun addDisposable(disposable: Disposable?){
        // Callers must pass a non-null disposable, because the !! operator throws
        // NullPointerException on null.
        mCompositeDisposable.add(disposable!!)
    }

    /**
     * 打印异常，子类可以重写该方法
     */
    open fun printError(error: Throwable?) {
        YoliLog.error(TAG, "", error)
    }
}
