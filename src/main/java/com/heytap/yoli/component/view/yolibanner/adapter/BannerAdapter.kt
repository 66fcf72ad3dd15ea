package com.heytap.yoli.component.view.yolibanner.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bannerutil.BannerUtils
import com.heytap.yoli.component.view.yolibanner.banner.BannerItemListener

/**
 * Adapter of a banner. [mData] holds the real items; when looping is on (setIncreaseCount) the
 * adapter shows two padding copies at each end, so it has realCount + 4 positions, and
 * [getRealPosition] maps an adapter position back into [mData]. Subclasses create the page views
 * (onCreateHolder) and fill them (onBindView) with the item and its real position; both also get
 * the banner style.
 */
abstract class BannerAdapter<T, VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    data: List<T>?,
    private var bannerStyle: Int = 1
) : RecyclerView.Adapter<VH>() {

    @JvmField
    protected var mData: MutableList<T> = ArrayList(data ?: emptyList())

    private var increaseCount = true
    private var listener: BannerItemListener<T>? = null

    val realCount: Int
        get() = mData.size

    fun getData(): List<T> = mData

    fun setDatas(data: List<T>?) {
        mData = ArrayList(data ?: emptyList())
        notifyDataSetChanged()
    }

    fun getBannerStyle(): Int = bannerStyle

    fun setBannerStyle(bannerStyle: Int) {
        this.bannerStyle = bannerStyle
    }

    fun setIncreaseCount(increaseCount: Boolean) {
        this.increaseCount = increaseCount
    }

    fun isIncreaseCount(): Boolean = increaseCount && realCount > 1

    fun setOnBannerListener(listener: BannerItemListener<T>?) {
        this.listener = listener
    }

    fun getRealPosition(position: Int): Int = BannerUtils.getRealPosition(isIncreaseCount(), position, realCount)

    fun getRealData(position: Int): T? = mData.getOrNull(getRealPosition(position))

    /** Lets the subclass free what its pages hold (players, ad views); nothing here. */
    open fun releaseSource() {}

    override fun getItemCount(): Int = if (isIncreaseCount()) realCount + 4 else realCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateHolder(parent, viewType, bannerStyle)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val realPosition = getRealPosition(position)
        val data = mData[realPosition]
        // a page's own click, which onBindView may set, stands over the banner listener's
        holder.itemView.setOnClickListener {
            listener?.onBannerClick(data, realPosition)
        }
        onBindView(holder, data, realPosition, bannerStyle)
    }

    abstract fun onCreateHolder(parent: ViewGroup, viewType: Int, bannerStyle: Int): VH

    abstract fun onBindView(holder: VH?, data: T, position: Int, bannerStyle: Int)
}
