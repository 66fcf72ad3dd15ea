package com.heytap.longvideo.protocols.comment

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import utils.AppUsageStatsUtils
import utils.Base64Utils
import com.garberex.responsiveui.config.UIConfig
import com.heytap.longvideo.protocols.framework.IService
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.component.app.service.Service
import com.heytap.yoli.component.utils.WindowSplitType

/**
 * Define: 正片评论服务
 */
@Service(path = "/film_detail/service/film_comment")
interface IFilmCommentService : IService, Base64Utils {

    /**
     * 显示评论列表页面
     *
     * @param activity 宿主Activity， 用户监听当前页面可见性
     * @param show 是否显示评论列表页面
     */
    fun showComment(activity: FragmentActivity?, show: Boolean)

    /**
     * 显示评论列表页面
     *
     * @param activity 宿主Activity， 用户监听当前页面可见性
     * @param show 是否显示评论列表页面
     * @param currentWindowType 分屏的窗口类型
     * @param currentWindowSplitType 当前窗口切割类型
     */
    fun showCommentInWindow(
        activity: FragmentActivity?,
        show: Boolean,
        currentWindowType: UIConfig.WindowType,
        currentWindowSplitType: WindowSplitType
    )

    /**
     * 收起评论弹窗
     *
     * @param activity 宿主Activity
     */
    fun dismissComment(activity: FragmentActivity?)

    /**
     * 设置评论页面可见性
     *
     * @param activity 当前Activity
     * @param visible 是否可见
     */
    fun setCommentVisible(activity: FragmentActivity?, visible: Boolean)

    /**
     * 打开指定影片的评论区
     *
     * @param activity 当前打开评论区的Activity
     * @param openKeyboard 是否打开键盘
     * @param isHorizontal 是否横屏
     * @param commentCount 当前页面的评论数量，如果没有传-1
     */
    fun openComment(
        activity: FragmentActivity?,
        openKeyboard: Boolean,
        isHorizontal: Boolean,
        commentCount: Int
    )

    /**
     * 关闭评论弹窗,当前窗口类型不管是竖屏还是横屏都关闭
     *
     * @param activity 需要关闭的Activity
     */
    fun finishComment(activity: Activity?)

    /**
     * 设置评论宿主Activity的相关数据
     *
     * @param hostActivity 查看评论列表的宿主Activity
     * @param hostSkinInfo 宿主主题皮肤相关信息
     */
    fun attachComment(hostActivity: FragmentActivity?, hostSkinInfo: Any?)

    /**
     * 设置最新的评论数
     *
     * @param freshCommentNumber 最新的评论数
     */
    fun setCommentCount(freshCommentNumber: Int)

    /**
     * 更新评论区是否可用
     *
     * @param activity 当前评论窗口Activity
     * @param commentEnable 评论区是否可用
     */
    fun updateCommentState(activity: FragmentActivity?, commentEnable: Boolean)

    /**
     * 刷新当前页面的评论数据
     *
     * @param activity 宿主Activity
     * @param fetchDetailInfo 是否请求详情页
     */
    fun refreshComment(activity: FragmentActivity?, fetchDetailInfo: Boolean)

    /**
     * 创建一个正片评论列表Fragment
     *
     * @param activity 使用该评论列表Fragment的Activity容器
     * @param hostSkinInfo 设置宿主主题皮肤相关信息
     * @param skinProxy 换肤监听
     * @param countListener 评论数回调
     *
     * @return 评论Fragment对象
     */
    fun getFragment(
        activity: FragmentActivity,
        hostSkinInfo: Any?,
        skinProxy: AppUsageStatsUtils?,
        fetchDetailInfo: Boolean = false,
        countListener: CommentCountListener? = null,
        useInBaseActivity: Boolean = false
    ): Fragment

    /**
     * 设置评论区是否可以滑动
     *
     * @param activity 宿主Activity
     * @param enable 是否可以滚动
     * @param isVip 是否是Vip
     */
    fun setCommentEnabled(
        activity: FragmentActivity?,
        enable: Boolean,
        isVip: Boolean
    )

    /**
     * 获取评论组件
     */
    fun getCommentFragment(): Fragment

    /**
     * 横竖屏切换重新设置评论页面
     *
     * @param isHorizontal 是否是横屏 横屏是true,竖屏是false
     */
    fun switchCommentMode(activity: FragmentActivity?, isHorizontal: Boolean)

    /**
     * 控制评论区的显隐
     */
    fun toggleComment(activity: FragmentActivity?, show: Boolean)

    /**
     * 获取正片评论列表页面，可能返回空
     *
     * @return 正片评论列表页面
     */
    fun findCommentFragment(activity: FragmentActivity?): Fragment?

    /**
     * 重新设置竖屏评论窗口
     *
     * @param activity 宿主竖屏Activity
     */
    fun resetComment(activity: FragmentActivity?)

    /**
     * Activity重建的时候恢复评论页面显示
     *
     * @param parentActivity 宿主Activity
     * @param savedInstanceState 保存的状态
     */
    fun restoreComment(parentActivity: FragmentActivity?, savedInstanceState: Bundle?)

    /**
     * 改变当前评论区的主题
     */
    fun applyCommentTheme(activity: FragmentActivity?, design: DesignThemeRes?)

    /**
     * 评论数量回调
     */
    interface CommentCountListener {
        /**
         * 评论数量改变
         *
         * @param count 评论数
         */
        fun onFilmCommentNumChange(count: Int)

        /**
         * 获取评论列表总数
         *
         * @param totalRedNum 评论总数
         */
        fun onFilmTotalCommentNumFetch(totalRedNum: Int)
    }
}
