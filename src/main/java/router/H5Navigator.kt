/*
 * Opens the H5 detail route through DeeplinkJumper's router, always passing the url. The ad id, ad
 * title, ad flag and title style are added only when they are set. If the context is missing or
 * the url is empty, nothing happens.
 */
package router

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.heytap.yoli.component.jump.deeplink.DeeplinkJumper

object H5Navigator {

    const val TYPE_DEFAULT = 1

    const val TYPE_NONE = -1

    fun openH5Detail(context: Context?, url: String?, adId: String?, adTitle: String?, isAd: Boolean, titleStyle: Int?) {
        if (TextUtils.isEmpty(url) || context == null) {
            return
        }
        val uri = Uri.parse("/YoliH5/detail")
        val postcard = DeeplinkJumper.router
                .build(uri)
                .withString("url", url)
        if (!TextUtils.isEmpty(adId)) {
            postcard.withString("ad_id", adId)
        }
        if (!TextUtils.isEmpty(adTitle)) {
            postcard.withString("ad_title", adTitle)
        }
        // is_ad is put only when true, so for non-ads the receiver finds no extra at all rather
        // than false.
        if (isAd) {
            postcard.withBoolean("is_ad", isAd)
        }
        if (titleStyle != null) {
            postcard.withInt("titleStyle", titleStyle)
        }
        postcard.navigation(context)
    }
}
