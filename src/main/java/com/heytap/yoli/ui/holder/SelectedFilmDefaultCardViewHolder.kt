/*
 * Holder for the default selected-film card layout. It sizes the card, lets the base class apply
 * the shadow and mask, and then writes the formatted issue number. Its applyContentSize adds to
 * the base sizing by showing or hiding the card's text and picking title and summary text sizes by
 * device form.
 */
package com.heytap.yoli.ui.holder

import android.util.TypedValue
import android.view.View
import com.heytap.yoli.component.utils.ActivityUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.data.entity.SelectedFilmCardEntity
import com.heytap.yoli.selectedfilm.databinding.ItemSelectedFilmCardDefaultBinding

class SelectedFilmDefaultCardViewHolder(val binding: ItemSelectedFilmCardDefaultBinding) :
    BaseSelectedFilmCardViewHolder(binding.root) {

    override fun bindView(
        entity: SelectedFilmCardEntity,
        isCurrentIssue: Boolean,
        position: Int,
        currentPosition: Int,
        lastVisiblePos: Int,
        listener: VisibilityListener
    ) {
        // Sizing runs before the base bind, so the mask alpha written by the base replaces the one
        // setItemAlpha set here.
        applyContentSize()
        super.bindView(entity, isCurrentIssue, position, currentPosition, lastVisiblePos, listener)
        binding.tvSelectedFimItemNumber.text = formatIssueNumber(entity.issue)

    }

    override val maskView: View
        get() = binding.selectedFilmItemMask

    override val contentView: View
        get() = binding.selectedFilmItemContent

    override fun applyContentSize() {
        super.applyContentSize()
        val isFoldDeviceNotFolded =
            isFoldDevice() && !isFolded(binding.root.context)
        val isTabletDeviceAndLandscape =
            isTabletDevice() && ActivityUtils.isLandscape()
        val isTabletDeviceAndPortrait =
            isTabletDevice() && ActivityUtils.isPortraitOrientation()
        // Alpha is 0 when the device is an unfolded foldable or a tablet in landscape, and 1 in
        // every other case, including a tablet in portrait.
        if (!isFoldDeviceNotFolded && !isTabletDeviceAndLandscape) {
            setItemAlpha(1F)
        } else {
            // 折叠屏展开或平板横屏时隐藏卡片内容
            setItemAlpha(0F)
        }

        // COMPLEX_UNIT_PX makes each text view use the resource's pixel value directly, with no
        // further scaling.
        if (isTabletDeviceAndPortrait) {
            // 平板竖屏使用如下字号
            binding.apply {
                tvSelectedFilmItemDefaultTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimensionOffset(2131167958).toFloat()
                )
                tvSelectedFilmItemDefaultSummary.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimensionOffset(2131167944).toFloat()
                )
            }
        } else {
            binding.apply {
                tvSelectedFilmItemDefaultTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimensionOffset(2131167931).toFloat()
                )
                tvSelectedFilmItemDefaultSummary.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    ResourceUtils.getDimensionOffset(2131167889).toFloat()
                )
            }
        }
    }

    /**
     * One alpha is applied to the issue number, mask, summary and title together.
     */
    private fun setItemAlpha(alpha: Float) {
        binding.let { mBinding ->
            mBinding.tvSelectedFimItemNumber.alpha = alpha
            mBinding.selectedFilmItemMask.alpha = alpha
            mBinding.tvSelectedFilmItemDefaultSummary.alpha = alpha
            mBinding.tvSelectedFilmItemDefaultTitle.alpha = alpha
            mBinding.tvSelectedFilmItemDefaultTitle.alpha = alpha
        }
    }

}
