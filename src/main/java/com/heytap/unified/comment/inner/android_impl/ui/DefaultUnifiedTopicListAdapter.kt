/*
 * Feeds a RecyclerView a list of topics followed by one footer row. setData replaces the topics
 * and refreshes the list. getItemCount and getItemViewType put the footer at the position just
 * after the last topic, and onCreateViewHolder builds the holder for that type. onBindViewHolder
 * fills each topic row with its image, title, count, first tag, click handler and colours. A
 * shared dark-mode flag, changed through setDarkMode, picks the placeholder, backgrounds and text
 * colours at bind time.
 */
package com.heytap.unified.comment.inner.android_impl.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.heytap.unified.comment.base.common.TopicBean
import com.heytap.unified.comment.base.common.imageloader.IImageLoader
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.utils.NumUtils

/**
 * 话题列表数据适配器
 */
internal open class DefaultUnifiedTopicListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * setData clears this list and copies the caller's items into it, so later changes to the
     * caller's list stay hidden until setData is called again.
     */
    private val topics = mutableListOf<TopicBean>()
    /**
     * Stays null until setOnItemClickListener is called, and clicks do nothing while it is null.
     */
    private var itemClickListener: ((TopicBean) -> Unit)? = null

    private var isDark: Boolean = false
    /**
     * Colours are applied only while binding, so notifyDataSetChanged is what makes rows already
     * on screen switch mode.
     */
    fun setDarkMode(isDark: Boolean) {
        this.isDark = isDark
        notifyDataSetChanged()
    }

    /**
     * Topic rows always sit at positions below topics.size, so topics[position] stays in range.
     * With 3 topics, positions 0 to 2 are topics and position 3 is the footer.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NormalViewHolder) {
            val bean = topics[position]
            val imageLoader = UnifiedImplementsFactory.getImageLoader()
            // The placeholder drawable depends on dark mode. The badge shows only after the image
            // loads and is hidden again if loading fails.
            imageLoader.loadImage(
                bean.topicPicUrl.orEmpty(),
                holder.topicImg,
                if (isDark) R.drawable.img_topic_list_default else R.drawable.img_topic_landing_page,
                object : IImageLoader.OnLoadListener {
                    override fun onLoadSuccess() {
                        holder.badgeImage.visibility = View.VISIBLE
                    }

                    override fun onLoadFailed() {
                        holder.badgeImage.visibility = View.GONE
                    }
                }
            )
            holder.titleText.text = bean.topicTitle.orEmpty()
            val context = holder.itemView.context
            // The count is split into a number and a unit, which are joined and placed into the
            // read-count string resource.
            val countText = NumUtils.getNumAndUnit(bean.joinCount, context)
            holder.countText.text =
                context.getString(
                    R.string.uc_topic_read_count,
                    countText.num + countText.unit
                )
            // Only the first tag is shown. When tagInfos is empty, topicTag is cleared, so a
            // recycled row does not keep the tag image from an earlier topic.
            if (bean.tagInfos.isNotEmpty()) {
                val tag = bean.tagInfos[0]
                UnifiedImplementsFactory.getImageLoader().loadImage(tag.tagUrl.orEmpty(), holder.topicTag)
            } else {
                holder.topicTag.setImageDrawable(null)
            }

            // The listener is reset on every bind, so a recycled row reports its current topic and
            // not an earlier one.
            holder.itemView.setOnClickListener { dispatchItemClick(bean, it) }

            // Each branch sets the background and both text colours, so a recycled row never keeps
            // the other mode's styling.
            if (isDark) {
                holder.container.setBackgroundResource(R.drawable.bg_topic_item_container_dark)
                holder.titleText.setTextColor(Color.parseColor("#D8FFFFFF"))
                holder.countText.setTextColor(Color.parseColor("#8CFFFFFF"))
            } else {
                holder.container.setBackgroundResource(R.drawable.bg_topic_item_container)
                holder.titleText.setTextColor(Color.parseColor("#D8000000"))
                holder.countText.setTextColor(Color.parseColor("#8C000000"))
            }
        }
        if (holder is FooterViewHolder) {
            if (isDark) {
                holder.footerText.setTextColor(Color.parseColor("#8CFFFFFF"))
            } else {
                holder.footerText.setTextColor(Color.parseColor("#4C000000"))
            }
        }
    }

    /**
     * Any viewType other than NORMAL_VIEW_TYPE gets a footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val normalView = LayoutInflater.from(parent.context)
            .inflate(R.layout.uc_item_topic_list, parent, false)
        val footerView = LayoutInflater.from(parent.context)
            .inflate(R.layout.uc_item_topic_footer, parent, false)
        return if (viewType == NORMAL_VIEW_TYPE) {
            NormalViewHolder(normalView, isDark)
        } else {
            FooterViewHolder(footerView, isDark)
        }
    }

    fun setData(data: List<TopicBean>) {
        topics.clear()
        topics.addAll(data)
        notifyDataSetChanged()
    }

    private fun dispatchItemClick(bean: TopicBean, view: View) {
        itemClickListener?.invoke(bean)
    }

    fun setOnItemClickListener(listener: (data: TopicBean) -> Unit) {
        itemClickListener = listener
    }

    /**
     * The extra row is the footer. An empty topic list still shows one row, the footer.
     */
    override fun getItemCount() = topics.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == topics.size)
            FOOTER_VIEW_TYPE
        else
            NORMAL_VIEW_TYPE
    }

    /**
     * Views are looked up once when the holder is created and reused on every bind.
     */
    class NormalViewHolder(itemView: View, isDark: Boolean) : RecyclerView.ViewHolder(itemView) {
        val container: ConstraintLayout = itemView.findViewById(R.id.rootContainer)
        val topicImg: ImageView = itemView.findViewById(R.id.topicImage)
        val badgeImage: ImageView = itemView.findViewById(R.id.badge_image)
        val titleText: TextView = itemView.findViewById(R.id.titleText)
        val countText: TextView = itemView.findViewById(R.id.countText)
        val topicTag: ImageView = itemView.findViewById(R.id.tagImage)
    }

    class FooterViewHolder(itemView: View, isDark: Boolean) : RecyclerView.ViewHolder(itemView) {
        val footerText: TextView = itemView.findViewById(R.id.footerText)
    }


    /**
     * Shared by getItemViewType and onCreateViewHolder to tell topic rows from the footer.
     */
    companion object {
        private const val NORMAL_VIEW_TYPE = 0
        private const val FOOTER_VIEW_TYPE = 1
    }


}
