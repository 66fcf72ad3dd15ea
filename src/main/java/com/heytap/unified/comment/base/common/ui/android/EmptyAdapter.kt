/*
 * Adapts a single fixed row into a RecyclerView: getItemCount is always 1, so the adapter shows
 * exactly one header, footer or placeholder. With a holder wrapper it hands back the wrapper's
 * ready-made holder and forwards binding to its renderView; otherwise it wraps the optional view
 * in a RelativeLayout.
 */
package com.heytap.unified.comment.base.common.ui.android

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

class EmptyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private lateinit var context: Context

    private var viewHolderWrapper: AbstractUnifiedViewHolderWrapper? = null
    private var view: View? = null

    constructor(context: Context) {
        this.context = context
    }

    constructor(view: View, context: Context) : this(context) {
        this.view = view
    }

    constructor(holderWrapper: AbstractUnifiedViewHolderWrapper, context: Context) :
            this(context) {
        this.viewHolderWrapper = holderWrapper

    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        /**
         * The same wrapper holder instance is returned on every call; with only one item this
         * normally means a single creation. Without a view the row is an empty RelativeLayout.
         */
        if (viewHolderWrapper?.holder != null) {
            return viewHolderWrapper?.holder!!
        } else {
            val relativeLayout = RelativeLayout(context)
            view?.let {
                relativeLayout.addView(
                    it,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            return EmptyViewHolder(relativeLayout)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position is always 0 here; with no wrapper, binding does nothing.
        viewHolderWrapper?.renderView(position)
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * 原生接入表头评论和表尾评论的ViewHolderWrapper
     *
     */
    abstract class AbstractUnifiedViewHolderWrapper(val holder: RecyclerView.ViewHolder) {
        abstract fun renderView(position: Int)
    }
}
