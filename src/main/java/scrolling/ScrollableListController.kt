package scrolling

import androidx.recyclerview.widget.RecyclerView

interface ScrollableListController {

    // whether the support of this controller is enableed.
    fun setEnabled(enabled: Boolean)

    /**
     * Binds the controller to the list it drives.
     */
    fun attachRecyclerView(recyclerView: RecyclerView)

    fun reset()

    fun destroy()
}
