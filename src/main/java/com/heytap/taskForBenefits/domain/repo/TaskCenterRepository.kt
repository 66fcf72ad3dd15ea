/*
 * Merges stored unlock-episode progress with gift and video lists from the service into one
 * TaskCenterEntity flow, run on the IO dispatcher. Any change to the three sources makes the flow
 * emit a new entity. Only progress entries with a pending unlock become task items. refresh
 * replaces both lists, and addGiftItem adds one gift.
 */
package com.heytap.taskForBenefits.domain.repo

import app.log4.YoliLog
import com.heytap.mid_kit.common.bean.TaskListRecommendationEntity
import com.heytap.taskForBenefits.domain.dataSource.local.TaskToUnlockEpisodeLocalResource
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.hasPendingUnlock
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterListEntity
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import api.ServiceRegistry
import taskcenter.TaskCenterEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

class TaskCenterRepository constructor(
	resource: TaskToUnlockEpisodeLocalResource,
	private val taskToUnlockEpisodeService: ServiceRegistry
) {

	companion object TaskCenterRepositoryCompanion {
		const val TAG = "TaskCenterRepository"
	}

	private val unlockEpisodeProgress =
		resource.entities

	private val giftList = MutableStateFlow(listOf<TaskCenterTaskItemEntity>())
	private val videoList = MutableStateFlow(listOf<TaskListRecommendationEntity>())

	// Only unlock tasks that are still in progress are added to the task center
	val taskCenterEntityFlow = combine(unlockEpisodeProgress, giftList, videoList) { progress, gifts, videos ->
		return@combine progress.filter {
			YoliLog.info(TAG, "it.isInProgressTask():${it.hasPendingUnlock()}")
			it.hasPendingUnlock()
		}.map {
			it.taskCenterTaskItemEntity
		}.let {
			TaskCenterEntity(
				gifts,
				videos,
				it
			)
		}
	}.flowOn(Dispatchers.IO)

	/**
	 * Throws on a failed call or a null result, so callers always get a non-null list entity.
	 */
	private suspend fun fetchTaskList(): TaskCenterListEntity =
		taskToUnlockEpisodeService.getTaskList().run {
			if (isSuccess().not() || result == null) {
				throw Exception("getTaskList error")
			}
			result
		}

	fun addGiftItem(taskCenterTaskItemEntity: TaskCenterTaskItemEntity) {
		// Puts the new gift first and does not check for duplicates.
		giftList.update { listOf(taskCenterTaskItemEntity) + it }
	}


	/**
	 * Any fetch failure yields false and leaves the previous lists in place.
	 */
	suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
		return@withContext try {
			fetchTaskList().apply {
				// Qualified with the repository's this because the fetched entity's own giftList
				// and videoList hide these fields inside apply.
				this@TaskCenterRepository.giftList.value = giftList
				this@TaskCenterRepository.videoList.value = videoList
			}
			true
		} catch (e: Exception) {
			false
		}
	}

}
