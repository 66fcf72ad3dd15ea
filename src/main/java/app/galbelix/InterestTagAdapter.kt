/*
 * Shows a list of toggleable tags, each as a TextView whose background and text colour follow the
 * tag's selected flag. The selection state lives in the TagItem objects of the list rather than in
 * the views, so every rebind restyles from the data. A tap flips that item's flag in place,
 * restyles the tapped view, and hands the whole list to the registered listener. The listener
 * therefore always gets every tag's current state, not just the one that changed.
 */
package app.galbelix

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

class InterestTagAdapter constructor(private val context: Context, private var tags: List<TagItem>) : BaseAdapter() {
    private var listener: OnTagChangedListener? = null

    /**
     * Selection is mutable and the adapter changes it in place, so the caller's own list objects
     * reflect taps.
     */
    class TagItem(private val label: String?, private var isSelected: Boolean, private val tagId: String?) {
        fun getTagId(): String? {
            return tagId
        }

        fun getLabel(): String? {
            return label
        }

        fun isSelected(): Boolean {
            return isSelected
        }

        fun setSelected(selected: Boolean) {
            isSelected = selected
        }
    }

    override fun getCount(): Int {
        return tags.size
    }

    override fun getItem(position: Int): Any {
        return tags[position]
    }

    /**
     * The id is just the position; for example, the third tag gets id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.mid_kit_galbelix_interest_tag_item, parent, false)
        val tv: TextView = view.findViewById(R.id.interest_tag)

        tv.text = tags[position].getLabel()
        updateTagStyle(position, tv)

        // The closure captures this call's position and TextView; the flag is toggled before the
        // listener runs, and nothing is notified when no listener is set.
        tv.setOnClickListener {
            toggleTag(position, tv)
            listener?.onTagsChanged(tags)
        }

        return view
    }

    private fun toggleTag(position: Int, tv: TextView) {
        tags[position].setSelected(!tags[position].isSelected())
        updateTagStyle(position, tv)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateTagStyle(position: Int, tv: TextView) {
        if (tags[position].isSelected()) {
            tv.background = context.resources.getDrawable(R.drawable.mid_kit_galbelix_interest_selected_tag_bg)
            tv.setTextColor(context.resources.getColor(R.color.mid_kit_galbelix_tag_selected))
        } else {
            tv.background = context.resources.getDrawable(R.drawable.mid_kit_galbelix_interest_tag_bg)
            tv.setTextColor(context.resources.getColor(R.color.mid_kit_galbelix_tag_unselect))
        }
    }

    fun setListener(listener: OnTagChangedListener?) {
        this.listener = listener
    }

    interface OnTagChangedListener {
        fun onTagsChanged(tags: List<TagItem?>?)
    }

    companion object {
        private val TAG: String = "InterestTagItemListAdapter"
    }
}
