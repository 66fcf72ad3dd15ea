/*
 * Holds a ResultInfo and a payload through BaseResult, and works out success from both. It adds a
 * cache flag that callers set after construction with setIsFromCache.
 */
package com.heytap.video.unified.result

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.struct.webservice.opb.ResultInfo
import java.io.Serializable

/**
 * 结果基类。
 */
abstract class UnifiedResult<T> : BaseResult<T>, Serializable {

    private var _isDataFromCache = false

    override fun getInfo(): ResultInfo = super.getInfo()

    override fun getResult(): T? = super.getResult()

    /**
     * Reports only the flag set through setIsFromCache rather than the base class's value. It is
     * false until that setter is called.
     */
    override fun isFromCache(): Boolean = _isDataFromCache

    val isResultSuccess: Boolean
        get() = !isResultFailed

    open val isResultFailed: Boolean
        get() {
            // Counts as failed when first is not successful or second is null, so a successful
            // response with no payload still fails.
            if (!first.isSuccessful || second == null) {
                return true
            }
            return false
        }

    constructor(info: ResultInfo, result: T?) : super(info, result)

    fun setIsFromCache(fromCache: Boolean) {
        _isDataFromCache = fromCache
    }
}
