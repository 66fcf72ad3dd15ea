package listener

import android.view.View
import com.oplus.localvideo.bean.SelectedVideoBean

/**
 * Callbacks of the local video lists to their screen: clicks, long clicks and selection of items,
 * the function bar (sort, filter, list or grid), and the end of an edit. Every callback does
 * nothing unless overridden, so a screen overrides only what it handles.
 */
interface ItemListener<T> {

    fun onItemClick(view: View?, pos: Int) {}

    fun onItemLongClick(view: View?, pos: Int, item: T) {}

    /** An item's check box was selected or cleared in select mode. */
    fun onItemSelect(view: View?, pos: Int, item: T) {}

    fun onItemChecked(view: View?, pos: Int, isChecked: Boolean) {}

    fun onEditEnd(view: View?, pos: Int) {}

    fun onSortClick(view: View?, pos: Int) {}

    fun onFilterClick(view: View?, pos: Int) {}

    /** The more button of an item's main row was tapped. */
    fun onMainMoreClick(view: View?, pos: Int) {}

    /** The list / grid switch was tapped; isList is the new mode. */
    fun onTypeChange(view: View?, pos: Int, isList: Boolean) {}

    /** The checked videos changed. */
    fun onSelectChanged(selected: SelectedVideoBean?) {}

    /** Sent by the adapter with the checked videos; handed to [onSelectChanged] unless overridden. */
    fun onVideoSelected(selected: SelectedVideoBean?) {
        onSelectChanged(selected)
    }
}
