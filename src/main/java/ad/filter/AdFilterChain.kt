/*
 * Runs a video detail and a time window through two ordered lists of conditions, a pre list and a
 * post list, and stops at the first condition that rejects it. Each check method records the index
 * it is evaluating and the index that failed, and resets both to -1 only when every condition
 * passes. addStrategy only extends the pre list. The skip flag handed to each condition comes from
 * shouldSkipPre or shouldSkipPost, and both of these return false here.
 */
package ad.filter

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import bravivio.ad.MidPatchLengthCondition
import bravivio.ad.BraviVioReachCondition
import bravivio.ad.BraviVioTimingCondition
import bravivio.ad.NorsaTixAdCondition
import norsatix.ad.BraviVioStrategy
import norsatix.ad.NorsaTixAdStrategy
import video.tag.AbstractBussinessTag

class AdFilterChain {
    companion object {
        const val ADFILTER_TAG = "FilterAd"
        val tag: String get() = ADFILTER_TAG
    }

    private val preSource = "request"
    private val postSource = "request"
    /**
     * Order matters: conditions run front to back, and a rejection stops the rest, so an earlier
     * entry can hide the result of a later one.
     */
    private val preStrategies: MutableList<AbstractBussinessTag> = mutableListOf(
        NorsaTixAdCondition(preSource),
        BraviVioTimingCondition(preSource),
        MidPatchLengthCondition(preSource),
        BraviVioReachCondition(preSource)
    )
    private val postStrategies: MutableList<AbstractBussinessTag> = mutableListOf(
        NorsaTixAdStrategy(postSource),
        MidPatchLengthCondition(postSource),
        BraviVioStrategy(postSource)
    )

    /**
     * After a rejection the index and failed index of that list both hold the position that
     * rejected; after a full pass both are back to -1.
     */
    private var preIndex = -1
    private var preFailedIndex = -1
    private var postIndex = -1
    private var postFailedIndex = -1

    /**
     * 新增过滤器
     * @param strategy 过滤器
     * @param index 新增位置 -1默认插入到集合最后
     */
    fun addStrategy(strategy: AbstractBussinessTag, index: Int = -1) {
        // Any negative index appends. A non-negative index inserts before that position and shifts
        // later conditions back, and an index greater than the list size throws
        // IndexOutOfBoundsException.
        if (index <= -1) {
            preStrategies.add(strategy)
        } else {
            preStrategies.add(index, strategy)
        }
    }

    /**
     * 前置过滤器
     */
    fun checkPreFilter(videoDetailBean: VideoDetailBean, startTime: Long, endTime: Long): Boolean {
        // The return inside the inline forEachIndexed lambda exits checkPreFilter itself. For
        // example, if the condition at index 1 rejects, preIndex and preFailedIndex both become 1
        // and the last two conditions are never called.
        preStrategies.forEachIndexed { index, strategy ->
            preIndex = index
            if (!strategy.checkVideoDetail(videoDetailBean, startTime, endTime, shouldSkipPre())) {
                preFailedIndex = index
                return false
            }
        }
        preIndex = -1
        preFailedIndex = -1
        return true
    }

    /**
     * 后置过滤器
     */
    fun checkPostFilter(videoDetailBean: VideoDetailBean, startTime: Long, endTime: Long): Boolean {
        // Works like checkPreFilter, on the post list. MidPatchLengthCondition appears in both
        // lists as a separate instance.
        postStrategies.forEachIndexed { index, strategy ->
            postIndex = index
            if (!strategy.checkVideoDetail(videoDetailBean, startTime, endTime, shouldSkipPost())) {
                postFailedIndex = index
                return false
            }
        }
        postIndex = -1
        postFailedIndex = -1
        return true
    }

    fun shouldSkipPre(): Boolean {
        return false
    }

    fun shouldSkipPost(): Boolean {
        return false
    }
}
