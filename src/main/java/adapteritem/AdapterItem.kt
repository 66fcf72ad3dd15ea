/*
 * A per-view-type delegate for a multi-type RecyclerView adapter. AdapterItemFactory binds it to
 * the adapter through bindItemViewAdapter. Every adapter-backed call, such as getInfo,
 * findViewHolderByPosition and itemContext, needs that binding first, or it throws
 * NullPointerException. onCreateViewHolder calls inflate and then builds the holder by reflection,
 * so the holder class must declare a public (InflatedView, AbsMultiItemTypeAdapter) constructor.
 * The other view hooks are empty defaults for subclasses. The visibility and lifecycle helpers
 * read the fragment and activity from the adapter's ItemContext.
 */
package adapteritem

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import app.feed4.FeedItem
import logging.AppLog
import java.lang.reflect.Constructor

abstract class AdapterItem<T : FeedItem, H : AbsMultiItemTypeAdapter.ViewHolder> : ActivityResultListener {

    /**
     * Stays null until bindItemViewAdapter runs.
     */
    private var _adapter: AbsMultiItemTypeAdapter<T, H>? = null

    /**
     * The default of -1 fails isValidItem, so onActivityResult returns false until a valid
     * position is stored here.
     */
    @JvmField
    var mLastJumpItemPosition: Int = -1

    /**
     * Throws NullPointerException when read before bindItemViewAdapter.
     */
    open val adapter: AbsMultiItemTypeAdapter<T, H>
        get() = _adapter!!

    /**
     * 返回每个ItemView的Holder类型
     */
    abstract fun getItemViewHolderClass(): Class<out H>

    fun indexOfItem(info: T): Int {
        return adapter.indexOfItem(info)
    }

    open fun getInfo(position: Int): T? = adapter.getItem(position)

    fun findViewHolderByPosition(pos: Int): H? {
        val holder = adapter.findViewHolderByPosition(pos) ?: return null
        // isAssignableFrom also accepts subclasses of the holder class. A holder of another view
        // type at this position is logged and null is returned.
        if (getItemViewHolderClass().isAssignableFrom(holder.javaClass)) {
            return holder
        }
        AppLog.info(
            TAG,
            "" +
                    "Item holder type ${getItemViewHolderClass().name}, " +
                    "position holder type ${holder.javaClass.name}"
        )
        return null
    }

    fun bindItemViewAdapter(adapter: AbsMultiItemTypeAdapter<T, H>) {
        this._adapter = adapter
    }

    /**
     * Class.getConstructor finds only public constructors with exactly these parameter types;
     * otherwise it throws NoSuchMethodException.
     */
    fun getConstructor(): Constructor<out H> {
        val c = getItemViewHolderClass().getConstructor(
            InflatedView::class.java,
            AbsMultiItemTypeAdapter::class.java
        )
        return c
    }

    fun isValidItem(pos: Int): Boolean {
        // Checks the position against dataList. With 3 items, 0 to 2 pass, while -1 and 3 fail.
        return pos >= 0 && pos <= adapter.dataList.lastIndex
    }

    fun isLastItem(pos: Int): Boolean {
        // Checks against itemCount rather than dataList. With itemCount 0, only -1 matches.
        return pos == adapter.itemCount - 1
    }

    fun getItemContext(): ItemContext {
        return adapter.itemContext
    }

    // The same context for Kotlin subclasses that read it as a property.
    val itemContext: ItemContext
        /**
         * The JvmName keeps this getter from clashing with getItemContext() on the JVM.
         */
        @JvmName("itemContextProperty") get() = adapter.itemContext

