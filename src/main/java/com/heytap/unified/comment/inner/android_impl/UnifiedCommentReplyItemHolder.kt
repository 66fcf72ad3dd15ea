/*
 * Renders one reply in a comment thread and keeps its long text folded or expanded. bindItem
 * stores the reply, fills the name, avatar, time, like state, tag, images and slot views, then
 * sets the text through bindTimeContent and, when folding is enabled, calls applyContentFold. That
 * call waits for layout if needed, and updateFoldState then picks a state for applyExpandType,
 * which sets maxLines and calls refreshContentLayout to place the expand label and cut the text.
 * The chosen state is written back to flatBean, so it survives the holder being rebound. Taps and
 * long presses first post a keyed stats event through clearEvent, then a named event on the
 * live-data bus.
 */
package com.heytap.unified.comment.inner.android_impl

import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.comment.param.ReplyPageParam
import app.config9.LogDispatcher
import app.event.track.CommentContentStats
import app.event.track.CommentUserAvatarClickEvent
import app.event.track.CommentUserNicknameClickEvent
import app.event.track.ReplyContentClickStats
import app.event4.BaseEvent
import app.event4.EventBus
import app.event4.EventData
import com.heytap.unified.comment.android.ui.AbstractUnifiedCommentItemHolder
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.FlatCommentBean
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.UnifiedCommentConfig
import com.heytap.unified.comment.base.common.UnifiedExpandType
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.ui.NiceImageView
import com.heytap.unified.comment.base.common.utils.DimenUtils
import com.heytap.unified.comment.inner.android_impl.utils.EmojiReader
import com.heytap.unified.comment.inner.android_impl.utils.RelativeTimeFormatter
import com.heytap.unified.login_framework.UnifiedLoginProxy
import com.heytap.unifiedstatistic.UnifiedLiveDataBus

/**
 * Holds one FlatCommentBean of a reply and wires every view found by tag to its handlers;
 * subclasses may override onThumbUpClick.
 */
open class UnifiedCommentReplyItemHolder(itemView: View) : AbstractUnifiedCommentItemHolder<FlatCommentBean<CommentBean.Reply>>(itemView) {

    // region Fields
    private val TAG = "UnifiedCommentReplyItemHolder"
    var contentView: TextView? = null
    var expandView: TextView? = null
    var userNameView: TextView? = null
    var imageContainer: FrameLayout? = null
    var avatarView: ImageView? = null
    var showMoreView: TextView? = null
    var showMoreButton: ImageView? = null
    var slotUpLayout: RelativeLayout? = null
    var slotDownLayout: RelativeLayout? = null
    var thumbUpView: ImageView? = null
    var thumbUpCountView: TextView? = null
    var thumbUpAnimView: View? = null
    var tagView: TextView? = null
    /**
     * Reply currently bound; the click handlers and events read it, and they send no reply data
     * while it is null.
     */
    var replyBean: CommentBean.Reply? = null
    /**
     * Wrapper of the bound reply, which keeps expandType across rebinds so a reply the user
     * expanded stays expanded.
     */
    var flatBean: FlatCommentBean<CommentBean.Reply>? = null
    /**
     * Taken from the bound item and sent as the paging offset when more replies are requested.
     */
    var initialSize = 0
    var expandTimeView: TextView? = null

    var config: UnifiedCommentConfig? = null

    /**
     * Current fold state of this holder. DEFAULT means the text fits and no expand label is shown.
     */
    var expandType: UnifiedExpandType = UnifiedExpandType.DEFAULT
    var time: String = ""
    /**
     * Full, untruncated text. truncateWithEllipsis overwrites the TextView text, so
     * refreshContentLayout restores it from here before each layout.
     */
    private var content: String = ""

    // endregion
    init {
        // Views must be looked up before listeners are attached; any view whose tag is missing
        // stays null and gets no listener.
        initItemView(itemView)
        initListeners()
    }

    // region Internal Methods
    private fun initListeners() {
        val clickListener = View.OnClickListener {
            this.onReplyClick(it)
        }
        showMoreButton?.setOnClickListener(clickListener)
        showMoreView?.setOnClickListener(clickListener)
        contentView?.setOnClickListener(View.OnClickListener {
            this.onItemClick(it)
        })
        contentView?.setOnLongClickListener(View.OnLongClickListener {
            this.onItemLongClick(it)
        })
        avatarView?.setOnClickListener(View.OnClickListener {
            this.onAvatarClick(it)
        })
        userNameView?.setOnClickListener(View.OnClickListener {
            this.onUserNameClick(it)
        })
        thumbUpView?.setOnClickListener(View.OnClickListener {
            this.onThumbUpViewClick(it)
        })
        expandView?.setOnClickListener(View.OnClickListener {
            this.onExpandClick(it)
        })
    }

