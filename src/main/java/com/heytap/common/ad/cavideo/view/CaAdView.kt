/*
 * Builds ad views whose look and behaviour depend only on the integer style given to the
 * constructor. Each override here is a `when` over that style, choosing the layout, the container,
 * the scale animation, the press feedback, the press colour and the padding. A style with no
 * branch of its own gets -1 for the layout, no animation, no press feedback, a transparent press
 * colour and no padding. No constant uses 11, so a style of 11 takes every one of these fallbacks.
 * The stat-report and bind hooks do nothing here, and subclasses fill them in.
 */
package com.heytap.common.ad.cavideo.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.heytap.common.ad.R
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.utils.getDp

/**
 * Lint flags views that lack the (Context, AttributeSet) constructor that XML inflation needs, so
 * this view can only be built in code.
 */
@SuppressLint("ViewConstructor")
open class CaAdView<T : CaVideoTransAdInfo>(context: Context, style: Int) :
    AbsCaAdView<T>(context, style) {
    companion object {

        /**
         * 图片流-宽屏
         */
        const val STYLE_FEED_LIST_NO_EDGE = 1

        /**
         * 图片流-窄屏
         */
        const val STYLE_FEED_LIST_EDGE = 2

        /**
         * 作者主页列表-宽屏
         */
        const val STYLE_AUTHOR_LIST = 3

        /**
         * 花束广告超长列表
         */
        const val STYLE_LONG_FLOWER_LIST = 4

        /**
         * 列表弹层-宽屏
         */
        const val STYLE_LONG_DIALOG_LIST = 5

        /**
         * 图片流-宽屏(倒计时)
         */
        const val STYLE_FEED_LIST_NO_EDGE_WITH_COUNTDOWN = 6

        /**
         * 追剧入口
         */
        const val STYLE_CHASING_AD = 7

        /**
         * 详情页二次封面
         */
        const val STYLE_DETAIL_FEED_IMMERSE = 8

        /**
         * 短视频大图
         */
        const val STYLE_SHORT_BIG_PIC = 9

        /**
         * 短视频列表
         */
        const val STYLE_SHORT_LIST = 10

        /**
         * 短视频详情-横屏二次封面
         */
        const val STYLE_SHORT_HORIZONTAL = 12

        /**
         * 扁平化详情顶部广告
         */
        const val STYLE_LONG_DETAIL_TOP_BANNER = 13

        /**
         * 超长列表瀑布流双列
         */
        const val STYLE_LONG_LIST_2N = 14

        /**
         * 超长列表卡片
         */
        const val STYLE_LONG_LIST_CARD = 15

        /**
         * 超长列表瀑布流
         */
        const val STYLE_LONG_LIST_WATERFALLS_FLOW = 16

        /**
         * 播放列表广告
         */
        const val STYLE_FILM_LIST_BANNER = 17

        /**
         * 搜索首页广告
         */
        const val STYLE_SEARCH_HOME_AD = 18

        /**
         * 超长详情卡片广告
         */
        const val STYLE_LONG_DETAIL_CARD_AD = 19

        /**
         * 超长-本地播放页
         */
        const val STYLE_LOCAL_VIDEO_PLAY_END_2N = 20

        /**
         * 短视频-点返回推荐流广告
         */
        const val STYLE_SHORT_CLICK_BACK = 21

        const val COUNTDOWN_TIME = 5L//轻质广告倒计时时间
    }

    /**
     * Discards SDK stat events. CaImmerseAdView calls this through super before it dispatches the
     * event itself.
     */
    override fun onSdkStatReport(type:Int,map:MutableMap<String,String>,statMap:MutableMap<String,String>?){

    }

    override val containerView: ViewGroup get() {
        // Falls back to the view itself when no descendant has the root_view id, so callers always
        // get a non-null container.
        return findViewById<ViewGroup>(R.id.root_view) ?: this
    }

    /**
     * 获取布局id
     */
    override val layoutId: Int get() {
        // Only six of the twenty styles have a layout here. STYLE_SHORT_HORIZONTAL (12) and
        // STYLE_DETAIL_FEED_IMMERSE (8) share the immersive layout, and the other fourteen, such
        // as STYLE_SHORT_LIST (10), return -1.
        return when (style) {
            STYLE_FEED_LIST_NO_EDGE -> {
                R.layout.layout_ad_ca_view_2
            }
            STYLE_FEED_LIST_EDGE -> {
                R.layout.layout_ad_ca_view_1
            }
            STYLE_AUTHOR_LIST -> {
                R.layout.layout_ad_ca_view_0
            }
            STYLE_SHORT_HORIZONTAL, STYLE_DETAIL_FEED_IMMERSE -> {
                R.layout.layout_ad_ca_video_immerse
            }
            STYLE_FEED_LIST_NO_EDGE_WITH_COUNTDOWN -> {
                R.layout.layout_ad_ca_view_video
            }
            else -> {
                -1
            }
        }
    }

    override fun onBindViewBefore(transAdInfo: T, statConfig: YoliAdImmerseColorCfg?) {

    }

    override fun onBindView(transAdInfo: T, statConfig: YoliAdImmerseColorCfg?) {

    }

    override fun needScaleAnim(): Boolean {
        // Thirteen styles scale on touch. STYLE_AUTHOR_LIST and STYLE_LONG_DIALOG_LIST are left
        // out, and they are the only styles that needPressFeedBack accepts, so no style gets both
        // effects.
        return when (style) {
            STYLE_FEED_LIST_NO_EDGE, STYLE_FEED_LIST_EDGE, STYLE_LONG_FLOWER_LIST, STYLE_SHORT_BIG_PIC,
                STYLE_FEED_LIST_NO_EDGE_WITH_COUNTDOWN, STYLE_CHASING_AD,
                STYLE_LONG_LIST_2N, STYLE_LONG_LIST_CARD, STYLE_LONG_LIST_WATERFALLS_FLOW, STYLE_FILM_LIST_BANNER,
                STYLE_SEARCH_HOME_AD,STYLE_LOCAL_VIDEO_PLAY_END_2N, STYLE_SHORT_CLICK_BACK -> true
            else -> {
                false
            }
        }
    }

    override fun needPressFeedBack(): Boolean {
        return when(style){
            STYLE_AUTHOR_LIST,STYLE_LONG_DIALOG_LIST -> true
            else -> {
                false
            }
        }
    }

    override fun onCreateView() {
        // Only the long dialog list gets vertical padding, the 6.getDp() value at top and bottom,
        // with no horizontal padding.
        if (style == STYLE_LONG_DIALOG_LIST) {
            setPadding(0, 6.getDp(), 0, 6.getDp())
        }
    }

    override val pressBgColor: Int get() {
        // Nine styles show ad_press_color when pressed and every other style shows
        // Color.TRANSPARENT. For example STYLE_SHORT_LIST (10) has no layout or animation of its
        // own here but still gets the press colour.
        return when (style) {
            STYLE_AUTHOR_LIST, STYLE_LONG_DIALOG_LIST, STYLE_SHORT_BIG_PIC, STYLE_SHORT_LIST,
                STYLE_LOCAL_VIDEO_PLAY_END_2N, STYLE_SHORT_CLICK_BACK,
                STYLE_LONG_LIST_2N, STYLE_LONG_LIST_CARD, STYLE_LONG_LIST_WATERFALLS_FLOW -> {
                ContextCompat.getColor(context, R.color.ad_press_color)
            }
            else -> {
                Color.TRANSPARENT
            }
        }
    }
}
