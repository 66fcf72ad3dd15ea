/*
 * Tracks unlock-episode task progress for one activityId, sid and vid, and publishes it as a flow
 * that joins the stored progress with the current ad. refresh first prunes stored tasks, then, if
 * nothing is stored for this key, fetches the task detail from the network, builds progress from
 * it, reports stats and saves it. getWatchAdData requests mixed ads and puts the first converted
 * one into adStateFlow, which the joined flow attaches as watchAdBean. claimTaskReward and
 * updateTask write results back through the same local resource, so collectors of the joined flow
 * see them.
 */
package com.heytap.taskForBenefits.domain.repo

import app.task.benefits.buildSimpleUnlockProgress
import app.task.benefits.buildUnlockProgress
import app.task.benefits.isClaimValid
import app.log4.YoliLog
import com.google.gson.JsonObject
import com.heytap.common.ad.scene.patch.service.MixAdService
import com.heytap.mid_kit.common.utils.AdDataTransUtils
import com.heytap.taskForBenefits.domain.dataSource.local.TaskToUnlockEpisodeLocalResource
import com.heytap.taskForBenefits.domain.entities.localStorageEntities.UnlockEpisodeTaskProgressEntity
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity
import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskDetailEntity
import com.heytap.taskForBenefits.domain.stat.DalveTecEpisodeStatUtils
import com.heytap.taskForBenefits.workflow.watchAdPanel.utils.WatchAdUnlockEpisodeSDKHelper
import com.heytap.video.pb.common.PbVideoAdInfo
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.yoli.commoninterface.shortvideo.utils.reportAppDownloadAdReceive
import com.heytap.yoli.component.stat.ListStatBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import api.ServiceRegistry

/**
 * 任务解锁仓库
 */
