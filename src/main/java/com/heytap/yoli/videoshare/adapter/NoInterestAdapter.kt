/*
 * Binds "no interest" reasons into a recycler list, one row per ReasonObjBean, showing its name
 * and a jump indicator. Row clicks go through dispatchClick to the ClickListener, which receives
 * the clicked view and the bean. Every created holder also gets scale touch feedback.
 */
package com.heytap.yoli.videoshare.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.click.ClickListener
import com.heytap.common.image.widget.DrawableView
import com.heytap.video.pb.pojo.common.ReasonObjBean
import com.heytap.yoli.component.adapter.CommonRecycleViewAdapter
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.videoshare.R

class NoInterestAdapter(var callback: ClickListener<ReasonObjBean>) :
    CommonRecycleViewAdapter<ReasonObjBean>(callback) {

    override fun setItemCallback(
        holder: CommonViewHolder,
        t: ReasonObjBean,
        mlistener: ClickListener<ReasonObjBean>?
    ) {
        // Only the item_ll child takes clicks; if the layout lacks it, the safe call leaves the
        // row without a listener.
        holder.rootView.findViewById<View>(R.id.item_ll)?.setOnClickListener {
            dispatchClick(mlistener, t, it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonViewHolder {
        return super.onCreateViewHolder(parent, viewType).apply {
            StViewScaleUtils.attachScaleTouchListeners(this.itemView)
        }
    }

    override fun bindView(holder: CommonViewHolder, data: ReasonObjBean, nowPo: Int) {

        val view = holder.rootView.findViewById<DrawableView>(R.id.jumpView)!!
        // The indicator is hidden only when the reason has no sub items and no url. For example,
        // empty items with url "" gives hasJump false, while a non-empty url alone shows it.
        val hasJump = !(data != null && data.items.isEmpty() && data.url.isNullOrEmpty())
        val curViewV = view.visibility
        // Visibility is written only when it differs from the current value.
        if (hasJump) {
            if (curViewV != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
        } else {
            if (curViewV != View.GONE) {
                view.visibility = View.GONE
            }
        }
        holder.rootView.findViewById<TextView>(R.id.reasonTv)?.text = data?.name ?: ""
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.no_interest_recycle_item_view
    }

    companion object {
        private fun dispatchClick(clickListener: ClickListener<ReasonObjBean>?, data: ReasonObjBean?, view: View) {
            clickListener?.onClick(view, data)
        }
    }
}
