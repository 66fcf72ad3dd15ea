/*
 * Drives a RecyclerView of user messages (likes, comments, replies and follow posts), with an
 * optional assistant row first and an optional end row last. setData and addData turn raw Message
 * objects into MessageBean rows through appendMessages. That method marks each message read or
 * unread by comparing its numeric ID with lastOffset, and inserts one divider row where unread
 * messages give way to read ones. getItemViewType reads each row's uiStyle, and onCreateViewHolder
 * picks a holder to match. onBindViewHolder fills message rows through helpers that choose heads,
 * icons, text and margins, and the holders report taps through MessageAdapterCallback.
 */
package com.heytap.yoli.mine.information.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.garberex.component.responsiveui.ResponsiveUIModel
import com.garberex.component.responsiveui.window.WindowWidthSizeClass
import com.heytap.common.utils.getDp
import com.heytap.mid_kit.common.message.sdk.bean.ActionType
import com.heytap.mid_kit.common.message.sdk.bean.Message
import com.heytap.mid_kit.common.message.sdk.bean.ObjectType
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.component.utils.FormatUtils
import com.heytap.yoli.component.utils.SourceNameHelper
import com.heytap.yoli.component.utils.getModelWindowWidthSizeClass
import com.heytap.yoli.mine.information.viewmodel.bean.MessageBean
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineMsglibItemAssistantBinding
import com.heytap.yoli.plugin.mine.databinding.YoliMineMsglibItemMsgBinding
import app.log4.YoliLog
import app.pref.PrefsHelper
import com.heytap.yoli.mine.utils.DateUtils
import java.util.Date

/**
 * lifecycleOwner is handed to AbsExposedAdapter. When responsiveUIModel is null, row padding is
 * never adjusted.
 */
