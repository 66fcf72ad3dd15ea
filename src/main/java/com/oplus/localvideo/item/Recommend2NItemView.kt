/*
 * Shows one recommended drawer item in the local video list as a card with a cover, corner mark,
 * title, subscript and description. inflate and getItemViewHolderClass plug the card into the
 * adapter. onBindView reads the item's recommendInfo, fills each view, styles the subscript by
 * content type and wires a throttled tap that opens the drawer item through LocalVideoNavigator.
 * bindCover is the only step that chooses between image sources.
 */
package com.oplus.localvideo.item

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import adapteritem.InflatedView
import app.AppContextHolder
import com.heytap.common.image.widget.DrawableView
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.longvideo.list.pb.PbLocalVideoListV2
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.component.extendskt.setRegularTypefaceByFamily
import com.heytap.yoli.component.utils.CoverImageSizeFactor
import com.heytap.yoli.component.utils.DarkModeUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.oplus.localvideo.R
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysItemView
import com.oplus.localvideo.adapter.SimpleCalneTroListAdapter.AbsSysViewHolder
import com.oplus.localvideo.bean.SysAdapterItemInfo
import com.oplus.localvideo.utils.LocalVideoNavigator
import com.oplus.localvideo.utils.ViewRippleHelper
import ui.image.ImageLoader2
import ui.image.ImageUrls

class Recommend2NItemView : AbsSysItemView<Recommend2NItemView.Recommend2NViewHolder>() {
    override fun inflate(parent: ViewGroup): InflatedView {
        val viewHolder = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recommend_garbage_layout, parent, false)
        return InflatedView(viewHolder)
    }

    override fun getItemViewHolderClass(): Class<out Recommend2NViewHolder> {
        return Recommend2NViewHolder::class.java
    }

    class Recommend2NViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<SysAdapterItemInfo, out AbsSysViewHolder>,
    ) : AbsSysViewHolder(root, adapter) {
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        private val coverView: DrawableView = itemView.findViewById(R.id.iv_carousel_view)
        private val subscriptView: TextView = itemView.findViewById(R.id.tv_drawer_subscript)
        private val titleView: TextView = itemView.findViewById(R.id.tv_drawer_title)
        private val descriptionView: TextView = itemView.findViewById(R.id.tv_short_drama_description)
        private val drainageView: ConstraintLayout = itemView.findViewById(R.id.drainage_layout)
        private val markCodeView: DrawableView = itemView.findViewById(R.id.ic_vip_logo)

        // Uses the dark image in dark mode when one is provided
        private fun bindCover(
            view: DrawableView,
            recommendInfo: PbLocalVideoListV2.DrawerItemVO,
        ) {
            // Dark mode is checked against the application context, not the item view's context.
            val appContext = AppContextHolder.getInstance().appContext
            val imgUrl = if (DarkModeUtils.isDarkMode(appContext) &&
                recommendInfo.darkImgUrl.hasText()) {
                recommendInfo.darkImgUrl
            } else {
                recommendInfo.imgUrl
            }
            // The displayed URL comes from ImageUrls.resolveImageUrl. It is given the item's image
            // switch, the chosen light or dark URL, the GIF and dynamic WebP URLs and a half cover
            // size factor, while staticImgUrl is passed to the loader as a separate argument.
            ImageLoader2.loadImageWithStaticUrl(
                view,
                ImageUrls.resolveImageUrl(
                    recommendInfo.imageSwitch,
                    4,
                    imgUrl,
                    recommendInfo.gifUrl,
                    recommendInfo.dynamicWebpUrl,
                    CoverImageSizeFactor.HALF,
                ),
                recommendInfo.staticImgUrl,
            )
        }

        override fun onBindView(
            sysAdapter: SimpleCalneTroListAdapter,
            sysAdapterItemInfo: SysAdapterItemInfo,
            position: Int,
            payloads: List<Any>?,
        ) {
            val viewRippleHelper = ViewRippleHelper()
            // The scale effect is applied before the null check, so the card's touch feedback is
            // set even when the item has no recommendInfo.
            viewRippleHelper.applyScaleEffect(drainageView, false)
            // Without recommendInfo the rest of the binding is skipped and no click listener is
            // installed in this pass.
            val recommendInfo = sysAdapterItemInfo.recommendInfo ?: return
            bindCover(coverView, recommendInfo)
            titleView.text = recommendInfo.title
            descriptionView.text = recommendInfo.recommendInfo
            val contentType = recommendInfo.contentType
            subscriptView.text = recommendInfo.showMsg
            // Each branch sets size, typeface and color together, so a recycled card never keeps
            // the styling of a previous content type. For example, a "movie" item gets 12sp medium
            // text in its own color, while any other type gets 10sp regular text in the default
            // subscript color.
            if (recommendInfo.contentType == "movie") {
                subscriptView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                subscriptView.setMediumTypeface()
                subscriptView.setTextColor(ResourceUtils.getColorFromContext(itemView.context,R.color.protocol_color_b55615))
            } else {
                subscriptView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                subscriptView.setRegularTypefaceByFamily()
                subscriptView.setTextColor(ResourceUtils.getColorFromContext(itemView.context,R.color.category_drawer_item_subscript_text_color))
            }
            // The corner mark is loaded from markCodeUrl on every bind, whatever the content type.
            ImageLoader2.loadUrl(markCodeView, recommendInfo.markCodeUrl)
            drainageView.setOnClickListener {
                // A tap that the throttle reports as a repeat within 500 ms is dropped, so a
                // double tap does not open the item twice.
                if (ClickThrottle.isRepeatWithin(500L)) {
                    return@setOnClickListener
                }
                // The navigator receives the hosting activity, the template ID, the position
                // stored on the item info (not the adapter position), the recommendation itself
                // and the item's edit flag.
                val templateID = sysAdapterItemInfo.templateID
                LocalVideoNavigator.openDrawerItem(
                    itemContext.fragmentActivity,
                    templateID,
                    sysAdapterItemInfo.position,
                    recommendInfo,
                    sysAdapterItemInfo.edit,
                )
            }
        }
    }
}
