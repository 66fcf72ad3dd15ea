/*
 * Holds one task's details as returned by the network, including its ads, period and result
 * status; @Keep stops code shrinking from removing or renaming it.
 */
package com.heytap.taskForBenefits.domain.entities.networkEntities

import androidx.annotation.Keep
import com.heytap.common.ad.bean.AdListBean

@Keep
data class TaskDetailEntity(
	val activityId: String,
	val taskType: String, // 1安装APP  3看广告
	val taskSize: Int,
	val type: String,
	val periodId: String,
	val periodEndTime: String,
	val showAppNum: String,
	val ads: List<AdListBean>,
	val resultStatus: String,
	val rule: String,
	val days: String,
	val validTime: String
) {
	/**
	 * Codes for taskType: 1 means install an app and 3 means watch an ad; taskType is a String, so
	 * it needs converting before comparing.
	 */
	companion object {
		const val TASK_TYPE_INSTALL_APK = 1
		const val TASK_TYPE_WATCH_AD = 3
	}
}
