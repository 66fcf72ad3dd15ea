/*
 * Base view holder for comment items that adds thumbnail display on top of the abstract bind hooks
 * that subclasses implement. bindImageList shows only the first URL of an image list inside a
 * FrameLayout. It reuses the container's single child when that child's stored URL tag matches,
 * and otherwise replaces it with a view from createImageView. Non-GIF URLs get their query swapped
 * for a resize query. For a GIF in an Activity context it keeps at most one application lifecycle
 * callback, in gifLifecycleCallback, which relayouts the thumbnail after the picture detail screen
 * closes.
 */
package com.heytap.unified.comment.android.ui

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import app.comment.ui.ActivityLifecycleAdapter
import app.event4.EventClearable
import com.heytap.unified.comment.android.mvc.controller.UnifiedCommentController
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister
import com.heytap.unified.comment.base.common.ui.NiceImageView
import com.heytap.unified.comment.base.common.utils.DimenUtils

abstract class AbstractUnifiedCommentItemHolder<T>(itemView: View) :
    AbstractUnifiedItemHolder<T>(itemView), IUnifiedPrivateBusKeyRegister, EventClearable {

    var controller: UnifiedCommentController? = null

    /**
     * lateinit: it must be set before it is read or createImageView runs, or they throw.
     */
    lateinit var context: Context

    override var mPrivateBusKey = ""

    /**
     * The GIF callback this holder currently has registered, or null. It is replaced on each bind,
     * so a recycled holder does not pile up callbacks on the application.
     */
    private var gifLifecycleCallback: ActivityLifecycleAdapter? = null

    abstract fun initItemView(root: View)

    abstract fun bindPosition(position: Int)

    abstract fun bindTimeContent(time: String?, timeIndex: Int, content: String)

    /**
     * Example: "a/b.jpg?v=1" becomes "a/b.jpg?x-amz-process=image/resize,m_lfit,h_650,w_400",
     * while "a/b.gif?v=1" becomes "a/b.gif" with no query at all.
     */
    private fun toResizedImageUrl(imageUrl: String): String {
        // 清除url原有的参数，然后追加自定义的裁剪参数
        var resizedImageUrl = imageUrl
        // 有参数
        if (imageUrl.contains("?")) resizedImageUrl =
            imageUrl.substring(0, imageUrl.indexOf("?")) // 清除原有的参数，然后加上自定义参数。

        // The GIF test runs on the URL without its query, so a ".gif" followed by a query string
        // is still seen as a GIF.
        if (!isGifUrl(resizedImageUrl)) {
            // GIF图片不追加缩放参数
            resizedImageUrl += "?x-amz-process=image/resize,m_lfit,h_650,w_400"
        }
        return resizedImageUrl
    }

    /**
     * Builds a thumbnail view that keeps its aspect ratio and is capped at 150dp wide and 216dp
     * high. It reads context, so context must be set first.
     */
    open fun createImageView(): NiceImageView {
        val imageView = NiceImageView(context)
        imageView.run {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            maxWidth = DimenUtils.dp2px(context, 150f)
            maxHeight = DimenUtils.dp2px(context, 216f)
            adjustViewBounds = true
        }
        return imageView
    }

    /**
     * 显示图片缩略图，点击图片放大查看大图
     */
    open fun bindImageList(imageContainer: FrameLayout?, imageList: Array<String>) {
        var imageView: View? = null
        // A container with exactly one child is treated as holding the earlier thumbnail. With
        // zero or several children, imageView stays null, lastTag is null, and a fresh view is
        // made whenever there is a URL to show.
        if (imageContainer?.childCount == 1) {
            imageView = imageContainer.getChildAt(0) // 只显示一张图片，不显示缩略列表。
        }
        // 获取上次图片的url
        val lastTag = imageView?.getTag(R.id.imageTag)
        if (imageList.isNotEmpty() && !TextUtils.isEmpty(imageList[0])) {
            // 第0张图片，作为展示的缩略图。
            val imageUrl = toResizedImageUrl(imageList[0])
            // The URL is compared after resizing, because that form is what setTag stores. When it
            // matches, the existing view is kept, but the image is still loaded again and its
            // listeners are set again.
            if (imageUrl != lastTag) {
                imageView?.setOnClickListener(null)
                imageView?.setOnLongClickListener(null)
                // Clearing all children keeps at most one thumbnail in the container.
                imageContainer?.removeAllViews()
                imageView = createImageView()
                imageContainer?.addView(imageView)
            }
            imageView?.run {
                // 显示图片
                this.visibility = View.VISIBLE
                UnifiedImplementsFactory.imageLoader.loadImage(imageUrl, this as ImageView)
                setTag(R.id.imageTag, imageUrl)
                val context = this@AbstractUnifiedCommentItemHolder.context
                // 上下文是Activity时才能点击查看大图
                val activity = if (context is Activity) context else null
                // Without an Activity, the image is shown but gets no click handler and no GIF
                // callback.
                if (activity != null) {
                    this.setOnClickListener {
                        onImageClick(
                            activity, imageContainer!!, imageList, this
                        )
                    }

                    // Any earlier callback is dropped first, even when the new image is not a GIF,
                    // so a callback never outlives the image it was made for.
                    gifLifecycleCallback?.let { activity.application.unregisterActivityLifecycleCallbacks(it) }
                    gifLifecycleCallback = null
                    if (isGifUrl(imageUrl)) {
                        // GIF图：大图页面销毁时重新布局缩略图
                        val hostActivity = activity
                        val callback = object : ActivityLifecycleAdapter() {
                            override fun onActivityDestroyed(activity: Activity) {
                                // The lambda reads the imageView variable itself, so it relayouts
                                // whichever view that variable holds at the moment the detail
                                // screen is destroyed.
                                if (activity is UnifiedPicDetailActivity) {
                                    imageView?.requestLayout()
                                } else if (activity === hostActivity) {
                                    // When the host activity itself goes away, the callback
                                    // unregisters itself so the application stops holding this
                                    // holder. It clears the field only if no later bind has
                                    // already replaced it.
                                    activity.application.unregisterActivityLifecycleCallbacks(this)
                                    if (gifLifecycleCallback === this) gifLifecycleCallback = null
                                }
                            }
                        }
                        gifLifecycleCallback = callback
                        activity.application.registerActivityLifecycleCallbacks(callback)
                    }
                }
            }
        } else {
            // 不显示图片
            imageView?.visibility = View.GONE
        }
    }

    private fun isGifUrl(imageUrl: String): Boolean {
        val suffixIndex = imageUrl.lastIndexOf(".")
        val suffix = imageUrl.substring(suffixIndex)
        return suffix == ".gif"
    }

    /**
     * Opens the detail screen with the container and only the first URL, matching the single
     * thumbnail shown.
     */
    private fun onImageClick(activity: Activity, imageContainer: FrameLayout, imageUrls: Array<String>, view: View) {
        UnifiedPicDetailActivity.start(activity, imageContainer, imageUrls[0])
    }
}
