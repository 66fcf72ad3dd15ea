/*
 * Turns a list of watch-history entities into RecyclerView rows: date headers, history items, an
 * optional short-video group row, an optional VIP purchase entrance and a trailing footer. setData
 * chooses between two paths. One is a full rebuild through allRefresh and generateDate, which
 * group entities by date type in a sorted map and flatten them into mWrapData. The other updates
 * only the VIP row in place. Binding dispatches on each row's dataType to one of four bind
 * methods, while partial payloads refresh just a progress bar or a title. Edit-mode selection
 * lives on each entity's isSelected flag in mHistoryArrays, and the host learns of clicks and
 * selection changes through OnItemClicker.
 */
package com.heytap.yoli.plugin.mine.adapter

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.common3.BuildFlags
import app.launch.LaunchParamsUtil
import app.log4.YoliLog
import com.garberex.appcompat.checkbox.COUICheckBox
import com.heytap.common.utils.ConvertUtils
import com.heytap.common.utils.dp
import com.heytap.common.utils.updateMargin
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.database.history.entity.HistoryType
import com.heytap.longvideo.database.history.entity.VipHistoryData
import com.heytap.longvideo.detail.utils.getDefaultVipTagColors
import com.heytap.longvideo.detail.utils.setVipTag
import com.heytap.longvideo.detail.widget.GradientRoundRectDrawable
import com.heytap.longvideo.detail.widget.GradientStyle
import com.heytap.mid_kit.common.network.operator.SmallVideoConstantsOperator
import com.heytap.mid_kit.common.utils.TextViewForAndroidPUtil
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.databinding.StNoMoreContentLayoutFooterBinding
import com.heytap.yoli.component.extendskt.setMediumTypeface
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabItemHistoryDateBinding
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabItemHistoryVipOpenBinding
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabItemLongHistoryInfoBinding
import com.heytap.yoli.plugin.mine.entity.HistoryDataWrap
import com.heytap.yoli.plugin.mine.util.SmallVideoCoverUtil
import com.heytap.yoli.plugin.utils.HistoryTagUtils
import com.heytap.yoli.plugin.utils.MineTabConvertUtils
import java.util.TreeMap

/**
 * Every row is backed by one HistoryDataWrap in mWrapData, except the footer, which sits one
 * position past its end.
 */
