package com.heytap.unified.comment.base.common.interact.list_action

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.event4.EventData
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.interact.CommentContextMenu
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionFactory
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedLiveDataEventCenter
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister

/**
 * 评论列表长按操作的控制接口
 *
 * 是否显示评论列表长按弹框可通过 [canShowCommentListActionDialog] 判断。
 */
interface IUnifiedCommentListActionController : IUnifiedPrivateBusKeyRegister {

    /**
     * 设置评论列表长按操作弹框的 View
     */
    fun setCommentListActionView(listActionView: IUnifiedCommentListActionView)

    /**
     * 展示长按评论弹框
     *
     * @param data 当前长按触发的事件参数
     */
    fun showCommentListActionDialog(data: EventData)

    /**
     * 评论列表长按操作弹窗能否展示。
     */
    fun canShowCommentListActionDialog(): Boolean

    /**
     * 点击长按评论弹框取消选项回调
     */
    fun onClickCancel(data: EventData)

    /**
     * 点击长按评论评论列表长按弹框选项回调
     *
     * @param data 当前长按触发的事件参数
     * @param menu 被点击的菜单项
     */
    fun onClickContextMenu(data: EventData, menu: CommentContextMenu)

    /**
     * 跳转评论举报页面
     */
    fun startReportActivity(context: Context, targetInfo: Map<String, String>)

    /**
     * 绑定 EventCenter 事件
     */
    fun bindLiveDataBusEvent(liveDataEventCenter: IUnifiedLiveDataEventCenter)

    /**
     * 针对当前 Controller 的全局公共参数引用
     */
    var globalBaseParam: MutableLiveData<BaseParam>?

    /**
     * 针对点击事件的工厂类。
     */
    var globalUserActionFactory: IUnifiedUserActionFactory?
}
