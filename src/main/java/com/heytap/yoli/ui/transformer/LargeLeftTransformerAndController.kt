/*
 * Mirrors each attached film card with an overlay view kept in a separate container and fades that
 * overlay as pages move. When a content or default card holder attaches, its overlay is taken from
 * the card view's tag (inflated and cached there the first time), added to the container and shown
 * only if its adapter position equals the stored entity. On detach the overlay is removed again,
 * and transformPage sets each overlay's alpha and z from the page position.
 */
package com.heytap.yoli.ui.transformer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.heytap.yoli.R
import com.heytap.yoli.ui.adapter.SelectedFilmCardAdapter
import com.heytap.yoli.ui.holder.SelectedFilmContentCardHolder
import com.heytap.yoli.ui.holder.SelectedFilmDefaultCardViewHolder
import kotlin.math.abs
import app.log4.YoliLog

class LargeLeftTransformerAndController(
    private val container: ViewGroup?,
    private val recyclerView: RecyclerView?,
    private val adapter: SelectedFilmCardAdapter? = null
) : ViewPager2.PageTransformer {

    /**
     * Adapter position whose overlay starts fully visible when its card attaches; zero until
     * updateLeftContent is called.
     */
    private var curEntity = 0

    init {
        recyclerView?.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val holder = recyclerView?.getChildViewHolder(view)
                when (holder) {
                    is SelectedFilmContentCardHolder -> {
                        bindItem(view, holder)
                    }
                    is SelectedFilmDefaultCardViewHolder -> {
                        bindItem(view, holder)
                    }
                    else -> {
                    }
                }
            }

            // Removing the overlay here lets a later attach add the same cached overlay again,
            // since a view can have only one parent.
            override fun onChildViewDetachedFromWindow(view: View) {
                val holder = recyclerView?.getChildViewHolder(view)
                when (holder) {
                    is SelectedFilmContentCardHolder -> {
                        val item: LargeLeftControllerItemContent =
                            view.getTag(R.id.item_view_tag_id_content) as? LargeLeftControllerItemContent
                                ?: return
                        item.getView()?.also { view ->
                            container?.removeView(view)
                        }
                    }
                    is SelectedFilmDefaultCardViewHolder -> {
                        val item: LargeLeftControllerItemEmpty =
                            view.getTag(R.id.item_view_tag_id_content) as? LargeLeftControllerItemEmpty
                                ?: return
                        item.getView()?.also { view ->
                            container?.removeView(view)
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * Only stores the entity for later binds; overlays already in the container keep their alpha
     * until transformPage runs for their page.
     */
    fun updateLeftContent(entity: Int) {
        YoliLog.debug(TAG, "updateLeftContent. mEntity:$entity")
        curEntity = entity
    }

    override fun transformPage(page: View, position: Float) {
        // Pages whose tag holds no ControllerItem are left untouched.
        val item = page.getTag(R.id.item_view_tag_id_content) as? ControllerItem ?: return
        val absPostion = abs(position)
        // Alpha falls linearly from 1 at the centred page to 0 at a distance of 0.3 and stays 0
        // beyond that; position 0.15 gives 1 - 0.15 / 0.3 = 0.5, while 0.6 is capped at 0.3 and
        // gives 0.
        if (absPostion in 0F..1F) {
            item.getView()?.alpha = (1 - (absPostion.coerceAtMost(ALPHA_FADE_DISTANCE) / ALPHA_FADE_DISTANCE))
        } else {
            item.getView()?.alpha = 0F
        }

        // Negative z grows with distance, so the centred overlay is drawn above its neighbours.
        if (position == 0F) {
            item.getView()?.z = 0F
        } else {
            item.getView()?.z = -abs(position)
        }
    }

    private fun bindItem(view: View?, holder: SelectedFilmContentCardHolder) {
        val item: LargeLeftControllerItemContent =
            (view?.getTag(R.id.item_view_tag_id_content) as? LargeLeftControllerItemContent) ?: let {
                var itemView = LayoutInflater.from(container?.context)
                    .inflate(R.layout.layout_left_controller_item_content, container!!, false)
                LargeLeftControllerItemContent(itemView).also {
                    view?.setTag(R.id.item_view_tag_id_content, it)
                }
            }
        val position = view?.let { recyclerView?.getChildAdapterPosition(it) } ?: 0
        item.setContentCardHolder(holder)
        container?.addView(item.getView())
        // Only the card at curEntity starts visible; the others stay hidden until transformPage
        // recomputes their alpha.
        item.getView()?.alpha =
            if (curEntity == position) 1F else 0F
        // Overlay content comes from the adapter item at the same position; with no adapter or no
        // item the overlay is not updated.
        adapter?.getItemAt(position)?.also { entity ->
            item.updateLeftContent(entity)
        }
    }

    /**
     * Same flow as the content variant, but with the empty layout, no holder link and no adapter
     * data.
     */
    private fun bindItem(view: View?, holder: SelectedFilmDefaultCardViewHolder) {
        val item: LargeLeftControllerItemEmpty =
            (view?.getTag(R.id.item_view_tag_id_content) as? LargeLeftControllerItemEmpty) ?: let {
                var itemView = LayoutInflater.from(container?.context)
                    .inflate(R.layout.layout_left_controller_item_empty, container!!, false)
                LargeLeftControllerItemEmpty(itemView).also {
                    view?.setTag(R.id.item_view_tag_id_content, it)
                }
            }
        val position = view?.let { recyclerView?.getChildAdapterPosition(it) } ?: 0
        container?.addView(item.getView())
        item.getView()?.alpha =
            if (curEntity == position) 1F else 0F
    }

    companion object {
        private const val TAG = "LargeLeftTransformerAndController"
        private const val DEBUG = false
        private const val ALPHA_FADE_DISTANCE = 0.3F
        private const val SCALE_FACTOR = 0.7f
        private const val SCALE_STEP = 0.7f
    }
}
