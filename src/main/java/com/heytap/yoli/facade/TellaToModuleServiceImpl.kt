/*
 * Routed entry point to the drama module. It attaches a view-holder presenter to an item context,
 * builds one of three page fragments from an integer type, and starts drama info preloading
 * through the store. It also opens the native detail page for given drama info and reads the
 * default play speed from config. It keeps no state of its own, so its methods can be called in
 * any order.
 */
package com.heytap.yoli.facade

import android.content.Context
import androidx.fragment.app.Fragment
import adapteritem.ItemContext
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.config.business.TellaToConfigManager
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToModuleService
import com.heytap.yoli.tellaTo.fragment.TellaToDetailFragment
import com.heytap.yoli.tellaTo.fragment.TellaToFeedFragment
import com.heytap.yoli.tellaTo.preload.TellaToStore
import com.heytap.yoli.tellaTo.presenter.TellaToViewHolderPresenter
import com.heytap.yoli.tellaTo.ui.TellaToHomeFragment
import com.heytap.yoli.tellaTo.utils.TellaToManager
import com.heytap.yoli.tellaTo.utils.setItemContextPresenter

/**
 * 短剧组件相关接口实现
 */
@Route(path = "/ellatia/controller/TellaToService")
class TellaToModuleServiceImpl: TellaToModuleService {

    override fun init(context: Context?) = Unit

    override fun bindEpisode(itemContext: ItemContext, pageId: String, sPageId: String) {
        // Every bind creates a new presenter holding the item context and both page ids, and sets
        // it on that item context.
        itemContext.setItemContextPresenter(
            TellaToViewHolderPresenter(itemContext, pageId, sPageId)
        )
    }

    /**
     * 通过工厂方法模式的方式创建对应类型的[Fragment]实例
     * @param pageType 页面类型：1 信息流 / 2 详情页 / 3 短剧主页
     * @return [TellaToFeedFragment]、[TellaToDetailFragment] or [TellaToHomeFragment]实例
     */
    override fun createFragment(pageType: Int): Fragment {
        return when (pageType) {
            1 -> {
                TellaToFeedFragment()
            }
            2 -> {
                TellaToDetailFragment()
            }
            3 -> {
                TellaToHomeFragment()
            }
            else -> {
                // Any other value, such as 0 or 4, throws a plain Exception instead of falling
                // back to a default page, so callers must pass 1, 2 or 3.
                throw Exception("invalid pageType")
            }
        }
    }

    /**
     * 打开短剧，预加载短剧信息。
     * @param dramaSource 短剧来源
     */
    override fun openTellaTo(dramaId: String, dramaSource: String, enterTag: Int, openFrom: String?) {
        TellaToStore.preloadDramaInfo(dramaId, dramaSource, enterTag, openFrom)
    }


    override fun updateDramaInfo(data: TellaToInfo) {
        // The source tag is fixed here, so every caller of updateDramaInfo opens the detail page
        // with the same source.
        TellaToManager.openNativeDetail(data, sourceFrom = "dp_retain_popup")
    }

    override fun getPlaySpeed(): Float {
        return TellaToConfigManager.getDefaultPlaySpeed()
    }
}
