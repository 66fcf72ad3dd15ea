package com.heytap.yoli.component.stat

/**
 * 列表/页面刷新埋点：
 * reportRefreshOne 页面进入（开始刷新），reportRefreshTwo 页面停留时长，reportRefreshThree 刷新结果。
 * One instance follows one page: the refresh count and page info stay across reports, while
 * [reset] clears what a refresh result put in.
 */
class RefreshStat : StatReporter2() {

    /** The page this instance reports for (a statistics page tracker entry). */
    var page: Any? = null
        private set

    private var refreshStartTime = 0L

    fun updatePage(page: Any?): RefreshStat {
        this.page = page
        return this
    }

    fun setPageInfo(pageId: String?): RefreshStat {
        putParam(PARAM_PAGE_ID, pageId)
        return this
    }

    /** Sets where the page was opened from and marks the page as entered. */
    fun initStatInfo(source: String?): RefreshStat {
        putParam(PARAM_SOURCE, source)
        return initStat()
    }

    /** Marks the page as entered: the refresh timing starts from now. */
    fun initStat(): RefreshStat {
        refreshStartTime = System.currentTimeMillis()
        return this
    }

    fun onPageEnter(): RefreshStat = initStat()

    /** A refresh starts: its result report carries the time since now when none is given. */
    fun onRefreshStart(): RefreshStat = initStat()

    fun startRefresh(): RefreshStat = initStat()

    /**
     * The outcome of one refresh: the refresh count, the time it took in ms (negative: the time
     * since [onRefreshStart]), the action (autoRefresh, pullDown, ...), the module id (-1 for
     * none), the result and, on failure, the error code and message.
     */
    fun setRefreshInfo(
        refreshTimes: String?,
        costTime: Long,
        action: String?,
        modelId: Long,
        result: Any?,
        errorCode: Any?,
        errorMsg: Any?
    ): RefreshStat {
        val cost = if (costTime < 0 && refreshStartTime > 0) {
            System.currentTimeMillis() - refreshStartTime
        } else {
            costTime
        }
        putParam(PARAM_REFRESH_TIMES, refreshTimes)
        putParam(PARAM_COST_TIME, cost)
        putParam(PARAM_REFRESH_ACTION, action)
        putParam(PARAM_MODEL_ID, modelId)
        putParam(PARAM_RESULT, result)
        putParam(PARAM_ERROR_CODE, errorCode)
        putParam(PARAM_ERROR_MSG, errorMsg)
        return this
    }

    fun setRefreshResult(
        refreshTimes: String?,
        costTime: Long,
        action: String?,
        modelId: Long,
        result: Any?,
        errorCode: Any?,
        errorMsg: Any?
    ): RefreshStat = setRefreshInfo(refreshTimes, costTime, action, modelId, result, errorCode, errorMsg)

    /** How long the page was shown, in ms. */
    fun setTimeLength(timeLength: Long): RefreshStat {
        putParam(PARAM_TIME_LENGTH, timeLength)
        return this
    }

    fun addParam(key: String, value: Any?): RefreshStat {
        putParam(key, value)
        return this
    }

    /** Page entered. */
    fun reportRefreshOne() = report(CATEGORY, EVENT_PAGE_IN)

    /** Page stay. */
    fun reportRefreshTwo() = report(CATEGORY, EVENT_PAGE_STAY)

    /** Refresh result. */
    fun reportRefreshThree() = report(CATEGORY, EVENT_REFRESH_RESULT)

    /** Reports the refresh result. */
    fun report() = reportRefreshThree()

    /** Clears the refresh result and stay time, keeping the page info. */
    fun reset(): RefreshStat {
        listOf(
            PARAM_REFRESH_TIMES, PARAM_COST_TIME, PARAM_REFRESH_ACTION, PARAM_MODEL_ID,
            PARAM_RESULT, PARAM_ERROR_CODE, PARAM_ERROR_MSG, PARAM_TIME_LENGTH
        ).forEach { getParamMap().remove(it) }
        refreshStartTime = 0L
        return this
    }

    companion object {
        const val CATEGORY = "10001"
        const val EVENT_PAGE_IN = "refresh_one"
        const val EVENT_PAGE_STAY = "refresh_two"
        const val EVENT_REFRESH_RESULT = "refresh_three"

        const val PARAM_PAGE_ID = "pageID"
        const val PARAM_SOURCE = "source"
        const val PARAM_REFRESH_TIMES = "refreshTimes"
        const val PARAM_COST_TIME = "costTime"
        const val PARAM_REFRESH_ACTION = "refreshAction"
        const val PARAM_MODEL_ID = "modelId"
        const val PARAM_RESULT = "result"
        const val PARAM_ERROR_CODE = "errorCode"
        const val PARAM_ERROR_MSG = "errorMsg"
        const val PARAM_TIME_LENGTH = "timeLength"
    }
}
