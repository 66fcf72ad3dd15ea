/*
 * Binds the account VIP row of the mine tab: a horizontal RecyclerView whose AccountVipAdapter
 * lists VIP entries followed by activity entries from an ItemEntry's VipInfoEntity.
 * onCreateViewHolder inflates the row and keeps its inner list in viewContainer, and
 * onBindViewHolder attaches the shared adapter and loads the data. On special-shaped devices, side
 * margins follow the responsive column count. An orientation observer, added on attach and removed
 * on detach, redraws the list. A reload listener opens purchase through the VIP service and then
 * replays the item click.
 */
package com.heytap.yoli.plugin.mine.ui.mine.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.common.utils.getPx
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.longvideo.protocols.vip.bean.VipInfoEntity
import com.heytap.yoli.component.app.BaseVideoActivity
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabLayoutAccountVipBinding
import com.heytap.yoli.plugin.mine.ui.mine.AccountVipAdapter
import com.heytap.yoli.plugin.mine.ui.mine.ItemEntry
import app.feed4.FeedItem
import app.service.ServiceRouter
import app.vip.callback.PayCallback

class AccountVipHolderBinding(private val fragment: Fragment) : BaseHolderBinding() {

    /**
     * Looked up through ServiceRouter once, on first use, and reused for the life of this binding.
     */
    private val vipService by lazy {
        ServiceRouter.getService(IFilmVipService::class.java) as IFilmVipService
    }

    /**
     * Created on first use; its listeners capture this binding, so they act on the data and on
     * whatever viewContainer it holds at that moment.
     */
    private val accountVipAdapter by lazy {
        AccountVipAdapter(fragment).apply {
            setOnClickToReloadDataListener { itemInfo, position, context ->
                    vipService.jumpToPurchase(object : PayCallback {
                        override fun onSuccess(isSuccess: Boolean, code: Int) {
                            // Only code 6 refreshes the list and replays the click; any other code
                            // in onSuccess leaves everything unchanged.
                            if (code == 6) {
                                // When the service has no entity, a fresh VipInfoEntity is
                                // wrapped, so obj stays non-null.
                                val itemEntry = if (vipService.getVipInfoEntity() == null) {
                                    ItemEntry(2, VipInfoEntity())
                                } else {
                                    ItemEntry(
                                        2,
                                        vipService.getVipInfoEntity()
                                    )
                                }
                                setAccountVipAdapterData(itemEntry)
                                // The click is replayed with getItem(position) after the refresh,
                                // so it uses the item now at that position rather than the
                                // captured itemInfo.
                                this@apply.onIAdapterItemClick(
                                    this@apply.getItem(position),
                                    position,
                                    context
                                )
                            }
                        }
                        override fun onFail(msg: String) {
                            // On failure the original itemInfo is replayed unchanged, with no data
                            // refresh.
                            this@apply.onIAdapterItemClick(itemInfo, position, context)
                        }

                    }, "", 6, true)
            }
            // Margins are recomputed when the item width changes, but only after
            // onCreateViewHolder has set viewContainer.
            setOnItemWidthChangeListener {
                viewContainer?.let {
                    modifyContainerMargin(it)
                }
            }
        }
    }

    /**
     * 获取特殊屏幕当前布局显示的列数，非特殊屏幕返回null
     */
    private fun getSpecialScreenColumnCount(): Int? {
        return if (isSpecialShapedDevice()) {
            val responsiveUIConfig = ResponsiveUIConfig.newInstance(fragment.requireActivity())
            responsiveUIConfig.uiColumnsCount.value
        } else {
            null
        }
    }

    /**
     * Orientation changes only rebind every item; margins are not recomputed here.
     */
    private val orientationObserver = Observer<Int> {
        accountVipAdapter.notifyDataSetChanged()
    }

    private fun initObserver() {
        // The activity is the lifecycle owner, so LiveData also drops this observer when that
        // activity is destroyed.
        if (isSpecialShapedDevice()) {
            val responsiveUIConfig =
                ResponsiveUIConfig.newInstance(fragment.requireActivity())
            responsiveUIConfig.uiOrientation.observe(fragment.requireActivity(), orientationObserver)
        }
    }

