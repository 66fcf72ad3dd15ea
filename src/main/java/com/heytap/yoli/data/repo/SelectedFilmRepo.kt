/*
 * Loads the selected-film column list and a single column's detail from the quality-column
 * service, both on the IO dispatcher. Before the list is returned, it is padded with placeholder
 * cards for upcoming issues and reversed. Each card then gets a position offset from the current
 * column. A list with fewer than five columns, or one with no current column, is replaced by an
 * empty list.
 */
package com.heytap.yoli.data.repo

import app.log4.YoliLog
import app.route.VersionInfo
import app.selectedfilm.util.findCurrentColumnIndex
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.data.entity.SelectedFilmCardEntity
import com.heytap.yoli.data.entity.SelectedFilmCardListEntity
import com.heytap.yoli.data.entity.SelectedFilmDetailEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.filmcolumn.api.QualityColumnApi

/**
 * Keeps no mutable state beyond the service proxy, so calls do not depend on order.
 */
class SelectedFilmRepo {
    companion object {
        private const val TAG = "SelectedFilmRepo"

        /**
         * Status given to the placeholder cards this repo creates for issues the server has not
         * returned.
         */
        const val STATE_NONE     = -1

        const val STATE_CURRENT  = 0

        const val STATE_PREVIOUS = 1

        const val STATE_NEXT     = 2

        const val STATE_FUTURE   = 3

        private const val KEY_ISSUE = "issue"
        private const val KEY_SID = "sid"

        /**
         * Below this many columns, the list is emptied and positions are left unset.
         */
        private const val MIN_COLUMN_COUNT = 5
    }

    /**
     * Built once per repo instance from the main domain and shared by both requests.
     */
    private val service = LongVideoDomains.getMainDomain().service(QualityColumnApi::class.java)

    // Positions are relative to the current column, which gets 0.
    private fun setPositions(currentIndex: Int, list: List<SelectedFilmCardEntity>) {
        // Lists shorter than the minimum keep their existing positions. Example: with currentIndex
        // 2 in a list of five, positions run -2, -1, 0, 1, 2.
        if (list.size < MIN_COLUMN_COUNT) return
        for ((index, value) in list.withIndex()) {
            value.position = if (index == currentIndex) 0 else index - currentIndex
        }
    }

    // Appends placeholder cards for the issues after the current one, then returns the list newest first.
    private fun fillCurrentIssueMissedItem(cardListEntity: SelectedFilmCardListEntity?) : List<SelectedFilmCardEntity> {
        if (cardListEntity == null) {
            YoliLog.warn(TAG, "fillCurrentIssueMissedItem: cardListEntity is null")
            return emptyList()
        }
        val list = ArrayList(cardListEntity.columns)
        val currentIssue = cardListEntity.currentIssue
        val currentIndex = cardListEntity.findCurrentColumnIndex()
        if (currentIndex == null || list.size < MIN_COLUMN_COUNT) {
            YoliLog.warn(TAG, "fillCurrentIssueMissedItem: data is invalid, columns size = ${cardListEntity.columns.size}, currentIssue = $currentIssue")
            list.clear()
            return list
        }
        // Counts the columns after the current one. Example: 6 columns with current at index 4
        // gives 1, so one placeholder is added; current at the last index gives 0, so two are
        // added.
        val predicateIndex = list.size - (currentIndex.toInt() + 1)
        if (predicateIndex == 0) {
            val next = SelectedFilmCardEntity(
                issue = currentIssue + 1,
                status = STATE_NONE,
            )
            list.add(next)

            val nextNext = SelectedFilmCardEntity(
                issue = currentIssue + 2,
                status = STATE_NONE,
            )
            list.add(nextNext)
        }
        if (predicateIndex == 1) {
            val last = list.getOrNull(currentIndex.toInt() + 1)
            val next = SelectedFilmCardEntity(
                issue = last?.issue?.inc() ?: (currentIssue + 2),
                status = STATE_NONE,
            )
            list.add(next)
        }
        // Reversal moves the current column, so callers must look its index up again on the
        // returned list.
        return list.reversed()
    }

    private fun buildBaseParams(): Map<String, String> = HashMap<String, String>().apply {
        put("appVersion", VersionInfo.getVersion())
        put("f", "json")
    }

    /**
     * Same base parameters as the list request, plus the issue and sid that select one column.
     */
    private fun buildDetailParams(issue: Long, sid: String): Map<String, String> = HashMap<String, String>().apply {
        put("appVersion", VersionInfo.getVersion())
        put(KEY_ISSUE, issue.toString())
        put("f", "json")
        put(KEY_SID, sid)
    }

    suspend fun requestSelectedFilmCardList(): ResultData<SelectedFilmCardListEntity> = withContext(Dispatchers.IO) {
        YoliLog.debug(TAG, "requestSelectedFilmCardList.start")
        val result = service.getQualityColumnList(buildBaseParams())
        // A null payload is passed back unchanged, with no padding or positions.
        if (result.data == null) return@withContext result
        val columns = fillCurrentIssueMissedItem(result.data)
        val entity = SelectedFilmCardListEntity(columns, result.data.currentIssue)
        // The index is recomputed on the padded, reversed list; if it is not found, positions stay
        // unset.
        entity.findCurrentColumnIndex()?.also {
            setPositions(it.toInt(), entity.columns)
        }
        result.data = entity
        YoliLog.debug(TAG, "requestSelectedFilmCardList.end")
        return@withContext result
    }

    suspend fun requestSelectedFilmDetail(issue: Long, sid: String) : ResultData<SelectedFilmDetailEntity> {
        return withContext(Dispatchers.IO) {
             return@withContext service.getQualityColumnDetail(buildDetailParams(issue, sid))
        }
    }

}