    /**
     * Runs from a posted runnable. If the TextView text no longer equals content, the holder was
     * rebound in the meantime, so the stale line count is not applied.
     */
    private fun checkLineCountAndFold(tvContent: TextView, content: String, holder: UnifiedCommentReplyItemHolder) {
        if (!TextUtils.equals(tvContent.text, content)) {
            return
        }
        holder.updateFoldState(tvContent.lineCount)
    }

    // Cuts the folded text so that "..." and the expand button fit on the last visible line
    private fun truncateWithEllipsis() {
        // Does nothing when there is no content view, when maxLines is below 1, or when the text
        // already fits within maxLines lines.
        val tvContent = contentView ?: return
        val maxLines = getMaxContentLines()
        if (maxLines < 1) {
            return
        }

        if (maxLines >= tvContent.lineCount) {
            return
        }

        val context = tvContent.context
        try {
            val paint = tvContent.paint
            // Space to keep free on the last visible line: the width of "..." plus the 10 dp
            // dimension plus 4 dp for the expand label.
            val expandWidth = measureTextWidth(paint, "...") +
                    context.resources.getDimension(R.dimen.size_10_dp).toInt() +
                    DimenUtils.dp2px(context, 4f)
            val lastLine = maxLines - 1
            // True when the last visible line is too full to also hold the ellipsis and label.
            val ellipsisOnSameLine = tvContent.layout.getLineRight(lastLine) + expandWidth >= tvContent.layout.width

            if (ellipsisOnSameLine) {
                val desDistance = tvContent.layout.getLineRight(0) * maxLines - expandWidth.toFloat()
                val subStr = EmojiReader.emojiAwareSubSequence(
                    tvContent.text,
                    0,
                    (EmojiReader.emojiAwareLength(tvContent.text) * desDistance / tvContent.paint.measureText(tvContent.text.toString())).toInt()
                )
                tvContent.text = subStr
                // The estimate can still overflow, so one emoji-aware character is dropped at a
                // time until the last line leaves room for the reserved width.
                while (tvContent.layout?.getLineRight(lastLine)!! + expandWidth >= tvContent.layout.width) {
                    tvContent.text = EmojiReader.emojiAwareSubSequence(
                        tvContent.text,
                        0,
                        EmojiReader.emojiAwareLength(tvContent.text) - 1
                    )
                }
            } else {
                // When the last line has room, the text is cut at the end of that line.
                tvContent.text = tvContent.text.subSequence(0, tvContent.layout!!.getLineEnd(lastLine))
            }

            // A trailing newline would push "..." onto a new line, so it is removed first.
            if (tvContent.text.toString().endsWith("\n") && tvContent.text.isNotEmpty()) {
                tvContent.text = tvContent.text.subSequence(0, tvContent.text.length - 1)
            }
            tvContent.append("...")
        } catch (e: Exception) {
            // Any exception, such as an out-of-range line index, is logged and leaves the text in
            // whatever state it had reached.
            LogDispatcher.v(TAG, "truncateWithEllipsis failed: $e")
        }
    }

    @Suppress("SameParameterValue")
    private fun measureTextWidth(paint: TextPaint, text: String): Int {
        val widths = FloatArray(text.length)
        paint.getTextWidths(text, widths)
        return widths.sum().toInt()
    }

    private fun updateFoldState(totalLineCount: Int) {
        // When the text overflows, the state stored in flatBean is reused if it is not DEFAULT,
        // otherwise the text is folded. With no flatBean, nothing is applied. Text that fits falls
        // back to DEFAULT, which hides the expand label.
        if (totalLineCount > getMaxContentLines()) {
            if (flatBean != null) {
                if (flatBean!!.expandType !== UnifiedExpandType.DEFAULT) {
                    applyExpandType(flatBean!!.expandType)
                } else {
                    applyExpandType(UnifiedExpandType.FOLDED)
                }
            }
        } else {
            applyExpandType(UnifiedExpandType.DEFAULT)
        }
        // The content view is made visible after every call, whichever branch was taken.
        contentView?.visibility = View.VISIBLE
    }

