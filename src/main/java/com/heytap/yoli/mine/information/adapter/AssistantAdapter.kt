/*
 * Shows assistant push messages as text or image rows, chosen per message by its appPushStyle,
 * with a trailing no-more row when showEnd is set. Holders look up their message in the shared
 * dataList by adapter position at click time. Normal taps go to itemClickCallback. In select mode,
 * checkbox taps are stored on the message's isChecked flag and reported to the ItemCheckListener.
 * setSelectMode rebinds the rows so checkboxes appear or hide, and the checked-message queries and
 * removals then work from those flags in dataList. exposeItem lets a caller mark a row's message
 * as exposed.
 */
package com.heytap.yoli.mine.information.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickListener
import com.heytap.yoli.commoninterface.push.viewmodel.bean.AppPushStyle
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.DateUtils2
import com.heytap.yoli.component.utils.ListUtils
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineMsglibItemAssistantMsgBinding
import com.heytap.yoli.plugin.mine.databinding.YoliMineMsglibItemAssistantPicBinding

/**
 * Row types and selection state live here, while storage, inflater and the footer holder come from
 * BaseMessageAdapter.
 */
class AssistantAdapter(
    context: Context,
    itemClickCallback: ClickListener<VideoPushMessage>,
    lifecycleOwner: LifecycleOwner
) : BaseMessageAdapter<VideoPushMessage>(context, itemClickCallback, lifecycleOwner) {

    /**
     * These values differ from the base types 0 and 1, and any other style falls back to the base
     * item type, which onCreateViewHolder turns into the no-more row.
     */
    private val textViewType = 11
    private val imageViewType = 12

    /**
     * While true, checkboxes show on each bound row and taps on the message body are ignored.
     */
    private var selectMode = false
    /**
     * This stays null until setOnItemCheckListener is called; checkbox taps still update the
     * message without it.
     */
    private var checkListener: ItemCheckListener? = null

    // Only marks the message as exposed; the URL checks have no further effect.
    private fun reportExposure(
        position: Int,
        data: VideoPushMessage,
        fromUser: Boolean,
        isMsgItem: Boolean
    ) {
        if (isMsgItem) {
            data.url?.length
        } else {
            if (!data.url.isNullOrEmpty()) {
                val uri = Uri.parse(data.url)
                if (uri.path == "/yoli/short_video" || uri.path == "/yoli/small_video") {
                    uri.getQueryParameter("id")
                }
            }
        }
        // Only an automatic exposure (fromUser false, as from exposeItem) sets the flag, and only
        // once; clicks pass fromUser true and leave it unchanged.
        if (!fromUser && !data.exposed) {
            data.exposed = true
        }
    }


    /**
     * Text row holder: listeners are set once in init and resolve the message at click time, so a
     * recycled holder acts on the row it currently shows.
     */
    inner class MsgHolder(override val bind: YoliMineMsglibItemAssistantMsgBinding) :
        BaseHolder<YoliMineMsglibItemAssistantMsgBinding>(bind), View.OnClickListener {

        init {
            bind.msgContainer.setOnClickListener(this)
            bind.cbCheck.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            v ?: return
            val position = adapterPosition
            // Reads dataList by adapterPosition; a click arriving after the holder is detached
            // (position -1) is ignored.
            if (!ListUtils.isValidIndex(this@AssistantAdapter.dataList, position)) return
            val msg = this@AssistantAdapter.dataList[position]
            when (v.id) {
                R.id.msg_container -> {
                    // In select mode a body tap neither opens the message nor reports it.
                    if (selectMode) {
                        return
                    }
                    itemClickCallback.onClick(v, msg, position)
                    reportExposure(position, msg, true, true)
                }
                R.id.cb_check -> {
                    // Copies the checkbox state at click time onto the message, so later binds
                    // (which set cbCheck from data.isChecked) and getCheckedMessages see it.
                    val checked = bind.cbCheck.isChecked
                    msg.isChecked = checked
                    bind.cbCheck.isChecked = checked
                    checkListener?.onItemChecked(msg)
                }
            }
        }
    }

    /**
     * Image row holder with the same click rules as MsgHolder, except that it reports with
     * isMsgItem false.
     */
    inner class PicHolder(override val bind: YoliMineMsglibItemAssistantPicBinding) :
        BaseHolder<YoliMineMsglibItemAssistantPicBinding>(bind), View.OnClickListener {

        init {
            bind.msgContainer.setOnClickListener(this)
            bind.cbCheck.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            v ?: return
            val position = adapterPosition
            if (!ListUtils.isValidIndex(this@AssistantAdapter.dataList, position)) return
            val msg = this@AssistantAdapter.dataList[position]
            when (v.id) {
                R.id.msg_container -> {
                    if (selectMode) {
                        return
                    }
                    itemClickCallback.onClick(v, dataList[position], position)
                    reportExposure(position, dataList[position], true, false)
                }
                R.id.cb_check -> {
                    val checked = bind.cbCheck.isChecked
                    msg.isChecked = checked
                    bind.cbCheck.isChecked = checked
                    checkListener?.onItemChecked(msg)
                }
            }
        }
    }

    /**
     * Rows without a url hide the divider and the details label.
     */
    private fun bindMsgHolder(data: VideoPushMessage, holder: MsgHolder, position: Int) {
        holder.bind.apply {
            msgTv.text = data.content
            divider.visibility = if (TextUtils.isEmpty(data.url)) View.GONE else View.VISIBLE
            showDetailTv.visibility = if (TextUtils.isEmpty(data.url)) View.GONE else View.VISIBLE
            timeTv.text = DateUtils2.formatTime(data.receiveTime)
            // Checkbox visibility follows selectMode at bind time, which is why setSelectMode has
            // to rebind the rows.
            cbCheck.visibility = if (selectMode) View.VISIBLE else View.GONE
            cbCheck.isChecked = data.isChecked
        }
    }

    private fun bindPicHolder(data: VideoPushMessage, holder: PicHolder, position: Int) {
        holder.bind.apply {
            titleTv.text = data.title
            contentTv.text = data.content
            coverImg.setImageUrl(data.appPushImageUrl)
            if (data.avatar.hasText()) {
                avatarImg.setImageUrl(data.avatar)
            }
            timeTv.text = DateUtils2.formatTime(data.receiveTime)
            // The play icon shows only when the url's path is one of the two video paths. For
            // example, a url with path /yoli/short_video shows it, while an empty url or any other
            // path hides it.
            playImg.visibility = if (TextUtils.isEmpty(data.url)) {
                View.GONE
            } else {
                val uri = Uri.parse(data.url)
                if (uri.path == "/yoli/short_video" || uri.path == "/yoli/small_video") View.VISIBLE else View.GONE
            }
            cbCheck.visibility = if (selectMode) View.VISIBLE else View.GONE
            cbCheck.isChecked = data.isChecked
        }
    }

    /**
     * Leaving select mode clears the checks through setAllChecked, which does the rebind; entering
     * it rebinds directly so the checkboxes appear.
     */
    fun setSelectMode(isSelect: Boolean) {
        selectMode = isSelect
        if (!selectMode) {
            setAllChecked(false)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Dispatches on the same type that getItemViewType gave onCreateViewHolder, so each cast
     * matches the holder that was created; footer rows and rows with an unknown style are left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            textViewType -> {
                bindMsgHolder(dataList[position], holder as MsgHolder, position)
            }
            imageViewType -> {
                bindPicHolder(dataList[position], holder as PicHolder, position)
            }
            else -> {

            }
        }
    }

    /**
     * With showEnd set and 3 messages, getItemCount is 4 and position 3 falls past dataList. It
     * returns the base item type, so onCreateViewHolder builds the no-more row; a message with an
     * unknown style takes the same path.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= dataList.size) {
            return getItemType()
        }
        return when (dataList[position].appPushStyle) {
            AppPushStyle.TEXT.style -> textViewType
            AppPushStyle.IMAGE.style -> imageViewType
            else -> getItemType()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            imageViewType -> {
                return PicHolder(
                    YoliMineMsglibItemAssistantPicBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            textViewType -> {
                return MsgHolder(
                    YoliMineMsglibItemAssistantMsgBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> {
                return createNoMoreHolder(parent)
            }
        }
    }

    /**
     * Out-of-range positions, including the footer, are ignored, and the row's view type decides
     * which branch reportExposure takes.
     */
    fun exposeItem(position: Int) {
        if (position < 0 || position >= dataList.size) {
            return
        }
        reportExposure(position, dataList[position], false, getItemViewType(position) == textViewType)
    }

    /**
     * The result keeps dataList order and is a separate list, so later adds or removals on
     * dataList do not change it.
     */
    fun getCheckedMessages(): List<VideoPushMessage> {
        val checkedData = ArrayList<VideoPushMessage>()
        dataList.forEach {
            if (it.isChecked) {
                checkedData.add(it)
            }
        }
        return checkedData
    }

    /**
     * Returns null for the footer position or any index outside dataList.
     */
    override fun getItem(position: Int): VideoPushMessage? {
        if (!ListUtils.isValidIndex(dataList, position)) {
            return null
        }
        return dataList[position]
    }

    /**
     * Drops each dataList element contained in list, then rebinds all rows.
     */
    fun removeMessages(list: List<VideoPushMessage>) {
        dataList.removeAll(list)
        notifyDataSetChanged()
    }

    /**
     * An empty list is left alone and nothing is rebound.
     */
    fun setAllChecked(isChecked: Boolean) {
        if (dataList.size > 0) {
            dataList.forEach {
                it.isChecked = isChecked
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Overrides the base rule: the extra footer row depends on showEnd rather than on whether data
     * exists, so with showEnd true and no messages there is one row.
     */
    override fun getItemCount(): Int {
        return if (showEnd) dataList.size + 1 else dataList.size
    }

    /**
     * Called on each checkbox tap, after the message's isChecked has been updated.
     */
    interface ItemCheckListener {
        fun onItemChecked(data: VideoPushMessage)
    }

    fun setOnItemCheckListener(listener: ItemCheckListener) {
        this.checkListener = listener
    }

    /**
     * Compares the checked count with the dataList size, so an empty list gives 0 == 0 and reports
     * true.
     */
    fun isAllChecked(): Boolean {
        return getCheckedMessages().size == this.dataList.size
    }
}