    private fun modifyContainerMargin(view: RecyclerView) {
        // Precondition: the list's parent is a LinearLayout, or this cast throws
        // ClassCastException.
        val params = view.layoutParams as LinearLayout.LayoutParams
        val screenCount = getSpecialScreenColumnCount()
        // Eight or more columns give a margin of 16 through getPx on each side. Fewer columns, or
        // a null count on a normal device, reset both margins to 0. For example, a count of 12
        // adds margins and a count of 4 clears them.
        if (screenCount != null && screenCount >= 8) {
            params.marginStart = 16.getPx()
            params.marginEnd = 16.getPx()
        } else {
            params.marginStart = 0
            params.marginEnd = 0
        }
        // The params are set back and a layout is requested so the new margins take effect.
        view.layoutParams = params
        view.requestLayout()
    }

    private fun removeObserver() {
        if (isSpecialShapedDevice()) {
            (fragment.requireActivity() as? BaseVideoActivity)?.let {
                val responsiveUIConfig =
                    ResponsiveUIConfig.newInstance(it)
                responsiveUIConfig.uiOrientation.removeObserver(orientationObserver)
            }
        }
    }

    internal fun setAccountVipAdapterData(itemEntry: ItemEntry) {
        // A null obj or null vipInfos falls back to setDefaultAccountVipData. Otherwise the list
        // is the VIP infos then any activities; for example, 2 infos and 1 activity give 3
        // FeedItems in that order.
        if (itemEntry.obj != null) {
            // Precondition: a non-null obj must be a VipInfoEntity, or this cast throws.
            val vipInfoEntity = itemEntry.obj as VipInfoEntity
            val dataList = ArrayList<FeedItem>()
            val vipInfoList = vipInfoEntity.vipInfos
            if (vipInfoList == null) {
                accountVipAdapter.setDefaultAccountVipData()
            } else {
                dataList.addAll(vipInfoList)
                val activityList = vipInfoEntity.activityList
                if (activityList != null) {
                    dataList.addAll(activityList)
                }
                accountVipAdapter.setDataList(dataList)
            }
        } else {
            accountVipAdapter.setDefaultAccountVipData()
        }
    }

    /**
     * Every bind sets a fresh horizontal LinearLayoutManager and reattaches the one shared
     * adapter, then records the row position before loading data.
     */
    override fun onBindViewHolder(holder: MineItemViewHolder, position: Int, itemEntry: ItemEntry) {
        (holder.binding as YoliMinetabLayoutAccountVipBinding).accountVipContainer.visibility =
            View.VISIBLE
        (holder.binding as YoliMinetabLayoutAccountVipBinding).rvVipContainer.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        (holder.binding as YoliMinetabLayoutAccountVipBinding).rvVipContainer.adapter =
            accountVipAdapter
        accountVipAdapter.setModulePos(position)
        setAccountVipAdapterData(itemEntry)
    }

    /**
     * Inner list of the most recently created holder, written in onCreateViewHolder and read by
     * the item-width listener.
     */
    var viewContainer: RecyclerView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineItemViewHolder {
        val binding = YoliMinetabLayoutAccountVipBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        viewContainer = binding.root.findViewById(R.id.rv_vip_container)
        // Margins are applied once at creation and again on each item width change.
        viewContainer?.let {
            modifyContainerMargin(it)
        }
        return MineItemViewHolder(binding.root, binding)
    }

    override fun onViewAttachToWindow() {
        super.onViewAttachToWindow()
        initObserver()
    }

    override fun onViewDetachedToWindow() {
        super.onViewDetachedToWindow()
        // Detach pauses the adapter with the fragment's view lifecycle owner, then drops the
        // observer added in onViewAttachToWindow.
        this.accountVipAdapter.onPause(fragment.viewLifecycleOwner)
        removeObserver()
    }

    override fun setInnerListReport() {
        super.setInnerListReport()
        // Inner-list reporting pauses the adapter in the same way detach does.
        this.accountVipAdapter.onPause(fragment.viewLifecycleOwner)
    }

}
