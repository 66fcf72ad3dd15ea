package com.heytap.longvideo.protocols.comment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import utils.AppUsageStatsUtils
import com.heytap.longvideo.protocols.framework.IService
import com.heytap.yoli.component.app.service.Service

/**
 * Define: 合并评论业务封装，正片和短视频评论业务合并
 */
@Service(path = "/film_detail/service/merge_long_comment")
interface ILongCommentService : IService {
    /**
     * Gives implementers an empty default for init, so a class that needs no setup with the
     * Context only has to provide the comment methods below.
     */
    override fun init(context: Context?) {}

    /**
     * 控制评论区显示
     * @param activity 接收返回键事件的Activity
     * @param show 评论区是否显示
     */
    fun showComment(activity: FragmentActivity?, show: Boolean)

    /**
     * 创建一个评论列表Fragment
     *
     * @param activity 使用该评论列表Fragment的Activity容器
     * @param hostSkinInfo 设置宿主主题皮肤相关信息
     * @param shortVideoSkinInfo 设置宿主主题皮肤相关信息，短视频评论使用
     * @param skinProxy 换肤监听
     * @param fetchDetailInfo 是否刷新详情页
     * @param countListener 获取评论总数
     */
    fun getLongCommentFragment(
        activity: FragmentActivity,
        hostSkinInfo: Any?,
        shortVideoSkinInfo: Any?,
        skinProxy: AppUsageStatsUtils?,
        fetchDetailInfo: Boolean,
        countListener: IFilmCommentService.CommentCountListener?
    ): Fragment

    /**
     * 关闭评论区
     * @param activity 接收返回键事件的Activity
     */
    fun closeLongComment(activity: FragmentActivity?)

    /**
     * 获取评论区数据
     * @param activity 接收返回键事件的Activity
     */
    fun getCommentInfo(activity: FragmentActivity?): Any?

    /**
     * 获取评论列表页面，可能返回空
     *
     * @return 评论列表页面
     */
    fun findCommentFragment(activity: FragmentActivity?): Fragment?
}
