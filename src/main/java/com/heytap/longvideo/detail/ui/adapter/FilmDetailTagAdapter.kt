/*
 * Shows detail-page tags as clickable chips. Each item is a DrareVanContentEntity, and it is shown
 * only if it casts to UnifiedDetailCommonEntity. TagViewHolder sets the title and picks either the
 * layout's own colours or a themed colour and background, depending on designThemeRes. It also
 * wires a click that reports the tag, posts a tag event on LiveDataBus and then navigates, using
 * one parameter map for both the report and the navigation.
 */
package com.heytap.longvideo.detail.ui.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import adapteritem.ItemContext
import app.AppContextHolder
import app.feed.entity.castTo
import app.film.report.FilmDetailReportManager
import app.route.PageNavigationUtils
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailHeaderListItemTagBinding
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.longvideo.datalist.base.adapter.BaseFilmListAdapter
import com.heytap.yoli.longvideo.datalist.base.adapter.BaseFilmViewHolder

class FilmDetailTagAdapter(
    itemContext: ItemContext
) : BaseFilmListAdapter<DrareVanContentEntity>(itemContext) {

    override fun onBindViewHolder(holder: BaseFilmViewHolder, position: Int) {
        // The list element is cast to DrareVanContentEntity here, and the holder then decides
        // whether it can be shown.
        holder.onBindViewHolder(getDataList()[position] as DrareVanContentEntity, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFilmViewHolder {
        val binding = FilmDetailHeaderListItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TagViewHolder(binding, this)
    }

    override fun onViewRecycled(holder: BaseFilmViewHolder) {
        super.onViewRecycled(holder)
        // The holder's own recycle hook runs after the base adapter's handling.
        holder.onViewRecycled()
    }

    inner class TagViewHolder(val binding: FilmDetailHeaderListItemTagBinding, adapter: BaseFilmListAdapter<DrareVanContentEntity>) : BaseFilmViewHolder(binding.root, adapter) {

        /**
         * Captured once at holder creation, before any theme is applied, so these hold the layout
         * defaults and can restore them when a rebound item has no theme.
         */
        private val defaultTextColors = binding.itemTag.textColors
        private val defaultBackground = binding.contentTypeTagRoot.background

        override fun onBindViewHolder(entity: DrareVanContentEntity?, position:Int) {
            // When the cast yields null the method returns before setting the text or the click
            // listener, so a recycled view keeps showing the previous tag.
            val commonEntity = entity.castTo(UnifiedDetailCommonEntity::class.java) ?: return
            // A fresh entity built from an empty PageElementEntity, the item's fromId and -1. On
            // click it carries the reportContext into buildCommonReportData.
            val longCommonEntity = UnifiedLongVideoCommonEntity(PageElementEntity(), commonEntity.fromId, -1)
            longCommonEntity.reportContext = (commonEntity.reportContext)
            binding.itemTag.text = entity?.title ?: ""

            binding.root.setOnClickListener {
                reportTagClick(commonEntity, longCommonEntity, this, it)
            }

            // Without a design theme the default tag colours and background are restored, so
            // the themed look is only applied when one is set.
            if (commonEntity.designThemeRes == null) {
                binding.itemTag.setTextColor(defaultTextColors)
                binding.contentTypeTagRoot.background = defaultBackground
                return
            }

            // Force dark is turned off on Android 10 and above, so the system does not recolour
            // the themed background in dark mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.contentTypeTagRoot.isForceDarkAllowed = false
            }

            // The themed text colour and background are applied only after the null-theme check
            // above.
            binding.itemTag.setTextColor(resolveColor(R.color.color_ffd3c6))
            binding.contentTypeTagRoot.background = ContextCompat.getDrawable(itemContext.context,R.drawable.bg_detail_play_tag)
        }

        private fun reportTagClick(commonEntity: UnifiedDetailCommonEntity, longCommonEntity: UnifiedLongVideoCommonEntity, holder: TagViewHolder,view: View) {
            try {
                // The keys set here go in first, so putAll overwrites any of them that the common
                // report data also defines.
                var params: MutableMap<String, String?> = HashMap()
                // contentType falls back to -1, and the text fields fall back to empty, when
                // metadata or the title is missing.
                params["contentType"] = commonEntity.mediaDetail?.metadata?.contentType ?: "-1"
                params["tag"] = commonEntity.title ?: ""
                params["positionType"] = "button_option"
                params["sidName"] = commonEntity.title ?: ""
                params["moduleOpen"] = "1"

                val reportData = UnifiedCommonHelper.buildCommonReportData(longCommonEntity)
                params.putAll(reportData as Map<String, String?>)

                // Describes the source module from the item's reportContext, with the module type
                // fixed for the introduce section.
                var sourcePageInfo = SourcePageInfoEntity()
                sourcePageInfo.moduleTitle = (commonEntity.reportContext.moduleTitle)
                sourcePageInfo.modulePos = (commonEntity.reportContext.modulePosition.toString())
                sourcePageInfo.moduleID = (commonEntity.reportContext.moduleId)
                sourcePageInfo.moduleType = ("detail_introduce")
                FilmDetailReportManager.reportPage(AppContextHolder.getInstance().getContext(), sourcePageInfo, params)

                // The tag event is posted before navigation starts.
                LiveDataBus.get().with("listdata.EVENT_VIDEO_INFO_TAG", Boolean::class.java).postValue(true)
                // The params map that was just reported is passed to the jump, with the content
                // type name as the page title.
                PageNavigationUtils.jumpWithTitle(holder.itemContext.context, 109, "", commonEntity.mediaDetail?.metadata?.contentTypeName, params, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    @ColorInt
    private fun resolveColor(@ColorRes colorRes: Int): Int {
        // Resolved against the adapter's itemContext each time a themed tag is bound.
        return ContextCompat.getColor(itemContext.context, colorRes)
    }
}
