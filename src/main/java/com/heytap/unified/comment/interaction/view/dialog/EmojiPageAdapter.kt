/*
 * Splits a list of emoji code points into grid pages, each showing up to pageSize emoji from its
 * slice of emojiList plus one extra delete cell. getCount, getItem and getView all use the same
 * position test to find that delete slot, and getView fills an emoji cell's text from getItem.
 */
package com.heytap.unified.comment.interaction.view.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes

/**
 * 表情适配器
 */
internal class EmojiPageAdapter(
        private val context: Context,
        private val emojiList: ArrayList<Int>,
        private val pageIndex: Int,
        private val pageSize: Int,
        @LayoutRes private val emojiLayoutId: Int,
        @LayoutRes private val deleteLayoutId: Int
) : BaseAdapter() {


    override fun getItem(position: Int): String {
        // The delete slot is position pageSize on a full page, or the slot where the absolute
        // index reaches the list size on the last page. For example, with pageSize 20, 45 emoji
        // and pageIndex 2, the count is 6 and position 5 gives 40+5 == 45, which is the delete
        // slot.
        return if (position != 0 && position % pageSize == 0 || pageIndex * pageSize + position == emojiList.size) {
            "delete"
        } else {
            val charCodePoint = emojiList[position + pageIndex * pageSize]
            // Character.toChars returns a surrogate pair for code points above U+FFFF, so the
            // string may hold two chars.
            String(Character.toChars(charCodePoint))
        }
    }

    override fun getItemId(position: Int): Long {
        return (pageIndex * pageSize + position).toLong()
    }

    override fun getCount(): Int {
        // A full page needs pageSize emoji plus the delete cell. A list that ends exactly at this
        // page's end also gets pageSize+1 from the else branch.
        return if (emojiList.size > (pageIndex + 1) * pageSize) {
            pageSize + 1
        } else {
            emojiList.size - pageIndex * pageSize + 1
        }
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        if (position != 0 && position % pageSize == 0 || pageIndex * pageSize + position == emojiList.size) {
            return View.inflate(context, deleteLayoutId, null)
        }
        val emojiView = View.inflate(context, emojiLayoutId, null)
        val emoji: TextView = emojiView.findViewById(R.id.emoji)
        emoji.text = getItem(position)
        return emojiView
    }

    class EmojiViewHolder(val emojiView: TextView)
}
