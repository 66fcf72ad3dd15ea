/*
 * Builds and shows a resolution picker popup for casting. updateItems must run before createPopup.
 * It copies the resolution list, builds one PopupListItem per entry, remembers the entry matching
 * the current definition, and attaches a VIP tag to entries that need payment. createPopup reuses
 * one COUIPopupListWindow to show those items and forwards each click with its payment flag and
 * the definition list. Which entries count as paid depends on the cast source type, and creating a
 * VIP tag also sends a statistics event.
 */
package com.heytap.longvideo.detail.castscreen.widget.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.AppContextHolder
import app.service.ServiceRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.poplist.COUIPopupListWindow
import com.garberex.appcompat.poplist.PopupListItem
import com.heytap.browser.player.common.model.PlayerDefinitionEntity
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.framework.utils.DefinitionTextUtils
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.longvideo.protocols.statistic.IStatisticService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import operation.BusSourceMapper

class FilmCastPopupTools {
    private var popupWindow: COUIPopupListWindow? = null
    /**
     * Copied from PopupItemData inside updateItems. It affects needsPayment only for sources that
     * are not Mgmobile.
     */
    private var showTips: Boolean = false
    private val itemList: MutableList<PopupListItem> = mutableListOf()
    private var definitionList: MutableList<PlayerDefinitionEntity> = mutableListOf()
    /**
     * Starts at -1 and is not reset by updateItems. If a new list has no match, the earlier index
     * remains.
     */
    private var checkedIndex: Int = -1

    /**
     * Fetches the statistic service through its ARouter path and returns the configured play
     * parameters as a mutable map, so callers can add keys.
     */
    private fun getCommonParams(): MutableMap<String, String> {
        return (ARouter.getInstance().build("/statistic/service/base_event").navigation() as IStatisticService)
            .getStatisticConfig().buildPlayParams()
    }

    /**
     * For Mgmobile sources this trusts entity.needPay. Otherwise an entry is paid only when its
     * display name equals one of three premium string resources and showTips is true, so with
     * showTips false nothing is paid.
     */
    private fun needsPayment(entity: PlayerDefinitionEntity): Boolean {
        return if (isSourceTypeVip()) entity.needPay
        else getLegibilityName(entity.definition).let {
            (it == AppContextHolder.getInstance().getContext().getString(R.string.film_entry_full_high_image) ||
                    it == AppContextHolder.getInstance().getContext().getString(R.string.film_entry_full_super_image) ||
                    it == AppContextHolder.getInstance().getContext().getString(R.string.film_entry_full_super_mirage)) &&
                    showTips
        }
    }

    /**
     * Merges the page info into map1 through addPageInfoCommonParam, then passes the result
     * through the event tracker before reporting.
     */
    private fun reportEvent(context: Context, moduleId: String, eventId: String, entity: SourcePageInfoEntity?, map1: Map<String, String>) {
        ARouter.getInstance().build("/statistic/service/base_event")
            .navigation().let {
                val iState = it as IStatisticService
                val addPageInfoCommonParam =
                    SourcePageInfoEntity.addPageInfoCommonParam(entity, map1)
                iState.reportEvent(context,
                    moduleId,
                    eventId,
                    iState.getEventTracker().buildParams(addPageInfoCommonParam))
            }
    }

    private fun reportVipIdentity(context: Context) {
        val vipType = ServiceRouter.of(IFilmVipService::class.java).vipType
        reportVipEvent(context, vipType)
    }

    /**
     * Reports module 1007, event 2707007 with the identity key added to the common play params and
     * no page info.
     */
    private fun reportVipEvent(context: Context, identity: String) {
        val map = getCommonParams()
        map["identity"] = identity
        reportEvent(context, "1007", "2707007", null, map)
    }

    /**
     * Inflates with a null root. Each call reports the VIP identity, so one event fires per paid
     * item on every updateItems. Mgmobile sources get the big tag image and other sources get the
     * small one.
     */
    private fun createVipTagView(context: Context): View {
        return LayoutInflater.from(context).inflate(R.layout.flm_detail_vip_tag_layout, null).let { view ->
            view.findViewById<ImageView>(R.id.vip_tag).apply {
                view.context.let { reportVipIdentity(it) }
                setImageResource(if (BusSourceMapper.isMgmobile(ServiceRouter.of(ICastService::class.java).sourceType)) R.drawable.detail_vip_tag_big
                else R.drawable.detail_vip_tag_small)
            }
        }
    }

    /**
     * itemList is always cleared. When resolutionList is null, definitionList keeps its old
     * entries while itemList stays empty, so createPopup then shows nothing.
     */
    fun updateItems(context: Context, mInfo: PopupItemData) {
        itemList.clear()
        if (mInfo.resolutionList != null) {
            definitionList.clear()
            definitionList.addAll(mInfo.resolutionList ?: mutableListOf())
            definitionList.forEachIndexed { index: Int, entity: PlayerDefinitionEntity ->
                entity.definition.let {
                    PopupListItem.Builder().reset().setTitle(getLegibilityName(it)).let { builder ->
                        if (mInfo.currentLegibility == it) {
                            checkedIndex = index
                        }
                        // Assigned before needsPayment runs so the check uses this call's value.
                        showTips = mInfo.isShowTips
                        if (needsPayment(entity)) {
                            builder.setHintType(1)
                            builder.setCustomHintView(createVipTagView(context))
                        }
                        builder.build()
                    }
                }.let { itemList.add(it) }
            }
        }
    }

    /**
     * The window is created once and reused. With no items it is not shown but is still returned.
     * The default callback ignores clicks.
     */
    fun createPopup(view: View, context: Context, popupClickEvent : (position: Int, needPay:Boolean,list: List<PlayerDefinitionEntity>)->Unit = {_:Int,_:Boolean,_->}): COUIPopupListWindow? {
        if (popupWindow == null) {
            popupWindow = COUIPopupListWindow(context)
        }
        if (itemList.isNotEmpty() && null != popupWindow) {
            popupWindow?.apply {
                setDismissTouchOutside(true)
                setItemList(itemList)
                // checkedIndex may be -1 or stale; only a valid item index is marked checked.
                getItemList().getOrNull(checkedIndex)?.setChecked(true)
                setOnItemClickListener { _, _, position, _ ->
                    popupClickEvent(position,needsPayment(definitionList[position]),definitionList)
                    dismiss()
                }
                show(view)
            }
        }
        return popupWindow
    }

    /**
     * Turns a numeric definition into its display text, which is also what needsPayment compares
     * against.
     */
    private fun getLegibilityName(index: Int): String = DefinitionTextUtils.getLegibilityStr(index)

    private fun isSourceTypeVip(): Boolean =
        BusSourceMapper.isMgmobile(ServiceRouter.of(ICastService::class.java).sourceType)

}
