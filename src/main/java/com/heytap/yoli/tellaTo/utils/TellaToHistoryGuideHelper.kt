/*
 * Holds one shared copy of the history guide data plus two flags: guideLoading tracks a running
 * fetch and guideShown is stored for callers. loadHistoryGuide fetches the guide on an IO
 * coroutine and publishes any non-null result on the main thread through the LiveData.
 */
package com.heytap.yoli.tellaTo.utils

import androidx.lifecycle.MutableLiveData
import com.heytap.video.pb.pojo.common.TellaToHistoryGuideInfo
import com.heytap.yoli.tellaTo.repository.TellaToRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TellaToHistoryGuideHelper {
    private val repository: TellaToRepository = TellaToRepository()

    private var guideShown: Boolean = false
    private var guideLoading: Boolean = false
    private val historyGuideLiveData: MutableLiveData<TellaToHistoryGuideInfo> = MutableLiveData<TellaToHistoryGuideInfo>()

    private const val historyGuideKey: String = "historyGuide"

    fun loadHistoryGuide() {
        // The flag is set before the launch, so a caller that checks getGuideLoading right after
        // this call already sees true.
        setGuideLoading(true)
        GlobalScope.launch(Dispatchers.IO) {
            // The loading flag is cleared once the request finishes, after any non-null result
            // has been published.
            try {
                // A null result publishes nothing, so observers keep any earlier value and only
                // the finally block clears the flag.
                repository.getTellaToHistoryGuide(historyGuideKey)?.let { info ->
                    // Publish the result on the main thread
                    withContext(Dispatchers.Main) {
                        historyGuideLiveData.setValue(info)
                        setGuideLoading(false)
                    }
                }
            } finally {
                // This runs after a success, a null result or an exception, so the flag is reset
                // in each case. An exception still propagates out of the coroutine afterwards.
                withContext(Dispatchers.Main) {
                    setGuideLoading(false)
                }
            }
        }
    }

    fun getGuideShown(): Boolean {
        return guideShown
    }

    /**
     * This object only stores the value and never reads it itself.
     */
    fun setGuideShown(hasShow: Boolean) {
        guideShown = hasShow
    }

    fun getGuideLoading(): Boolean {
        return guideLoading
    }

    fun setGuideLoading(loading: Boolean) {
        guideLoading = loading
    }

    /**
     * Returns null until a non-null result has been published.
     */
    fun getHistoryGuideInfo(): TellaToHistoryGuideInfo? {
        return historyGuideLiveData.value
    }

    fun getHistoryGuideLiveData(): MutableLiveData<TellaToHistoryGuideInfo> {
        return historyGuideLiveData
    }
}
