/*
 * Holds the state of a short-drama detail screen and drives a repository, resolved through a route
 * path, for drama details, recommendations, unlock reporting, watch history and retention data.
 * The episode index, unlocked index, play position, speed, a flag and drama info live in LiveData
 * the screen reads and writes, while currentDrama, feedItems and pageListInfo are plain fields.
 * Network work runs on Dispatchers.IO inside viewModelScope and switches to Main before touching
 * state or invoking callbacks. buildFeedList turns a drama into episode items with ad items
 * inserted at configured positions. uploadUnlockInfo reports unlocks and then calls
 * syncRefreshDramaInfo, which replaces currentDrama and republishes the unlocked index before its
 * callback runs.
 */
package com.heytap.yoli.tellaTo.viewmodel

import android.app.Application
import androidx.annotation.WorkerThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.drama.listener.DramaInfoCallback
import callback.RecommendCallback
import app.util7.CardLayoutHelper
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.pb.pojo.drawer.PageListInfo
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToSelectCardEntity
import com.heytap.yoli.commoninterface.ellatia.constants.PlaySpeedType
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.utils.NetworkUtil2
import com.heytap.yoli.tellaTo.R
import com.heytap.yoli.tellaTo.repository.ITellaToRepository
import com.heytap.yoli.tellaTo.utils.AdNoListCodec
import com.heytap.yoli.tellaTo.utils.PoolParams
import com.heytap.yoli.tellaTo.utils.TellaToAdPool
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.yoli.tellaTo.utils.buildPlayUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.playback2.PlaySpeedMapper
import app.playback2.TellaToJumpParam
import route.RouteServiceManager

class TellaToDetailViewModel(application: Application) : AndroidViewModel(application) {

    // VM层

    private val repository by lazy {
        // Resolved on first use; every network method below goes through this provider.
        RouteServiceManager.getProvider<ITellaToRepository>("/short_drama/service/repo")
    }

    // --region 数据变量
    // 当前刚进入时所处的集数
    private val episodeIndex = MutableLiveData(1)
    // 当前已经解锁的集数
    private val unlockedIndex = MutableLiveData(1)
    // 记录播放进度
    private val playPosition = MutableLiveData(0L)
    // 记录倍速
    private val playSpeed = MutableLiveData(PlaySpeedMapper.toPlaySpeedType(TellaToConfigManager.getDefaultPlaySpeed()))
    /**
     * Only exposed through its getter; no method in this class reads or writes its value.
     */
    private val enabledFlag = MutableLiveData(false)
    /**
     * A var so setDramaInfoLiveData can swap in a LiveData owned elsewhere; observers attached to
     * the previous instance do not see values set on the new one.
     */
    private var dramaInfo = MutableLiveData<TellaToInfo?>(null)

    // 跳转进入时携带的参数
    val jumpParam: TellaToJumpParam by lazy { TellaToJumpParam() }

    // 广告池
    val tellaToAdPool: TellaToAdPool by lazy { TellaToAdPool() }

    // 当前短剧
    var currentDrama: TellaToInfo? = null

    // 当前的数据集合
    var feedItems: MutableList<DrareVanContentEntity>? = null

    // 关闭挽留信息
    var pageListInfo: PageListInfo? = null

    var cachedSelectedIds: String? = null

    // 是否为推荐模式
    var isRecommendMode = false

    fun getEpisodeIndexLiveData(): MutableLiveData<Int> {
        return episodeIndex
    }

    fun getUnlockedIndexLiveData(): MutableLiveData<Int> {
        return unlockedIndex
    }

    fun getPlayPositionLiveData(): MutableLiveData<Long> {
        return playPosition
    }

    fun getPlaySpeedLiveData(): MutableLiveData<PlaySpeedType> {
        return playSpeed
    }

    fun getEnabledFlagLiveData(): MutableLiveData<Boolean> {
        return enabledFlag
    }

    fun getDramaInfoLiveData(): MutableLiveData<TellaToInfo?> {
        return dramaInfo
    }

    /**
     * After this call getRecommendDuanjuInfo writes into, and refreshLocalData reads from, the
     * supplied instance.
     */
    fun setDramaInfoLiveData(liveData: MutableLiveData<TellaToInfo?>) {
        dramaInfo = liveData
    }

