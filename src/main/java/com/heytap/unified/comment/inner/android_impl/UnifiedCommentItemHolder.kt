/*
 * Binds one flat comment entry to a recycled list row and handles folding long text. The
 * constructor finds child views by tag and wires click handlers. bindItem fills the avatar, text,
 * time, thumb-up state, images, tag and slot views, then hands the text to the fold logic.
 * applyContentFold measures lines, updateExpandByLineCount picks a state, applyExpandType applies
 * it and refreshExpandLayout places the hint and trims the text. The fold state is written back
 * into the FlatCommentBean, so a rebound row restores it. Taps go out both as typed EventBus
 * events (clearEvent) and as SourceCommentData on a UnifiedLiveDataBus channel (postEventToBus).
 */
package com.heytap.unified.comment.inner.android_impl

import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.heytap.unified.comment.android.mvc.controller.UnifiedCommentController
import com.heytap.unified.comment.android.ui.AbstractUnifiedCommentItemHolder
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.UnifiedCommentConfig
import com.heytap.unified.comment.base.common.UnifiedExpandType
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.ui.NiceImageView
import com.heytap.unified.comment.base.common.ui.android.IUnifiedSlotViewBuilder
import com.heytap.unified.comment.base.common.utils.DimenUtils
import com.heytap.unified.comment.inner.android_impl.utils.EmojiReader
import com.heytap.unified.comment.inner.android_impl.utils.RelativeTimeFormatter
import com.heytap.unified.login_framework.UnifiedLoginProxy
import com.heytap.unifiedstatistic.UnifiedLiveDataBus

import app.event4.BaseEvent
import app.event4.EventBus
import app.event4.EventData
import app.config9.LogDispatcher
import app.event.track.CommentContentClickTrack
import app.event.track.CommentUserAvatarClickEvent
import app.event.track.CommentUserNicknameClickEvent

