/*
 * Renders a list title row whose right side can show an operation control: an icon that swaps
 * content in place, a more icon or text button that opens a link, or nothing. The adapter inflates
 * the binding and passes each entity to ViewHolder.bind. bind applies the entity's title colors,
 * then theme layers (icon, backgrounds, immersive and design-theme colors), then the title text,
 * and finally picks visibility and click handling from operationPositionType. Swap clicks post an
 * ItemChangeEvent on a LiveDataBus channel and animate the icon. Link clicks pass through a
 * double-click guard to one of two jumpers, and both click paths send a click report.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.AppContextHolder
import app.common3.BuildFlags
import app.event.ItemChangeEvent
import app.feed.FeedAdapter
import app.soltarix.DraneMexJumper
import app.statreport.FilmEventReportUtil
import adapteritem.InflatedView
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.dp
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.video.unified.biz.entity.UnifiedTitleEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.extendskt.findActivity
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.DarkModeUtils
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListItemTitleTextBinding
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import longvideo.deeplink.DeeplinkParams

/**
 * 列表标题项，右侧可带运营位按钮
 */
class TitleHolderBuilder : FeedAdapter<UnifiedTitleEntity, TitleHolderBuilder.ViewHolder>() {
    /**
     * Style codes compared against operationPositionType; only TYPE_HIDDEN and
     * updateViewVisibility are visible outside the class.
     */
    companion object {
        /* 改变按钮样式 */
        private const val TYPE_CHANGE_ICON = 1

        /* more 按钮样式 */
        private const val TYPE_MORE_ICON = 2

        /* 文本按钮样式 */
        private const val TYPE_BUTTON = 3

        /* hidden 按钮样式 */
        const val TYPE_HIDDEN = 4

        /**
         * Sets visibility of the right container, series click area, icon and text button for a
         * style code. The series area is INVISIBLE in every branch, so it keeps its layout space
         * but never shows. Unknown codes fall into else and hide the same views as TYPE_HIDDEN.
         * rightIcon is only touched by the two icon styles; other codes leave it as an earlier
         * bind set it.
         */
        fun updateViewVisibility(
            binding: FilmHomeListItemTitleTextBinding,
            type: Int
        ) {
            when (type) {
                TYPE_CHANGE_ICON, TYPE_MORE_ICON -> {
                    binding.titleRightContainer.visibility = View.VISIBLE
                    binding.llSeriesClickArea.visibility = View.INVISIBLE
                    binding.rightIcon.visibility = View.VISIBLE
                    binding.titleButton.visibility = View.GONE
                }
                TYPE_BUTTON -> {
                    binding.titleRightContainer.visibility = View.GONE
                    binding.llSeriesClickArea.visibility = View.INVISIBLE
                    binding.titleButton.visibility = View.VISIBLE
                }
                TYPE_HIDDEN -> {
                    binding.titleRightContainer.visibility = View.GONE
                    binding.llSeriesClickArea.visibility = View.INVISIBLE
                    binding.titleButton.visibility = View.GONE
                }
                else -> {
                    binding.titleRightContainer.visibility = View.GONE
                    binding.llSeriesClickArea.visibility = View.INVISIBLE
                    binding.titleButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * attachToRoot is false, so the parent only supplies layout params and attaching is left to
     * the caller.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        val binding = FilmHomeListItemTitleTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InflatedView(binding)
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    /**
     * Positions without an entity are skipped, so the holder keeps whatever it showed from its
     * previous bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = getInfo(position)
        if (entity != null) {
            holder.bind(entity)
        }
    }

    class ViewHolder(
        rootView: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedTitleEntity, ViewHolder>
    ) : AbsHomeStaggeredViewHolder(rootView, adapter) {
        /**
         * This cast holds because inflate builds this binding type; changing one requires changing
         * the other.
         */
        var titleBinding: FilmHomeListItemTitleTextBinding = binding as FilmHomeListItemTitleTextBinding

        /**
         * Order matters: defaultColor is applied first so that immersive or design-theme colors
         * set in setTheme can override the title color.
         */
        fun bind(entity: UnifiedTitleEntity) {
            // 设置标题颜色
            setTitleColor(entity.defaultColor)

            // 设置主题颜色
            setTheme(titleBinding, entity)

            // 设置标题
            titleBinding.tvTitle.text = entity.getTitle()

            bindOperationPosition(entity)
        }

        /**
         * Visibility follows the type only when isShowOperationPosition is true, otherwise
         * everything is hidden, but listeners are still attached by type. Each type only replaces
         * the listener on the view it uses, so the other view keeps any listener from an earlier
         * bind of this recycled holder.
         */
        private fun bindOperationPosition(entity: UnifiedTitleEntity) {
            val isShow = entity.isShowOperationPosition
            val type = entity.operationPositionType
            // rightButton text is set for every type, including hidden ones.
            titleBinding.rightButton.text = entity.operationPositionName

            if (isShow) {
                updateViewVisibility(titleBinding, type)
            } else {
                updateViewVisibility(titleBinding, TYPE_HIDDEN)
            }

            when (type) {
                // 点击切换按钮
                TYPE_CHANGE_ICON -> {
                    titleBinding.titleRightContainer.setOnClickListener {
                        // bindingAdapterPosition is read when the click happens, not at bind time,
                        // so it reflects moves made after binding.
                        onOperationClicked(entity, bindingAdapterPosition)
                    }
                }
                // 点击More样式icon
                TYPE_MORE_ICON -> {
                    titleBinding.titleRightContainer.setOnClickListener {
                        handleDpLinkClick(entity)
                    }
                }
                // 点击文本样式按钮
                TYPE_BUTTON -> {
                    titleBinding.titleButton.text = entity.operationPositionName
                    // 设置按钮右边距(4dp)
                    with(titleBinding.titleButton) {
                        // The 4dp end margin is only applied when the button sits in a
                        // LinearLayout; other layout params stay as they are.
                        if (layoutParams is LinearLayout.LayoutParams) {
                            (layoutParams as LinearLayout.LayoutParams).marginEnd = 4.dp
                        }
                    }
                    titleBinding.titleButton.setOnClickListener {
                        handleDpLinkClick(entity)
                    }
                    StViewScaleUtils.attachScaleTouchListener(
                        titleBinding.titleButton,
                        true
                    )
                }
                TYPE_HIDDEN -> {
                    // do nothing
                }
                else -> {}
            }
        }

        /**
         * The change event is posted before the icon animation starts; the click is reported only
         * when operationPositionName is non-null.
         */
        private fun onOperationClicked(entity: UnifiedTitleEntity, currentPosition: Int) {
            // 发送列表项变更事件
            postListItemChange(entity, currentPosition)
            // 执行icon动画，完成UI变化
            startAnimation()
            val title = entity.operationPositionName
            title?.let { reportButtonClick(entity, it) }
        }

        private fun postListItemChange(entity: UnifiedTitleEntity, currentPosition: Int) {
            // The event carries the hash of itemContext.host with the entity and position, and is
            // published by assigning it as the value on the listdata.EVENT_LIST_ITEM_CHANGE
            // channel.
            val itemChangeEvent = ItemChangeEvent(
                itemContext.host.hashCode(),
                entity,
                currentPosition
            )
            LiveDataBus.get()
                .with("listdata.EVENT_LIST_ITEM_CHANGE", ItemChangeEvent::class.java)
                .value = itemChangeEvent
        }

        private fun startAnimation() {
            // The animation is loaded anew on every click; View.startAnimation replaces any
            // animation still running on rightIcon.
            val animation = AnimationUtils.loadAnimation(
                titleBinding.rightIcon.context,
                R.anim.operation_icon_anim
            )
            titleBinding.rightIcon.startAnimation(animation)
        }

        /**
         * A null or blank link skips the jump, showing a toast only in debug builds, but the click
         * is still reported whenever a name exists.
         */
        private fun handleDpLinkClick(entity: UnifiedTitleEntity) {
            // 支持跳转dplink
            val dpLink = entity.operationPositionDpLink
            if (!dpLink.isNullOrBlank()) {
                // 使用实体类中的reportContext
                val reportContext = FilmChannelReportContext.copy(entity.reportContext)
                val context = titleBinding.root.context
                // findActivity may yield null; it is passed on unchanged to jumpToDpLink.
                val activity = context.findActivity()
                jumpToDpLink(
                    activity,
                    entity,
                    reportContext
                )
            } else if (BuildFlags.isDebug) {
                ToastUtils.showToast("dpLink为空")
            }
            entity.operationPositionName?.let {
                reportButtonClick(entity, it)
            }
        }

        /**
         * 跳转到dpLink
         */
        private fun jumpToDpLink(
            originContext: Context?,
            entity: UnifiedTitleEntity,
            reportContext: FilmChannelReportContext
        ) {
            // 防止重复点击
            if (ContentClickUtils.isDoubleClick()) {
                // A rapid repeat click returns here without jumping, yet handleDpLinkClick still
                // reports it afterwards.
                return
            }
            val jumpUrl = entity.operationPositionDpLink
            // 链接类型为1003时直接跳转
            if (1003 == entity.operationPositionLinkType) {
                jumpUrl?.let {
                    val context: Context =
                        originContext!!
                    DraneMexJumper.jump(
                        context,
                        it,
                        reportContext.getSourcePageInfoEntity()
                    )
                }
            } else {
                val reportData = ContentClickUtils.buildReportMap(entity.content)
                val sourcePageInfo = reportContext.getSourcePageInfoEntity()
                // Here the context goes through resolveActivityContext, so a null activity falls
                // back to the application context.
                JumpHelper.jump(
                    jumpUrl,
                    resolveActivityContext(originContext),
                    DeeplinkParams.buildDeeplink(reportData, sourcePageInfo)
                )
            }
        }

        /**
         * Resolution order: null gives the application context, an Activity is returned as is, any
         * other ContextWrapper gives its baseContext one level down, anything else is returned
         * unchanged. Example: a ContextThemeWrapper directly around an Activity yields that
         * Activity; a wrapper around another wrapper yields the inner wrapper.
         */
        private fun resolveActivityContext(context: Context?): Context {
            if (context == null) {
                return AppContextHolder.getInstance().getAppContext()
            }
            if (context is Activity) {
                return context
            }
            // ContextWrapper 取其 baseContext
            return if (context is ContextWrapper) {
                context.baseContext
            } else {
                context
            }
        }

        /**
         * Starts from the entity's common report params; the one button name fills buttonName,
         * buttonText and sidName.
         */
        private fun reportButtonClick(entity: UnifiedTitleEntity, buttonName: String) {
            val reportData = UnifiedCommonHelper.buildReportParams(entity)
            reportData["buttonName"] = buttonName
            reportData["buttonText"] = buttonName

            // 有运营位后走运营位类型
            val isChangeButton = entity.operationPositionType == TYPE_CHANGE_ICON
            // Only TYPE_CHANGE_ICON reports icon_change, so both the more icon and the text button
            // report icon_more.
            reportData["positionType"] = if (isChangeButton) {
                "icon_change"
            } else {
                "icon_more"
            }
            reportData["sidName"] = buttonName
            reportData["category"] = "button_option"
            // DPlink is added only for a non-empty link, and title only when the source page info
            // exists with a non-empty playVideoTitle; clipFrom is always -1.
            if (!TextUtils.isEmpty(entity.operationPositionDpLink)) {
                reportData["DPlink"] = entity.operationPositionDpLink.orEmpty()
            }
            val sourcePageInfo =
                FilmChannelReportContext.copySourcePageInfo(entity.reportContext)
            if (sourcePageInfo != null && !TextUtils.isEmpty(sourcePageInfo.playVideoTitle)) {
                reportData["title"] = sourcePageInfo.playVideoTitle
            }
            reportData["clipFrom"] = "-1"

            // Sent with the application context and the same source page info, which may be null.
            FilmEventReportUtil.reportNonContentClickWithState(
                AppContextHolder.getInstance().getAppContext(),
                sourcePageInfo,
                reportData,
                true
            )
        }

        /**
         * Takes one or two colors: with exactly two, index 0 is used in light mode and index 1 in
         * dark mode, and any other non-empty size uses index 0. Null or empty leaves the current
         * color, which on a recycled holder is whatever an earlier bind set.
         */
        private fun setTitleColor(currentTextColors: IntArray?) {
            if (currentTextColors == null || currentTextColors.isEmpty()) {
                return
            }
            if (currentTextColors.size == 2) {
                val isDarkMode = AppUtilsVideo.isDarkMode(itemContext.context)
                if (isDarkMode) {
                    // 暗黑模式下，使用暗黑模式的颜色
                    titleBinding.tvTitle.setTextColor(currentTextColors[1])
                } else {
                    // 非暗黑模式下，使用非暗黑模式的颜色
                    titleBinding.tvTitle.setTextColor(currentTextColors[0])
                }
            } else {
                titleBinding.tvTitle.setTextColor(currentTextColors[0])
            }
        }

        /**
         * 设置主题
         */
        private fun setTheme(
            binding: FilmHomeListItemTitleTextBinding,
            entity: UnifiedTitleEntity
        ) {
            // Layers apply in order, each able to override the previous: a dark-mode icon by type,
            // immersive backgrounds and colors, then the design theme; the resulting drawable is
            // set only if non-null.
            val viewType = entity.operationPositionType
            val immerseColorEntity = entity.immerseColorEntity
            val isDarkMode =
                if (immerseColorEntity == null) {
                    // Without immersive info both flags passed to checkDarkMode are false; with
                    // it, the list's immersive flag and icon-color flag are passed.
                    DarkModeUtils.checkDarkMode(binding.root.context, false, false)
                } else {
                    DarkModeUtils.checkDarkMode(
                        binding.root.context,
                        immerseColorEntity.isListImmerseView,
                        immerseColorEntity.listIconColor
                    )
                }
            // Every type other than TYPE_CHANGE_ICON, including TYPE_BUTTON and hidden ones, gets
            // the more icon.
            var currentIconRes =
                if (isDarkMode) {
                    if (TYPE_CHANGE_ICON == viewType) {
                        R.drawable.film_channel_btn_reload_icon_night
                    } else {
                        R.drawable.film_channel_btn_more_icon_night
                    }
                } else {
                    if (TYPE_CHANGE_ICON == viewType) {
                        R.drawable.film_channel_btn_reload_icon
                    } else {
                        R.drawable.film_channel_btn_more_icon
                    }
                }

            // 右侧图标
            var colorfulRightDrawable =
                ContextCompat.getDrawable(binding.root.context, currentIconRes)

            // Only one of the two views gets its background reset per bind, chosen by whether the
            // type is TYPE_BUTTON.
            if (viewType == TYPE_BUTTON) {
                binding.titleButton.setBackgroundResource(R.drawable.transparent_uninstalled_inner)
            } else {
                binding.titleRightContainer.setBackgroundResource(R.drawable.transparent_uninstalled)
            }

            if (immerseColorEntity != null) {
                // isForceDarkAllowed is an API 29 view property, and it is only touched when
                // isForceDarkSupported returns true; immersive lists turn it off on all four
                // views.
                if (ComponentUtils.isForceDarkSupported()) {
                    // 沉浸式列表下禁止强制暗黑
                    binding.tvTitle.isForceDarkAllowed = !immerseColorEntity.isListImmerseView
                    binding.titleButton.isForceDarkAllowed = !immerseColorEntity.isListImmerseView
                    binding.rightButton.isForceDarkAllowed = !immerseColorEntity.isListImmerseView
                    binding.rightIcon.isForceDarkAllowed = !immerseColorEntity.isListImmerseView
                }
                if (immerseColorEntity.isListImmerseView) {
                    if (viewType == TYPE_BUTTON) {
                        // 设置文本按钮的特殊背景
                        binding.titleButton.setBackgroundResource(R.drawable.transparent_install_inner)
                    } else {
                        // 设置右侧容器的背景
                        binding.titleRightContainer.setBackgroundResource(R.drawable.transparent_install)
                    }
                    val iconColor: Int
                    val textColor: Int
                    // listIconColor alone picks the night or day color resources here, independent
                    // of the isDarkMode result above.
                    if (immerseColorEntity.listIconColor) {
                        iconColor = R.color.bg_color_module_foreground_white_10per_night
                        textColor = R.color.common_ui_normal_binary_white_night
                    } else {
                        iconColor = R.color.bg_color_module_foreground_black_10per
                        textColor = R.color.common_ui_normal_binary_white
                    }
                    val shadeIconColor = ContextCompat.getColor(binding.root.context, iconColor)
                    val shadeTextColor = ContextCompat.getColor(binding.root.context, textColor)
                    // The title uses the entity's own one-level color, while both buttons share
                    // the resolved text resource color.
                    val shadeOneLevelTextColor = immerseColorEntity.getOneLevelTextColor()

                    // 文本顏色
                    binding.tvTitle.setTextColor(shadeOneLevelTextColor)
                    binding.rightButton.setTextColor(shadeTextColor)
                    binding.titleButton.setTextColor(shadeTextColor)

                    // 使用获取的颜色值，动态着色右侧图标
                    colorfulRightDrawable =
                        tintDrawable(binding.root.context, shadeIconColor, currentIconRes)
                }
            }

            // 存在设计主题时使用其颜色
            entity.designThemeRes?.let {
                // A design theme always uses the day icons tinted with color2, overriding both the
                // dark-mode icon choice and the immersive tint.
                currentIconRes =
                    if (TYPE_CHANGE_ICON == viewType) {
                        R.drawable.film_channel_btn_reload_icon
                    } else {
                        R.drawable.film_channel_btn_more_icon
                    }

                // 标题
                binding.tvTitle.setTextColor(it.color1)
                // 文本样式
                binding.rightButton.setTextColor(it.color2)
                // 按钮文字
                binding.titleButton.setTextColor(it.color2)

                // color2设置ImageView的tint
                colorfulRightDrawable =
                    ContextCompat.getDrawable(binding.root.context, currentIconRes)?.mutate()
                // mutate() above gives this drawable its own state, so the tint does not carry
                // over to other drawables loaded from the same resource.
                colorfulRightDrawable?.setTint(it.color2)
            }

            // 加载动态着色后的 Drawable
            colorfulRightDrawable?.let {
                binding.rightIcon.setImageDrawable(it)
            }
        }

        /**
         * Wraps and mutates before tinting so the tint stays on this instance instead of the
         * shared resource state.
         */
        private fun tintDrawable(
            context: Context,
            color: Int,
            @DrawableRes drawableRes: Int
        ): Drawable {
            val drawable = ContextCompat.getDrawable(context, drawableRes)!!
            val wrapped = DrawableCompat.wrap(drawable).mutate()
            DrawableCompat.setTint(wrapped, color)
            return wrapped
        }

        override val negativeMarginStart: Int get() = 0

        /**
         * The -4dp end offset equals the 4dp marginEnd given to the text button in
         * bindOperationPosition; the start offset is zero.
         */
        override val negativeMarginEnd: Int get() = (-4).dp

        override fun shouldApplyMargins(): Boolean = true
    }
}
