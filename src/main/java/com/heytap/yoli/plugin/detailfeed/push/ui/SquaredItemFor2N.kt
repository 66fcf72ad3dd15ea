/*
 * Square card view that shows one video's image, title, source name and formatted view count, and
 * passes the bound entity on when its root layout is clicked. The first initView call inflates the
 * layout, caches the child views and adds them; later calls only rebind data. Scale touch
 * listeners are attached to the root layout while the view is in a window. initView must run
 * before attach or setClickAction, since both use the lateinit rootLayout.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.heytap.video.unified.biz.utils.asVideoArticle
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.runWithTrigger
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.utils.NumberFormatUtils
import com.heytap.yoli.component.utils.StViewScaleUtils

/**
 * 方形主题的视频数据
 *
 */
class SquaredItemFor2N @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    internal lateinit var videoInfo: DrareVanContentEntity
    private lateinit var itemView: View
    private lateinit var rootLayout: ViewGroup
    private lateinit var image: DrawableView
    private lateinit var titleTv: TextView
    private lateinit var subTitleTv: TextView
    private lateinit var watchedTimes: TextView


    private fun initData(videoData: DrareVanContentEntity) {
        // If the entity cannot be read as a video article, the views keep their earlier content.
        videoData.asVideoArticle()?.run {
            image.setImageUrl(videoImage)
            titleTv.text = title
            subTitleTv.text = videoArticle.sourceName
            watchedTimes.text = NumberFormatUtils.formatCountWithSuffix(videoArticle.video.viewCnt)
        }
    }

    fun initView(info: DrareVanContentEntity) {
        // Reuse path: the views already exist, so only the entity and the shown data change.
        if (::itemView.isInitialized) {
            videoInfo = info
            initData(info)
            return
        }
        // Inflated without attaching, so it is added exactly once by the addView call below.
        itemView = LayoutInflater.from(context).inflate(R.layout.squared_item_2n, this, false)

        rootLayout = itemView.findViewById(R.id.rootLayout)
        image = itemView.findViewById(R.id.iv_img1)
        titleTv = itemView.findViewById(R.id.tv_title1)
        subTitleTv = itemView.findViewById(R.id.tv_subTitle1)
        watchedTimes = itemView.findViewById(R.id.watched_times)
        videoInfo = info
        addView(itemView)
        initData(info)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        StViewScaleUtils.attachScaleTouchListeners(rootLayout)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        StViewScaleUtils.detachScaleTouchListeners(rootLayout)
    }

    fun setClickAction(clickAction: (DrareVanContentEntity) -> Unit) {
        // videoInfo is read at click time, so the action gets the entity from the latest initView,
        // not the one bound when the action was set.
        rootLayout.setOnClickListener { view -> view.runWithTrigger { clickAction(videoInfo) } }
    }

    companion object {
        private const val TAG = "SquaredItemFor2N"
    }
}
