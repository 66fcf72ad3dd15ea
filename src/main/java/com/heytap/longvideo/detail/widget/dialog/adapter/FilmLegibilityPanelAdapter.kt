/*
 * Shows the available video definitions in a RecyclerView with two row layouts, chosen by each
 * item's viewType: plain rows and rows with a tag image. Callers supply the list through data, the
 * VIP flag through setVip and an optional download record through setDownloadEntity. Binding reads
 * all three to set the label texts, text colors, the offline download tip and the tag. A click is
 * passed to a weakly held listener, and purchase-entrance statistics may then be reported. The
 * play strategy read from PlayControlPanel decides between pay-tag and VIP-tag logic and sets the
 * entrance values the statistics carry.
 */
package com.heytap.longvideo.detail.widget.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.service.ServiceRouter
import com.heytap.yoli.component.utils.ListUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.image.widget.DrawableView
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmCoreAdapterItemLegibilityNormalBinding
import com.heytap.longvideo.detail.databinding.FilmCoreAdapterItemLegibilityVipBinding
import com.heytap.longvideo.detail.utils.LegibilityUtils
import com.heytap.longvideo.detail.viewmodel.bean.DefinitionBean
import com.heytap.longvideo.protocols.statistic.IStatisticService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.stat.VipPurchaseStat
import com.heytap.yoli.component.utils.ResourceUtils

import java.lang.ref.WeakReference
import java.util.ArrayList

import connection.ConnectionUtils

class FilmLegibilityPanelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var isVip = false
        private set
    private val definitions: MutableList<DefinitionBean> = ArrayList()
    /**
     * Held through a WeakReference, so the adapter does not keep the listener alive. Once it has
     * been collected, a click does nothing, and no click statistic is reported either.
     */
    private var listenerRef: WeakReference<OnItemClickListener>? = null
    var downloadEntity: FilmDownloadEntity? = null
        private set

    interface OnItemClickListener {
        fun onItemClick(adapter: FilmLegibilityPanelAdapter, position: Int)
    }

    /**
     * Each bean carries its own viewType. The same value picks the holder in onCreateViewHolder
     * and the row width in FilmLegibilitySpanSizeLookUp.
     */
    override fun getItemViewType(position: Int): Int {
        return definitions[position].viewType
    }

    class NormalHolder(val binding: FilmCoreAdapterItemLegibilityNormalBinding) :
        RecyclerView.ViewHolder(binding.root)

    class VipHolder(val binding: FilmCoreAdapterItemLegibilityVipBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        /**
         * Any value other than normalViewType, including an unknown one, inflates the VIP layout.
         */
        if (viewType == normalViewType) {
            val binding =
                FilmCoreAdapterItemLegibilityNormalBinding.inflate(inflater, parent, false)
            holder = NormalHolder(binding)
        } else {
            val binding =
                FilmCoreAdapterItemLegibilityVipBinding.inflate(inflater, parent, false)
            holder = VipHolder(binding)
        }
        return holder
    }

    /**
     * Both holder kinds share the text binding. Only VipHolder also binds dvTag, and that can
     * report statistics on every bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (ListUtils.isEmpty(definitions)) {
            return
        }
        val bean = definitions[position]
        if (holder is VipHolder) {
            holder.binding.apply {
                val root = this.root
                // The click handler keeps the position passed to this bind, while the download
                // check below uses bindingAdapterPosition.
                bindClickListener(root, position)
                val realPosition: Int = holder.bindingAdapterPosition
                bindItemTexts(
                    realPosition,
                    bean,
                    this.tvLegibility,
                    this.tvDescribe,
                    this.tvDownloadTips
                )
                bindTag(bean, dvTag)
            }
        }
        if (holder is NormalHolder) {
            holder.binding.apply {
                val root = this.root
                bindClickListener(root, position)
                val realPosition: Int = holder.bindingAdapterPosition
                bindItemTexts(
                    realPosition,
                    bean,
                    this.tvLegibility,
                    this.tvDescribe,
                    this.tvDownloadTips
                )
            }
        }
    }

    private fun bindItemTexts(
        position: Int,
        data: DefinitionBean,
        legibility: TextView,
        describe: TextView,
        downloadTips: TextView
    ) {
        val definition = data.definition
        // The definition must be non-null, or !! throws a NullPointerException. The pair's second
        // value becomes the main label and its first value the description.
        val legibilityPairs = LegibilityUtils.splitLegibilityText(definition!!)
        legibility.text = legibilityPairs.second
        describe.text = legibilityPairs.first
        if (isDownloaded(position)) {
            downloadTips.apply {
                if (this.visibility != View.VISIBLE) {
                    this.visibility = View.VISIBLE
                }
            }
        } else {
            downloadTips.apply {
                if (this.visibility != View.GONE) {
                    this.visibility = View.GONE
                }
            }
        }
        // The checked definition is drawn in the first black color, and every other row in the
        // third black color.
        if (data.isChecked) {
            legibility.setTextColor(ResourceUtils.getColor(R.color.film_core_black_first))
            describe.setTextColor(ResourceUtils.getColor(R.color.film_core_black_first))
        } else {
            legibility.setTextColor(ResourceUtils.getColor(R.color.film_core_black_third))
            describe.setTextColor(ResourceUtils.getColor(R.color.film_core_black_third))
        }
    }

    /**
     * Looked up from ServiceRouter on first use, then reused for the life of the adapter.
     */
    private val vipService: IFilmVipService by lazy {
        ServiceRouter.getService(IFilmVipService::class.java)
    }

    /**
     * Looks up the statistic service by its ARouter path on every call. reportVipIdentity then
     * adds an identity entry to the returned map.
     */
    private fun getCommonParams(): MutableMap<String, String> {
        val iStatisticService =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        return iStatisticService.getStatisticConfig().commonParams
    }

    /**
     * Example: strategy "bus_mg" gives entrance "mongo_video_vip" with "HD_2"; any other strategy
     * gives "video_vip" with "HD_1". The user name comes from vipService.
     */
    private fun createPurchaseStat(strategy: String) = VipPurchaseStat()
        .setVipEntrance(
            "purchase_entrance",
            null,
            if ("bus_mg" == strategy) "mongo_video_vip" else "video_vip",
            if ("bus_mg" == strategy) "HD_2" else "HD_1",
            vipService.userName
        )

    private fun bindClickListener(view: View, position: Int) {
        view.setOnClickListener {
            onItemClick(
                this,
                position,
                it
            )
        }
    }

    /**
     * The listener is notified first. A purchase click is then reported only when
     * isLegibleWithFlag is true for this definition and the current isVip, and the suppressing
     * case below does not apply.
     */
    private fun onItemClick(adapter: FilmLegibilityPanelAdapter, position: Int, view: View) {
        if (listenerRef?.get() != null) {
            listenerRef?.get()
                ?.onItemClick(adapter, position)
            val strategy = PlayerStrategyUtils.getPlayStrategy(PlayControlPanel.getInstance())
            // Suppressed when the user is paying under the "bus_mg" strategy, or is previewing a
            // film under any other strategy.
            val notNeedShowPurchaseDialog =
                (vipService.isPaying && ("bus_mg" == strategy)) ||
                        (vipService.isFilmPreviewing && ("bus_mg" != strategy))
            val definition = definitions[position].definition
            if (LegibilityUtils
                    .isLegibleWithFlag(definition!!, isVip) &&
                !notNeedShowPurchaseDialog
            ) {
                createPurchaseStat(strategy).reportClick()
            }
        }
    }

    /**
     * Under the "bus_mg" strategy the tag follows the bean's isNeedPay flag. Otherwise it follows
     * the VIP check.
     */
    private fun bindTag(data: DefinitionBean, drawableView: DrawableView) {
        if (isBusMgUser()) {
            bindPayTag(data, drawableView)
        } else {
            bindVipTag(data, drawableView)
        }
    }

    /**
     * The tag is visible only when isNeedPay is true. Each such bind reports the VIP identity, and
     * also the purchase show time unless vipService reports that the user is paying.
     */
    private fun bindPayTag(data: DefinitionBean, drawableView: DrawableView) {
        drawableView.setImageResource(R.drawable.film_core_icon_pay_tag)
        val definition = data.isNeedPay
        val isPaying = vipService.isPaying
        drawableView.visibility = if (definition) View.VISIBLE else View.GONE
        if (definition) {
            val context = drawableView.context
            reportVipIdentity(context)
            if (!isPaying) {
                createPurchaseStat(
                    PlayerStrategyUtils.getPlayStrategy(
                        PlayControlPanel.getInstance()
                    )
                ).reportShowTime(System.currentTimeMillis().toString())
            }
        }
    }

    /**
     * The tag is visible when isLegibleWithFlag is true for the current isVip. Each such bind
     * reports the identity, and also the show time unless a film preview is running.
     */
    private fun bindVipTag(data: DefinitionBean, drawableView: DrawableView) {
        drawableView.setImageResource(R.drawable.film_core_icon_vip_tag)
        val definition = data.definition
        val needVipTag = LegibilityUtils
            .isLegibleWithFlag(definition!!, isVip)
        val isPreviewing = vipService.isFilmPreviewing
        drawableView.visibility = if (needVipTag) View.VISIBLE else View.GONE
        if (needVipTag) {
            val context = drawableView.context
            reportVipIdentity(context)
            if (!isPreviewing) {
                createPurchaseStat(
                    PlayerStrategyUtils.getPlayStrategy(
                        PlayControlPanel.getInstance()
                    )
                ).reportShowTime(System.currentTimeMillis().toString())
            }
        }
    }

    /**
     * Adds page-info common params to the map, lets the event tracker build the final parameters,
     * then reports them under the fixed codes below.
     */
    private fun reportEvent(context: Context, params: MutableMap<String, String>) {
        val iStatisticService =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        SourcePageInfoEntity.addPageInfoCommonParam(null, params).apply {
            val wrapParams: Map<String, String> =
                iStatisticService.getEventTracker().buildEventParams(this)
            iStatisticService.reportEvent(
                context,
                "1007",
                "2707007",
                wrapParams
            )
        }
    }

    /**
     * Sends the common params with "identity" set to vipService.vipType.
     */
    private fun reportVipIdentity(context: Context) {
        getCommonParams()
            .run {
                val vipType: String = vipService.vipType
                this["identity"] = vipType
                reportEvent(context, this)
            }
    }

    private fun isBusMgUser(): Boolean {
        return "bus_mg" ==
                PlayerStrategyUtils.getPlayStrategy(PlayControlPanel.getInstance())
    }

    // The download tip only shows offline, on the item matching a finished download's resolution
    private fun isDownloaded(position: Int): Boolean {
        run {
            val isNetworkConnected = ConnectionUtils.isConnected()
            if (isNetworkConnected) {
                return false
            } else {
                // When offline, the tip shows only if the task is FINISHED and its resolution
                // equals this bean's definition. A null entity or a null definition gives false.
                val entity = downloadEntity
                entity?.apply {
                    val downloadedResolution = this.resolution
                    val data: DefinitionBean = definitions[position]
                    val finish =
                        this.filmDownloadTaskStatus == FilmDownloadTaskStatus.FINISHED
                    return finish &&
                            data.definition?.let { downloadedResolution == it } ?: false
                }
                return false
            }
        }
    }

    /**
     * Stores the entity, then refreshes the row whose definition, parsed with toInt, equals the
     * entity's resolution. If several rows match, the last index wins. A null entity is stored but
     * refreshes nothing. toInt throws on a definition that is not numeric.
     */
    fun setDownloadEntity(entity: FilmDownloadEntity?) {
        this.downloadEntity = entity
        var changedPosition = -1
        this.data.forEachIndexed { index, it ->
            entity?.apply {
                if (this.resolution == it.definition?.toInt()) changedPosition = index
            }
        }
        if (changedPosition != -1) {
            notifyItemChanged(changedPosition)
        }
    }

    /**
     * An empty list is ignored, so the list can be replaced but never cleared. The setter notifies
     * removal of the old range, then insertion of the new one.
     */
    var data: List<DefinitionBean>
        get() = definitions
        set(data) {
            if (ListUtils.isEmpty(data)) return
            val size = definitions.size
            definitions.clear()
            notifyItemRangeRemoved(0, size)
            definitions.addAll(data)
            notifyItemRangeInserted(0, definitions.size)
        }

    override fun getItemCount(): Int {
        if (ListUtils.isEmpty(definitions)) {
            return 0
        }
        return definitions.size
    }

    /**
     * Passing null stores a reference to null, so clicks stop reaching any listener.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        listenerRef = WeakReference(listener)
    }

    /**
     * Only stores the flag, with no notify call. Rows already bound keep their tags until they are
     * rebound.
     */
    fun setVip(vip: Boolean) {
        isVip = vip
    }

    companion object {
        const val normalViewType = 0
        const val vipViewType = 1
    }
}
