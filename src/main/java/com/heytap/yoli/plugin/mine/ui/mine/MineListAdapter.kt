/*
 * Drives the list of a profile page in which each module is one ItemEntry, and the entry's
 * itemType chooses the view holder. Most setters (setHistoryData, updateBannerData,
 * setAppCardData, updateVipStatus) follow the same steps: remove any entry of their type from
 * dataList, add a new one, re-sort by viewType, then notify that entry's new position, so row
 * order follows the sort and not insertion order. The head and table entries are made in the
 * constructor and no method removes them. Holders come from BaseHolderBinding per view type. VIP
 * data arrives through fetchVipCallback, which onDestroy unregisters.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import app.vip.callback.PayCallback
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.utils.NetworkObserver
import com.heytap.config.business.MyPageAppDownloadConfigManager
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.longvideo.protocols.vip.bean.VipInfoEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.feedback.provide.connector.IFeedbackService
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.log.model.report.XLogReport
import com.heytap.yoli.plugin.mine.entity.MineBehaviorBean
import com.heytap.yoli.plugin.mine.entity.MinePreviewBean
import com.heytap.yoli.plugin.mine.ui.mine.viewholder.BaseHolderBinding
import com.heytap.yoli.plugin.mine.ui.mine.viewholder.MineHistoryHolderBinding
import com.heytap.yoli.plugin.mine.ui.mine.viewholder.MineItemViewHolder
import com.heytap.yoli.plugin.mine.util.TableCardFactory

/**
 * Mine页面的列表adapter
 *
 * <p>
 *     adapter内部数据结构为List<ItemEntry>, 每个模块对应一条ItemEntry, 其itemType同时作为view type编号.
 * <p/>
 * <p>
 *     每次增删模块后按viewType对数据排序, 再按数据刷新对应的item.
 * <p/>
 */