    private fun refreshContentLayout() {
        val tvContent = contentView ?: return
        // Restores the full text before measuring, since an earlier fold may have truncated it.
        tvContent.text = content
        if (expandType == UnifiedExpandType.EXPANDED) {
            val expandWidth = context.resources.getDimension(R.dimen.size_10_dp).toInt()
            // In the expanded state the label needs 10 dp after the last line. When that does not
            // fit, the label is placed below the parent layout; otherwise it sits on the last row
            // at the bottom right.
            val expandOnFullLine = tvContent.layout.getLineRight(tvContent.layout.lineCount - 1) + expandWidth >= tvContent.layout.width
            expandView?.apply {
                val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.rightToRight = R.id.clayout_parent_layout
                if (expandOnFullLine) {
                    layoutParams.topToBottom = R.id.clayout_parent_layout
                } else {
                    layoutParams.bottomToBottom = R.id.clayout_parent_layout
                }
                this.layoutParams = layoutParams
            }
        } else {
            expandView?.apply {
                val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                layoutParams.rightToRight = R.id.clayout_parent_layout
                layoutParams.bottomToBottom = R.id.clayout_parent_layout
                this.layoutParams = layoutParams
            }
            // In the folded state the label is always pinned to the bottom right, and the text is
            // then cut so it fits beside it.
            truncateWithEllipsis()
        }
    }

    private fun isContentFoldEnabled(): Boolean {
        return config?.enableContentFold == true
    }

    private fun getMaxContentLines(): Int {
        // Falls back to 10 lines when no config is set or it gives no value.
        return config?.maxContentLines ?: 10
    }

    private fun sendEvent(event: String) {
        // The private bus key is resolved from the view before the channel is chosen; the channel
        // is named by the controller's key and the event string.
        initPrivateBusKeyByFragmentViewTag(itemView)
        LogDispatcher.v(TAG, "sendEvent: $event with private bus key: $mPrivateBusKey")
        val liveData = UnifiedLiveDataBus.getInstance().getChannel(controller?.mPrivateBusKey, event)
        val eventData = EventData.obtain()
        val reply = replyBean
        if (reply != null) {
            // The last flag is true when the logged-in uid equals the reply owner's id. If there
            // is no reply, the event is posted with empty data.
            val data = SourceCommentData(
                reply, reply.owner?.nickname ?: "",
                reply.content, reply.imageList, true,
                UnifiedLoginProxy.getLogin().getUid() == reply.owner.id
            )
            eventData.put("key_source_comment", data)
            LogDispatcher.v(TAG, "sendEvent: replyBean = " + reply.parse2JSONStr())
        }
        liveData.postValue(eventData)
    }
    // endregion

    fun toggleExpand(){
        // Only FOLDED expands; EXPANDED and DEFAULT both become FOLDED.
        if (expandType == UnifiedExpandType.FOLDED) {
            applyExpandType(UnifiedExpandType.EXPANDED)
        } else {
            applyExpandType(UnifiedExpandType.FOLDED)
        }
    }

    // region Callback
    private fun onReplyClick(view: View?) {
        val bean = replyBean
        if (bean != null) {
            // Requests the next page of 12 replies after this reply, using initialSize as the
            // offset, then posts CommentContentStats with the comment id. With no bound reply,
            // nothing happens.
            val param = ReplyPageParam().apply {
                commentId = bean.commentId
                lastReplyId = bean.id
                offset = initialSize
                pageSize = 12
            }
            controller?.loadReplies(param)
            val controller = controller
            if (controller != null) {
                EventBus.postKeyed(
                    controller.mPrivateBusKey,
                    CommentContentStats::class.java,
                    EventData.obtain().apply { put("commentId", bean.commentId) }
                )
            }
        }
    }

    private fun onItemClick(v: View?) {
        // Each handler first posts its keyed stats event through clearEvent, then sends its named
        // live-data event.
        clearEvent(ReplyContentClickStats::class.java)
        sendEvent("event_reply_item_click")
    }

    private fun onAvatarClick(v: View?) {
        clearEvent(CommentUserAvatarClickEvent::class.java)
        sendEvent("user_avatar_click")
    }

