package adapteritem

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * Requires the fragment to be attached on construction, since requireActivity throws otherwise.
 */
open class ItemContext(
    /** 所属Fragment */
    @JvmField val fragment: Fragment,
) : Cloneable {

    /**
     * Shallow copy: the clone shares the same extras map, so putExtra on either copy shows in
     * both.
     */
    public override fun clone(): ItemContext {
        return super.clone() as ItemContext
    }

    @JvmField
    var timeSeekBarListener: TimeSeekBarController? = null

    /** 当前的RecyclerView */
    @JvmField
    var recyclerView: RecyclerView? = null

    /** The page that owns the list (the fragment): list events carry its hash code, and the page keeps only its own. */
    val host: Fragment get() = fragment
    val owner: Fragment get() = fragment

    /** 对应的 Activity */
    @JvmField
    var fragmentActivity: FragmentActivity = fragment.requireActivity()

    /** 对应的 Activity */
    @JvmField
    var activity: Activity = fragmentActivity

    /** 对应的 Context */
    @JvmField
    var context: Context = fragmentActivity

    /** 对应的 FragmentManager */
    @JvmField
    var fragmentManager: FragmentManager = fragmentActivity.supportFragmentManager

    /** 对应的 LifecycleOwner */
    @JvmField
    var lifecycleOwner: LifecycleOwner = fragment

    /** 对应的 ViewModelStoreOwner (the fragment unless a page sets another scope) */
    @JvmField
    var viewModelStoreOwner: ViewModelStoreOwner = fragment

    /** item 位置 */
    @JvmField
    var itemPosition: Int = 0

    /** item 索引 */
    @JvmField
    var itemIndex: Int = 0

    /** 部分扩展数据。使用相关 key 定义 */
    private val extras = mutableMapOf<String, Any>()

    /**
     * Returns null for a key that was never put; values are not type-checked.
     */
    fun getExtra(key: String): Any? {
        return extras[key]
    }

    /**
     * Overwrites any earlier value stored under the same key; null removes it.
     */
    fun putExtra(key: String, extra: Any?) {
        if (extra == null) extras.remove(key) else extras[key] = extra
    }

}