class MineListAdapter(
    private val fragment: MineFragment,
    /** 页面跳转来源 */
    val sourcePageInfo: SourcePageInfo?,
    /**
     * 通用的点击回调
     */
    private val onClickCallback: (View) -> Unit,
    /**
     * 历史记录列表子调回调
     */
    private val clickListener: (view: View, historyMode: HistoryMode, type: Int) -> Unit,
    /**
     * Banner item点击回调
     */
    private val bannerListener: (view: View, itemList: List<SowingItem>, itemPos: Int) -> Unit,
    /**
     * 动态入口列表子调回调
     */
    private val tableListener: (view: View, itemList: DynamicEntryInfo, itemPos: Int) -> Unit,
    /**
     * 列表状态回调
     */
    private val stateListener: (state: Int) -> Unit,
    /**
     * 会员状态变更回调
     */
    private val onVipStatusChange: () -> Unit,
    private val previewClickCallBack: (mineCard: MinePreviewBean, pos: Int) -> Unit,
    lifecycleOwner: LifecycleOwner
) : AbsExposedAdapter<ItemEntry, MineItemViewHolder>(lifecycleOwner) {

    companion object {
        private const val TAG = "MineListAdapter"
    }

    /**
     * Resolved from ServiceRouter on first use and cast without a null check; used both for
     * requesting VIP info and for removing the listener in onDestroy.
     */
    private val mVipService: IFilmVipService by lazy {
        ServiceRouter.getService(IFilmVipService::class.java) as IFilmVipService
    }
    private val dynamicEntrances = arrayListOf<DynamicEntryInfo>()
    private val bannerArrays = arrayListOf<SowingItem>()
    /**
     * Entries of the table module (type 7); this same list object is the payload of that entry, so
     * later edits here change what that row shows once it is notified.
     */
    private val tableArrays: MutableList<DynamicEntryInfo>
    /**
     * Backing list for every row; getItemCount, getItemViewType and onBindViewHolder all index it
     * directly, so it must be re-sorted before any position is notified.
     */
    private val dataList: MutableList<ItemEntry>
    /**
     * Guards addTaskCenter so the task entry is inserted into tableArrays at most once.
     */
    private var hasAddTaskCenter = false
    /**
     * Last VIP value applied, used by updateVipStatus to skip repeated identical updates; starts
     * null.
     */
    private var lastVipEntity: VipInfoEntity? = null
    /**
     * Zero means no column count has been set yet, and onBindViewHolder then leaves the history
     * holder unchanged.
     */
    private var historyCardColumn: Int = 0
    /**
     * Keyed by view type; each onCreateViewHolder overwrites the entry, so the map holds only the
     * most recently created holder per type.
     */
    private var mItemViewHolderMap = mutableMapOf<Int, MineItemViewHolder>()

    init {
        // Special-shaped devices get four extra entries (download, collected, local video and one
        // more), other devices get follow and score-market; pay history and feedback are appended
        // in both cases, giving six or four entries.
        val myModes = mutableListOf<DynamicEntryInfo>()
        // 特殊形状机型下展示我的下载、本地视频等入口
        if (isSpecialShapedDevice()) {
            myModes.add(TableCardFactory.myDownload)
            myModes.add(TableCardFactory.telveNex)
            myModes.add(TableCardFactory.collectVideo)
            myModes.add(TableCardFactory.localVideo)
        } else {
            myModes.add(TableCardFactory.mFollow)
            myModes.add(TableCardFactory.mScoreMarket)
        }
        myModes.add(TableCardFactory.mPayHistory)
        myModes.add(TableCardFactory.mFeedBack)
        tableArrays = myModes

        // Starts with only the head entry (type 1) and the table entry (type 7); since no method
        // removes these two types, dataList always has at least two entries.
        dataList = arrayListOf<ItemEntry>().also {
            // 默认包含头部和表格模块
            it.add(ItemEntry(1, HeadEntry(0)))
            it.add(ItemEntry(7, tableArrays))
        }
    }

    /**
     * 添加历史记录模块
     */
    fun setHistoryData(infoList: List<HistoryMode>) {
        YoliLog.debug(TAG, "setHistoryData.tasks:$infoList")
        // Removing before adding keeps at most one history entry, even when setHistoryData is
        // called repeatedly.
        dataList.removeAll { it.itemType == 3 }

        val newHistoryEntry = ItemEntry(
            3,
            infoList.toMutableList()
        )
        dataList.add(newHistoryEntry)
        sortDataList()
        this@MineListAdapter.notifyItemChangedByData(newHistoryEntry)
    }

    /**
     * 添加行为卡片模块
     */
    @SuppressLint("NotifyDataSetChanged")
    fun initBehaviorCard() {
        // Unlike the other setters, this does not remove an existing type-4 entry, so each call
        // adds another behavior card and then redraws the whole list.
        val commonCard = TableCardFactory.getCommonCard()
        val mineBehaviorBean =
            MineBehaviorBean(commonCard, arrayListOf())
        val newBehaviorEntry = ItemEntry(4, mineBehaviorBean)
        dataList.add(newBehaviorEntry)
        sortDataList()
        notifyDataSetChanged()
    }

    /**
     * 设置轮播图数据
     */
    fun updateBannerData(itemList: List<SowingItem>?) {
        // Null and empty lists both mean "no banner": the stored items are cleared and the type-6
        // entry is dropped, and nothing happens if there was no banner.
        if (itemList == null || itemList.isEmpty()) {
            val entryType6 = dataList.find { it.itemType == 6 }
            if (entryType6 != null) {
                bannerArrays.clear()
                dataList.removeAll { it.itemType == 6 }
                sortDataList()
                this@MineListAdapter.notifyItemChangedByData(entryType6)
            }
            return
        }
        YoliLog.debug(TAG, "setHistoryData.tasks:$itemList")
        bannerArrays.clear()
        bannerArrays.addAll(itemList)
        // Items are ordered by picOrder; for example, orders 3,1,2 come out as 1,2,3.
        if (bannerArrays.size > 1) {
            bannerArrays.sortBy { it.picOrder }
        }

        dataList.removeAll { it.itemType == 6 }
        val newBannerEntry = ItemEntry(6, bannerArrays)
        dataList.add(newBannerEntry)
        sortDataList()
        this@MineListAdapter.notifyItemChangedByData(newBannerEntry)
    }


    fun setAppCardData(unifiedMixList: List<UnifiedMixAdEntity>?) {
        // Null or empty input returns before the old type-5 entry is removed, so the previous app
        // card stays on screen.
        if (unifiedMixList.isNullOrEmpty()) return
        // Exposure statistics for the app card are reset before the card is rebuilt.
        YoliAdManager.get().resetAdExposeStat(0, "mine_AppCard", null)
        dataList.removeAll { it.itemType == 5 }

        val notInstalledList = ArrayList<UnifiedMixAdEntity>()
        // Only ads whose package is not installed on the device are kept.
        unifiedMixList.forEach { entity ->
            val installed =
                AppUtils.isApkInstalled(AppContextHolder.getInstance().getContext(), entity.mixAd.pkg)
            if (!installed) notInstalledList.add(entity)
        }

        val size = notInstalledList.size
        val  config = MyPageAppDownloadConfigManager

        // Takes at most getAmount() items: for example, 5 uninstalled apps with an amount of 3
        // keep the first 3, and 2 apps with an amount of 3 keep both.
        val subList = notInstalledList.subList(
            0,
            if (size < config.getAmount()) {
                notInstalledList.size
            } else config.getAmount()
        )
        if (subList.isEmpty()) return

        val newAppCardListEntry = ItemEntry(5, subList)
        dataList.add(newAppCardListEntry)
        sortDataList()
        this@MineListAdapter.notifyItemChangedByData(newAppCardListEntry)
    }

    /**
     * 判断newList和保存的dataList中历史记录模块的历史记录列表是否一致
     * 不一致: 1.数量; 2.视频ID; 3.观看进度
     */
    fun isSameHistory(newList: List<HistoryMode>): Boolean {
        val newHistoryEntry =
            dataList.find { it.itemType == 3 }
        // A missing history entry or a payload of another type is treated as an empty list, so an
        // empty newList then counts as the same.
        val oldHistoryList = newHistoryEntry?.obj as? List<HistoryMode> ?: emptyList()

        // The lists match only if sizes are equal and, at each index, videoId and currentPosition
        // are equal; title is logged in debug builds but not compared.
        if (oldHistoryList.size == newList.size) {
            newList.forEachIndexed { index, item ->
                val oldItem = oldHistoryList[index]
                if (BuildFlags.isDebug) {
                    YoliLog.debug(
                        TAG,
                        "old:${oldItem.videoId},${oldItem.title},new:${item.videoId},${item.title}"
                    )
                }
                if (item.videoId != oldItem.videoId ||
                    item.currentPosition != oldItem.currentPosition
                ) return false
            }
            return true
        }
        return false
    }

    /**
     * 移除历史记录列表模块
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeHistoryType() {
        // removeAll returns false when no history entry exists, and in that case no redraw is
        // triggered.
        if (dataList.removeAll { it.itemType == 3 }) {
            notifyDataSetChanged()
        }
    }

    /**
     * 刷新某条数据对应的item
     */
    internal fun notifyItemChangedByData(entry: ItemEntry) {
        // Looks the entry up by equality after sorting and passes it as the change payload; an
        // entry that is not in the list (index -1) is ignored.
        val index = dataList.indexOf(entry)
        if (index >= 0 && index < dataList.size) {
            notifyItemChanged(index, entry)
        }
    }

    /**
     * 排序adapter数据
     */
    private fun sortDataList() {
        if (dataList.size > 1) {
            // Position order is defined only here; every setter calls this before notifying so
            // that the index it looks up matches what the list will bind.
            dataList.sortBy { it.viewType }
        }
    }

    /**
     * 更新会员信息模块, 无会员信息时使用默认数据
     */
    @Suppress("ComplexCondition")
    fun updateVipStatus(vipEntity: VipInfoEntity?) {
        // Repeated equal values are dropped; because lastVipEntity starts null, a first call with
        // null returns here without adding a VIP entry.
        if (lastVipEntity == vipEntity) return
        lastVipEntity = vipEntity
        dataList.removeAll { it.itemType == 2 }

        // Without VIP data a default VipInfoEntity is shown, so the VIP row stays present once it
        // has been added.
        val newHeadVipEntry = if (vipEntity == null) {
            ItemEntry(2, VipInfoEntity())
        } else ItemEntry(2, vipEntity)
        dataList.add(newHeadVipEntry)

        sortDataList()
        this@MineListAdapter.notifyItemChangedByData(newHeadVipEntry)
    }

    /**
     * 更新表格
     */
    fun updateDynamicEntrances(dynamicEntrances: MutableList<DynamicEntryInfo>) {
        this.dynamicEntrances.clear()
        this.dynamicEntrances.addAll(dynamicEntrances)
        // Entries with a nonzero endTime are dropped before the new set is appended, so repeated
        // calls replace those entries instead of piling up.
        tableArrays.removeAll { it.endTime != 0L }
        tableArrays.addAll(dynamicEntrances)
        sortDataList()
        // Notifies whichever entry is last after sorting; dataList is never empty because the head
        // and table entries are always present.
        this@MineListAdapter.notifyItemChangedByData(dataList[dataList.size - 1])
    }

    /**
     * 给adapter添加任务中心配置(表格下面)
     */
    fun addTaskCenter() {
        if (!hasAddTaskCenter) {
            // The task entry goes to the front of the table list.
            tableArrays.add(0, TableCardFactory.task)
            hasAddTaskCenter = true
            sortDataList()
            this@MineListAdapter.notifyItemChangedByData(dataList[dataList.size - 1])
        }
    }

    override fun getItem(position: Int): ItemEntry? {
        // Out-of-range positions yield null instead of throwing.
        return if (!ListUtils.isValidIndex(dataList, position)) {
            null
        } else dataList[position]
    }

    override fun onViewAttachedToWindow(holder: MineItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.holderBinding?.onViewAttachToWindow()
    }

    override fun onViewDetachedFromWindow(holder: MineItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // After detach, the binding is also asked to report its inner list.
        holder.holderBinding?.onViewDetachedToWindow()
        holder.holderBinding?.setInnerListReport()
    }

    fun updateHistoryColumn(historyCardColumn: Int) {
        this.historyCardColumn = historyCardColumn
        // Redraws the history row without a payload so that the new column count is applied in
        // onBindViewHolder.
        val historyItemIndex = dataList.indexOfFirst{
            it.itemType == 3
        }
        if (historyItemIndex != -1)
            notifyItemChanged(historyItemIndex)
    }

    /**
     * Returns the banner's current position after sorting, or null when there is no banner row.
     */
    internal fun getBannerIndex(): Int? {
        val entryType6 = dataList.find { it.itemType == 6 }
        entryType6?.let {
            return dataList.indexOf(it)
        }
        return null
    }

    fun getBehaviorItem(): ItemEntry? {
        return dataList.find { it.itemType == 4 }
    }

    override fun onBindViewHolder(holder: MineItemViewHolder, position: Int) {
        val holderBinding = holder.holderBinding
        // Only history holders take the column count, and only once one has been set.
        if(holderBinding is MineHistoryHolderBinding) {
            if(historyCardColumn != 0){
                holderBinding.updateHistoryCardColumn(historyCardColumn)
            }
        }
        holderBinding?.onBindViewHolder(holder, position, dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineItemViewHolder {
        // The binding is chosen by viewType and receives every callback, so each row type can wire
        // whichever ones it needs.
        val holderBinding = BaseHolderBinding.createViewHolder(
            onClickCallback,
            clickListener,
            bannerListener,
            tableListener,
            stateListener,
            fragment,
            viewType,
            previewClickCallBack,
            fragment.deviceStateViewModel
        )
        val holder = holderBinding.onCreateViewHolder(parent, viewType)
        // Recorded for getItemViewHolderMap; a later holder of the same type replaces this one.
        mItemViewHolderMap[viewType] = holder
        holder.holderBinding = holderBinding
        return holder
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return dataList[position].itemType
    }

    internal fun getDownloadItemOnSpecialDevice(): DynamicEntryInfo? {
        return tableArrays.firstOrNull { it.id == "my_download" }
    }

    /**
     * Redraws the whole table row (type 7), since the download entry lives inside it.
     */
    internal fun updateDownloadItemOnSpecialDevice() {
        val downloadItem = getMyServiceItemData()
        downloadItem?.let {
            notifyItemChangedByData(downloadItem)
        }
    }

    internal fun getLocalVideoItemOnSpecialDevice(): DynamicEntryInfo? {
        return tableArrays.firstOrNull { it.id == "local_video" }
    }

    internal fun getMyServiceItemData(): ItemEntry? {
        return dataList.find { it.itemType == 7 }
    }

    fun hasHistoryType(): Boolean {
        for (itemEntry in dataList) {
            if (itemEntry.itemType == 3) {
                return true
            }
        }
        return false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The payment listener fetchVipCallback is removed when the lifecycle is destroyed.
        mVipService.removeVipListener(fetchVipCallback)
    }

    fun getItemViewHolderMap(): Map<Int, MineItemViewHolder> {
        return mItemViewHolderMap
    }

    /**
     * 更新会员信息
     *
     * <p>
     *     无网络时使用默认会员信息更新界面.
     * <p/>
     */
    fun updateAccountVip() {
        // When offline, no request is made and the default VIP info is shown.
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            // Request code 6 is what fetchVipCallback checks in onSuccess to recognise this
            // response.
            mVipService.jumpToPurchase(fetchVipCallback, "", 6, true)
        } else {
            updateVipStatus(null)
        }
    }

    private val fetchVipCallback: PayCallback = object : PayCallback {
        // Responses with any other request code are ignored; on a match, the owner is told first
        // and then the row is updated with the service's current VIP info.
        override fun onSuccess(status: Boolean, requestCode: Int) {
            // 请求VIP信息返回
            if (requestCode == 6) {
                onVipStatusChange()
                updateVipStatus(mVipService.getVipInfoEntity())
            }
        }

        override fun onFail(error: String) {
            // Any failure falls back to the default VIP info through updateVipStatus.
            updateVipStatus(null)
        }
    }

    class FeedbackUploadListener : IFeedbackService.UploadCallback {

        override fun onUploaded(isFeedSuc: Boolean) {
            // Logs are uploaded only when the feedback upload succeeded.
            if (isFeedSuc) {
                XLogReport.uploadXlogForFeedback()
            }
        }
    }
}