    private fun onUserNameClick(v: View?) {
        clearEvent(CommentUserNicknameClickEvent::class.java)
        sendEvent("user_name_click")
    }

    private fun onItemLongClick(v: View?): Boolean {
        clearEvent(ReplyContentClickStats::class.java)
        sendEvent("event_reply_item_long_pressed")
        // Returning true consumes the long press, so no click fires after it.
        return true
    }

    override fun createImageView(): NiceImageView {
        val imageView = super.createImageView()
        // Images inside a reply get the same long-press behaviour as the text.
        imageView.setOnLongClickListener { v: View? ->
            onContentLongClick(v)
        }
        return imageView
    }

    private fun onContentLongClick(v: View?): Boolean {
        clearEvent(ReplyContentClickStats::class.java)
        sendEvent("event_reply_item_long_pressed")
        return true
    }

    private fun onThumbUpViewClick(view: View?) {
        onThumbUpClick()
    }

    open fun onThumbUpClick() {
        val bean = replyBean
        var data: SourceCommentData? = null
        if (bean == null) {
            data = null
        } else {
            data = SourceCommentData(
                bean, bean.owner?.nickname ?: "",
                bean.content, bean.imageList, true,
                UnifiedLoginProxy.getLogin().getUid() == bean.owner.id
            )
            LogDispatcher.v(TAG, "doClickThumbUp: replyBean = " + bean.parse2JSONStr())
        }
        // Passes the current, pre-toggle selected state to the controller. Nothing happens when
        // the thumb-up view or the controller is null.
        thumbUpView?.isSelected?.let { controller?.updateThumbUpView(data, it, thumbUpView, thumbUpCountView, thumbUpAnimView) }
    }

    private fun onExpandClick(view: View?) {
        toggleExpand()
    }
    // endregion

    // region Public Methods
    override fun bindPosition(position: Int) {
        // Returns without clearing the slots when there is no controller or builder.
        val builder = controller?.getSlotViewBuilder() ?: return
        if (builder.shouldInsertViewOnItemRender(position, true)) {
            // Each slot is emptied before a new view is added, so a recycled holder does not stack
            // views from earlier positions.
            slotUpLayout?.let {
                it.removeAllViews()
                builder.buildSlotUpView(position, it)?.let { view ->
                    it.addView(view)
                }
            }
            slotDownLayout?.let {
                it.removeAllViews()
                builder.buildSlotDownView(position, it)?.let { view ->
                    it.addView(view)
                }
            }
        } else {
            slotUpLayout?.removeAllViews()
            slotDownLayout?.removeAllViews()
        }
    }

    override fun initItemView(root: View) {
        // Views are found by tag, not by id, so a layout must use these exact tag strings.
        contentView = root.findViewWithTag<TextView>("tv_content")
        expandView = root.findViewWithTag<TextView>("tv_expand")
        userNameView = root.findViewWithTag<TextView>("tv_user_name")
        imageContainer = root.findViewWithTag<FrameLayout>("fl_image_container")
        avatarView = root.findViewWithTag<ImageView>("iv_avatar")
        showMoreView = root.findViewWithTag<TextView>("tv_show_more")
        showMoreButton = root.findViewWithTag<ImageView>("iv_show_more_button")
        slotUpLayout = root.findViewWithTag<RelativeLayout>("slot_up")
        slotDownLayout = root.findViewWithTag<RelativeLayout>("slot_down")
        thumbUpView = root.findViewWithTag<ImageView>("iv_thumb_up")
        thumbUpCountView = root.findViewWithTag<TextView>("tv_thumb_up_count")
        thumbUpAnimView = root.findViewWithTag<View>("anim_thumb_up")
        thumbUpAnimView = root.findViewWithTag<View>("anim_thumb_up")
        tagView = root.findViewWithTag<TextView>("tv_tag")
        expandTimeView = root.findViewWithTag<TextView>("tv_expand_time")
    }

