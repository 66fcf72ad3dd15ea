package com.heytap.unified.comment.base.common.ui.android

import android.view.View
import android.view.ViewGroup

/**
 * Builds the extra views shown above and below a comment item at a given list position.
 */
interface IUnifiedSlotViewBuilder {

    /**
     * Whether the item at [position] gets slot views when it is rendered.
     */
    fun shouldInsertViewOnItemRender(position: Int, isReply: Boolean): Boolean

    fun buildSlotUpView(position: Int, container: ViewGroup): View?

    fun buildSlotDownView(position: Int, container: ViewGroup): View?
}