class MyMessageAdapter(
    val itemClickCallback: MessageAdapterCallback,
    lifecycleOwner: LifecycleOwner,
    val responsiveUIModel: ResponsiveUIModel?
) :
    AbsExposedAdapter<MessageBean, RecyclerView.ViewHolder>(lifecycleOwner) {
    /**
     * Positions passed to these callbacks are the holder's adapterPosition at tap time, used
     * directly as an index into messages.
     */
    interface MessageAdapterCallback {
        fun onUserClick(messageBean: MessageBean,position: Int)
        fun onMessageClick(messageBean: MessageBean, position: Int)
        fun onAssistantClick()
    }

    /**
     * When true, getItemCount reports one extra row after the messages, drawn as the end footer.
     * It has no effect while messages is empty.
     */
    private var showEnd = false
    /**
     * Holds every row except the footer, including assistant and divider entries, so list indexes
     * equal adapter positions.
     */
    private val messages: MutableList<MessageBean> = ArrayList<MessageBean>()

    /**
     * Tracks divider placement across appendMessages calls. UNKNOWN means no message has been seen
     * yet. MAYBE means the first message was unread. NO means the first message was read, so no
     * divider will be added. YES means the divider has already been added.
     */
    private var driverStatus = DriverStatus.UNKNOWN

    // 没点进去时看到的最新消息ID,一页消息中，未读消息开始的地方
    private var lastOffset = ""


    companion object {
        const val TAG = "MyMessageAdapter"

        /**
         * Row kinds stored in MessageBean.uiStyle; divider rows have no branch of their own in
         * onCreateViewHolder and get the fallback layout.
         */
        const val TYPE_MESSAGE = 0
        const val TYPE_END = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_ASSISTANT = 3

        /**
         * Keys returned by getMessageType and matched in getContentText and getPreviewText.
         */
        private const val VIDEO_LIKE = "videoLike"
        private const val VIDEO_COMMENT = "videoComment"
        private const val COMMENT_LIKE = "commentLike"
        private const val COMMENT_REPLY = "commentReply"
        private const val FOLLOW_POST = "followPost"
    }


    inner class MyMessageHolder(val binding: YoliMineMsglibItemMsgBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each listener reads adapterPosition when tapped, so a recycled holder reports its
         * current row. Both the head icon and the name route to onUserClick.
         */
        init {
            binding.itemHeadIcon.setOnClickListener {
                itemClickCallback.onUserClick(messages[adapterPosition],adapterPosition)
            }
            binding.name.setOnClickListener {
                itemClickCallback.onUserClick(messages[adapterPosition],adapterPosition)
            }
            binding.messageContainer.setOnClickListener {
                itemClickCallback.onMessageClick(messages[adapterPosition], adapterPosition)
            }
        }

    }

    inner class AssistantHolder(val binding: YoliMineMsglibItemAssistantBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.assistantBtn.setOnClickListener {
            itemClickCallback.onAssistantClick()
            }
        }

    }

    inner class NoMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * With 5 rows and showEnd set, itemCount is 6, so position 5 gives TYPE_END. Without showEnd,
     * every position returns the row's own uiStyle.
     */
    override fun getItemViewType(position: Int): Int {
        val more = position >= itemCount - 1 && showEnd
        if (more) {
            return TYPE_END
        }
        return messages[position].uiStyle
    }

    /**
     * Falls back to the default drawable when the image URL is empty. Resource content type 2 gets
     * 12dp end margins on the name count and content; every other type gets 42dp.
     */
    private fun applyRightPicLayout(holder: MyMessageHolder, bean: MessageBean){
        if (TextUtils.isEmpty(bean.getResourceImage())) {
            holder.binding.itemRightPic.setImageResource(R.drawable.icon_msg_default)
        } else {
            holder.binding.itemRightPic.setImageUrl(bean.getResourceImage())
        }
        val nameCountParams =
            holder.binding.nameCount.layoutParams as ConstraintLayout.LayoutParams
        val contentParams =
            holder.binding.content.layoutParams as ConstraintLayout.LayoutParams
        if (bean.getResourceContentType() == 2) {
            nameCountParams.marginEnd = 12.getDp()
            contentParams.marginEnd = 12.getDp()
        } else {
            nameCountParams.marginEnd = 42.getDp()
            contentParams.marginEnd = 42.getDp()
        }
    }

    /**
     * Sets left and right padding from the window width class: Compact gives 16dp, Medium 24dp and
     * Expanded 40dp. Top and bottom padding are kept. Any other class, a null model or a null view
     * leaves the padding untouched.
     */
    private fun applyResponsivePadding(view: View?) {
        view?.let { v ->
            responsiveUIModel?.let {
                val wwsc = it.getModelWindowWidthSizeClass()
                if (wwsc == WindowWidthSizeClass.Compact) {
                    v.setPadding(16.getDp(), v.paddingTop, 16.getDp(), v.paddingBottom)
                } else if (wwsc == WindowWidthSizeClass.Medium) {
                    v.setPadding(24.getDp(), v.paddingTop, 24.getDp(), v.paddingBottom)
                } else if (wwsc == WindowWidthSizeClass.Expanded) {
                    v.setPadding(40.getDp(), v.paddingTop, 40.getDp(), v.paddingBottom)
                }
            }
        }
    }

    /**
     * COMMENT maps to the rectangle icon and UP to the triangle icon. Any other action, including
     * a null message, also gets the rectangle icon.
     */
    private fun getPraiseIconRes(bean: MessageBean): Int {
        return when (val actionType = bean.message?.actionType) {
            ActionType.COMMENT.actionType -> R.drawable.icon_rectangle_praise
            ActionType.UP.actionType -> R.drawable.icon_triangle_praise
            else -> R.drawable.icon_rectangle_praise
        }
    }

    /**
     * COMMENT on a REPLY object shows the reply label, any other COMMENT shows the comment label,
     * and UP shows the like label. Unknown actions and null messages fall back to the comment
     * label.
     */
    private fun getTypeNameRes(bean: MessageBean): Int {
        return when (bean.message?.actionType) {
            ActionType.COMMENT.actionType -> if (bean.message?.objectType == ObjectType.REPLY.type) R.string.type_my_reply else R.string.type_my_comment
            ActionType.UP.actionType -> R.string.type_my_like
            else -> R.string.type_my_comment
        }
    }

    /**
     * Builds the main line as a type label plus detail. For example, a VIDEO_LIKE with status 1
     * and title "A" gives the like label followed by 《A》. Any other status puts the deleted label
     * inside 《》 instead. For FOLLOW_POST with status 1 and an empty title, an empty image gives
     * the deleted label, but a present image gives an empty string. COMMENT_LIKE falls to the last
     * branch. A null message yields "".
     */
    private fun getContentText(bean: MessageBean, context: Context): String {
        val message = bean.message ?: return ""

        when (getMessageType(message)) {
            VIDEO_LIKE -> {
                return if (message.resourceInfo?.status == 1) {
                    if (!TextUtils.isEmpty(bean.getResourceTitle())){
                        "${context.getString(R.string.user_type_like)}《${bean.getResourceTitle()}》"
                    }else{
                        context.getString(R.string.user_type_like)
                    }
                } else {
                    context.getString(R.string.user_type_like) + "《${context.getString(R.string.message_video_deleted)}》"
                }
            }
            VIDEO_COMMENT -> return context.getString(R.string.user_type_comment) + message.actionContent
            COMMENT_REPLY -> return context.getString(R.string.user_type_reply) + message.actionContent
            FOLLOW_POST -> {
                return if (message.resourceInfo?.status == 1) {
                    if (!TextUtils.isEmpty(bean.getResourceTitle())) {
                        bean.getResourceTitle().toString()
                    } else if (TextUtils.isEmpty(bean.getResourceImage())) {
                        context.getString(R.string.message_video_deleted)
                    } else {
                        ""
                    }
                } else {
                    context.getString(R.string.message_video_deleted)
                }
            }
            else -> return context.getString(R.string.user_type_like_comment) + message.objectContent
        }
    }


    /**
     * Uses the push title when it is non-empty; a null push, a null title or an empty title all
     * give the fixed fallback text.
     */
    private fun getPushTitle(bean: MessageBean): String {
        val push = bean.push
        val title = push?.title
        return title.takeIf { !it.isNullOrEmpty() } ?: "暂无消息"
    }

    /**
     * A count of zero or less shows the play_count string; a positive count is formatted with a
     * suffix by FormatUtils.
     */
    private fun getViewCountText(context: Context, bean: MessageBean): String {
        return if (bean.getResourceViewCnt() <= 0) {
            context.getString(R.string.play_count)
        } else FormatUtils.formatCountWithSuffix(bean.getResourceViewCnt().toLong())
    }

    /**
     * A bean without a message is never a notification.
     */
    private fun isNotification(bean: MessageBean): Boolean {
        val message = bean.message ?: return false

        return message.actionType == ActionType.NOTIFICATION.actionType
    }


    /**
     * COMMENT on a COMMENT or REPLY object maps to COMMENT_REPLY, and COMMENT on anything else
     * maps to VIDEO_COMMENT. UP on a RESOURCE maps to VIDEO_LIKE, and UP on anything else maps to
     * COMMENT_LIKE. NOTIFICATION maps to FOLLOW_POST, and unknown actions map to VIDEO_COMMENT.
     */
    fun getMessageType(message: Message): String {
        return when (message.actionType) {
            ActionType.COMMENT.actionType -> when (message.objectType) {
                ObjectType.COMMENT.type -> COMMENT_REPLY
                ObjectType.REPLY.type -> COMMENT_REPLY
                ObjectType.RESOURCE.type -> VIDEO_COMMENT
                else -> VIDEO_COMMENT
            }
            ActionType.UP.actionType -> if (message.objectType == ObjectType.RESOURCE.type) VIDEO_LIKE else COMMENT_LIKE
            ActionType.NOTIFICATION.actionType -> FOLLOW_POST
            else -> VIDEO_COMMENT
        }
    }

    /**
     * Gives the bare text without type labels. Likes and follow posts show the resource title only
     * when status is 1, and otherwise "". Comments and replies show actionContent, and
     * COMMENT_LIKE shows objectContent.
     */
    fun getPreviewText(messageBean: MessageBean): String {
        val message = messageBean.message ?: return ""

        return when (getMessageType(message)) {
            VIDEO_LIKE -> {
                if (message.resourceInfo?.status == 1) {
                    return if (!TextUtils.isEmpty(messageBean.getResourceTitle())){
                        messageBean.getResourceTitle().toString()
                    }else{
                        ""
                    }
                } else {
                    ""
                }
            }
            VIDEO_COMMENT, COMMENT_REPLY -> {
                return message.actionContent.toString()
            }
            FOLLOW_POST -> {
                if (message.resourceInfo?.status == 1) {
                    if (!TextUtils.isEmpty(messageBean.getResourceTitle())) {
                        messageBean.getResourceTitle().toString()
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            }
            else ->{
                message.objectContent.toString()
            }
        }
    }

    /**
     * Chooses one of three head layouts from aggregateSize and always sets the red unread dot from
     * message.read.
     */
    @SuppressLint("SetTextI18n")
    private fun bindAggregateHeads(
        bean: MessageBean,
        holder: MyMessageHolder,
        context: Context
    ) {
        bean.message?.let { message ->
            val bottomMargin = 2.getDp()
            val params = holder.binding.iconRed.layoutParams as RelativeLayout.LayoutParams
            val aggregateSize = message.aggregateSize
            when {
                // Shows three stacked avatars from user entries 0 to 2 plus a badge for the
                // remaining users, capped at 99. For example, a size of 5 gives "2", and a size of
                // 150 gives 147, which is capped to 99.
                message.aggregateSize >= 4 -> {
                    holder.binding.itemHeadIcon.visibility = View.GONE
                    holder.binding.rlMoreHead.visibility = View.VISIBLE
                    holder.binding.rlThreeHead.visibility = View.GONE
                    holder.binding.rlNumHead.visibility = View.VISIBLE

                    var num = aggregateSize - 3
                    if (num > 99) num = 99
                    holder.binding.moreHead4.text = "$num"
                    holder.binding.name.text = bean.getUserData(0).name
                    holder.binding.nameCount.text =
                        context.getString(R.string.message_more_users, aggregateSize)
                    holder.binding.moreHead1.setImageUrl(bean.getUserData(0).avatar)
                    holder.binding.moreHead2.setImageUrl(bean.getUserData(1).avatar)
                    holder.binding.moreHead3.setImageUrl(bean.getUserData(2).avatar)
                    params.setMargins(0, 0, 0, 0)
                }
                // Exactly three users shows the three-avatar stack without the count badge.
                message.aggregateSize == 3 -> {
                    holder.binding.itemHeadIcon.visibility = View.GONE
                    holder.binding.rlMoreHead.visibility = View.VISIBLE
                    holder.binding.rlThreeHead.visibility = View.VISIBLE
                    holder.binding.rlNumHead.visibility = View.GONE
                    holder.binding.name.text = bean.getUserData(0).name
                    holder.binding.nameCount.text =
                        context.getString(R.string.message_more_users, message.aggregateSize)
                    holder.binding.threeHead1.setImageUrl(bean.getUserData(0).avatar)
                    holder.binding.threeHead2.setImageUrl(bean.getUserData(1).avatar)
                    holder.binding.threeHead3.setImageUrl(bean.getUserData(2).avatar)
                    params.setMargins(0, 0, 0, 0)
                }
                else -> {
                    val user = bean.getUserData(0)
                    holder.binding.itemHeadIcon.visibility = View.VISIBLE
                    holder.binding.rlMoreHead.visibility = View.GONE
                    holder.binding.name.text = user.name
                    if (isNotification(bean)) {
                        holder.binding.nameCount.text =
                            context.getString(R.string.message_video_notification)
                    } else {
                        holder.binding.nameCount.text = ""
                    }
                    holder.binding.itemHeadIcon.setImageUrl(user.avatar)
                    params.setMargins(0, 0, bottomMargin, bottomMargin)
                }
            }
            // read is set by appendMessages, so the dot reflects the lastOffset comparison.
            holder.binding.iconRed.visibility = if (message.read == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Overwrites each message's read flag with the lastOffset comparison, then places the divider.
     * For example, with lastOffset 100 and IDs 105, 103, 99 and 98, the read flags are 0, 0, 1 and
     * 1. The status moves to MAYBE at 105, and the divider goes in just before 99 with the status
     * set to YES. If the first ID were 99, the status would be NO and no divider would ever
     * appear.
     */
    private fun appendMessages(list: List<Message>) {
        for (message in list) {
            if (isNewerMessage(message.messageId, lastOffset)) {
                message.read = 0
            } else {
                message.read = 1
            }
            if (driverStatus === DriverStatus.UNKNOWN) {
                driverStatus = if (message.read == 0) DriverStatus.MAYBE else DriverStatus.NO
            } else if (driverStatus === DriverStatus.MAYBE && message.read != 0) {
                //消息中已读消息之前需要分割
                driverStatus = DriverStatus.YES
                messages.add(MessageBean(null, TYPE_DIVIDER))
            }
            messages.add(MessageBean(message, TYPE_MESSAGE))
        }
    }

    //判断消息ID是否比上次的偏移更新（即未读）
    private fun isNewerMessage(messageID: String?, lastOffset: String?): Boolean {
        // Strictly greater counts as unread, so an ID equal to lastOffset is read. If either value
        // fails to parse as a Long (null, empty or non-numeric), the failure is logged and the
        // message is treated as read.
        val nowID: Long
        val lastID: Long
        try {
            nowID = java.lang.Long.parseLong(messageID)
            lastID = java.lang.Long.parseLong(lastOffset)
        } catch (e: Exception) {
            YoliLog.error(TAG, "messageIsRead " + e)
            return false
        }
        return nowID > lastID
    }


    enum class DriverStatus {
        UNKNOWN, MAYBE, NO, YES
    }

    /**
     * A non-null list replaces all rows: it stores the offset, puts the optional assistant row at
     * position 0, then appends the messages. A null list with a push message leaves only the
     * assistant row. With both null, nothing changes. Every path that changes rows refreshes the
     * whole list.
     */
    fun setData(list: List<Message>?, lastOffset: String, message: VideoPushMessage? = null) {
        if (list != null) {
            messages.clear()
            this.lastOffset = lastOffset
            message?.let {
                messages.add(MessageBean(null, TYPE_ASSISTANT, message))
            }
            appendMessages(list)
            notifyDataSetChanged()
        }else if(message!=null){
            messages.clear()
            messages.add(MessageBean(null, TYPE_ASSISTANT, message))
            notifyDataSetChanged()
        }
    }

    /**
     * Appends without clearing, comparing against the lastOffset from the most recent setData. The
     * inserted count is the change in itemCount, which includes any divider added. For example, 10
     * rows plus 5 messages and a divider inserts 6 rows at index 10.
     */
    fun addData(list: List<Message>) {
        val oldSize: Int = messages.size
        val oldCount = itemCount
        appendMessages(list)
        val index = oldSize
        notifyItemRangeInserted(index, itemCount - oldCount)
    }

    /**
     * Replaces row 0 only when it is the assistant row. An empty list or a first row of another
     * kind leaves everything unchanged, and getItem returns null for a divider at row 0.
     */
    fun updatePushMessage(newVideoPushMessage: VideoPushMessage) {
        if(messages.size == 0) return
        getItem(0)?.let {
             if (it.uiStyle!=TYPE_ASSISTANT) {
                return
             }
            messages[0] = MessageBean(null, TYPE_ASSISTANT, newVideoPushMessage)
            notifyItemChanged(0)
        }
    }

    /**
     * An empty list reports zero rows even with showEnd, so the footer never appears alone.
     */
    override fun getItemCount(): Int {
        return if (messages.size == 0) {
            0
        } else return if (!showEnd) {
            messages.size
        } else messages.size + 1
    }

    /**
     * Returns null for out-of-range positions, which include the footer position, and for divider
     * rows.
     */
    override fun getItem(position: Int): MessageBean? {
        return if (position < 0 || position >= messages.size) {
            null
        } else if (messages[position].uiStyle == TYPE_DIVIDER) {
            null
        } else {
            messages[position]
        }
    }


    /**
     * Binds only when the holder kind matches the row's uiStyle; footer and divider rows receive
     * no binding. A missing createTime falls back to the current time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyMessageHolder && messages[position].uiStyle == TYPE_MESSAGE) {
            applyResponsivePadding(holder.binding.messageContainer)
            val bean = messages[position]
            val context = holder.itemView.context

            // 1) 聚合头像与未读点
            bindAggregateHeads(bean, holder, context)

            // 2) 通知/普通消息切换
            val notify = isNotification(bean)
            // Notification rows show a push time and view count in place of the praise icon and
            // type label.
            if (notify) {
                holder.binding.msgLayout.visibility = View.GONE
                holder.binding.notificationLayout.visibility = View.VISIBLE
                holder.binding.pushTime.text = DateUtils.getFriendlyTime(
                    context,
                        Date(bean.message?.createTime?: System.currentTimeMillis())
                )
                holder.binding.viewCnt.text = getViewCountText(context, bean)
            } else {
                holder.binding.msgLayout.visibility = View.VISIBLE
                holder.binding.notificationLayout.visibility = View.GONE
                holder.binding.iconPraise.setImageResource(getPraiseIconRes(bean))
                holder.binding.typeName.setText(getTypeNameRes(bean))
                holder.binding.time.text =  DateUtils.getFriendlyTime(
                    context,
                    Date(bean.message?.createTime?: System.currentTimeMillis())
                )
            }

            // 3) 内容与右侧图片
            holder.binding.content.text = getContentText(bean, context)
            // Runs after the text is set and adjusts the right image and the end margins for this
            // bean.
            applyRightPicLayout(holder, bean)
        } else if (holder is AssistantHolder && messages[position].uiStyle == TYPE_ASSISTANT) {
            // The badge shows the sum of the two PrefsHelper counts. A sum above 999 shows "···",
            // a positive sum shows the number, and zero or less hides the badge. For example, 600
            // + 500 = 1100 shows "···".
            applyResponsivePadding(holder.binding.assistantBtn)
            val bean = messages[position]
            holder.binding.assistantTitle.text = SourceNameHelper.getSourceLabel(holder.itemView.context)
            holder.binding.assistantContent.text = getPushTitle(bean)
            if(PrefsHelper.getAssistantMsgCount() + PrefsHelper.getAssistantMsgCountInterface() > 0){
                holder.binding.numTipTv.visibility = View.VISIBLE
                holder.binding.numTipTv.setPointMode(2)
                holder.binding.numTipTv.setPointText(
                    if(PrefsHelper.getAssistantMsgCount() + PrefsHelper.getAssistantMsgCountInterface() > 999){
                        "···"
                    }else{
                        "${PrefsHelper.getAssistantMsgCount() + PrefsHelper.getAssistantMsgCountInterface()}"
                    }

                )
            }else{
                holder.binding.numTipTv.visibility = View.GONE
            }
        }
    }

    /**
     * The end layout is used only for TYPE_END while showEnd is set. Divider rows and any other
     * unknown view type fall through to the error layout, also held in a NoMoreHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (TYPE_END == viewType && showEnd) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.yoli_mine_load_complete_layout, parent, false)
            return NoMoreHolder(view)
        } else if (viewType == TYPE_MESSAGE) {
            val binding = YoliMineMsglibItemMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyMessageHolder(binding)
        } else if (TYPE_ASSISTANT == viewType) {
            val binding = YoliMineMsglibItemAssistantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AssistantHolder(binding)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.yoli_mine_load_complete_one_error_layout, parent, false)
            return NoMoreHolder(view)
        }
    }

    /**
     * Only stores the flag and sends no notification, so the row count changes on the next
     * refresh.
     */
    fun isShowEnd(showEnd: Boolean) {
        this.showEnd = showEnd
    }
}