    /**
     * Clips the view's global visible rect to the RecyclerView's rect. For example, a view
     * spanning 100..500 inside a list spanning 200..1800 gives 200..500. Returns null when there
     * is no RecyclerView or when nothing is left.
     */
    fun getViewVisibleRect(view: View): Rect? {
//        itemView是根布局时，getGlobalVisibleRect返回的是该view在实际屏幕上的rect，并非是根布局可视范围内的rect
        //也就是说，当根布局的上部分在recyclerview中不可见时，根布局的visibleRect的top要小于recyclerView中的top
        var visibleRect = Rect()
        view.getGlobalVisibleRect(visibleRect)
        // 没有RecyclerView时无法计算可见区域
        (getItemContext().recyclerView ?: return null).let {
            val recyclerRect = Rect()
            it.getGlobalVisibleRect(recyclerRect)
            (it.layoutParams as? CoordinatorLayout.LayoutParams)?.let { lp ->
                recyclerRect.top -= lp.topMargin
                recyclerRect.bottom += lp.topMargin
            }
            visibleRect.left = visibleRect.left.coerceAtLeast(recyclerRect.left)
            visibleRect.right = visibleRect.right.coerceAtMost(recyclerRect.right)
            visibleRect.top = visibleRect.top.coerceAtLeast(recyclerRect.top)
            visibleRect.bottom = visibleRect.bottom.coerceAtMost(recyclerRect.bottom)
        }
        // Rect.isEmpty is true when left >= right or top >= bottom, so a fully clipped view yields
        // null.
        if (visibleRect.isEmpty) return null
        return visibleRect
    }

    /**
     * Empty defaults for subclasses to override.
     */
    open fun onViewRecycled(holder: H) {
        return
    }

    open fun onViewAttachedToWindow(holder: H) {
        return
    }

    open fun onViewDetachedToWindow(holder: H) {
        return
    }

    open fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        return
    }

    open fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        return
    }

    /**
     * Wraps a plain Any, for which InflatedView.getView throws UnsupportedOperationException.
     * Overrides supply a View or ViewBinding.
     */
    open fun inflate(parent: ViewGroup): InflatedView = InflatedView(Any())

    /**
     * By default ignores viewType and uses the single-argument overload.
     */
    open fun inflate(parent: ViewGroup, viewType: Int): InflatedView = inflate(parent)

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H {

        // Logs at error level on every holder creation, not only on failure.
        AppLog.error(
            TAG,
            "onCreateViewHolder: viewType = $viewType, javaClass = ${getItemViewHolderClass().name}"
        )
        var holder: H? = null
        try {
            val view = inflate(parent, viewType)
            // Constructor.newInstance wraps an exception thrown by the holder in
            // InvocationTargetException. The catch still takes it, and the log shows the real
            // error as the cause.
            holder = getConstructor().newInstance(view, this.adapter)
        } catch (e: Exception) {
            // A failed inflate or constructor is logged here, then rethrown to the caller.
            AppLog.error(TAG, "onCreateViewHolder exception： $e, cause: ${e.cause}")
            throw e
        }
        // Reaching this line means both steps succeeded, so holder is not null.
        return holder!!
    }

    open fun onBindViewHolder(holder: H, position: Int) {
        return
    }

    open fun onBindViewHolder(holder: H, position: Int, payloads: List<Any>) {
        // By default drops the payloads and does a full bind.
        onBindViewHolder(holder, position)
    }

    /**
     * 判断Fragment是否可见，设定Fragment时注意Tab的多级嵌套等特殊类型，是需要递归向上判断visibility
     */
    fun isFragmentVisible(): Boolean {
        var fg: Fragment? = getItemContext().fragment
        // Walks up the parentFragment chain. Any hidden ancestor makes the result false.
        while (fg != null) {
            if (!fg.isVisible) {
                return false
            }
            fg = fg.parentFragment
        }
        return true
    }


    fun isAtLeast(state: Lifecycle.State): Boolean {
        // Uses the activity's lifecycle, not the fragment's.
        return getItemContext().fragmentActivity.lifecycle.currentState.isAtLeast(state)
    }

    fun isResume(): Boolean {
        return getItemContext().fragmentActivity.lifecycle.currentState == Lifecycle.State.RESUMED
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // True only for RESULT_OK with non-null data and a stored position inside dataList.
        return resultCode == Activity.RESULT_OK && data != null && isValidItem(mLastJumpItemPosition)
    }

    companion object {
        private const val TAG = "AbsAdapterItem"
    }
}
