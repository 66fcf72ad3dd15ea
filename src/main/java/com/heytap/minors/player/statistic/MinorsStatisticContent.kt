package com.heytap.minors.player.statistic

import logging.AppLog
import app.stat.StatisticsPageTracker
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.stat.StatReporter2
import com.heytap.yoli.component.utils.NetworkUtil2

/**
 * @Desc: MinorsStatisticContent 青少年页面埋点
 */
open class MinorsStatisticContent : StatReporter2(), StatisticsPageTracker.PageMarker {

    /**
     * createContentParams
     * 内容参数
     * @param positionType 位置类型
     * @param category 一级分类
     * @param sid 二级分类
     * @param sidName 二级分类名称
     * @param docID 稿件ID-视频ID
     * @param title 视频标题
     * @param clipFrom 来源
     * @param classID 大类
     * @param totalTime 使用/单次播放时长
     * @param contentProvider 版权方
     */
    fun createContentParams(
        positionType: String? = "-1",
        category: String? = "-1",
        sid: String? = "-1",
        sidName: String? = "-1",
        docID: String? = "-1",
        title: String? = "-1",
        clipFrom: String? = "-1",
        classID: String? = "-1",
        totalTime: Long = -1L,
        contentProvider: String? = "-1"
    ) {

        // A null argument skips its key entirely because of the safe call. A non-null value goes
        // through applyIfValid before g is called.
        positionType?.run { applyIfValid(positionType) { putParam("positionType", it) } }
        sid?.run { applyIfValid(sid) { putParam("sid", it) } }
        sidName?.run { applyIfValid(sidName) { putParam("sidName", it) } }
        docID?.run { applyIfValid(docID) { putParam("docID", it) } }
        title?.run { applyIfValid(title) { putParam("title", it) } }
        clipFrom?.run { applyIfValid(clipFrom) { putParam("clipFrom", it) } }
        classID?.run { applyIfValid(classID) { putParam("classID", it) } }
        category?.run { applyIfValid(category) { putParam("category", it) } }
        // totalTime is a non-null Long, so it is always turned into text first. The default -1L
        // becomes "-1".
        applyIfValid(totalTime.toString()) { putParam("totalTime", it) }
        contentProvider?.run { applyIfValid(contentProvider) { putParam("contentProvider", it) } }
        // The network type is added on every call, whatever the other arguments are.
        putParam("network", NetworkUtil2.getNetworkType())
    }


    /**
     * createConventionalParams
     * 常规参数
     * @param payType 付费状态
     * @param windowStatus 是否收到广告
     * @param changeType 场景页内 tab 切换
     */
    fun createConventionalParams(
        payType: String? = "-1",
        windowStatus: String? = "-1",
        changeType: String? = "-1"
    ) {
        payType?.run { applyIfValid(payType) { putParam("payType", it) } }
        // Whenever this key is written, its value is the windowStatus that was passed in.
        windowStatus?.run { applyIfValid(windowStatus) { putParam("windowStatus", it) } }
        changeType?.run { applyIfValid(changeType) { putParam("changeType", it) } }
    }


    /**
     * createOtherParams
     * 其他参数
     * @param moduleOpen 模块开关
     * @param filterNames 过滤名
     * @param ageLevel 受众分级
     * @param playlistCode  播单ID
     */
    fun createOtherParams(
        moduleOpen: String? = "-1",
        filterNames: String? = "-1",
        ageLevel: String? = "-1",
        playlistCode: String? = "-1"
    ) {
        // These parameters have no null guard, unlike the ones above, so a null value is passed on
        // to applyIfValid as it is.
        applyIfValid(moduleOpen) { putParam("moduleOpen", it) }
        applyIfValid(filterNames) { putParam("filterNames", it) }
        applyIfValid(ageLevel) { putParam("ageLevel", it) }
        applyIfValid(playlistCode) { putParam("playlistCode", it) }
    }


    /**
     * createModelParams
     * 模型参数
     * @param pos_id 广告位id
     * @param template_type 模型模板
     */
    fun createModelParams(
        pos_id: String? = "-1",
        template_type: String? = "-1"
    ) {
        createModuleStat(pos_id, templateId = template_type)
    }


    /**
     * clampUnit
     * 将浮点数值强制限制在闭区间 [0.0f, 1.0f] 内，并返回限制后的结果。
     */
    fun clampUnit(value: Float): Float {
        var clampedValue = value
        // NaN fails both comparisons, so it is returned unchanged. For example, 1.5f gives 1f,
        // -0.2f gives 0f and 0.4f stays 0.4f.
        if (clampedValue > 1f) clampedValue = 1f else if (clampedValue < 0f) clampedValue = 0f
        return clampedValue
    }


    /**
     * applyIfValid
     * 校验字符，值不为 "-1" 且有内容时回调
     */
    private fun applyIfValid(string: String?, function: (String?) -> Unit): String? {
        // The callback receives the same String? that was checked. The original argument is
        // returned whether or not the callback ran.
        if (string != "-1" && string.hasText()) {
            function(string)
        }
        return string
    }

    /**
     * logMissingBean
     * 记录 mVideoDetailBean 为空、无法正常上报的日志
     */
    fun logMissingBean(methodName: String) {
        // Only a warning is logged here. Nothing is reported for methodName.
        AppLog.warn(TAG, "mVideoDetailBean is null,  cannot be reported normally --- $methodName")
    }

    companion object {
        private const val TAG = "MinorsStatistic"
    }
}
