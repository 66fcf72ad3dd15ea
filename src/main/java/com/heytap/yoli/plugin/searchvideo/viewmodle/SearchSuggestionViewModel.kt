/*
 * Fetches up to 10 search suggestions for a typed keyword and publishes them into
 * suggestionResultEntity. load cancels the previous request, creates a fresh searchId and
 * subscribes on the main thread. It then reports a stat whose result code is 0 for a failure, 1
 * for a non-empty result and 2 for an empty one. suggestionDisposable tracks only the latest
 * request, and stopGetSuggestion cancels it.
 */
package com.heytap.yoli.plugin.searchvideo.viewmodle

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.plugin.searchvideo.bean.SuggestionResultEntity
import com.heytap.yoli.plugin.searchvideo.fragment.SearchNavigationManager
import com.heytap.yoli.plugin.searchvideo.repo.SuggestionRepo
import com.heytap.yoli.plugin.searchvideo.utils.SearchStatUtils
import com.heytap.yoli.unified.network.repo.QueryParam
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import app.log4.YoliLog
import java.util.UUID

/**
 * Description 搜索联想词的ViewModel
 */
class SearchSuggestionViewModel(application: Application) :
    YoliSearchVideoBaseViewModel(application) {
    val suggestionResultEntity: MutableLiveData<BaseResult<SuggestionResultEntity>> by lazy {
        MutableLiveData<BaseResult<SuggestionResultEntity>>()
    }
    private val suggestionRepo: SuggestionRepo by lazy {
        SuggestionRepo()
    }

    private var suggestionDisposable: Disposable? = null
    var currentWord: String = ""
    var searchId: String = ""

    fun load(
        keyword: String,
        searchPage: SearchNavigationManager.UIState,
    ) {
        // An empty keyword is ignored, and any earlier request keeps running.
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        // Cancelling first stops an older, slower response from replacing the newer one.
        stopGetSuggestion()
        QueryParam.create().run {
            put("keyword", keyword)
            put("size", "10")
            // A new id is made for every request, so the result and its stat carry the same id.
            searchId = UUID.randomUUID().toString()

            YoliLog.debug(
                TAG,
                "suggest load: word:%s, page:%s, id:%s",
                keyword,
                searchPage,
                searchId
            )

            suggestionDisposable =
                suggestionRepo.getDataCoreFromNet(this).observeOn(AppExecutors.MAIN_THREAD())
                    .subscribe(Consumer {
                        // Example: ret 0 with an empty list gives code 2, while a non-zero server
                        // ret leaves code 0.
                        var ret = 0
                        if (it.info.ret == 0) {
                            ret = if (it.result?.isEmpty() == false) {
                                1
                            } else {
                                2
                            }
                        }
                        it.result?.searchId = searchId

                        // Empty results are still published; only server errors are dropped.
                        if (ret != 0) {
                            suggestionResultEntity.value = it
                        } else {
                            YoliLog.warn(TAG, "suggest load ret error, ignore this result")
                        }
                        SearchStatUtils.sugRequest(searchId, keyword, searchPage, ret)
                    }, Consumer {
                        // Network errors are only logged and reported with code 0, and nothing is
                        // posted to the LiveData.
                        printError(it)
                        SearchStatUtils.sugRequest(searchId, keyword, searchPage, 0)
                    })
                    .also { addDisposable(it) }
        }
    }

    /**
     * Disposes the current request if it is still active; the field is not cleared, so calling
     * this again does nothing.
     */
    fun stopGetSuggestion() {
        if (null != suggestionDisposable) {
            if (!suggestionDisposable!!.isDisposed) {
                suggestionDisposable!!.dispose()
            }
        }
    }

    override val TAG: String = "SearchSugViewModel"
}
