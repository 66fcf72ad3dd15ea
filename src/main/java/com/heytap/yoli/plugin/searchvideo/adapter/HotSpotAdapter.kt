/*
 * Lays out a hot-spot list as a header picture at adapter position 0, then one row per article,
 * then a closing footer row, so article i sits at position i + 1. getItemViewType and
 * onCreateViewHolder pick the holder by position. onBindViewHolder fills the header with the
 * stored picture url and fills each article row from the article converted by
 * toFeedsContentEntity. getData and the click listener use the same position offset to hand the
 * converted entity back to callers. setDataList refreshes the whole list, while setHotspotPic only
 * stores the url, which the header shows on its next bind.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.video.drawer.toFeedsContentEntity
import com.heytap.common.utils.getPx
import com.heytap.mid_kit.common.network.pb.PbArticle
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.utils.NumberFormatUtils
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchItemNoMoreDataBinding
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoItemHotspotPicBinding
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoItemHotspotVideoInfoBinding

class HotSpotAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The padding values are passed through getPx when applied, and the TYPE constants are the
     * view types returned by getItemViewType.
     */
    companion object {
        const val firstTopPadding = 16f
        const val lastBottomPadding = 16f
        const val leftPadding = 18f
        const val otherPadding = 7f
        const val rightPadding = 18f
        const val TYPE_HEADER_PIC = 0
        const val TYPE_FOOTER = 1
        const val TYPE_CONTENT_RECYCLER = 2
    }

    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var dataList: List<PbArticle.Article>? = null
    private var listener: OnItemClickListener? = null
    private var picUrl: String? = ""

    fun setHotspotPic(picUrl: String?) {
        this.picUrl = picUrl
    }

    /**
     * Converts the article behind an adapter position after subtracting one for the header, so
     * position 3 reads article index 2. With no list set, it throws IllegalStateException.
     */
    fun getData(position: Int): DrareVanContentEntity {
        dataList?.get(position - 1)?.let { return it.toFeedsContentEntity() }
        throw IllegalStateException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer has nothing to bind; with 5 articles itemCount is 7, and position 6 returns
        // here.
        if (position >= itemCount - 1) {
            return
        }
        if (position == 0) {
            with(holder as HsHeaderPicHolder) {
                with(getBinding()) {
                    dvHotSpotPic.setImageUrl(this@HotSpotAdapter.picUrl)
                }
            }

        } else {
            with(holder as HsContentHolder) {
                with(getBinding()) {
                    // Only the first article, at position 1, gets firstTopPadding on top; every
                    // later row gets otherPadding.
                    val t =
                        if (position - 1 == 0) firstTopPadding else otherPadding
                    // The check compares the article index (position - 1) with size - 1, so the
                    // last article gets the bottom padding; for example, with 5 articles, position 5.
                    val b = if (position - 1 == dataList?.size?.minus(1)) lastBottomPadding
                    else otherPadding
                    llContent.setPadding(leftPadding.getPx(),
                        t.getPx(), rightPadding.getPx(), b.getPx())
                }
            }

            // Reads the article again to fill its content; if the list is null at this point, the
            // row is left unfilled.
            val item = dataList?.get(position - 1) ?: return
            val entity: DrareVanContentEntity = item.toFeedsContentEntity()
            // Only video entities fill the text and image views; other entity types clear them.
            if (entity is UnifiedVideoArticleEntity) {
                with(holder as HsContentHolder) {
                    with(getBinding()) {
                        viewCnt.text =
                            NumberFormatUtils.formatCountWithSuffix(entity.videoArticle.video.viewCnt)
                        itemRelativeVideoInfoTitle.text = entity.title
                        itemRelativeVideoInfoSrc.text = entity.videoArticle.sourceName
                        leftLabelName.text = entity.leftLabel0?.name
                        leftLabelName.visibility =
                            if (TextUtils.isEmpty(entity.leftLabel0?.name)) View.GONE else View.VISIBLE

                        videoLength.text =
                            NumberFormatUtils.formatDuration(entity.videoArticle.video.length)
                        itemRelativeVideoInfoImg.visibility = View.VISIBLE
                        itemRelativeVideoInfoImg.setImageUrl(entity.image0)
                        // The listener receives the adapter position, which can be passed straight
                        // to getData because getData removes the header offset itself.
                        root.setOnClickListener {
                            listener?.onItemClick(entity, position)
                        }
                    }
                }
            } else {
                // Holders are reused, so rows for non-video entities blank every field and drop
                // the click handler, leaving nothing from an earlier article in the row.
                with(holder as HsContentHolder) {
                    with(getBinding()) {
                        viewCnt.text = null
                        itemRelativeVideoInfoTitle.text = null
                        itemRelativeVideoInfoSrc.text = null
                        leftLabelName.text = null
                        leftLabelName.visibility = View.GONE
                        videoLength.text = null
                        itemRelativeVideoInfoImg.visibility = View.INVISIBLE
                        root.setOnClickListener(null)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER_PIC -> {
                YoliSearchvideoItemHotspotPicBinding.inflate(
                    mInflater,
                    parent,
                    false
                ).run {
                    HsHeaderPicHolder(root, this)
                }
            }
            TYPE_FOOTER -> {
                HsNoMoreHolder(YoliSearchItemNoMoreDataBinding.inflate(mInflater, parent, false).root)
            }
            else -> {
                YoliSearchvideoItemHotspotVideoInfoBinding.inflate(
                    mInflater,
                    parent,
                    false
                ).run {
                    HsContentHolder(root, this)
                }
            }
        }
    }

    /**
     * Accepts null, which leaves the adapter with no rows at all.
     */
    fun setDataList(dataList: List<PbArticle.Article>?) {
        this.dataList = dataList;
        notifyDataSetChanged()
    }

    /**
     * Null data gives no rows, not even a header or footer, while an empty list gives 2 rows: the
     * header and the footer.
     */
    override fun getItemCount(): Int =
        if (null == dataList) 0
        else dataList!!.size + 2

    /**
     * With 3 articles, itemCount is 5, so position 0 is the header, positions 1 to 3 are content
     * and position 4 is the footer.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) {
            //HOTSPOT HEADER
            TYPE_HEADER_PIC
        } else if ((position >= this.itemCount - 1)) {
            // FOOTER
            TYPE_FOOTER
        } else {
            TYPE_CONTENT_RECYCLER // 内容
        }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(entity: DrareVanContentEntity, position: Int)
    }
}
