/*
 * Builds the view holders for the film detail comment list by plugging film-specific layouts and
 * holders into the shared Yoli comment factory. Each holder gets a design theme read from
 * themeSource, but only when the hosting Context is a FragmentActivity; otherwise the theme is
 * null. Plain and reply holders are inflated from XML and given the factory's commentConfig, the
 * Context and the controller. The ad holder is built in code and also receives themeSource and the
 * current episode metadata.
 */
package com.heytap.longvideo.detail.comment.impl

import com.heytap.longvideo.detail.R

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import utils.Base64Utils as DetailDataSource

import com.heytap.unified.comment.android.mvc.controller.UnifiedCommentController
import com.heytap.unified.comment.android.ui.AbstractUnifiedCommentItemHolder
import com.heytap.unified.comment.android.ui.AbstractUnifiedItemHolder
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.yoli.common.comment.view.YoliCommentBigPicAdView
import com.heytap.yoli.common.comment.view.YoliCommentViewFactory
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

class FilmCommentViewFactory(private val themeSource: DetailDataSource?) : YoliCommentViewFactory() {

    /**
     * Yields null when the context is not a FragmentActivity or themeSource is null; otherwise the
     * value from getCommentState is cast to DesignThemeRes?, so a null result passes through.
     */
    private fun resolveDesignTheme(context: Context): DesignThemeRes? {
        return when (context) {
            is FragmentActivity -> themeSource?.getCommentState(context) as DesignThemeRes?
            else -> null
        }
    }

    override fun createCommentItemHolder(
        controller: UnifiedCommentController?,
        ctx: Context,
        parent: ViewGroup,
        viewType: Int,
    ): AbstractUnifiedCommentItemHolder<FlatCommentBean<*>> {
        // Passing parent with attachToRoot false gives the view the parent's layout params and
        // leaves attaching it to the list.
        val itemView = LayoutInflater.from(ctx).inflate(R.layout.dl_item_comment_default, parent, false)
        return FilmCommentItemHolder(
            itemView,
            resolveDesignTheme(ctx)
        ).apply {
            // These three fields are set before the holder is returned; viewType is not used to
            // pick a layout.
            config = commentConfig
            context = ctx
            this.controller = controller
        } as AbstractUnifiedCommentItemHolder<FlatCommentBean<*>>
    }

    override fun createCommentRichItemHolder(
        controller: UnifiedCommentController?,
        ctx: Context,
        parent: ViewGroup
    ): AbstractUnifiedCommentItemHolder<FlatCommentBean<*>> {
        val itemView = LayoutInflater.from(ctx).inflate(R.layout.dl_item_reply_default, parent, false)
        // Same wiring as the plain comment holder, but it uses the reply layout and
        // FilmReplyItemHolder.
        return FilmReplyItemHolder(itemView, resolveDesignTheme(ctx)).apply {
            config = commentConfig
            context = ctx
            this.controller = controller
        } as AbstractUnifiedCommentItemHolder<FlatCommentBean<*>>
    }

    override fun createCommentAdItemHolder(
        controller: UnifiedCommentController?,
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): AbstractUnifiedItemHolder<FlatCommentBean<*>> {
        // The ad view is created in code rather than inflated, so it has no layout params until
        // the next statement gives it full width and content height.
        val commentAdItemView = YoliCommentBigPicAdView<YoliImageAdInfo>(context, 0)
        commentAdItemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The safe cast gives null metadata if the value is not an EpisodeBean.MetadataBean.
        val videoBean = when (context) {
            is FragmentActivity -> themeSource?.getEpisodeMetadata(context) as? EpisodeBean.MetadataBean
            else -> null
        }
        // Unlike the other two holders, this one gets no config, context or controller here.
        return FilmCommentAdItemHolder(
            themeSource,
            commentAdItemView,
            videoBean,
            resolveDesignTheme(context)
        ) as AbstractUnifiedItemHolder<FlatCommentBean<*>>
    }
}
