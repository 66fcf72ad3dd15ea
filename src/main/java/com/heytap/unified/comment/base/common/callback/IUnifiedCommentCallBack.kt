package com.heytap.unified.comment.base.common.callback

import android.view.Window
import androidx.lifecycle.MutableLiveData
import com.heytap.unified.comment.base.common.BaseParam

/**
 * What a comment page tells its host: its base parameters and private bus key once set up, the
 * comment count as it changes, when it is shown or closed, and its dialog window to lay out.
 * Every step is optional for the host.
 */
interface IUnifiedCommentCallBack {

    fun onInitBaseInfo(baseParamData: MutableLiveData<BaseParam>) {}

    fun onInitPrivateBusKey(privateBusKey: String) {}

    fun onShowComment(info: String) {}

    fun onCloseComment() {}

    fun onCommentNumChange(commentNum: Int) {}

    fun onInitDialogFragmentLayoutParam(window: Window) {}
}
