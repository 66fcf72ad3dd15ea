package com.heytap.unified.comment.base.common.ui.android

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.heytap.unified.comment.base.common.ui.android.EmptyAdapter.AbstractUnifiedViewHolderWrapper

/**
 * 各个AttachmentView的工厂实现
 */
interface IAttachmentViewFactory {

    /**
     * 创建ListFooterView
     * @param context
     */
    fun createListFooterView(context: Context): View?

    /**
     *  创建ListNoNetworkView
     * @param context
     */
    fun createListNoNetworkView(context: Context): View?

    /**
     * 创建ListEmptyView
     * @param context
     */
    fun createListEmptyView(context: Context): View?

    /**
     * 创建ListErrorView
     * @param context
     */
    fun createListErrorView(context: Context): View?

    /**
     * 创建ListHeaderView
     * @param context
     */
    fun createListHeaderView(context: Context): View?

    /**
     * 创建ListSDKOfflineView
     * @param context
     */
    fun createListSDKOfflineView(context: Context): View?

    fun createListLoadingView(context: Context): View?

    fun createCommentItemSlotViewBuilder(context: Context): IUnifiedSlotViewBuilder?

    fun createListHeaderViewHolder(
        context: Context,
        parent: ViewGroup?
    ): AbstractUnifiedViewHolderWrapper?

    fun createListFooterViewHolder(context: Context): AbstractUnifiedViewHolderWrapper?

    fun createTopBarView(fragment: Fragment, root: View?): View?

    fun createCommentDisableTipView(context: Context): View?
}
