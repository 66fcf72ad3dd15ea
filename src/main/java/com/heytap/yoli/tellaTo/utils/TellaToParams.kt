package com.heytap.yoli.tellaTo.utils

import com.heytap.yoli.tellaTo.detailfeed.widget.TimeBarController
import adapteritem.ItemContext
import android.net.Uri
import com.heytap.yoli.tellaTo.presenter.TellaToViewHolderPresenter

/**
 * An empty or missing deep link means "homescreen"; a link without an openFrom parameter means
 * "other".
 */
val ItemContext.openFrom: String get() = deepUrl?.takeIf { it.isNotEmpty() }
?.let { url ->
    Uri.parse(url)
        .getQueryParameter("openFrom")
        ?: "other"
} ?: "homescreen"

/**
 * Null is stored as "", so the getter returns "" rather than null after a null write.
 */
var ItemContext.detailDramaId: String?
    set(value) {
        putExtra("detail_drama_id", value ?: "")
    }
    get() = getExtra("detail_drama_id") as? String

var ItemContext.deepUrl: String?
    set(value) {
        putExtra("deep_url", value ?: "")
    }
    get() = getExtra("deep_url") as? String

/**
 * Setting null removes the stored presenter.
 */
var ItemContext.itemContextPresenter: TellaToViewHolderPresenter?
    set(value) {
        putExtra("item_context_short_drama_presenter", value)
    }
    get() = getExtra("item_context_short_drama_presenter") as? TellaToViewHolderPresenter

var ItemContext.pageProvider: String?
    set(value) {
        putExtra("page_provider", value ?: "")
    }
    get() = getExtra("page_provider") as? String

var ItemContext.buriedCategory: String?
    set(value) {
        putExtra("buried_category", value ?: "")
    }
    get() = getExtra("buried_category") as? String

var ItemContext.moduleType: String?
    set(value) {
        putExtra("module_type", value ?: "")
    }
    get() = getExtra("module_type") as? String

var ItemContext.pageName: String?
    set(value) {
        putExtra("page_name", value ?: "")
    }
    get() = getExtra("page_name") as? String

/**
 * Defaults to "-1" when unset or when the stored value is not a String.
 */
var ItemContext.sposition: String
    set(value) {
        putExtra("sposition", value)
    }
    get() = getExtra("sposition") as? String ?: "-1"

/**
 * The page's time bar controller, kept on the item context for the page's items; null when the
 * page has none (an unset value stays unset).
 */
var ItemContext.timeBarController: TimeBarController?
    set(value) {
        value?.let { putExtra("time_bar_controller", it) }
    }
    get() = getExtra("time_bar_controller") as? TimeBarController

/**
 * Defaults to false when unset or when the stored value is not a Boolean.
 */
var ItemContext.isTellaToPage: Boolean
    set(value) {
        putExtra("is_short_drama_page", value)
    }
    get() = getExtra("is_short_drama_page") as? Boolean ?: false

/**
 * Defaults to "-1" when unset or when the stored value is not a String.
 */
var ItemContext.sModuleType: String
    set(value) {
        putExtra("smoduleType", value)
    }
    get() = getExtra("smoduleType") as? String ?: "-1"

// Callers reach the values above in accessor form, as extensions (itemContext.getDeepUrl()) or
// with the context as argument (getDeepUrl(itemContext)); these forward to the properties. The
// JVM names differ from the property accessors', which already take those names.
@JvmName("deepUrlValue")
fun ItemContext.getDeepUrl(): String? = deepUrl

@JvmName("deepUrlValueOf")
fun getDeepUrl(itemContext: ItemContext?): String? = itemContext?.deepUrl

@JvmName("putDeepUrl")
fun ItemContext.setDeepUrl(value: String?) {
    deepUrl = value
}

@JvmName("putDeepUrlOf")
fun setDeepUrl(itemContext: ItemContext, value: String?) {
    itemContext.deepUrl = value
}

/** The deep link the page was opened with; the same value as [deepUrl]. */
fun ItemContext.getSourceDeepUrl(): String? = deepUrl

@JvmName("openFromValue")
fun ItemContext.getOpenFrom(): String = openFrom

@JvmName("detailDramaIdValue")
fun ItemContext.getDetailDramaId(): String? = detailDramaId

@JvmName("presenterValue")
fun ItemContext.getItemContextPresenter(): TellaToViewHolderPresenter? = itemContextPresenter

@JvmName("putPresenter")
fun ItemContext.setItemContextPresenter(presenter: TellaToViewHolderPresenter) {
    itemContextPresenter = presenter
}

@JvmName("pageProviderValue")
fun ItemContext.getPageProvider(): String? = pageProvider

@JvmName("pageProviderValueOf")
fun getPageProvider(itemContext: ItemContext?): String? = itemContext?.pageProvider

@JvmName("putPageProvider")
fun ItemContext.setPageProvider(value: String?) {
    pageProvider = value
}

@JvmName("buriedCategoryValue")
fun ItemContext.getBuriedCategory(): String? = buriedCategory

@JvmName("buriedCategoryValueOf")
fun getBuriedCategory(itemContext: ItemContext?): String? = itemContext?.buriedCategory

@JvmName("pageNameValue")
fun ItemContext.getPageName(): String? = pageName

@JvmName("pageNameValueOf")
fun getPageName(itemContext: ItemContext?): String? = itemContext?.pageName

@JvmName("putPageName")
fun ItemContext.setPageName(value: String?) {
    pageName = value
}

@JvmName("spositionValue")
fun ItemContext.getSposition(): String = sposition

@JvmName("smoduleTypeValue")
fun ItemContext.getSmoduleType(): String = sModuleType

@JvmName("putSmoduleType")
fun ItemContext.setSmoduleType(value: String) {
    sModuleType = value
}

@JvmName("tellaToPageValue")
fun ItemContext.isTellaToPage(): Boolean = isTellaToPage

@JvmName("putTellaToPage")
fun ItemContext.setTellaToPage(value: Boolean) {
    isTellaToPage = value
}

/** The name of the activity (campaign) the item belongs to, when one was put on the context. */
fun ItemContext.getActiveName(): String? = getExtra("active_name") as? String
