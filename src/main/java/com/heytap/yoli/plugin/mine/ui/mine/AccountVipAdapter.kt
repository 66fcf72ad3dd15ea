/*
 * Binds a horizontal row of account membership cards and activity banners, styling each by item
 * type and dark mode and routing its clicks. setDataList or setDefaultAccountVipData fills
 * dataList; onBindViewHolder then picks setAccountVipCard or setActivityCard by the item's class,
 * and sizes and spaces the card container. A click either goes to the reload listener or opens the
 * purchase page or activity link. Exposure reports, click reports and jumps all build their stat
 * through createAccountVIPReportContent. Both specialScreen getters share responsiveUIConfig,
 * which is created on the first query and flushed on each later one.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.getPx
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.longvideo.protocols.vip.bean.VipInfoEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.app.BaseVideoActivity
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.VipPurchaseStat
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabLayoutAccountVipItemBinding
import com.heytap.yoli.plugin.mine.util.ColumnSysUtils
import app.AppContextHolder
import app.feed4.FeedItem
import app.service.ServiceRouter
import java.net.URLEncoder

/**
 * 账号会员卡片适配器
 */
class AccountVipAdapter(
    val fragment: Fragment,
) : AbsExposedAdapter<FeedItem, AccountViewViewHolder>(fragment.viewLifecycleOwner) {

    /**
     * 会员容器宽度
     */
    private val accountVipContainerWidth = 139f

    /**
     * 活动容器宽度
     */
    private val activityContainerWidth = 118f
    private var modulePos: Int = 1

    /**
     * Shared by specialScreenColumnCount and specialScreenItemWidth; stays null until one of them
     * runs while the host is a BaseVideoActivity.
     */
    private var responsiveUIConfig: ResponsiveUIConfig? = null
    /**
     * Backs getItem, getItemCount and binding; it changes only through setDataList, which copies
     * the caller's elements in.
     */
    private val dataList: MutableList<FeedItem> = mutableListOf()
    /**
     * Receives the item, its adapter position and the context when a click takes the reload branch
     * instead of the normal action.
     */
    private var onClickToReloadDataListener: ((FeedItem, Int, Context) -> Unit)? = null
    /**
     * Called on every bind once the card width has been chosen, not only when the width actually
     * differs.
     */
    private var onItemWidthChangeListener: (() -> Unit)? = null

    init {
        // 设置曝光配置
        setDefaultOutPercent(0.01f)
        setDefaultExposureTime(1000L)
        setExposureFunc(
            onItemsExposed = object : AbsExposedAdapter.ExposureListener<FeedItem> {
                override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<FeedItem>>) {
                    // Each exposed entry is reported as a show event, with its start time
                    // converted to a string.
                    for (entry in items) {
                        val accountVipStat = createAccountVIPReportContent(entry.item2)
                        accountVipStat.reportShowTime(entry.startTimeMillis.toString(), false)
                    }
                }
            },
            predicate = object : AbsExposedAdapter.ExposureFilter<FeedItem> {
                override fun predicate(item: AbsExposedAdapter.ExposureItem<FeedItem>): Boolean {
                    // Accepts every item, so no exposure is filtered out.
                    return true
                }
            }
        )
    }

    /**
     * 创建会员统计实体
     */
    private fun createAccountVIPReportContent(item: FeedItem): VipPurchaseStat {
        // The stat carries four values: event name, event value (a jump route or "-1"), vip type,
        // and a type id that may be null.
        val vipPurchaseStat = VipPurchaseStat()
        val isVip = item is VipInfoEntity.VipInfo
        // Only VipInfo items use "me_vip"; activity items and any other FeedItem use
        // "me_vipbanner".
        val eventName = if (isVip) {
            "me_vip"
        } else {
            "me_vipbanner"
        }
        val vipType = if (isVip) {
            (item as VipInfoEntity.VipInfo).vipType
        } else {
            // ActivityType 为 -1 时，表示为 banner 类型
            "-1"
        }
        // Only the two known vip types map to an id. For example, vipType "video_vip" gives
        // "me_1", while any other vipType or any non-VipInfo item gives null.
        val vipTypeId = when {
            isVip && (item as VipInfoEntity.VipInfo).vipType == "video_vip" -> {
                "me_1"
            }

            isVip && (item as VipInfoEntity.VipInfo).vipType == "mongo_video_vip" -> {
                "me_2"
            }

            else -> {
                null
            }
        }
        // The event value mirrors the click target. A VipInfo with a non-blank purchase URL
        // becomes an encoded H5 detail route, so a URL "a b" yields "/YoliH5/detail?url=a+b". A
        // missing or blank URL gives "-1".
        val eventValue = if (isVip) {
            if ((item as VipInfoEntity.VipInfo).vipPurchasePageUrl != null
                && (item as VipInfoEntity.VipInfo).vipPurchasePageUrl
                    .hasText()) {
                "/YoliH5/detail?url=${URLEncoder.encode((item as VipInfoEntity.VipInfo).vipPurchasePageUrl)}"
            } else {
                "-1"
            }
        } else if (item is VipInfoEntity.AccountVipActivity) {
            if ((item as VipInfoEntity.AccountVipActivity).linkValue != null
                && (item as VipInfoEntity.AccountVipActivity).linkValue
                    .hasText()) {
                // Activity links of type "H5" are wrapped the same way as the purchase URL; any
                // other link type passes linkValue through unchanged.
                if ((item as VipInfoEntity.AccountVipActivity).linkType == "H5") {
                    "/YoliH5/detail?url=${URLEncoder.encode((item as VipInfoEntity.AccountVipActivity).linkValue)}"
                } else {
                    (item as VipInfoEntity.AccountVipActivity).linkValue
                }
            } else {
                "-1"
            }
        } else {
            "-1"
        }
        return vipPurchaseStat.setVipEntrance(eventName, eventValue, vipType, vipTypeId)
    }

    /**
     * 获取栅格列数
     */
    private val specialScreenColumnCount: Int?
        private get() {
            // requireActivity throws when the fragment is not attached, so this getter may only
            // run while the fragment is attached.
            val activity: FragmentActivity? = fragment.requireActivity()
            // Outside a BaseVideoActivity there is no column count. Callers treat null the same as
            // fewer than 8 columns.
            return if (activity is BaseVideoActivity) {
                // The first call creates the config. Later calls flush it with the fragment
                // context so the column count reflects the current window.
                if (responsiveUIConfig == null) {
                    responsiveUIConfig = ResponsiveUIConfig.newInstance(activity)
                } else {
                    responsiveUIConfig?.flush(fragment.context)
                }
                responsiveUIConfig?.uiColumnsCount?.value
            } else {
                null
            }
        }

    /**
     * 获取item 的宽度
     */
    private val specialScreenItemWidth: Int
        private get() {
            val activity: FragmentActivity? = fragment.requireActivity()
            return if (activity is BaseVideoActivity) {
                if (responsiveUIConfig == null) {
                    responsiveUIConfig = ResponsiveUIConfig.newInstance(activity)
                } else {
                    responsiveUIConfig?.flush(fragment.context)
                }
                val columnSize = responsiveUIConfig?.uiColumnsCount?.value
                // Below 8 columns the fixed card width is used. With 8 or more columns, or with no
                // column count, the width is two grid columns plus a dimension resource. For
                // example, 100 px columns and a 24 px dimension give 224 px.
                if (columnSize != null && columnSize < 8) {
                    return getPx(accountVipContainerWidth)
                }
                (ColumnSysUtils.getColumnWidthPx(activity, responsiveUIConfig) * 2).toInt()
                    .plus(ResourceUtils.getDimension(2131168052).toInt())
            } else {
                // When the host is not a BaseVideoActivity, the fixed card width is used.
                getPx(accountVipContainerWidth)
            }
        }

    /**
     *点击账号VIP卡片
     */
    internal fun onAccountVipClick(info: VipInfoEntity.VipInfo, position: Int, context: Context) {
        // 上报
        onReportClickEvent(info, position)
        // A "video_vip" card opens the purchase page with product list index 34; every other
        // vipType uses 35.
        val productListIndex = if (info.vipType == "video_vip") {
            34
        } else {
            35
        }
        // 跳转会员开通
        ServiceRouter.getService(IFilmVipService::class.java).showVipPurchase(
            AccountVipAdapter::class.java.simpleName,
            null,
            productListIndex,
            null,
            null,
            null
        )
    }

    /**
     * 点击活动拓展
     */
    internal fun onActivityExpandClick(
        activity: VipInfoEntity.AccountVipActivity,
        position: Int,
        context: Context,
    ) {
        // 上报
        onReportClickEvent(activity, position)
        // 植入合规判定跳转
        if (ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                .checkBaseUserStatement(fragment.requireActivity(), null)
        ) {
            // This runs only after the base user statement check passes. The click has already
            // been reported, whatever that check returns.
            val url = if (activity.linkType == "H5") {
                "/YoliH5/detail?url=${URLEncoder.encode(activity.linkValue)}"
            } else {
                activity.linkValue
            }
            // The route is either the wrapped H5 detail path or the raw linkValue, as chosen
            // above.
            JumpHelper.jump(url, context)
        }
    }

    /**
     * 填充会员卡样式
     */
    private fun setAccountVipCard(holder: AccountViewViewHolder, info: VipInfoEntity.VipInfo) {
        // Activity cards hide this icon, so each bind must set visibility explicitly because the
        // holder may be recycled from the other card type.
        holder.vipTypeView.visibility = View.VISIBLE
        // "video_vip" gets the evip string, icon, colors and tag. Any other vipType falls through
        // to the vip styling. A non-null title from the data always wins over the default string.
        if (info.vipType == "video_vip") {
            holder.titleView.text = info.title ?: holder.itemView.context.getString(R.string.ohos_det_evip)
            holder.vipTypeView.setImageResource(R.drawable.yoli_minetab_svg_evip_icon)
            val isDarkTheme = AppUtilsVideo.isDarkMode(holder.itemView.context)
            if (isDarkTheme) {
                setTitleColors(holder, R.color.yoli_minetab_phone_card_dark_text, R.color.yoli_minetab_phone_card_dark_text_sub)
            } else {
                setTitleColors(holder, R.color.yoli_minetab_phone_card_text, R.color.yoli_minetab_phone_card_text_sub)
            }
            setVipContainerTag(holder, R.drawable.yoli_minetab_svg_evip_bg)
        } else {
            holder.titleView.text = info.title ?: holder.itemView.context.getString(R.string.ohos_det_vip)
            holder.vipTypeView.setImageResource(R.drawable.yoli_minetab_svg_vip_icon)
            val isDarkTheme = AppUtilsVideo.isDarkMode(holder.itemView.context)
            if (isDarkTheme) {
                setTitleColors(holder, R.color.yoli_minetab_phone_card_dark_text_vip, R.color.yoli_minetab_phone_card_dark_text_sub_vip)
            } else {
                setTitleColors(holder, R.color.yoli_minetab_phone_card_text_vip, R.color.yoli_minetab_phone_card_text_sub_vip)
            }
            setVipContainerTag(holder, R.drawable.yoli_minetab_svg_last_bg)
        }
        // A member sees expireTime followed by a suffix string. A non-member sees
        // vipCopy.personCenter, or a default prompt when that is null.
        if (info.isVip) {
            // 是会员显示到期时间
            holder.subTitle.text = info.expireTime + " " + holder.itemView.context.getString(R.string.ohos_det_expire)
        } else {
            // 不是会员展示开通提示语
            holder.subTitle.text = info.vipCopy.personCenter ?: holder.itemView.context.getString(R.string.ohos_det_expire10)
        }
        // With no purchase URL and a connected network, the reload listener handles the click. If
        // a URL is present or the device is offline, the purchase flow opens. The position is read
        // when the click happens, not when the card is bound.
        holder.itemView.clickWithTrigger {
            // 有h5跳转需求时，不校验网络
            if ((info.vipPurchasePageUrl.isNullOrEmpty()) && (NetworkObserver.NetworkCacheUtils.isNetworkConnected())) {
                // 重新加载数据
                onClickToReloadDataListener?.invoke(
                    info,
                    holder.bindingAdapterPosition,
                    holder.itemView.context
                )
            } else {
                // 原点击事件
                onAccountVipClick(
                    info,
                    holder.bindingAdapterPosition,
                    holder.itemView.context
                )
            }
        }
    }

    /**
     * 根据活动信息填充
     */
    private fun setActivityCard(holder: AccountViewViewHolder, activity: VipInfoEntity.AccountVipActivity) {
        holder.vipTypeView.visibility = View.GONE
        holder.titleView.text = activity.title
        holder.subTitle.text = activity.subTitle
        val isDarkTheme = AppUtilsVideo.isDarkMode(holder.itemView.context)
        if (isDarkTheme) {
            setTitleColors(holder, R.color.yoli_minetab_phone_channel_dark_text, R.color.yoli_minetab_phone_channel_dark_text_sub)
        } else {
            setTitleColors(holder, R.color.yoli_minetab_phone_channel_text, R.color.yoli_minetab_phone_channel_text_sub)
        }
        // Activity cards carry no tag, so the tag container is hidden.
        setVipContainerTag(holder, null)
        holder.itemView.clickWithTrigger {
            // 有h5跳转需求时，不校验网络
            if (activity.linkValue.isNullOrEmpty() && NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                // 重新加载数据
                onClickToReloadDataListener?.invoke(
                    activity,
                    holder.bindingAdapterPosition,
                    holder.itemView.context
                )
            } else {
                // 原逻辑点击事件
                onActivityExpandClick(
                    activity,
                    holder.bindingAdapterPosition,
                    holder.itemView.context
                )
            }
        }
    }

    private fun setTitleColors(
        holder: AccountViewViewHolder,
        @ColorRes titleColorId: Int,
        @ColorRes subTitleColorId: Int,
    ) {
        // Colors are resolved from resources on every bind, so a theme change takes effect the
        // next time a card is bound.
        holder.titleView.setTextColor(ContextCompat.getColor(holder.itemView.context, titleColorId))
        holder.subTitle.setTextColor(ContextCompat.getColor(holder.itemView.context, subTitleColorId))
    }

    /**
     * 设置 会员布局背景
     */
    private fun setVipContainerBackground(
        holder: AccountViewViewHolder,
        @DrawableRes lightResId: Int,
        @DrawableRes darkResId: Int,
    ) {
        val isDarkTheme: Boolean = AppUtilsVideo.isDarkMode(holder.itemView.context)
        if (isDarkTheme) {
            holder.backgroundContainer.background = ResourcesCompat.getDrawable(holder.itemView.resources, darkResId, null)
        } else {
            holder.backgroundContainer.background = ResourcesCompat.getDrawable(holder.itemView.resources, lightResId, null)
        }
    }

    /**
     * 设置标签图片
     */
    private fun setVipContainerTag(holder: AccountViewViewHolder, @DrawableRes tag: Int? = null) {
        // A null tag only hides the container and leaves its previous background in place. A
        // non-null tag shows the container and replaces its background.
        holder.tagContainer.visibility = if (tag != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tag?.let {
            holder.tagContainer.setBackgroundResource(it)
        }
    }

    fun onIAdapterItemClick(itemInfo: FeedItem, position: Int, context: Context) {
        // Any other FeedItem type is ignored with no report and no jump.
        when (itemInfo) {
            is VipInfoEntity.VipInfo -> {
                onAccountVipClick(itemInfo, position, context)
            }

            is VipInfoEntity.AccountVipActivity -> {
                onActivityExpandClick(itemInfo, position, context)
            }
        }
    }

    fun setDataList(dataList: List<FeedItem>) {
        var isContainDataList = false
        // The refresh is skipped only when the sizes match and every pair is equal by equals. For
        // [a,b] against [a,c], the loop breaks at index 1 and the list refreshes. Two empty lists
        // never enter the loop, so they still refresh.
        if (this.dataList.size == dataList.size) {
            for (it in 0 until dataList.size) {
                isContainDataList = this.dataList[it] == dataList[it]
                if (!isContainDataList) {
                    break
                }
            }
        }
        if (isContainDataList) {
            return
        }
        dataList.let {
            // The incoming elements are copied into the adapter's own list, so later adds or
            // removes on the caller's list do not change the adapter.
            this.dataList.clear()
            this.dataList.addAll(dataList)
            // 直接刷新一遍
            notifyDataSetChanged()
        }
    }

    /**
     * 设置默认会员数据
     */
    fun setDefaultAccountVipData() {
        // A placeholder list of two non-member cards, "video_vip" and "mongo_video_vip", both
        // showing the default opening prompt. It goes through setDataList, so the same equality
        // check decides whether to refresh.
        val defaultAccountVipData = mutableListOf<FeedItem>()
        val vipCard = VipInfoEntity.VipInfo()
        vipCard.vipType = "video_vip"
        vipCard.isVip = false
        vipCard.vipCopy = VipInfoEntity.Copywriting().apply {
            personCenter = AppContextHolder.getInstance().getAppContext().getString(R.string.ohos_det_expire10)
        }
        defaultAccountVipData.add(vipCard)

        val vipCard1 = VipInfoEntity.VipInfo()
        vipCard1.vipType = "mongo_video_vip"
        vipCard1.isVip = false
        vipCard1.vipCopy = VipInfoEntity.Copywriting().apply {
            personCenter = AppContextHolder.getInstance().getAppContext().getString(R.string.ohos_det_expire10)
        }
        defaultAccountVipData.add(vipCard1)
        setDataList(defaultAccountVipData)
    }

    override fun onBindViewHolder(holder: AccountViewViewHolder, position: Int) {
        val item = dataList[position]
        // Neither card path sets this background, so it is cleared to stop a recycled holder from
        // keeping an old one.
        holder.backgroundContainer.background = null
        var type: Int
        if (item is VipInfoEntity.AccountVipActivity) {
            setActivityCard(holder, item)
            type = 1
        } else {
            // Every item that is not an AccountVipActivity is cast to VipInfo, so dataList must
            // hold only these two types or binding throws ClassCastException.
            setAccountVipCard(holder, item as VipInfoEntity.VipInfo)
            type = 0
        }
        // The params start from the container's current layout params, and the width and margins
        // below overwrite them before they are reassigned.
        val params = LinearLayout.LayoutParams(
            holder.itemBinding.cardContainer.layoutParams
        )
        // 特殊屏型下会员卡片按栅格宽度计算
        if (isSpecialShapedDevice()) {
            // On special-shaped devices only vip cards take the grid-based width; activity cards
            // keep the fixed activity width.
            val width = specialScreenItemWidth
            params.width = if (type == 0) {
                width
            } else {
                getPx(activityContainerWidth)
            }
        } else {
            params.width = getPx(
                if (type == 0) {
                    accountVipContainerWidth
                } else {
                    activityContainerWidth
                }
            )
        }
        onItemWidthChangeListener?.invoke()
        // The first card has a start margin of 0 with 8 or more columns and 16 otherwise, plus an
        // end margin of 4. The last card mirrors this, and middle cards get 4 on each side. A
        // single-item list takes only the first branch, so its end margin is 4.
        if (position == 0) {
            val columnCount = specialScreenColumnCount
            if ((columnCount != null) && columnCount >= 8) {
                params.marginStart = 0
            } else {
                params.marginStart = getPx(16f)
            }
            params.marginEnd = getPx(4f)
        } else if (position == dataList.size - 1) {
            params.marginStart = getPx(4f)
            val columnCount = specialScreenColumnCount
            if ((columnCount != null) && columnCount >= 8) {
                params.marginEnd = 0
            } else {
                params.marginEnd = getPx(16f)
            }
        } else {
            params.marginStart = getPx(4f)
            params.marginEnd = getPx(4f)
        }
        holder.itemBinding.cardContainer.layoutParams = params
        // The touch listeners are attached again on every bind of the holder.
        StViewScaleUtils.attachScaleTouchListeners(holder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewViewHolder {
        val itemBinding: YoliMinetabLayoutAccountVipItemBinding =
            YoliMinetabLayoutAccountVipItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // There is one view type; the card kind is decided at bind time, not at creation.
        return AccountViewViewHolder(itemBinding)
    }

    /**
     * 点击事件统计上报
     */
    private fun onReportClickEvent(itemInfo: FeedItem, position: Int) {
        // The click report uses the same content as the exposure report, so both share event name,
        // value and type.
        val accountVipStat = createAccountVIPReportContent(itemInfo)
        accountVipStat.reportClick(true)
    }

    override fun getItem(position: Int): FeedItem {
        return dataList[position]
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setModulePos(modulePos: Int) {
        this.modulePos = modulePos
    }

    /**
     * 设置点击恢复数据回调
     */
    fun setOnClickToReloadDataListener(onClickToReloadDataListener: (FeedItem, Int, Context) -> Unit) {
        // Without a listener, clicks that take the reload branch do nothing.
        this.onClickToReloadDataListener = onClickToReloadDataListener
    }

    /**
     * 设置宽度变化监听
     */
    fun setOnItemWidthChangeListener(onItemWidthChangeListener: (() -> Unit)) {
        // This callback fires on every bind, so it should stay cheap.
        this.onItemWidthChangeListener = onItemWidthChangeListener
    }
}
