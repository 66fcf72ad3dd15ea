/*
 * Gives the comment list its default state views: the empty, error, loading, no-network and
 * SDK-offline views are inflated from this module's layouts. The header, footer, top bar, slot
 * builder, disable-tip and view-holder hooks return null. The class is open and overridden members
 * stay open, so a subclass can replace any of these methods with its own views.
 */
package com.heytap.unified.comment.inner.android_impl.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.heytap.unified.comment.base.common.ui.android.EmptyAdapter
import com.heytap.unified.comment.base.common.ui.android.IAttachmentViewFactory
import com.heytap.unified.comment.base.common.ui.android.IUnifiedSlotViewBuilder

/**
 *  Attachment View 构造器；
 *
 */
open class AttachmentViewFactory : IAttachmentViewFactory {
    /**
     * 创建 comment 列表空布局
     * @param context
     */
    override fun createListEmptyView(context: Context): View? {
        // Inflated with a null parent and attachToRoot false, so the view comes back unattached
        // and the root layout params declared in the XML are not applied.
        return LayoutInflater.from(context).inflate(R.layout._comment_empty_view, null, false)
    }

    open override fun createListErrorView(context: Context): View? {
        return LayoutInflater.from(context).inflate(R.layout._comment_error_view, null, false)
    }

    open override fun createListLoadingView(context: Context): View? {
        return LayoutInflater.from(context).inflate(R.layout._comment_loading_view, null, false)
    }

    open override fun createListNoNetworkView(context: Context): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout._comment_no_network_view, null, false)
    }

    open override fun createListSDKOfflineView(context: Context): View? {
        return LayoutInflater.from(context)
            .inflate(R.layout._comment_sdk_offline_view, null, false)
    }

    /**
     * A null return here supplies no custom view; no method caches its result, so each call
     * inflates anew or returns null.
     */
    override fun createListFooterView(context: Context): View? {
        return null
    }

    override fun createListHeaderView(context: Context): View? {
        return null
    }

    override fun createTopBarView(fragment: Fragment, root: View?): View? {
        return null
    }

    override fun createCommentItemSlotViewBuilder(context: Context): IUnifiedSlotViewBuilder? {
        return null
    }

    override fun createCommentDisableTipView(context: Context): View? {
        return null
    }

    override fun createListHeaderViewHolder(
        context: Context,
        parent: ViewGroup?
    ): EmptyAdapter.AbstractUnifiedViewHolderWrapper? {
        return null
    }

    override fun createListFooterViewHolder(context: Context): EmptyAdapter.AbstractUnifiedViewHolderWrapper? {
        return null
    }
}