    /**
     * 构建展示的列表数据
     * 包含：短剧信息、广告
     */
    fun buildFeedList(drama: TellaToInfo): List<DrareVanContentEntity> {
        // Episode items are added first in episodeList order; ad items are inserted afterwards,
        // shifting later episodes.
        val list = mutableListOf<DrareVanContentEntity>()
        // 添加短剧集数
        drama.episodeList.forEach { episode ->
            episode.title = drama.title
            // Every item references this same drama object, so these jump parameters end up
            // identical for all items.
            drama.contentRankID = jumpParam.contentRankId
            drama.contentRankPos = jumpParam.contentRankPos
            drama.transparentAlgorithm = jumpParam.transparentAlgorithm
            drama.dramaUuid = jumpParam.dramaUuid

            val item = UnifiedTellaToDetailEntity(drama, episode, episode.buildPlayUrl())
            // Only the entry episode resumes, e.g. entering at episode 3 with position 45000 gives
            // only episode 3 a continuePosition of 45000.
            if (episode.index == getEpisodeIndex()) {
                item.continuePosition = getPlayPosition()
            }
            list.add(item)
        }
        // 添加广告
        val adConfig = drama.adConfig
        if (adConfig != null && !adConfig.isNoAd) {
            // The pool is keyed by getInnerKey, so each ViewModel instance gets its own pool.
            tellaToAdPool.initPool(PoolParams(adConfig.preAdCount, jumpParam.source, getInnerKey()))
            val adPosList = AdNoListCodec.parseAdNoList(adConfig.adPosition)
            adPosList.forEach { adPos ->
                val adIndex = adPos.toInt()
                // Positions are indices into the growing list and are applied in order: with
                // episodes E1..E5 and positions 2,4 the list becomes E1 E2 A E3 A E4 E5; a
                // position of 10 is skipped because it exceeds the size.
                if (adIndex <= list.size) {
                    val adItem = UnifiedAdTransparentEntity().apply {
                        insertAdPos = adIndex // 插入广告位
                    }
                    list.add(adIndex, adItem)
                }
            }
        } else {
            // Reached when the drama has no ad config or marks itself as ad-free.
            TellaToLogger.infoText("TellaToDetailActivity", "Is not config ad?${adConfig?.isNoAd}")
        }
        return list
    }

    /**
     * 获取集数选择卡片
     */
    fun getSelectionCards(): List<UnifiedTellaToSelectCardEntity> {
        // Returns an empty list when there is no current drama or it has no selections.
        val selections = currentDrama?.dpSelection?.selections ?: return emptyList()
        val result = mutableListOf<UnifiedTellaToSelectCardEntity>()
        selections.forEach {
            // A card is current only when both id and source match the current drama.
            val isCurrentDrama = it.id == currentDrama?.id && it.source == currentDrama?.source
            val card = UnifiedTellaToSelectCardEntity(isCurrentDrama, it)
            result.add(card)
        }
        return result
    }

    /**
     * 第一集index，不一定是0
     */
    fun indexOfFirstEpisode(): Int {
        // Returns the feed position of episode 1, which can be past leading ad items; 0 when
        // feedItems is null or no item has index 1.
        val list = feedItems ?: return 0
        for (i in list.indices) {
            if (list[i] is UnifiedTellaToDetailEntity) {
                val entity = list[i] as UnifiedTellaToDetailEntity
                if (entity.episode.index == 1) {
                    return i
                }
            }
        }
        return 0
    }

    /**
     * 查找选中模块的index
     */
    fun indexOfSelectCard(
        id: String,
        source: String,
        list: List<UnifiedTellaToSelectCardEntity>?
    ): Int {
        // Outside recommend mode no card is ever reported as found.
        if (!isRecommendMode) {
            return -1
        }
        if (list.isNullOrEmpty()) {
            return -1
        }
        list.forEachIndexed { index, entity ->
            if (id == entity.data.id && source == entity.data.source) {
                return index
            }
        }
        return -1
    }