class TaskToUnlockEpisodeRepository internal constructor(
    private val activityId: String,
    private val vid: String,
    private val sid: String,
    private val resource: TaskToUnlockEpisodeLocalResource,
    private val taskToUnlockEpisodeService: ServiceRegistry,
    private val adService: MixAdService
) {
    companion object {
        const val TAG = "TaskToUnlockEpisodeRepository"
    }
    /**
     * Shared across calls: its page id is set just before each app-download receive report.
     */
    private val statTracker = ListStatBuilder()


    /**
     * Starts as an empty entity so the combine below can emit before any ad has been loaded.
     */
    private val adStateFlow = MutableStateFlow(UnifiedAdTransparentEntity()) // 当前视频广告数据
    /**
     * Each collection re-collects resource.entities and maps every list emission to the entry
     * whose concatenated activityId, sid and vid equals this repository's key.
     */
    private val localProgressFlow: Flow<UnlockEpisodeTaskProgressEntity> = object : Flow<UnlockEpisodeTaskProgressEntity>{
        override suspend fun collect(collector: FlowCollector<UnlockEpisodeTaskProgressEntity>) {
            resource.entities.collect{
                val item = it.firstOrNull { item -> item.activityId + item.sid + item.vid == activityId + sid + vid }
                // Falls back to a default entity, so collectors never get null even before refresh
                // has saved anything.
                collector.emit(item ?: UnlockEpisodeTaskProgressEntity())
            }
        }
    }
    /**
     * combine waits for one value from each source, then re-emits a copy with watchAdBean replaced
     * whenever the ad or the stored progress changes.
     */
    val unlockEpisodeTaskProgressEntityFlow: Flow<UnlockEpisodeTaskProgressEntity> =
        combine(adStateFlow, localProgressFlow) { unifiedAd, localProgress ->
            localProgress.copy(watchAdBean = unifiedAd.uniqueAd)
        }

    /**
     * 从网络获取任务详情并保存对应的进行态
     */
    private suspend fun getTaskDetail(item: TaskCenterTaskItemEntity) {
        // 构建对应的进行态
        val detail = getTaskDetailFromNet(item)
        // Types "1" and any value other than "3" run the same build and reporting; "3" builds the
        // simple progress and reports nothing.
        val progress: UnlockEpisodeTaskProgressEntity = when (detail.taskType) {
            "1" -> {
                detail.buildUnlockProgress(item,sid,vid).apply {
                    // The third argument is ads minus install tasks, for example 5 ads with 2
                    // install tasks reports 3.
                    DalveTecEpisodeStatUtils.reportTaskEpisodeListReceive(
                        this@TaskToUnlockEpisodeRepository.activityId,
                        detail.ads.size,
                        detail.ads.size - installApkStates.tasks.size,
                        "success",
                        deepUrl = item.deepLink,
                        data = item.statisticsMap,
                    )
                    statTracker.setPageId("100004")
                    reportAppDownloadAdReceive(detail.ads, statTracker, "freeVipEpisode")
                }
            }

            "3" -> {
                detail.buildSimpleUnlockProgress(item,sid,vid)
            }

            else -> {
                detail.buildUnlockProgress(item,sid,vid).apply {
                    DalveTecEpisodeStatUtils.reportTaskEpisodeListReceive(
                        this@TaskToUnlockEpisodeRepository.activityId,
                        detail.ads.size,
                        detail.ads.size - installApkStates.tasks.size,
                        "success",
                        deepUrl = item.deepLink,
                        data = item.statisticsMap,
                    )
                    statTracker.setPageId("100004")
                    reportAppDownloadAdReceive(detail.ads, statTracker, "freeVipEpisode")
                }
            }
        }
        // Saving goes through the local resource, whose entities feed localProgressFlow, so the
        // new progress reaches unlockEpisodeTaskProgressEntityFlow.
        saveProgress(progress)
    }

    private suspend fun getTaskDetailFromNet(item: TaskCenterTaskItemEntity): TaskDetailEntity {
        // Requests the detail for the "taskForEpisode" scene and the item's content type under
        // this activityId.
        val netWorkResult = taskToUnlockEpisodeService.getTaskDetail(activityId,"taskForEpisode",item.contentType)
        val detail = netWorkResult.result
        // A failed call and a missing result are handled alike: zero counts are reported, then the
        // thrown exception is caught and logged by refresh.
        if (netWorkResult.isSuccess.not() || detail == null) {
            DalveTecEpisodeStatUtils.reportTaskEpisodeListReceive(
                activityId,
                0,
                0,
                "service_failure",
                deepUrl = item.deepLink,
                data = item.statisticsMap,
            )
            throw Exception("getTaskDetail error")
        }
        return detail
    }


    /**
     * 是否已存在进行态
     * @return true已存在
     */
    private fun hasLocalProgress(): Boolean {
        // Reads the current snapshot without suspending, so it reflects whatever
        // cleanUnStartedAndFinishedTask left.
        val entities = resource.entities.value
        val keys = entities.map { "${it.activityId}${it.sid}${it.vid}"}
        return keys.contains("$activityId$sid$vid")
    }

    private fun toUnifiedAds(adInfo: PbVideoAdInfo.VideoAdInfo,helper: WatchAdUnlockEpisodeSDKHelper): List<UnifiedAdTransparentEntity> {
        // Without SDK ads the caller gets an empty list and treats it as "server no ad list".
        if (adInfo.sdkAdsList == null) {
            return emptyList()
        }
        val list = mutableListOf<UnifiedAdTransparentEntity>()
        adInfo.sdkAdsList.forEach { sdkAd ->
            val sdkAdBean = AdDataTransUtils.pbAdSdk2SdkAdBean(sdkAd)
            UnifiedAdTransparentEntity(sdkAdBean).apply {
                // The helper's parser registers the ad from its converted info and transparent
                // bytes; the value it returns becomes uniqueAd, which is later exposed as
                // watchAdBean.
                uniqueAd = helper.adParser.addFeedAd(AdDataTransUtils.pbAdSdk2CaAdInfo(sdkAd),sdkAd.adTransparent.toByteArray())
                list.add(this)
            }

        }
        return list
    }

  /**
   * Returns (false,false) when the request throws, (true,false) when the server fails, returns no
   * ad info or yields no ads, and (true,true) once the first ad is published to adStateFlow.
   */
  suspend fun getWatchAdData(item: TaskCenterTaskItemEntity,helper: WatchAdUnlockEpisodeSDKHelper): Pair<Boolean,Boolean> {
      val headers = HashMap<String, String>()
      val params = JsonObject()
      // The request body carries the helper parser's transparent ad request as JSON.
      params.addProperty("adSdkTrans", helper.adParser.getTransAdRequest())
      val requestBody =
          RequestBody.create(MediaType.parse("application/json"), params.toString())
      runCatching {
          adService.getMixAds(
              "freeUnlockEpisodeTaskContentAd",
              item.contentType,
              1,
              headers,
              requestBody
          )
      }.onSuccess { result ->
          val baseResult = result.first
          val adInfo = result.second
          if (!baseResult.isSuccessful || adInfo == null) {
              YoliLog.error(TAG, "getWatchAdData fail:${baseResult.msg}")
              return Pair(true,false)
          }
          val adUnifiedList = toUnifiedAds(adInfo,helper)
          if (adUnifiedList.isEmpty()){
              YoliLog.error(TAG, "server no ad list")
              return Pair(true,false)
          }
          adStateFlow.value = adUnifiedList.firstOrNull()?:return Pair(false,false)
          return Pair(true,true)
      }.onFailure {
          YoliLog.error(TAG, "onFailure:$it")
          return Pair(false,false)
      }
      return Pair(false,false)
    }


    suspend fun claimTaskReward(params: Map<String, String>): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val result = taskToUnlockEpisodeService.claimBenefits(params)
                // A failed call or a result that fails isClaimValid stops here unless ret is
                // 19006; then saving goes on with empty expireTime and benefitDes if data is
                // missing.
                if (result.isSuccess.not() ||  (result.result?.isClaimValid() == true).not()) {
                    // 返回码 19006 时仍继续保存领取结果
                    if (result.ret != 19006) return@withContext false
                }
                // Takes the current joined value, so it waits for both sources; with no stored
                // entry this is the default entity, which is then saved as unlocked.
                val taskProgressEntity = unlockEpisodeTaskProgressEntityFlow.firstOrNull()?: return@withContext false
                val newTaskProgressEntity = taskProgressEntity.copy(expireTime = result.result?.data?.expireTime?:"",
                    taskCenterTaskItemEntity = taskProgressEntity.taskCenterTaskItemEntity.copy(benefitDes = result.result?.data?.getBenefitMessage()?:""),
                    hasUnlocked = true)
                // Overwrites the stored progress for this key with hasUnlocked set, which the
                // joined flow then re-emits.
                resource.putTaskToUnlockEpisodeEntityToSp(newTaskProgressEntity)
                true
            } catch (_: Exception) {
                false
            }
        }

    }


    suspend fun refresh(item: TaskCenterTaskItemEntity): Boolean {
        return withContext(Dispatchers.IO) {
            // Runs outside the try, so an exception here propagates to the caller rather than
            // returning false.
            resource.cleanUnStartedAndFinishedTask()
            try {
                // 不存在进行态，则从网络获取
                if (hasLocalProgress().not()) {
                    getTaskDetail(item)
                }
                true
            } catch (e: Exception) {
                YoliLog.error(TAG,"refresh:error:${e.message}")
                false
            }
        }

    }

    suspend fun reset() {
    }

    private suspend fun saveProgress(progress: UnlockEpisodeTaskProgressEntity) {
        resource.putTaskToUnlockEpisodeEntityToSp(progress)
    }

    /**
     * 刷新任务状态
     */
    suspend fun updateTask(entity: UnlockEpisodeTaskProgressEntity): Boolean {
        // Replaces the stored entity on the IO dispatcher; it returns true unless the write
        // throws.
        return withContext(Dispatchers.IO) {
            resource.putTaskToUnlockEpisodeEntityToSp(entity)
            true
        }
    }

}
