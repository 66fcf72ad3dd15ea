/*
 * Fetches a film's comment configuration from the repository, limits the wait to five seconds, and
 * reports the result through the caller's callbacks and, on success, through commentConfigLiveData
 * as well. Each subscription goes into a CompositeDisposable that is created on first use.
 * onCleared disposes it, so no results arrive after the view model is cleared.
 */
package com.heytap.longvideo.detail.comment.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.log4.YoliLog
import com.heytap.longvideo.detail.comment.repository.FilmCommentConfigRepository
import com.heytap.longvideo.detail.comment.viewmodel.bean.FilmCommentConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class FilmCommentConfigModel(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "FilmCommentViewModel"
    }

    private var compositeDisposable: CompositeDisposable? = null
    private val repository = FilmCommentConfigRepository()
    val commentConfigLiveData = MutableLiveData<FilmCommentConfig>()

    private fun addDisposable(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    private fun disposeAll() {
        if (compositeDisposable?.isDisposed == false) {
            compositeDisposable?.dispose()
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposeAll()
    }

    fun getFilmCommentConfig(virtualSid: String, success: (FilmCommentConfig) -> Unit, failed: () -> Unit) {
        // A response slower than five seconds becomes an error, which is handled by the error
        // branch below.
        addDisposable(repository.fetchCommentConfig(virtualSid)
            .timeout(5, TimeUnit.SECONDS)
            .subscribe({
                // An unsuccessful response, or one without data, counts as a failure. So success
                // and the LiveData only ever receive a non-null config.
                if (!it.isSuccess || it.data == null) {
                    failed()
                    return@subscribe
                }
                success(it.data)
                // postValue can be called from any thread the subscription delivers on.
                commentConfigLiveData.postValue(it.data)
            }, {
                YoliLog.info(TAG, "getFilmCommentConfig: %s", it.message)
                failed()
            }))
    }
}
