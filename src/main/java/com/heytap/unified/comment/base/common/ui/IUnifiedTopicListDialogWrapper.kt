package com.heytap.unified.comment.base.common.ui

import android.content.Context
import com.heytap.unified.comment.base.common.State
import com.heytap.unified.comment.base.common.TopicBean

/**
 * The dialog that lists topics for a comment; [init] builds it before it is shown.
 */
interface IUnifiedTopicListDialogWrapper {

    fun init(context: Context)

    fun setData(data: List<TopicBean>)

    fun setTopicListListener(listener: IUnifiedTopicListListener)

    fun initPrivateBusKey(privateBusKey: String)

    fun onThemeModeSwitch(isDark: Boolean)

    fun isShowing(): Boolean

    fun showDialog()

    fun dismiss()

    fun updateState(state: State)
}
