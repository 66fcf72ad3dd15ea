/*
 * Finds the first adapter item whose styleType equals a requested type and, if it is on screen,
 * passes a caller predicate and has a bound view holder, wraps its item view in an Anchor that can
 * show or hide a banner with a looping Lottie animation. findAnchor drives the lookup.
 * findFirstTypePosition gives a visible position or -1, the predicate filters the item, and
 * createViewHolder picks the Anchor by type. Any failed step yields null, so callers get a ready
 * anchor or nothing.
 */
package com.heytap.longvideo.home.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.heytap.longvideo.home.R
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmChannelAdapter
import app.common3.BuildFlags
import app.diff.isItemVisible
import app.log4.YoliLog

class FilmChannelAnchorHelper(
    private val recyclerView: RecyclerView,
    private val adapter: FilmChannelAdapter,
) {
    companion object {
        private const val tag = "FilmChannelAnchorHelper"
    }

    /**
     * Contract for a view that a guide can point at: onShow and onHide switch its visible state,
     * and getAnchorView returns the view to attach to, or null.
     */
    interface Anchor {
        fun onShow()
        fun onHide()
        fun getAnchorView(): View?
    }

    class AnchorViewHolder(itemView: View) : Anchor {
        /**
         * Both views are looked up once and are null when the layout lacks those ids; every member
         * then skips the missing view.
         */
        private val container: View? = itemView.findViewById(R.id.banner_container)
        private val animationView: LottieAnimationView? =
            itemView.findViewById(R.id.item_adapter_animation_view)

        override fun onHide() {
            animationView?.pauseAnimation()
            container?.visibility = View.GONE
        }

        override fun onShow() {
            container?.visibility = View.VISIBLE
            // The repeat count is set before each play so the animation loops until onHide pauses
            // it.
            animationView?.repeatCount = LottieDrawable.INFINITE
            animationView?.playAnimation()
        }

        override fun getAnchorView(): View? {
            return container
        }
    }

    private fun createViewHolder(type: Int, view: View): Anchor? {
        if (BuildFlags.DEBUG) {
            YoliLog.debug(tag, "createViewHolderByType: type = $type")
        }
        // Only type 12 has an Anchor here; any other type yields null, so findAnchor returns null
        // for it even when an item matches.
        return when (type) {
            12 -> {
                AnchorViewHolder(view)
            }
            else -> null
        }
    }

    /**
     * Returns the adapter index of the first item with this styleType, but only when isItemVisible
     * reports it visible. A missing item and an off-screen one both give -1, so a match at index 5
     * that is scrolled away returns -1, not 5.
     */
    private fun findFirstTypePosition(type: Int): Int {
        val entity = adapter.getItems().find {
            it.styleType == type
        }
        if (BuildFlags.DEBUG) {
            YoliLog.debug(
                tag,
                "findFirstTypeViewPosition: type=$type, itemType = ${entity?.styleType}"
            )
        }
        var itemPosition = -1
        val position = if (entity != null) {
            adapter.indexOfItem(entity)
        } else {
            -1
        }
        if (recyclerView.isItemVisible(position)) {
            itemPosition = position
            if (BuildFlags.DEBUG) {
                YoliLog.debug(tag, "findFirst2nPosition: isVisibleItem = true, position=$position")
            }
        } else {
            if (BuildFlags.DEBUG) {
                YoliLog.debug(tag, "findFirst2nPosition: isVisibleItem = false")
            }
        }
        return itemPosition
    }

    fun findAnchor(
        type: Int,
        predicate: (DrareVanContentEntity) -> Boolean
    ): Anchor? {
        val position = findFirstTypePosition(type)
        // 检查是否在列表中
        val item = adapter.getItem(position)
        // The predicate runs only on a non-null item; a null item or a false result ends the
        // search with null.
        return if (item == null || !predicate.invoke(item)) {
            if (BuildFlags.DEBUG) {
                YoliLog.debug(tag, "findAnchor: position = $position, predicate = false")
            }
            null
        } else {
            // When no child view exists for that position, no anchor is made.
            val itemView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
            if (itemView != null) {
                createViewHolder(type, itemView)
            } else {
                if (BuildFlags.DEBUG) {
                    YoliLog.debug(tag, "findAnchor: position = $position, itemView = null")
                }
                null
            }
        }
    }
}
