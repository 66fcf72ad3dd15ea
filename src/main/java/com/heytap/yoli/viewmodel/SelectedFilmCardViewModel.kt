/*
 * Fetches the selected-film card list on the IO dispatcher and publishes it through one LiveData
 * that callers both observe and query. requestSelectedFilmCardList sets isLoading and adjusts
 * ServerClock when the response carries a positive timestamp. It then posts the list, or null on
 * any failure, and clears isLoading. isCurrentIssue reads whatever that LiveData last held, so it
 * answers false until a non-null list has landed.
 */
package com.heytap.yoli.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log4.YoliLog
import com.heytap.yoli.component.utils.ServerClock
import com.heytap.yoli.data.SelectedFilmDataManager
import com.heytap.yoli.data.entity.SelectedFilmCardEntity
import com.heytap.yoli.data.entity.SelectedFilmCardListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectedFilmCardViewModel : ViewModel() {
    companion object {
        private const val TAG = "SelectedFilmCardViewModel"
    }

    private val dataManager = SelectedFilmDataManager
    private val selectedFilmLiveData = MutableLiveData<SelectedFilmCardListEntity>()

    /**
     * Written from the IO coroutine and read from other threads, hence volatile; it stays true
     * from the call until the result or null is posted.
     */
    @Volatile
    var isLoading = false

    fun getData(): MutableLiveData<SelectedFilmCardListEntity> = selectedFilmLiveData

    fun requestSelectedFilmCardList(): MutableLiveData<SelectedFilmCardListEntity> {
        YoliLog.debug(TAG, "requestSelectedFilmCardList: start")
        isLoading = true
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val resultData = dataManager.requestSelectedFilmCardList()
                // A timestamp of zero or less counts as absent and leaves the clock offset
                // unchanged.
                if (resultData.timestamp > 0) {
                    ServerClock.updateOffset(resultData.timestamp)
                }
                YoliLog.debug(
                    TAG,
                    "requestSelectedFilmCardList: success, currentIssue = ${(resultData.data as SelectedFilmCardListEntity).currentIssue}, column size = ${(resultData.data as SelectedFilmCardListEntity).columns.size}"
                )
                isLoading = false
                // postValue delivers on the main thread later, so the LiveData value can still be
                // stale right after this line runs.
                getData().postValue(resultData.data as SelectedFilmCardListEntity?)
            }.onFailure {
                YoliLog.error(TAG, "requestSelectedFilmCardList error: ${it.localizedMessage}")
                isLoading = false
                getData().postValue(null)
            }
        }
        // Returned at once; the result arrives asynchronously through this LiveData.
        return selectedFilmLiveData
    }

    /**
     * Matches on issue against currentIssue of the latest posted list; false while nothing, or
     * null, has been posted.
     */
    fun isCurrentIssue(mEntity: SelectedFilmCardEntity): Boolean {
        val value = selectedFilmLiveData.value ?: return false
        return (mEntity.issue == value.currentIssue)
    }
}
