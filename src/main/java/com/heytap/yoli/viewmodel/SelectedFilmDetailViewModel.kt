/*
 * Turns a film card passed through an Intent into a detail entity, then fetches the full detail on
 * an IO coroutine and posts it to a LiveData that is shared across calls. parseIntent fills
 * detailEntity from the card's fields. requestSelectedFilmDetail returns the same data instance on
 * every call, so observers see each later result. A response with a positive timestamp also
 * updates ServerClock's offset.
 */
package com.heytap.yoli.viewmodel

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.heytap.yoli.component.utils.ServerClock
import com.heytap.yoli.data.SelectedFilmDataManager
import com.heytap.yoli.data.entity.SelectedFilmCardEntity
import com.heytap.yoli.data.entity.SelectedFilmDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log4.YoliLog

class SelectedFilmDetailViewModel : ViewModel() {
    var detailEntity: SelectedFilmDetailEntity? = null
    private val dataManager = SelectedFilmDataManager
    val data: MutableLiveData<SelectedFilmDetailEntity?> = MutableLiveData()
    var isLoading: Boolean = false
    fun parseIntent(intent: Intent?){
        if (null == intent)  return
        var cardEntity: SelectedFilmCardEntity? = null
        try {
            // The as? cast yields null when the extra is absent or has another type. Any throw
            // while unparceling is logged and treated as no card.
            cardEntity = intent.getParcelableExtra<Parcelable>("key_selected_film_card_entity") as? SelectedFilmCardEntity
            YoliLog.debug(TAG, "parseIntent: cardEntity title = " + cardEntity?.title)
        } catch (e: Throwable) {
            YoliLog.error(TAG, "parseIntent error: ${e.localizedMessage}")
        }
        // With no card, detailEntity keeps its previous value, which is null on first use.
        if (cardEntity == null) return
        detailEntity = SelectedFilmDetailEntity(
            issue = cardEntity.issue,
            sid = cardEntity.sid,
            imgUrl = cardEntity.imgUrl,
            title = cardEntity.title,
            source = cardEntity.source,
            status = cardEntity.status,
            markCodeUrl = cardEntity.markCodeUrl,
            tag = cardEntity.tag,
            area = cardEntity.area,
            year = cardEntity.year
        )
    }

    fun requestSelectedFilmDetail(issue: Long, sid: String): MutableLiveData<SelectedFilmDetailEntity?> {
        YoliLog.debug(TAG, "requestSelectedFilmDetail: start, issue = $issue")
        // The method returns at once, and the result arrives later through postValue, which can be
        // called from the IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var result = dataManager.requestSelectedFilmDetail(issue, sid)
                //为服务器时间矫正利用
                if (result.timestamp > 0) {
                    ServerClock.updateOffset(result.timestamp)
                }
                val entity = result.data
                YoliLog.debug(TAG, "requestSelectedFilmDetail: success, issue = " + entity?.issue + ", sid = " + entity?.sid + ", title = " + entity?.title)
                // isLoading is reset before posting on both the success and failure paths.
                isLoading = false
                data.postValue(entity)
            } catch (e: Throwable) {
                YoliLog.error(TAG, "requestSelectedFilmDetail error: ${e.localizedMessage}")
                isLoading = false
                // Failure posts null, the same value a successful response without data yields, so
                // observers cannot tell the two apart.
                data.postValue(null)
            }
        }
        return data
    }

    companion object {
        private const val TAG = "SelectedFilmDetailViewModel"
    }
}