class HistoryAdapter(lifecycleOwner: LifecycleOwner) :
    AbsExposedAdapter<HistoryDataWrap, HistoryAdapter.HistoryHolder>(lifecycleOwner) {
    /**
     * Width reserved for the checkbox in edit mode; it is set by the mPreviewMode setter and
     * subtracted in getTitleWidth.
     */
    private var _selectPaddingWidth: Int = 0
    private val gapWidth = ConvertUtils.dp2px(5f)
    private var mListener: OnItemClicker? = null
    /**
     * Callbacks to the host: onItemClicked for preview-mode taps and for the VIP entrance, and
     * onItemSelect for edit-mode taps on an item. reverseSelect also calls onItemSelect, passing
     * two nulls.
     */
    interface OnItemClicker {
        fun onItemClicked(view: View, data: HistoryDataWrap, position: Int, staticPosition: Int)
        fun onItemSelect(checkBox: COUICheckBox?, data: HistoryDataEntity?)
    }

    /**
     * One holder type serves every row; the binding kind depends on the view type it was created
     * for, and the bind methods cast it back.
     */
    class HistoryHolder(val bind: ViewBinding) : RecyclerView.ViewHolder(bind.root)

    /**
     * Running count of selected entities, moved by edit-mode taps and reset by selectAll,
     * allRefresh and removeData; getSelectCnt does not read it.
     */
    private var mSelectCnt: Int = 0
    /**
     * Source list in the order received; it also holds the short-video group entity, so the
     * selection helpers and removeData act on it rather than on the display rows.
     */
    var mHistoryArrays: MutableList<HistoryDataEntity> = mutableListOf()
    /**
     * Groups non-group entities by the int from convertDateType; the ascending comparator fixes
     * the order in which date sections appear.
     */
    private var mData: MutableMap<Int, MutableList<HistoryDataEntity>> =
        TreeMap(kotlin.Comparator { o1, o2 -> o1.compareTo(o2) })
    /**
     * Flat display list built by generateDate; adapter positions index it directly, and when it is
     * non-empty its size is one less than getItemCount.
     */
    private var mWrapData: MutableList<HistoryDataWrap> = mutableListOf()
    /**
     * Only "all" and "longVideo" let generateDate insert the VIP entrance row.
     */
    private var historyTabType: String = "all"
    // 参与静态位置计数的数据类型：1 历史条目，4 开通VIP入口
    private val contentItemTypes = listOf(1, 4)

    /**
     * Walks backward from position, itself included, to the nearest date header and returns its
     * index, or -1 if none lies before it. Position must be inside mWrapData, so passing the
     * footer position throws.
     */
    fun findPreDatePosition(position: Int): Int {
        (position downTo 0).forEach {
            if (mWrapData[it].dataType == 0) {
                return it
            }
        }
        return -1
    }

    /**
     * Returns null for negative positions and for the footer position, which has no wrap.
     */
    override fun getItem(position:Int): HistoryDataWrap? {
        if(position < 0 ){
            return null
        }
       return if(position < mWrapData.size ){
            mWrapData[position]
        }else{
            null
        }
    }

    // 1 为预览模式，0 为编辑模式
    private var mPreviewMode = 1
        set(value) {
            // Entering edit mode (0) reserves 38dp for the checkbox, which narrows the width
            // splitTitle may use.
            _selectPaddingWidth = if (value == 0) ConvertUtils.dp2px(38f) else 0
            field = value
        }

    /**
     * Starts at 182dp and is replaced by measured widths of created title views.
     */
    private var titleWidth = ConvertUtils.dp2px(182f)
    private fun setTitleWidth(width: Int) {
        // On phones the width only grows, so the widest measured title view wins. On tablets and
        // foldables the latest measurement is taken even when it is smaller.
        if (width > titleWidth || isTabletDevice() || isFoldDevice()) {
            titleWidth = width
        }
    }

    private fun getTitleWidth(): Int {
        // Example: in edit mode with the default 182dp, 182 - 38 - 5 leaves 139dp.
        return titleWidth - _selectPaddingWidth - gapWidth
    }

    /**
     * Full rebuild: clears the selection counter and copies the new list so later diffs compare
     * against this snapshot. It then regenerates the rows and redraws everything.
     */
    private fun allRefresh(data: VipHistoryData) {
        mSelectCnt = 0
        mHistoryArrays = data.historyList.toMutableList()
        generateDate(data)
        notifyDataSetChanged()
    }

    /**
     * Keeps the history rows and only reconciles the VIP entrance with the first dataType 4 row. A
     * changed but non-null entrance on an existing row is patched, and only that row is redrawn. A
     * new entrance with no row, or a row whose entrance became null, forces allRefresh, the only
     * case that returns true.
     */
    private fun notifyVipInfoIfNeed(data: VipHistoryData):Boolean {
        val newInfo = data.vipEntrance
        var indexVip = -1
        for ((index, historyDataWrap) in mWrapData.withIndex()) {
            if (historyDataWrap.dataType == 4) {
                indexVip = index
                break
            }
        }
        val dataWrap = mWrapData.getOrNull(indexVip)

        if(newInfo != dataWrap?.vipInfo){
            //数据有变化
            if(indexVip >= 0 && newInfo != null){
                dataWrap?.vipInfo = newInfo
                notifyItemChanged(indexVip)
            }else{
                allRefresh(data)
                return true
            }
        }
        return false
    }

    /**
     * Stores the tab type before any rebuild because generateDate reads it. A changed history list
     * triggers a full refresh; otherwise only the VIP entrance is checked, and its return value is
     * ignored here.
     */
    fun setData(vipHistoryData: VipHistoryData, historyTabType: String) {
        this.historyTabType = historyTabType
        if(isHistoryHasChanged(mHistoryArrays, vipHistoryData.historyList)){
            allRefresh(vipHistoryData)
            return
        }
        notifyVipInfoIfNeed(vipHistoryData)
    }

    /**
     * True for short dramas and small videos, whose covers are loaded through SmallVideoCoverUtil
     * in onBindInfoViewHolder; long videos use the regular thumbnail.
     */
    private fun isMiddleCoverStyle(data: HistoryDataEntity): Boolean {
        //剧集或小视频:使用中间拉伸封面
        val isDrama = isTellaTo(data)
        val isSV = data.shortSmallHistoryMode?.contentType?.let {
            SmallVideoConstantsOperator.isSmallVideo(it)
        } ?: false
        //长视频:使用头部方形封面
        return isSV || isDrama
    }

    /**
     * Positional comparison using equals: a size difference or any unequal pair at the same index
     * counts as a change, so a pure reorder also triggers a full refresh. Two empty lists give the
     * empty range 0..-1 and return false.
     */
    private fun isHistoryHasChanged(
        oldHistoryList: List<HistoryDataEntity>,
        newHistoryList: List<HistoryDataEntity>
    ): Boolean {
        // 1：是否删除了元素
        // 2：是否有元素位置发生了变化
        if (oldHistoryList.size != newHistoryList.size) {
            //已经删除了元素？
            return true
        }
        for (i in 0..oldHistoryList.indices.last) {
            val h1 = oldHistoryList[i]
            val h2 = newHistoryList[i]
            if (h1 != h2) {
                return true
            }
        }
        return false
    }

    /**
     * Detects short dramas either from the small-history style type or from the two short-drama
     * history types.
     */
    private fun isTellaTo(data: HistoryDataEntity): Boolean {
        var isShortDiama = data.shortSmallHistoryMode?.styleType == StyleServerType.SHORT_DRAMA_FEED.type
        return isShortDiama || data.historyType == HistoryType.SHORT_DRAMA
                || data.historyType == HistoryType.SHORT_DRAMA_FEED
    }

    /**
     * Rebuilds mWrapData from mHistoryArrays; vipData supplies only the VIP entrance and, when
     * given, the list checked for emptiness. Output order is an optional VIP row, then a header
     * followed by its items for each date type, with the group row spliced in afterwards. Static
     * positions are numbered last because the insertions shift rows.
     */
    private fun generateDate(vipData: VipHistoryData?) {
        val dataList = vipData?.historyList ?: mHistoryArrays
        mData.clear()
        //清除旧数据，仅保留有效的VIP入口
        mWrapData.removeAll {
            !(it.dataType == 4 && mHistoryArrays.isNotEmpty() && vipData?.vipEntrance != null)
        }
        var shortVideoGroup: HistoryDataEntity? = null
        // The short-video group entity is held aside rather than grouped by date; if several
        // exist, the last one wins.
        mHistoryArrays.forEach {
            if (it.historyType == HistoryType.SHORT_VIDEO_GROUP) {
                shortVideoGroup = it
            } else {
                val type = MineTabConvertUtils.convertDateType(it.historyTime)
                if (mData.containsKey(type)) {
                    mData[type]?.add(it)
                } else {
                    mData[type] = mutableListOf(it)
                }
            }
        }
        // Iterates in ascending date-type order because mData is a TreeMap.
        mData.forEach { (t, u) ->
            //组装日期时间类型数据
            val date = HistoryDataWrap()
            date.dataType = 0
            date.dateType = t
            mWrapData.add(date)
            //拼装完整数据
            u.forEach { its ->
                val data = HistoryDataWrap()
                data.dataType = 1
                data.longData = its
                mWrapData.add(data)
            }
        }
        //vip
        if (dataList.isNotEmpty()) {
            //插入Vip
            val firstDateItemIsVip =
                mWrapData.firstOrNull()?.dataType == 4
            // Skips insertion when a retained VIP row already heads the list, which prevents a
            // duplicate.
            if (!firstDateItemIsVip && (historyTabType == "all" || historyTabType == "longVideo")) {
                val vipInfo = vipData?.vipEntrance
                if (vipInfo != null) {
                    if (BuildFlags.isDebug)
                        YoliLog.debug(TAG, "add vip open item ${vipInfo}")
                    val data = HistoryDataWrap()
                    data.dataType = 4
                    data.vipInfo = vipInfo
                    mWrapData.add(0, data)
                }
            }
        }
        //小视频分组插入
        if (shortVideoGroup != null) {
            //视频类型数据,非空才填充，防止引用了空指针
            val videoList = HistoryDataWrap()
            videoList.longData = shortVideoGroup
            videoList.dataType = 3
            //放在日期后面
            val index = if (mWrapData.firstOrNull()?.dataType == 4) 3 else 2
            // Lists shorter than the index get the group row appended at the end instead.
            if (mWrapData.size >= index) {
                mWrapData.add(index, videoList)
            } else {
                mWrapData.add(videoList)
            }
        }
        setStaticPosition()
    }

    /**
     * Numbers history items and the VIP row consecutively, skipping date headers and the group
     * row. Example: [vip, date, a, group, b] gives vip 0, a 1 and b 2. This is the staticPosition
     * that onItemClicked receives for item taps.
     */
    private fun setStaticPosition() {
        var staticPosition = 0
        mWrapData.forEachIndexed { index, d ->
            if (contentItemTypes.contains(d.dataType)) {
                d.staticPosition = staticPosition
                staticPosition++
            }
        }
    }

    override fun getItemCount(): Int {
        val dataCount =  mWrapData.size
        // Adds the footer row only when there is content, so an empty history shows no rows at
        // all.
        return if (dataCount > 0) dataCount + 1 else dataCount
    }

    // 0 日期，1 历史条目，2 footer，3 小视频分组，4 开通VIP入口
    override fun getItemViewType(position: Int): Int {
        val count = itemCount
        // The final position is the footer. Every other position maps to its wrap's dataType, and
        // unknown types are drawn as history items.
        if (position >= count - 1) {
            return 2
        }
        return when (mWrapData[position].dataType) {
            1 -> {
                1
            }

            0 -> {
                0
            }

            3 -> {
                3
            }

            4 -> {
                4
            }

            else -> {
                1
            }
        }
    }


    /**
     * Binds both ordinary items and the short-video group row, which share one layout. The code
     * below sets the checkbox, flag and cover views visible or gone explicitly instead of relying
     * on a freshly inflated view, because holders are recycled.
     */
    private fun onBindInfoViewHolder(binding: YoliMinetabItemLongHistoryInfoBinding, position: Int) {
        val myData = mWrapData[position].longData
        if (myData != null) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "position= $position, historyType= ${myData.historyType}, title= ${myData.title}, horizontalIcon= ${myData.horizontalIcon}, this= $this"
                )
            }
            TextViewForAndroidPUtil.setSpanText(
                binding.itemHistoryVideoInfoTitle,
                21
            )
            val checkbox = binding.checkBox
            //1:判断是可编辑状态还是预览状态，勾选框的区别
            if (mPreviewMode != 1) {
                if (checkbox.visibility != View.VISIBLE) {
                    checkbox.visibility = View.VISIBLE
                }
            } else {
                if (checkbox.visibility != View.GONE) {
                    checkbox.visibility = View.GONE
                }
            }
            val select = myData.isSelected
            binding.checkBox.state = if (select) 2 else 0
            //填充数据部分，当前布局可以复用
            val historyType = myData.historyType
            // Group rows show the group flag and hide the descriptor and progress bar. Their
            // subtitle is the group text, with a count appended only when more than one video is
            // grouped.
            if (historyType == HistoryType.SHORT_VIDEO_GROUP) {
                // setSVFlagsUI
                showShortSmallGroupTag(binding.shortVideoFlag, true)
                showShortSmallGroupTag(binding.thumbnailView.getVideoDescribeView(), false)
                showShortSmallGroupTag(binding.thumbnailView.getProgressBar(), false)
                // bindShortGroup
                binding.itemHistoryVideoInfoTitle.text =
                   ResourceUtils.getResources().getString(R.string.myhistory_groupname)
                val title = myData.title ?: ""
                val titleGroupStr = ResourceUtils.getFormattedString(R.string.myhistory_grouptxt, title)
                val sizeStr = ResourceUtils.getFormattedString(R.string.myhistory_short_groupnumber,
                    myData.shortSmallHistorySize)
                binding.itemHistoryVideoInfoSrc.text =
                    if (myData.shortSmallHistorySize == 1) titleGroupStr else (titleGroupStr + sizeStr)
            } else {
                showShortSmallGroupTag(binding.shortVideoFlag, false)
                showShortSmallGroupTag(binding.thumbnailView.getVideoDescribeView(), true)
                // updateItemUI
                updateItemUI(binding, myData)
            }
            //3:封面图片的缩放策略
            if (isMiddleCoverStyle(myData)) {
                //中间XY拉伸缩放
                showShortSmallGroupTag(binding.thumbnailView.getThumbnailImageView(), false)
                showShortSmallGroupTag(binding.thumbnailViewBg, true)
                showShortSmallGroupTag(binding.shortVideoThumbnailView, true)

                SmallVideoCoverUtil.fixHeightLoadImage(
                    binding.thumbnailViewBg,
                    binding.shortVideoThumbnailView,
                    myData.horizontalIcon,
                    0f
                )
            } else {
                //有图正常填充
                showShortSmallGroupTag(binding.thumbnailView.getThumbnailImageView(), true)
                showShortSmallGroupTag(binding.thumbnailViewBg, false)
                showShortSmallGroupTag(binding.shortVideoThumbnailView, false)
                binding.thumbnailView.setImageUrl(myData.horizontalIcon)
            }
            //3:bindVIP mark
            showShortSmallGroupTag(
                binding.thumbnailView.getVipTagView(),
                myData.historyType == HistoryType.LONG_VIDEO
            )
        }
        // Uses the position captured at bind time. In preview mode the tap is forwarded with the
        // row's static position. In edit mode mSelectCnt moves by one, based on the entity's
        // current isSelected, which this adapter does not flip here; onItemSelect then receives
        // the checkbox and the entity.
        binding.root.setOnClickListener {
            val info = mWrapData[position]
            if (mPreviewMode != 0) {
                mListener?.onItemClicked(it, info, position,info.staticPosition)
            } else {
                val select = mWrapData[position].longData?.isSelected
                if (select == true) {
                    mSelectCnt -= 1
                } else {
                    mSelectCnt += 1
                }
                mListener?.onItemSelect(binding.checkBox, info.longData)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateItemUI(binding: YoliMinetabItemLongHistoryInfoBinding, data: HistoryDataEntity) {
        binding.thumbnailView.getProgressBar()?.max = data.duration
        binding.thumbnailView.getProgressBar()?.progress = data.second
        binding.thumbnailView.getVideoDescribeView()?.text = data.itemDynamicInfo
        setVipTag(binding.thumbnailView, data.markCode)
        val historyType = data.historyType
        // The source line shows the recommendation text for feature type 1, tella-to entries,
        // short videos and short-drama feeds, and the plain title for everything else.
        val detail =
            if (data.featureType == 1 ||
                data.tellaToHistoryInfo != null ||
                historyType == HistoryType.SHORT_VIDEO ||
                historyType == HistoryType.SHORT_DRAMA_FEED
            ) {
                data.historyRecommend
            } else {
                data.title ?: ""
            }
        binding.itemHistoryVideoInfoSrc.text = detail
        updateTitle(binding, data)
    }

    /**
     * Also runs for UPDATE_TAG payloads. Items with isUpdate 1 join title and episode title,
     * shorten the result with splitTitle and append the update tag. Other items show the episode
     * title, except feature type 1 and short dramas, which show the title.
     */
    private fun updateTitle(bind: YoliMinetabItemLongHistoryInfoBinding, data: HistoryDataEntity) {
        if (data.isUpdate == 1) {
            val title = splitTitle(
               bind.itemHistoryVideoInfoTitle,
                data.title + " " + data.episodeTitle
            )
            HistoryTagUtils.addTagToTextView(
                bind.root.context,
                bind.itemHistoryVideoInfoTitle, title,
                ResourceUtils.getString4(R.string.myhistory_update_tag)
            )
        } else {
            val detail =
                if (data.featureType != 1 &&
                    data.historyType != HistoryType.SHORT_DRAMA &&
                    data.historyType != HistoryType.SHORT_DRAMA_FEED
                ) {
                    data.episodeTitle
                } else {
                    data.title ?: ""
                }
            bind.itemHistoryVideoInfoTitle.text = detail
        }
    }


    /**
     * Top margin of the date label as inflated, cached on the first bind before updateMargin
     * changes any view, so recycled headers can be restored to it.
     */
    private var dateDefaultTopMargin: Int? = null

    private fun onBindDateViewHolder(bind: YoliMinetabItemHistoryDateBinding, position: Int) {
        //绑定数据
        val type = getDateTypeByPosition(position)
        bind.itemHistoryDate.text = MineTabConvertUtils.convertDate(type)
        val defaultTop = dateDefaultTopMargin
            ?: ((bind.itemHistoryDate.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                .also { dateDefaultTopMargin = it }
        //重要问题： 布局复用导致同样的type，需要单独处理（间距控制）
        if (isDateViewTypeInListFirstItem(position)) {
            // Only a header at position 0 gets the tighter 4dp top margin; when a VIP row leads
            // the list, the first header sits at 1 and keeps the default.
            bind.itemHistoryDate.updateMargin(
                top = 4.dp
            )
        } else {
            bind.itemHistoryDate.updateMargin(
                top = defaultTop
            )
        }
        //粗体
        bind.itemHistoryDate.setMediumTypeface()
    }

    /**
     * A row without vipInfo is hidden rather than removed, so it still occupies its position.
     */
    private fun onBindVipViewHolder(bind: YoliMinetabItemHistoryVipOpenBinding, position: Int) {
        val data = mWrapData[position]
        val vipInfo = data.vipInfo
        if(vipInfo == null){
            bind.root.visibility = View.GONE
            return
        }
        bind.root.visibility = View.VISIBLE
        val tmpTv = bind.itemVipOpen
        // isMgVip selects every variant below: the gradient colors, the text tint and the end
        // icon.
        val tag = vipInfo.isMgVip()
        val startColor = if(tag) {
            ResourceUtils.getColor(R.color.st_mgvip_start)
        }else{
            ResourceUtils.getColor(R.color.st_xtvip_start)
        }
        val endColor = if(tag) {
            ResourceUtils.getColor(R.color.st_mgvip_end)
        }else{
            ResourceUtils.getColor(R.color.st_xtvip_end)
        }
        val colors = intArrayOf(startColor,endColor)
        val borderColors = getDefaultVipTagColors()
        val backgroundDrawable = GradientRoundRectDrawable(
            GradientStyle.createRadius(8f, *colors),
            GradientStyle.createStroke(0.5f, 8f, *borderColors)
        )
        tmpTv.background = backgroundDrawable
        tmpTv.text = vipInfo.entranceCopywriting
        val textColor = if(tag) {
            ResourceUtils.getDefaultColorStateList(R.color.st_yoli_tint_xt_vip_text)
        }else{
            ResourceUtils.getDefaultColorStateList(R.color.st_yoli_tint_mgt_vip_text)
        }
        tmpTv.setTextColor(textColor)
        tmpTv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if(tag) R.drawable.icon_yt else R.drawable.icon_mgt,
            0
        )
        // Reports the click first, with INDEX_OPEN_VIP as the static position, and then opens the
        // link.
        tmpTv.setOnClickListener {
            mListener?.onItemClicked(bind.root,data,position,INDEX_OPEN_VIP)
            // Network URLs open as web pages and anything else as a deep link; null or empty links
            // do nothing.
            val jumpBlock = { jumpUrl:String? ->
                if(!jumpUrl.isNullOrEmpty()){
                    if(URLUtil.isNetworkUrl(jumpUrl)){
                        //1:链接
                        JumpHelper.openWebUrl(jumpUrl,tmpTv.context)
                    }else{
                        //2:deeplink
                        JumpHelper.openDeepLink(jumpUrl,tmpTv.context)
                    }
                }
            }
            //在链接中添加参数，source=newpurchase_history_$type
            try {
                // A source parameter is added only when the link lacks one, so a source already
                // present is kept. Any exception while parsing or rebuilding the URI falls back to
                // the unchanged link.
                val uri = Uri.parse(vipInfo.validLink)
                val source = uri.getQueryParameter("source")
                if(source.isNullOrEmpty()){
                    val newUri = uri.buildUpon()
                        .appendQueryParameter("source", getVipEntrance(tag))
                        .build()
                    YoliLog.info(TAG, "jump and add source params")
                    jumpBlock.invoke(newUri.toString())
                }else{
                    jumpBlock.invoke(vipInfo.validLink ?: "")
                }
            }catch (t:Throwable){
                jumpBlock.invoke(vipInfo.validLink ?: "")
            }
        }
    }

    /**
     * Types 1 and 3 share the info layout; the footer is inflated for type 2 and for any unknown
     * type.
     */
    private fun getLayoutViewBinding(parent: ViewGroup, type: Int): ViewBinding {
        val inflater = LayoutInflater.from(parent.context)
        return when (type) {
            0 -> YoliMinetabItemHistoryDateBinding.inflate(
                inflater,
                parent,
                false
            )

            1, 3 -> YoliMinetabItemLongHistoryInfoBinding.inflate(
                inflater,
                parent,
                false
            )

             4 -> YoliMinetabItemHistoryVipOpenBinding.inflate(
                 inflater,
                 parent,
                 false
             )

            else -> StNoMoreContentLayoutFooterBinding.inflate(
                inflater,
                parent,
                false
            )
        }
    }

    private var parentWidth:Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryHolder {
        val bind = getLayoutViewBinding(parent, viewType)
        // Recomputed on every holder creation as the parent's width minus its horizontal padding.
        parentWidth  = parent.width -  parent.paddingLeft -  parent.paddingRight
        if(viewType == 1 || viewType == 3){
            (bind as? YoliMinetabItemLongHistoryInfoBinding)?.let {
                // The width is read through post, after the view has been laid out. Because it
                // arrives asynchronously, rows bound before it lands use the previous titleWidth.
                it.itemHistoryVideoInfoTitle.post {
                    setTitleWidth(it.itemHistoryVideoInfoTitle.width)
                }
            }
        }
        return HistoryHolder(bind)
    }

    /**
     * Payloads refresh part of an item row without a full rebind; only payloads whose toString
     * equals one of the two keys are handled. The holder is cast straight to the info binding, so
     * these payloads must target rows of view type 1 or 3.
     */
    override fun onBindViewHolder(
        holder: HistoryHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            // An empty payload list means a full bind.
            onBindViewHolder(holder, position)
        } else {
            for (value in payloads) {
                value.toString().let {
                    when (it) {
                        UPDATE_PROGRESS -> {
                            val viewBinding = holder.bind as YoliMinetabItemLongHistoryInfoBinding
                            viewBinding.thumbnailView.getProgressBar()?.let { bar ->
                                bar.progress = mWrapData[position].longData?.second ?: 0
                            }
                            viewBinding.thumbnailView.getProgressBar()?.let { bar ->
                                bar.max = mWrapData[position].longData?.duration ?: 0
                            }
                        }
                        UPDATE_TAG -> {
                            val viewBinding = holder.bind as YoliMinetabItemLongHistoryInfoBinding
                            val data = mWrapData[position].longData
                            if(data != null){
                                updateTitle(viewBinding, data)
                            }
                        }
                    }
                }
            }

        }
    }
    /**
     * The footer, type 2, has nothing to bind.
     */
    override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
        val viewBinding = holder.bind
        when (getItemViewType(position)) {
            0 -> {
                onBindDateViewHolder(viewBinding as YoliMinetabItemHistoryDateBinding, position)
            }

            3,
            1 -> {
                onBindInfoViewHolder(viewBinding as YoliMinetabItemLongHistoryInfoBinding, position)
            }
            4 -> {
                onBindVipViewHolder(viewBinding as YoliMinetabItemHistoryVipOpenBinding, position)
            }
        }
    }

    /**
     * Null-safe visibility toggle, used for any view and not only for group tags.
     */
    private fun showShortSmallGroupTag(view: View?, show: Boolean) {
        view?.visibility = if(show) View.VISIBLE else View.GONE
    }

    private fun isDateViewTypeInListFirstItem(position:Int):Boolean{
        val type = getItemViewType(position)
        return position == 0 && type == 0
    }
    /**
     * Returns -1 for the footer position or beyond; negative positions are not checked.
     */
    fun getDateTypeByPosition(position: Int): Int {
        if (position > mWrapData.size - 1) {
            return -1
        }
        return mWrapData[position].dateType
    }

    /**
     * Returns the entity only for ordinary history rows. Headers, the group row, the VIP row and
     * out-of-range positions log an error and give null.
     */
    fun getModeByPosition(position: Int): HistoryDataEntity? {
        return if (position >= 0 && position < mWrapData.size && mWrapData[position].dataType == 1) {
            mWrapData[position].longData
        } else {
            YoliLog.error(TAG, "getDateByPosition HistoryMode err")
            null
        }
    }

    /**
     * Counts from the display rows rather than mSelectCnt, and a selected group row contributes
     * its shortSmallHistorySize. Example: two selected items plus a selected group of 5 give 7.
     */
    fun getSelectCnt(): Int {
        var sum = 0
        mWrapData.forEach { data ->
            val item = data.longData
            if (item != null && item.isSelected) {
                if(item.historyType == HistoryType.SHORT_VIDEO_GROUP) {
                    YoliLog.debug(TAG, "shortList size = ${item.shortSmallHistorySize}")
                    sum += item.shortSmallHistorySize
                } else {
                    sum += 1
                }
            }
        }
        return sum
    }

    /**
     * Returns true for an empty list. return@forEach only skips to the next entity, so the loop
     * runs to the end, but once any entity is unselected the result stays false.
     */
    fun isAllSelected(): Boolean {
        var ret = true
        mHistoryArrays.forEach {
            if (!it.isSelected) {
                ret = false
                return@forEach
            }
        }
        return ret
    }

    /**
     * Selects everything unless everything is already selected, in which case it clears all
     * selections. It then calls onItemSelect with two nulls, because no single checkbox is
     * involved.
     */
    fun reverseSelect() {
        if (isAllSelected()) {
            selectAll(false)
        } else {
            selectAll(true)
        }
        mListener?.onItemSelect(null, null)
    }

    /**
     * Switching mode clears every selection and redraws, so checkboxes appear or disappear on all
     * rows; setting the current mode again does nothing.
     */
    fun setPreviewMode(newMode: Int) {
        if (mPreviewMode != newMode) {
            mPreviewMode = newMode
            selectAll(false)
        }
    }

    /**
     * Reads from mHistoryArrays, so a selected group comes back as one entity.
     */
    fun getSelectRow(): List<HistoryDataEntity> {
        val items = mutableListOf<HistoryDataEntity>()
        mHistoryArrays.forEach {
            if (it.isSelected) {
                items.add(it)
            }
        }
        return items
    }

    /**
     * Marks every entity, the group entity included. mSelectCnt becomes the entity count, with a
     * group counted as one, unlike in getSelectCnt.
     */
    private fun selectAll(select: Boolean) {
        var selectCnt = 0
        mHistoryArrays.forEach {
            it.isSelected = select
            if (select) {
                selectCnt += 1
            }
        }
        mSelectCnt = selectCnt
        notifyDataSetChanged()
    }

    /**
     * Counts entities, including the group entity, not display rows.
     */
    fun getDataListSize(): Int {
       return mHistoryArrays.size
    }

    fun setItemClickListener(listener: OnItemClicker) {
        mListener = listener
    }

    /**
     * 删除选中数据项
     * @param dataList:List<HistoryDataEntity>
     */
    fun removeData(dataList: List<HistoryDataEntity>?) {
        // Null or empty input leaves everything untouched.
        if (dataList.isNullOrEmpty()) {
            return
        }
       // Entities are removed by equality. The rebuild passes null, so the VIP row is dropped; a
       // later setData that carries an entrance restores it through allRefresh.
       mHistoryArrays.removeAll(dataList)
       mSelectCnt = 0

        generateDate(null)
        notifyDataSetChanged()
    }

    /**
     * Allows the title two lines of getTitleWidth. When the title plus a 36dp tag and a 4dp gap
     * would overflow them, it is cut to fit the remaining width minus an ellipsis. breakText
     * returns how many characters fit, and one more is dropped before the ellipsis. Example: 139dp
     * lines give 278dp, leaving 238dp minus the ellipsis for text.
     */
    private fun splitTitle(view: TextView, title: String?): String {
        if (title.isNullOrEmpty()) {
            return ""
        }
        val maxWidth = getTitleWidth()
        val titleWidth = view.paint.measureText(title)
        val ellipsis = "…"
        val ellipsisWidth = view.paint.measureText(ellipsis)
        val tagWidth = ConvertUtils.dp2px(36f)
        val tagPadding = ConvertUtils.dp2px(4f)
        val totalWidth = maxWidth * 2
        if (titleWidth + tagWidth + tagPadding > totalWidth) {
            val breakTitleWidth = (totalWidth - tagWidth - tagPadding) - ellipsisWidth
            val breakIndex = view.paint.breakText(title, true, breakTitleWidth, null)
            // If no character fits, the full title is returned uncut.
            if (breakIndex == 0) {
                return title
            }
            return title.substring(0, breakIndex - 1) + ellipsis
        } else {
            return title;
        }
    }

    /**
     * Builds the source value. Example: an entrance where isMgVip is true yields
     * newpurchase_history_2_ followed by the session id.
     */
    fun getVipEntrance(isMgVip:Boolean): String {
        return "newpurchase_" + (if(isMgVip) "history_2" else "history_1") + "_" + LaunchParamsUtil.sessionId
    }

    var shortHistoryRv :RecyclerView? = null

    companion object {
        private const val TAG = "HistoryAdapter"
        /**
         * Static position reported for taps on the VIP entrance.
         */
        private const val INDEX_OPEN_VIP  = 0
        const val INDEX_SHORT_GROUP = 1
        /**
         * Payload keys matched in the partial onBindViewHolder.
         */
        private const val UPDATE_PROGRESS = "update_progress"
        private const val UPDATE_TAG = "update_tag"
    }

}
