/*
 * Inspects network responses as they pass through an RxJava stream and, for failures, reports the
 * error code to a statistic service and runs a caller-supplied action. errorCodeTransformer wraps
 * an Observable with doOnNext, resolves the service through ARouter for each item, and hands the
 * item to dealWithData, which picks a handler by runtime type. Items are emitted unchanged except
 * that a ResultData may get a new msg. getCommonData separately builds a flat map of report fields
 * from one result item.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.framework.utils.ThreadUtils
import com.heytap.longvideo.protocols.statistic.IStatisticService
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryResultItemEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategorySearchEntity
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Action

object TransferUtils {

    private fun dealWitCategorySearchEntity(
        searchEntity: CategorySearchEntity,
        serviceStatistic: IStatisticService,
        action: Action
    ) {
        // Any non-zero code counts as a failure.
        if (searchEntity.code != 0) {
            serviceStatistic.eventTracker.reportErrorCode(searchEntity.code.toString())
            action.run()
        }
    }

    private fun dealWitResultData(
        result: ResultData<Any>,
        serviceStatistic: IStatisticService,
        action: Action
    ) {
        // Overwrites msg with a string resource: one for -404 and -1404, another for every other
        // non-200 status, while 200 keeps its message.
        when (result.status) {
            -404, -1404 -> result.msg = ThreadUtils.getContext()
                .getString(2131886930)
            200 -> {
                // do nothing
            }
            else -> result.msg =
                ThreadUtils.getContext().getString(2131886924)
        }

        // Reporting and the action come after msg is set, so the action can read the replaced
        // message.
        if (result.status != 200) {
            serviceStatistic.eventTracker.reportErrorCode(result.status.toString())
            action.run()
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T> dealWithData(
        it: T,
        serviceStatistic: IStatisticService,
        action: Action
    ) {
        // Items of any other type pass through with no reporting and no action.
        when (it) {
            is ResultData<*> -> dealWitResultData(
                it as ResultData<Any>,
                serviceStatistic,
                action
            )
            is CategorySearchEntity -> dealWitCategorySearchEntity(
                it as CategorySearchEntity,
                serviceStatistic,
                action
            )
        }
    }

    @JvmStatic
    fun <T> errorCodeTransformer(action: Action): ObservableTransformer<T, T> {
        return ObservableTransformer {
            // When the service cannot be resolved, the item is still emitted but neither reporting
            // nor the action happens.
            it.doOnNext { item ->
                val serviceStatistic =
                    ARouter.getInstance().build("/statistic/service/base_event")
                        .navigation() as IStatisticService?
                serviceStatistic?.let {
                    dealWithData(item, serviceStatistic, action)
                }
            }
        }
    }

    fun getCommonData(categoryResultItem: CategoryResultItemEntity?): MutableMap<String, String> {
        // Values are nullable while filling; the unchecked cast returns the map typed as non-null
        // even though entries may hold null.
        val map = HashMap<String, String?>()
        // A null item yields an empty map.
        categoryResultItem?.let {
            map["videoID"] = it.sid
            map["sid"] = it.sid
            map["name"] = it.title
            map["sidName"] = it.title
            map["classID"] = it.contentType
            map["source"] = it.source
            map["contentProvider"] = it.source
            map["payType"] = it.payStatus.toString()
            map["supply"] = it.supply
            // featureType 1 gives videoType "0" and clipFrom "10"; any other value gives "1" and
            // "12".
            map["videoType"] = if (it.featureType == 1) "0" else "1"
            map["clipFrom"] = if (it.featureType == 1) "10" else "12"
            map["category"] = "longVideo"
            map["moduleType"] = it.moduleType
            map["moduleID"] = it.moduleId
            map["subTag"] = it.recommendInfo
        }
        @Suppress("UNCHECKED_CAST")
        return map as MutableMap<String, String>
    }
}