open class UnifiedCommentItemHolder(itemView: View) :
    AbstractUnifiedCommentItemHolder<FlatCommentBean<CommentBean>?>(
        itemView
    ) {
    /**
     * Every view field is found by tag in initItemView and stays null when the inflated layout has
     * no view with that tag, so each use below checks for null first.
     */
    var avatarView: ImageView? = null
    var avatarLevelView: ImageView? = null
    var contentView: TextView? = null
    var imageContainer: FrameLayout? = null
    var expandView: TextView? = null
    var expandTimeView: TextView? = null
    var thumbUpCountView: TextView? = null
    var thumbUpIcon: ImageView? = null
    var userNameView: TextView? = null
    var replyContainer: RelativeLayout? = null
    var tagView: TextView? = null

    /**
     * Set by bindItem from the same entry as commentItem, whose value it is; click handlers read
     * it at tap time, so they act on the comment bound most recently.
     */
    var comment: CommentBean? = null
    var commentItem: FlatCommentBean<CommentBean>? = null
    var slotUpContainer: RelativeLayout? = null
    var slotDownContainer: RelativeLayout? = null
    var thumbUpAnim: View? = null
    /**
     * When null, folding is off and maxContentLines falls back to 10.
     */
    var config: UnifiedCommentConfig? = null
    private val logTag: String = "UnifiedCommentItemHolder"

    /**
     * Fold state of the bound row; applyExpandType copies it into commentItem.expandType each time
     * it changes.
     */
    var expandType: UnifiedExpandType = UnifiedExpandType.DEFAULT
    /**
     * Last relative-time text shown, or "" when the formatter gave null.
     */
    var time = ""

    /**
     * Runs at construction, so views and listeners are ready before the first bindItem.
     */
    init {
        initItemView(itemView)
    }

    /**
     * Reuses a stored non-DEFAULT state so a row that was expanded stays expanded when rebound,
     * otherwise folds. Example: limit 10, 14 lines and a stored DEFAULT gives FOLDED; 8 lines
     * gives DEFAULT and hides the hint. With too many lines but no commentItem, no state is
     * applied. The content view is made visible in every case.
     */
    private fun updateExpandByLineCount(totalLineCount: Int) {
        if (totalLineCount > maxContentLines) {
            val item = commentItem
            if (item != null) {
                if (item.expandType != UnifiedExpandType.DEFAULT) {
                    this.applyExpandType(item.expandType)
                } else {
                    applyExpandType(UnifiedExpandType.FOLDED)
                }
            }
        } else {
            applyExpandType(UnifiedExpandType.DEFAULT)
        }
        contentView?.visibility = View.VISIBLE
    }

    /**
     * Restores the full comment text first, because an earlier folded pass may have trimmed it
     * with ellipsizeContent. It reads contentView.layout, so it needs the text view to be laid out
     * already.
     */
    private fun refreshExpandLayout() {
        val contentView = this.contentView ?: return
        contentView.text = comment?.content
        if (expandType == UnifiedExpandType.EXPANDED) {
            val EXPAND_OFFSET =
                context.resources.getDimension(R.dimen.unified_comment_expand_offsets)
                    .toInt()

            // The hint moves below the text when the last line plus the offset reaches the width.
            // Example: width 600, last line ending at 560 and offset 50 give 610 >= 600, so it
            // goes on a new line.
            val switchToNewLine: Boolean = contentView.layout.getLineRight(
                contentView.layout.lineCount - 1
            ) + EXPAND_OFFSET >= contentView.layout.width
            val expandHint = expandView
            if (expandHint != null) {
                // New params replace the old ones, so a topToBottom set in an earlier pass does
                // not stay alongside bottomToBottom. These constraints need the content view to
                // carry the id tv_content.
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                params.rightToRight = R.id.tv_content
                if (switchToNewLine) {
                    params.topToBottom = R.id.tv_content
                } else {
                    params.bottomToBottom = R.id.tv_content
                }
                expandHint.setLayoutParams(params)
            }
        } else {
            val expandHint = this.expandView
            if (expandHint != null) {
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                params.rightToRight = R.id.tv_content
                params.bottomToBottom = R.id.tv_content
                expandHint.setLayoutParams(params)
            }

            // When folded, the hint sits over the bottom-right of the last kept line, and
            // ellipsizeContent shortens that line to make room for it.
            ellipsizeContent()
        }
    }

    /**
     * Runs from a posted callback. If the holder was rebound before it ran, the text no longer
     * equals the captured content and the stale check does nothing.
     */
    private fun checkLineCountAfterLayout(
        tvContent: TextView,
        content: String?,
        holder: UnifiedCommentItemHolder
    ) {
        if (TextUtils.equals(tvContent.text, content)) {
            holder.updateExpandByLineCount(tvContent.lineCount)
        }
    }

    private fun postEventToBus(event: String?) {
        // The private bus key is resolved from the item view's tag on every send, before it is
        // logged; the channel itself is looked up with the controller's key.
        initPrivateBusKeyByFragmentViewTag(itemView)
        LogDispatcher.logVerbose(logTag, "sendEvent: " + event + " with private bus key: " + mPrivateBusKey)
        val biz =
            UnifiedLiveDataBus.getInstance().getChannel(controller?.mPrivateBusKey, event)
        // With no bound comment, an empty EventData is still posted on the channel.
        val data: EventData = EventData.obtain()

        if (comment != null) {
            val commentBean: CommentBean = comment!!

            val nickname = commentBean.owner?.nickname
            val content = commentBean.content
            val imageList = commentBean.imageList
            // True when the logged-in user's uid equals the comment owner's id.
            val isAuthorComment =
                UnifiedLoginProxy.getLogin().getUid() == commentBean.owner.id
            data.put(
                "key_source_comment",
                SourceCommentData(
                    commentBean, nickname ?: "", content, imageList, false, isAuthorComment,
                    object : HashMap<String, Any>() {
                        init {
                            put("isThumbUp", (commentBean.isThumbUp ?: false) as Any)
                            put("replySize", commentBean.replySize as Any)
                            put("thumbUpCount", commentBean.thumbupCount as Any)
                        }
                    })
            )
            LogDispatcher.logVerbose(
                logTag,
                "sendEvent: commentBean = " + commentBean.parse2JSONStr()
            )
        }
        biz.postValue(data)
    }

    /**
     * Shortens the shown text so the last kept line has room for "..." and the expand hint. It
     * returns early when the limit is below 1 or the text already fits. The space needed is the
     * width of "..." plus the expand offset plus 4dp. Any exception, for example from a layout not
     * yet built, is logged and the text is left as it was.
     */
    private fun ellipsizeContent() {
        val contentView = this.contentView ?: return
        val maxLines =
            maxContentLines
        val lineCount = contentView.lineCount
        if (maxLines < 1 || maxLines >= lineCount) {
            return
        }

        try {
            val EXPANDED_SPAN = measureTextWidth(contentView.paint, "...") + (contentView.context
                .getResources().getDimension(R.dimen.unified_comment_expand_offsets)
                .toInt()
                    + DimenUtils.dp2px(contentView.context, 4f))
            if (contentView.layout.getLineRight(maxLines - 1) + EXPANDED_SPAN >= contentView.layout
                    .getWidth()
            ) {
                // First cut: visible characters scaled by the usable width over the full text
                // width. Example: 300 chars, first line ending at 500px, 3 lines, span 80, full
                // width 3000 gives 300*(1500-80)/3000 = 142 chars.
                val contentLength = EmojiReader.countVisibleChars(contentView.text)
                contentView.text = EmojiReader.trimEmoji(
                    contentView.text, 0, ((contentLength
                            * (contentView.layout.getLineRight(0) * maxLines - EXPANDED_SPAN)
                            / contentView.paint.measureText(contentView.text.toString())).toInt())
                )

                // Then drops one visible character at a time, as counted by EmojiReader, until the
                // last kept line leaves room for the span.
                while (contentView.layout.getLineRight(
                        maxLines - 1
                    ) + EXPANDED_SPAN >= contentView.layout.width
                ) {
                    val newContentLength = EmojiReader.countVisibleChars(contentView.text)
                    contentView.text = EmojiReader.trimEmoji(
                        contentView.text, 0,
                        newContentLength - 1
                    )
                }
            } else {
                // The last kept line already has room, so the text is just cut at the end of that
                // line.
                contentView.text = contentView.text
                    .subSequence(0, contentView.layout.getLineEnd(maxLines - 1))
            }

            // Drops a trailing newline so the appended "..." stays on the last kept line and does
            // not start a new one.
            if (contentView.text.toString().endsWith("\n") && contentView.text.length > 0) {
                contentView.text = contentView.text.subSequence(0, contentView.text.length - 1)
            }
            contentView.append("...")
        } catch (e: Exception) {
            LogDispatcher.logVerbose(logTag, "ellipsizeContent failed: $e")
        }
    }

    /**
     * The content, avatar and name handlers each send a typed tracking event through clearEvent
     * first, then post on a named bus channel. Long press returns true to consume the touch, so a
     * click does not also fire.
     */
    private fun bindClickListeners() {
        contentView?.setOnClickListener(View.OnClickListener { v ->
            clearEvent(
                CommentContentClickTrack::class.java
            )
            postEventToBus("event_comment_item_click")
        })
        contentView?.setOnLongClickListener { v ->
            clearEvent(
                CommentContentClickTrack::class.java
            )
            postEventToBus("event_comment_item_long_pressed")
            true
        }
        avatarView?.setOnClickListener { v ->
            clearEvent(
                CommentUserAvatarClickEvent::class.java
            )
            postEventToBus("user_avatar_click")
        }
        userNameView?.setOnClickListener { v ->
            clearEvent(
                CommentUserNicknameClickEvent::class.java
            )
            postEventToBus("user_name_click")
        }
        thumbUpIcon?.setOnClickListener { v ->
            onThumbUpClick()
        }

        expandView?.setOnClickListener { v ->
            toggleExpand()
        }
    }

    /**
     * Images built by the base class get the same long-press behaviour as the comment text.
     */
    override fun createImageView(): NiceImageView {
        val view: NiceImageView = super.createImageView()
        view.setOnLongClickListener { v ->
            clearEvent(
                CommentContentClickTrack::class.java
            )
            postEventToBus("event_comment_item_long_pressed")
            true
        }
        return view
    }

    /**
     * Holders are recycled, so both slot containers are cleared before new slot views go in. When
     * the builder declines this position they are just cleared. With no controller or no builder
     * they are left untouched.
     */
    public override fun bindPosition(position: Int) {
        val controller: UnifiedCommentController? = this.controller
        if (controller != null) {
            val slotBuilder: IUnifiedSlotViewBuilder? = controller.getSlotViewBuilder()
            if (slotBuilder != null && slotBuilder.shouldInsertViewOnItemRender(position, false)) {
                if (slotUpContainer != null) {
                    slotUpContainer!!.removeAllViews()
                    val upView: View? = slotBuilder.buildSlotUpView(
                        position,
                        slotUpContainer!!
                    )
                    if (upView != null) {
                        slotUpContainer!!.addView(upView)
                    }
                }
                if (slotDownContainer != null) {
                    slotDownContainer!!.removeAllViews()
                    val downView: View? = slotBuilder.buildSlotDownView(
                        position,
                        slotDownContainer!!
                    )
                    if (downView != null) {
                        slotDownContainer!!.addView(downView)
                    }
                }
            } else if (slotBuilder != null) {
                if (slotUpContainer != null) {
                    slotUpContainer!!.removeAllViews()
                }
                if (slotDownContainer != null) {
                    slotDownContainer!!.removeAllViews()
                }
            }
        }
    }

    /**
     * Null entries return at once and leave the previous row contents on screen. The full text is
     * set by bindTimeContent before applyContentFold measures lines, so the two calls must keep
     * this order.
     */
    public override fun bindItem(position: Int, itemData: FlatCommentBean<CommentBean>?) {
        if (itemData == null || itemData.value == null) {
            return
        }

        this.commentItem = itemData

        comment = itemData.value

        if (comment != null) {
            if (avatarView != null) {
                UnifiedImplementsFactory.getImageLoader()
                    .loadImage(comment!!.owner.avatarUrl, avatarView as ImageView)
            }

            val relativeTimeText: String? =
                RelativeTimeFormatter.formatRelativeTime(
                    comment!!.postAt, this.context
                )
            // The time index passed here is content length plus one; this class's bindTimeContent
            // does not use it.
            this.bindTimeContent(
                relativeTimeText,
                comment!!.content.length + 1,
                comment!!.content
            )

            if (this.isContentFoldEnabled) {
                this.applyContentFold(comment!!.content)
            }

            if (thumbUpCountView != null) {
                thumbUpCountView!!.text = comment!!.thumbupCount.toString()
            }
            val thumbUpState: Boolean? = comment!!.isThumbUp
            if (thumbUpState != null) {
                val isThumbUp: Boolean = thumbUpState
                if (thumbUpIcon != null) {
                    thumbUpIcon!!.isSelected = isThumbUp
                }
                if (thumbUpCountView != null) {
                    thumbUpCountView!!.isSelected = isThumbUp
                }
            }

            if (userNameView != null) {
                userNameView!!.text = comment!!.owner.nickname
            }
            val imageList = comment!!.imageList
            if (imageList != null) {
                this.bindImageList(imageContainer, imageList)
            } else {
                // A null image list is bound as an empty array instead of being skipped, so images
                // from a previously bound comment do not remain.
                this.bindImageList(imageContainer, arrayOf())
            }
        }

        if (comment != null) {
            if (this.controller != null) {
                this.controller!!.setTagView(comment!!.tag, tagView)
            }
            if (this.controller != null) {
                this.controller!!.bindTag(comment!!.id, comment!!.tag, tagView)
            }
        }
        // Slot views are bound last, after the comment content.
        bindPosition(position)
    }

    fun applyContentFold(content: String) {
        // The line limit is set before the line count is read.
        contentView?.setMaxLines(maxContentLines)

        // 未完成布局时行数为0, 此时在布局后(内容未变的情况下)再判断
        val tvContent = contentView
        if (tvContent != null) {
            val lineCount: Int = tvContent.getLineCount()
            if (lineCount != 0) {
                this.updateExpandByLineCount(lineCount)
            } else {
                // The captured content lets the posted check tell whether this row still shows the
                // same comment.
                tvContent.post(Runnable { checkLineCountAfterLayout(tvContent, content, this) })
            }
        }
    }

    override fun initItemView(root: View) {
        // Views are found by tag rather than by id; refreshExpandLayout still needs the content
        // view to also carry the id tv_content.
        avatarView = root.findViewWithTag<ImageView>("iv_avatar")
        avatarLevelView = root.findViewWithTag<ImageView>("iv_avatar_level")
        contentView = root.findViewWithTag<TextView>("tv_content")
        imageContainer = root.findViewWithTag<FrameLayout>("fl_image_container")
        thumbUpCountView = root.findViewWithTag<TextView>("tv_thumbup_count")
        thumbUpIcon = root.findViewWithTag<ImageView>("tv_thumbup")
        userNameView = root.findViewWithTag<TextView>("tv_user_name")
        replyContainer = root.findViewWithTag<RelativeLayout>("reply_container")
        slotUpContainer = root.findViewWithTag<RelativeLayout>("slot_up")
        slotDownContainer = root.findViewWithTag<RelativeLayout>("slot_down")
        expandView = root.findViewWithTag<TextView>("tv_expand")
        thumbUpAnim = root.findViewWithTag<View>("anim_thumb_up")
        expandTimeView = root.findViewWithTag<TextView>("tv_expand_time")
        tagView = root.findViewWithTag<TextView>("tv_tag")
        this.bindClickListeners()
    }

    /**
     * Always shows the full content; trimming for folding happens later in ellipsizeContent.
     */
    public override fun bindTimeContent(time: String?, timeIndex: Int, content: String) {
        if (contentView != null) {
            contentView!!.text = content
        }
        if (expandTimeView != null) {
            expandTimeView!!.text = time
        }
        this.time = time ?: ""
    }

    /**
     * EXPANDED lifts the line limit, FOLDED restores it, and both then place the hint through
     * refreshExpandLayout. Any other value hides the hint and leaves the text and limit as they
     * are. The final state is copied into commentItem, so it survives recycling.
     */
    fun applyExpandType(newExpandType: UnifiedExpandType) {
        when (newExpandType) {
            UnifiedExpandType.EXPANDED -> {
                this.expandView?.text = context.getString(R.string.unified_comment_expand_undo)
                contentView?.setMaxLines(Int.Companion.MAX_VALUE)
                expandType = UnifiedExpandType.EXPANDED
                val content = contentView
                if (content != null) {
                    content.lineCount
                    this.refreshExpandLayout()
                }

                this.expandView?.visibility = View.VISIBLE
            }

            UnifiedExpandType.FOLDED -> {
                expandView?.text = context.getString(R.string.unified_comment_expand_redo)
                contentView?.setMaxLines(maxContentLines)
                expandType = UnifiedExpandType.FOLDED
                refreshExpandLayout()
                expandView?.visibility = View.VISIBLE
            }

            else -> {
                expandView?.visibility = View.GONE
                expandType = UnifiedExpandType.DEFAULT
            }
        }

        if (commentItem != null) {
            commentItem!!.expandType = expandType
        }
    }

    /**
     * Sends nothing without a controller. Otherwise it posts an event of the given type, keyed by
     * the controller's private bus key, with the comment id and owner id in a bundle. For content
     * clicks it also adds isReply=false, commentId and commentContent, each "" when no comment is
     * bound.
     */
    override fun <T : BaseEvent> clearEvent(eventType: Class<T>) {
        val controller: UnifiedCommentController? = this.controller
        if (controller != null) {
            EventBus.postKeyed(
                controller.mPrivateBusKey,
                eventType,
                EventData.obtain().apply {
                    val bundle = Bundle()
                    if (comment != null) {
                        bundle.putString("comment_id", comment!!.id)
                        bundle.putString("comment_owner_id", comment!!.owner.id)
                    }
                    this.bundle = bundle
                    if (eventType == CommentContentClickTrack::class.java) {
                        put(
                            "isReply",
                            false as Boolean
                        )
                        put(
                            "commentId",
                            comment?.id ?: ""
                        )
                        put(
                            "commentContent",
                            comment?.content ?: ""
                        )
                    }
                })
        }
    }

    /**
     * Passes the icon's selected state from before the tap, along with the icon, count and
     * animation views, to the controller. The source data is null when no comment is bound, and
     * nothing is sent without the icon or the controller.
     */
    open fun onThumbUpClick() {
        val thumbBean =
            if (comment == null) {
                null
            } else {
                val sourceData = SourceCommentData(
                    comment!!, comment!!.owner?.nickname ?: "", comment!!.content,
                    comment!!.imageList, false, UnifiedLoginProxy.getLogin().getUid() == comment!!.owner.id
                )
                LogDispatcher.logVerbose(logTag, "doClickThumbUp: commentBean = " + comment!!.parse2JSONStr())
                sourceData
            }
        if (thumbUpIcon != null) {
            val thumbUp = thumbUpIcon!!.isSelected
            if (controller != null) {
                controller!!.updateThumbUpView(
                    thumbBean,
                    thumbUp,
                    thumbUpIcon,
                    thumbUpCountView,
                    thumbUpAnim
                )
            }
        }
    }

    /**
     * Only FOLDED goes to EXPANDED; EXPANDED and also DEFAULT go to FOLDED.
     */
    fun toggleExpand() {
        if (expandType == UnifiedExpandType.FOLDED) {
            this.applyExpandType(UnifiedExpandType.EXPANDED)
        } else {
            this.applyExpandType(UnifiedExpandType.FOLDED)
        }
    }

    private val isContentFoldEnabled: Boolean
        /** 是否开启了折叠  */
        get() = if (this.config == null) false else (this.config!!.enableContentFold)

    /**
     * A configured value below 1 still limits the line count, but ellipsizeContent then skips
     * trimming.
     */
    private val maxContentLines: Int
        /** 获取最大保留行数  */
        get() = if (this.config == null) 10 else (this.config!!.maxContentLines)

    /**
     * measureTextWidth adds up the per-character widths from getTextWidths and drops the fraction,
     * giving the pixel width used for the "..." part of the space reserved in ellipsizeContent.
     */
    companion object {
        /** 文字的宽度  */
        private fun measureTextWidth(paint: TextPaint, text: String): Int {
            val widths = FloatArray(text.length)
            paint.getTextWidths(text, widths)
            return widths.sum().toInt()
        }
    }
}