    /**
     * 正常情况下的集数选择是否展开
     */
    fun isCollectionCardOpen2(): Boolean {
        val list = currentDrama?.dpSelection?.selections
        if (list.isNullOrEmpty()) {
            return false
        }
        // A missing displayed value is treated as 0 before CardLayoutHelper derives the state.
        val displayed = currentDrama?.dpSelection?.displayed ?: 0
        val cardState = CardLayoutHelper.buildCardState(displayed)
        return cardState.isCollectionCardOpen
    }

    /**
     * Clamps to a 1-based index, e.g. null, 0 or -2 all give 1.
     */
    fun getEpisodeIndex(): Int {
        val episodeIndex = getEpisodeIndexLiveData().value
        if (episodeIndex != null && episodeIndex > 0) {
            return episodeIndex
        }
        return 1
    }

    /**
     * Null or negative positions give 0, meaning play from the start.
     */
    fun getPlayPosition(): Long {
        val playPosition = getPlayPositionLiveData().value
        if (playPosition != null && playPosition > 0) {
            return playPosition
        }
        return 0L
    }

    fun getRandomCard(
        openfrom: String,
        dpSelections: List<UnifiedTellaToSelectCardEntity>?,
        pageId: String,
        callback: DramaInfoCallback
    ) {
        // When offline the callback is never invoked, so callers get neither success nor failure.
        if (!NetworkUtil2.isNetworkConnected()) {
            ToastUtils.showToast(R.string.video_toast_no_net)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Each card becomes source_id, joined by commas, e.g. cards (s1, a) and (s2, b) give
            // "s1_a,s2_b"; a null list sends an empty string.
            val selectedIds = dpSelections?.joinToString(",") { item ->
                item.data.source + "_" + item.data.id
            } ?: ""
            val tellaToDetail = repository.getTellaToInfo(openfrom, selectedIds, pageId)
            withContext(Dispatchers.Main) {
                TellaToLogger.debugLazy(TAG) { "getRandomCard selectedIds :$selectedIds" }
                if (tellaToDetail != null) {
                    // currentDrama and the unlocked index are updated before onSuccess so the
                    // callback sees the new drama.
                    currentDrama = tellaToDetail
                    getUnlockedIndexLiveData().value = tellaToDetail.unlockedIndex
                    callback.onSuccess(tellaToDetail)
                } else {
                    callback.onFailure()
                }
            }
        }
    }

    fun getFirstLockedIndex(): Int {
        // Takes the first locked episode in list order; gives 1 when there is no drama, no
        // episodes or every episode is unlocked.
        val episode = currentDrama?.episodeList?.find { !it.unlock }  // findFirst
        return if (episode != null) {
            episode.index
        } else {
            1
        }
    }

    /**
     * Reads the drama field rather than the unlockedIndex LiveData; falls back to 1 without a
     * drama.
     */
    fun getUnlockedIndex(): Int {
        val unlockedIndex = currentDrama?.unlockedIndex
        val detailUnlockedIndex = unlockedIndex
        TellaToLogger.infoText(TAG, "getUnlockedIndex unlockedIndex = $detailUnlockedIndex")
        return detailUnlockedIndex ?: 1
    }

    fun isCardExpanded2(): Boolean {
        val displayed = currentDrama?.dpSelection?.displayed ?: 0
        val cardState = CardLayoutHelper.buildCardState(displayed)
        return cardState.isCardExpanded
    }

    /**
     * currentDrama is overwritten even with null, but the unlocked index LiveData changes only
     * when a drama is present.
     */
    fun refreshLocalData() {
        val currentDramaInfo = getDramaInfoLiveData().value
        currentDrama = currentDramaInfo
        if (currentDramaInfo != null) {
            getUnlockedIndexLiveData().value = currentDramaInfo.unlockedIndex
            TellaToLogger.infoText(TAG, "loadRecommendDramaInfo refresh local data unlockedIndexData = ${getUnlockedIndexLiveData().value}")
        }
    }

