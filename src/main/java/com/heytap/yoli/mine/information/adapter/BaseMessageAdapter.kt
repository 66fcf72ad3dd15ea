/*
 * Holds the message list, a lazily created inflater and the no-more footer holder for message
 * adapters built on AbsExposedAdapter. Rows map to dataList by position, and one footer row
 * follows the data whenever the list is not empty. setData replaces the list with a full refresh,
 * while appendData reports only the added rows. Subclasses supply holder creation and binding and
 * may override the row count and view types.
 */
package com.heytap.yoli.mine.information.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.click.ClickListener
import app.feed4.FeedItem
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.plugin.mine.databinding.YoliMineItemNoMoreDataBinding

abstract class BaseMessageAdapter<T : FeedItem>(
        private val context: Context,
        val itemClickCallback: ClickListener<T>,
        lifecycleOwner: LifecycleOwner
) : AbsExposedAdapter<T, RecyclerView.ViewHolder>(lifecycleOwner) {

    /**
     * The footer type is 0 and the normal row type is 1, and subclasses read them through
     * getFooterType and getItemType.
     */
    private val footerViewType: Int = 0
    private val itemViewType: Int = 1

    /**
     * Public and mutable, so subclasses and their holders index it directly by adapter position.
     */
    val dataList: MutableList<T> = ArrayList()
    /**
     * Created from context on first use, which is normally the first holder inflation.
     */
    val inflater by lazy { LayoutInflater.from(context) }

    /**
     * Not read here; subclasses may use it in their own row count.
     */
    var showEnd: Boolean = false


    fun appendData(list: List<T>?) {
        list ?: return
        val positionStart = dataList.size
        // itemCount is read before adding, and because it can be overridden, the inserted count
        // follows whatever row count the subclass defines.
        val oldCount = itemCount
        dataList.addAll(list)
        // Signals an insert of the rows added at the old size; e.g. 5 existing items plus 3 new
        // ones reports positions 5..7, and into an empty list the footer row is inserted too.
        notifyItemRangeInserted(positionStart, itemCount - oldCount)
    }

    fun createNoMoreHolder(parent: ViewGroup): NoMoreHolder {
        return NoMoreHolder(
                YoliMineItemNoMoreDataBinding.inflate(
                        inflater,
                        parent,
                        false
                )
        )
    }

    fun setData(list: List<T>?) {
        list ?: return
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun getDataCount(): Int {
        return dataList.size
    }

    fun getContext() = context

    /**
     * Empty data shows no footer; for example, 4 items give 5 rows, the last being the footer.
     */
    override fun getItemCount(): Int {
        return if (dataList.isEmpty()) 0 else dataList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position >= dataList.size) {
            return footerViewType
        }
        return itemViewType
    }

    /**
     * bind is open so subclasses can narrow it to their concrete binding type.
     */
    open class BaseHolder<VB : ViewBinding> constructor(
        binding: VB
    ) : RecyclerView.ViewHolder(binding.root) {
        open val bind: VB = binding
    }

    class NoMoreHolder(override val bind: YoliMineItemNoMoreDataBinding) :
            BaseHolder<YoliMineItemNoMoreDataBinding>(
                    bind
            )

    fun getItemType(): Int = itemViewType

    fun getFooterType(): Int = footerViewType

}
