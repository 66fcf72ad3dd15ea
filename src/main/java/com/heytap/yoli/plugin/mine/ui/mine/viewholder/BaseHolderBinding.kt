/*
 * Defines the base contract for the mine-tab row bindings and a factory that picks one by type.
 * Each subclass creates its holder in onCreateViewHolder and fills it in onBindViewHolder, while
 * the attach, detach and inner-list report hooks default to doing nothing. createViewHolder maps
 * each TYPE_ constant to its binding, passes only the callbacks that binding takes, and throws for
 * any other type.
 */
package com.heytap.yoli.plugin.mine.ui.mine.viewholder

import android.view.View
import android.view.ViewGroup

import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.app.viewmodel.DeviceStateViewModel
import com.heytap.yoli.plugin.mine.entity.MinePreviewBean
import com.heytap.yoli.plugin.mine.ui.mine.ItemEntry
import com.heytap.yoli.plugin.mine.ui.mine.MineFragment

abstract class BaseHolderBinding {

    abstract fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): MineItemViewHolder

    /**
     * The entity carries the row payload in obj, which subclasses cast to the type they expect.
     */
    abstract fun onBindViewHolder(holder: MineItemViewHolder,
                                  position: Int,
                                  entity: ItemEntry)



    /**
     * Empty default; BannerHolderBinding overrides this and the attach hook to stop and start its
     * loop.
     */
    open fun onViewDetachedToWindow() {}

    open fun onViewAttachToWindow() {}

    open fun setInnerListReport() {}

    companion object {
        /**
         * For example, type 6 yields a BannerHolderBinding built from bannerListener, fragment and
         * viewModel; the other callbacks are not passed to it.
         */
        fun createViewHolder(onClickCallback: (view: View) -> Unit,
                             clickListener: (view: View, bean: HistoryMode, position: Int) -> Unit,
                             bannerListener: (view: View, banners: List<SowingItem>, position: Int) -> Unit,
                             tableListener: (view: View, banners: DynamicEntryInfo, position: Int) -> Unit,
                             stateListener: (viewType: Int) -> Unit,
                             fragment: MineFragment,
                             type: Int,
                             previewClickCallBack: (bean: MinePreviewBean, position: Int) -> Unit,
                             viewModel: DeviceStateViewModel): BaseHolderBinding {
            return when (type) {
                TYPE_HEADER -> {
                    MineHeaderHolderBinding(fragment, onClickCallback, stateListener)
                }
                TYPE_ACCOUNT_VIP -> {
                    AccountVipHolderBinding(fragment)
                }
                TYPE_HISTORY -> {
                    MineHistoryHolderBinding(onClickCallback, clickListener, fragment, viewModel)
                }
                TYPE_BEHAVIOR -> {
                    MineBehaviorHolderBinding(tableListener, previewClickCallBack)
                }
                TYPE_APP_ADVERTISE -> {
                    MineAppAdvertiseHolderBinding(fragment)
                }
                TYPE_BANNER -> {
                    BannerHolderBinding(bannerListener, fragment, viewModel)
                }
                TYPE_TABLE_VIEW -> {
                    TableHolderBinding(tableListener, fragment)
                }
                else -> {
                    // Any type outside the seven TYPE_ constants fails fast with a
                    // RuntimeException instead of returning a binding.
                    throw RuntimeException("unknown type[$type].please check your code")
                }
            }
        }
    }
}