    /**
     * The repository call runs in the caller's context, so callers run it on IO as
     * asyncRefreshDramaInfo and uploadUnlockInfo do; state changes happen on Main.
     */
    @WorkerThread
    suspend fun syncRefreshDramaInfo(
        dramaId: String,
        source: String,
        openFrom: String? = null,
        type: String? = null,
        unlockToIndex: Int = 0,
        pageId: String?,
        callback: DramaInfoCallback? = null
    ) {
        val newTellaTo = repository.getTellaToDetail(dramaId, source, openFrom, type, pageId)
        withContext(Dispatchers.Main) {
            TellaToLogger.infoText(TAG, "syncRefreshDramaInfo newTellaTo = $newTellaTo")
            val currentDramaInfo = newTellaTo
            if (currentDramaInfo != null) {
                currentDrama = newTellaTo
                // The fetched object is new, so the jump parameters are copied onto it again.
                currentDrama?.transparentAlgorithm = jumpParam.transparentAlgorithm
                currentDrama?.dramaUuid = jumpParam.dramaUuid
                currentDrama?.let { drama ->
                    if (unlockToIndex > 0) {
                        drama.unlockTo(unlockToIndex)
                    }
                    getUnlockedIndexLiveData().value = drama.unlockedIndex
                    TellaToLogger.infoText(TAG, "syncRefreshDramaInfo refresh local data unlockedIndexData = ${getUnlockedIndexLiveData()}")
                }
                callback?.onSuccess(currentDramaInfo)
            } else {
                // On failure currentDrama keeps its previous value.
                callback?.onFailure()
            }
        }
    }