    override fun bindItem(position: Int, itemData: FlatCommentBean<CommentBean.Reply>?) {
        // A null item or a null value returns early and leaves the previous binding on screen.
        if (itemData == null) {
            return
        }
        val item = itemData.value ?: return
        flatBean = itemData
        replyBean = item
        initialSize = itemData.initialSize
        replyBean?.let { reply ->
            userNameView?.text = reply.owner.nickname
            avatarView?.let { imageView ->
                UnifiedImplementsFactory.imageLoader.loadImage(reply.owner.avatarUrl, imageView)
            }
            val parentOwner = item.parentReply?.owner
            var weatherTips = ""
            // Replies to another reply get a prefix made of the reply string and the parent
            // owner's nickname, followed by ": ".
            if (item != null && parentOwner != null) {
                val text = context.getString(R.string.txt_reply)
                weatherTips = "$text ${parentOwner.nickname}: "
            }

            val text = weatherTips + reply.content
            val checkIn = RelativeTimeFormatter.formatRelativeTime(reply.postAt, context)
            bindTimeContent(checkIn, text.length + 1, text)
            // When folding is disabled, the full text is shown with no expand label handling.
            if (isContentFoldEnabled()) {
                applyContentFold(text)
            }

            val morePageVisibility = if (itemData.hasMoreReply) View.VISIBLE else View.GONE
            showMoreView?.visibility = morePageVisibility
            showMoreButton?.visibility = morePageVisibility

            if (itemData.hasMoreReply) {
                showMoreView?.also {
                    // Uses the controller's text for this comment, or "Load more..." when there is
                    // none.
                    it.text = controller?.getCommentContent(reply.commentId) ?: "Load more..."
                }
            }

            thumbUpCountView?.text = reply.thumbupCount.toString()
            // When isThumbUp is null, the selected state from the previous binding is left
            // unchanged.
            reply.isThumbUp?.let {
                thumbUpView?.isSelected = it
                thumbUpCountView?.isSelected = it
            }

            controller?.setTagView(reply.tag, tagView)
            controller?.bindTag(reply.id, reply.tag, tagView)
            // A null image list is bound as an empty array.
            bindImageList(imageContainer, reply.imageList ?: ArrayList<String>().toTypedArray())
        }

        bindPosition(position)
    }

    fun applyContentFold(content: String) {
        // maxLines is applied before the check so the layout reflects the folded height.
        contentView?.maxLines = getMaxContentLines()
        val tvContent = contentView ?: return
        // 如果布局完成才更新lineCount
        if (tvContent.lineCount != 0) {
            updateFoldState(tvContent.lineCount)
        } else {
            tvContent.post { checkLineCountAndFold(tvContent, content, this) }
        }
    }

    override fun bindTimeContent(time: String?, timeIndex: Int, content: String) {
        // Stores the text as the source for later re-layouts. timeIndex is not used here.
        this.content = content
        contentView?.text = content
        expandTimeView?.text = time
        this.time = time ?: ""
    }

    fun applyExpandType(targetExpandType: UnifiedExpandType) {
        when (targetExpandType) {
            UnifiedExpandType.EXPANDED -> {
                expandView?.let {
                    it.text = context.getString(R.string.txt_fold)
                }
                // Removes the line limit so the whole text can show.
                contentView?.maxLines = Int.MAX_VALUE
                expandType = UnifiedExpandType.EXPANDED
                contentView?.lineCount
                refreshContentLayout()
                expandView?.visibility = View.VISIBLE
            }
            UnifiedExpandType.FOLDED -> {
                expandView?.text = context.getString(R.string.txt_expand)
                contentView?.maxLines = getMaxContentLines()
                expandType = UnifiedExpandType.FOLDED
                refreshContentLayout()
                expandView?.visibility = View.VISIBLE
            }
            else -> {
                // DEFAULT only hides the label and records the state; it does not change maxLines.
                expandView?.visibility = View.GONE
                expandType = UnifiedExpandType.DEFAULT
            }
        }
        // Writes the result back so the next bind of this item restores the same state.
        flatBean?.expandType = expandType
    }

    override fun <T : BaseEvent> clearEvent(eventType: Class<T>) {
        // Posts an event of the given type on the controller's bus key; with no controller,
        // nothing is posted.
        controller?.let { controller ->
            val privateBusKey = controller.mPrivateBusKey
            val eventData = EventData.obtain().apply {
                // Only ReplyContentClickStats carries a payload: the reply's id under "commentId",
                // its content, and its commentId under "replyId".
                if (eventType == ReplyContentClickStats::class.java) {
                    put("isReply", true)
                    put("commentId", replyBean?.id ?: "")
                    put("commentContent", replyBean?.content ?: "")
                    put("replyId", replyBean?.commentId ?: "")
                }
            }
            EventBus.postKeyed(privateBusKey, eventType, eventData)
        }
    }
    // endregion

}