    fun asyncRefreshDramaInfo(
        dramaId: String,
        source: String,
        openFrom: String? = null,
        type: String? = null,
        unlockToIndex: Int = 0,
        pageId: String? = null,
        callback: DramaInfoCallback? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            syncRefreshDramaInfo(dramaId, source, openFrom, type, unlockToIndex, pageId, callback)
        }
    }

    fun uploadShortcutRewardUnlock(
        dramaId: String,
        source: String,
        rewardNum: Int,
        pageId: String,
        mainBlock: (Boolean) -> Unit
    ) {
        // A non-positive reward returns without invoking mainBlock.
        if (rewardNum <= 0) {
            TellaToLogger.logError(TAG, "uploadShortcutRewardUnlock rewardNum=$rewardNum")
            return
        }
        val currentDramaInfo = currentDrama
        if (currentDramaInfo != null) {
            // Caps the target at the drama size, e.g. unlocked 5 plus reward 3 gives 8 with 10
            // episodes, but 6 with 6 episodes.
            val unlockToIndex = currentDramaInfo.totalSize.coerceAtMost(currentDramaInfo.unlockedIndex + rewardNum)
            val needUnlockEpisodeIdList = arrayListOf<String>()
            currentDramaInfo.episodeList.forEach { episode ->
                if (episode.index <= unlockToIndex && !episode.unlock) {
                    needUnlockEpisodeIdList.add(episode.id)
                }
            }
            // If no drama is loaded nothing is uploaded and mainBlock is not invoked; an empty id
            // list here is sent as "all".
            uploadUnlockInfo(dramaId, source, needUnlockEpisodeIdList, "shortcut", pageId, mainBlock)
        }
    }

    fun uploadUnlockInfo(
        dramaId: String,
        source: String,
        needUnlockEpisodeIdList: List<String>?,
        rewardType: String?,
        pageId: String? = null,
        mainBlock: (Boolean) -> Unit
    ) {
        // Reports the unlock, then refreshes details; mainBlock runs last on Main either way.
        viewModelScope.launch(Dispatchers.IO) {
            // 1、发起上报接口，上报成功后，接着发送请求回来短剧详情
            val episodeIds = if (needUnlockEpisodeIdList.isNullOrEmpty()) {
                "all"
            } else {
                needUnlockEpisodeIdList.joinToString(",")
            }
            // Only a result of exactly true counts as success; false or null takes the failure
            // branch.
            val uploadResult = repository.checkEpisodeUnlocked(dramaId, source, episodeIds, rewardType)
            if (uploadResult == true) {
                // 上报成功，请求详情
                TellaToLogger.infoText(TAG, "uploadUnlockInfo success")
                // Refreshes without unlockToIndex or a callback; runs on this IO coroutine and
                // sets currentDrama on Main.
                syncRefreshDramaInfo(dramaId, source, pageId = pageId)  // 在内部会设置 currentDrama
                withContext(Dispatchers.Main) {
                    if (currentDrama != null) {
                        TellaToLogger.infoText(TAG, "uploadUnlockInfo success and refresh drama success")
                    } else {
                        TellaToLogger.logError(TAG, "uploadUnlockInfo success but refresh drama fail")
                        // 接口失败，就根据规则修改本地数据
                        if (needUnlockEpisodeIdList.isNullOrEmpty()) {
                            currentDrama?.episodeList?.forEach {
                                it.unlock = true
                            }
                        } else {
                            currentDrama?.episodeList?.forEach {
                                if (needUnlockEpisodeIdList.contains(it.id)) {
                                    it.unlock = true
                                }
                            }
                        }
                    }
                }
            } else {
                TellaToLogger.logError(TAG, "uploadUnlockInfo fail")
            }
            withContext(Dispatchers.Main) {
                // Receives true only when the report succeeded, regardless of whether the refresh
                // returned a drama.
                mainBlock.invoke(uploadResult == true)
            }
        }
    }

    fun uploadTellaToHistory(tellaToInfo: TellaToInfo, playPosition: Long) {
        // Launched in viewModelScope without switching to IO, so the save is cancelled along with
        // the ViewModel.
        viewModelScope.launch {
            repository.saveWatchRecord(
                tellaToInfo.id,
                tellaToInfo.source,
                tellaToInfo.currentEpisode.id,
                tellaToInfo.playIndex,
                playPosition
            )
        }
    }

    fun getRecommendDuanjuInfo(
        dramaId: String,
        source: String,
        openFrom: String? = null,
        useRecommend: Boolean = true,
        pageId: String,
        callback: RecommendCallback? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // With useRecommend false the plain detail is fetched, yet the result is still marked
            // as recommended below.
            val result = if (!useRecommend) {
                repository.getTellaToDetail(dramaId, source, openFrom)
            } else {
                repository.getRecommendDuanjuInfo(dramaId, source, openFrom, pageId = pageId)
            }
            withContext(Dispatchers.Main) {
                // A result with no episodes is treated as a failure; on success the drama reaches
                // currentDrama only after refreshLocalData.
                if (result != null && result.episodeList.isNotEmpty()) {
                    result.isRecommend = true // 标记为推荐的
                    getDramaInfoLiveData().value = result
                    callback?.onSuccess()
                } else {
                    // Evaluates to Unit when no callback was given.
                    return@withContext callback?.onFailure() ?: Unit
                }
            }
        }
    }

    fun getRetentionDialog(dramaId: String, source: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // pageListInfo is overwritten on Main, including with null when the request returns
            // nothing.
            val result = repository?.getPageList(dramaId, source)
            withContext(Dispatchers.Main) {
                pageListInfo = result
            }
        }
    }

    // --region 辅助工具函数
    fun getInnerKey(): String {
        // hashCode makes the key differ between ViewModel instances.
        return "tellaToInner${hashCode()}"
    }

    fun getCurrentEpisode(): TellaToEpisode? {
        // Null when no drama is loaded or it has no episode at the current index.
        return currentDrama?.getTellaToEpisode(getEpisodeIndex())
    }
    // --endregion 辅助工具函数

    fun addErrorItem() {
        // Any existing items are cleared, so the feed holds exactly one error item built from the
        // jump parameters.
        if (feedItems == null) {
            feedItems = arrayListOf()
        }
        feedItems?.clear()
        val entity = UnifiedTellaToDetailEntity(
            style = StyleServerType.SHORT_DRAMA_ERROR_ITEM.type
        )
        entity.tellaToInfo.id = jumpParam.dramaId
        entity.tellaToInfo.source = jumpParam.source
        entity.tellaToInfo.coverImageUrl = jumpParam.coverImgUrl
        entity.tellaToInfo.title = jumpParam.dramaTitle
        feedItems?.add(entity)
    }

    companion object {
        const val TAG = "TellaToDetailViewModel"

        const val OVER = "over"
    }
}
