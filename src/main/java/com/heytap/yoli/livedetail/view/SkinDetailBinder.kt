/*
 * Paints the portrait live-detail screen from one skin bean. A single call to bindViews sets the
 * container background, the text colours of the title, date, source and introduction views, and
 * tinted backgrounds (with a 4f value) on the date and source cards. It also shows or hides the
 * header image. Each colour is applied through extension functions on the bean.
 */
package com.heytap.yoli.livedetail.view

import androidx.core.view.isVisible

import com.heytap.longvideo.detail.databinding.LiveDetailPortFragmentBinding
import com.heytap.yoli.commoninterface.longvideo.bean.SkinDetailBean
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.livedetail.util.setBackgroundColorFromSkin
import com.heytap.yoli.livedetail.util.setColorOneText
import com.heytap.yoli.livedetail.util.setColorThreeTint
import com.heytap.yoli.livedetail.util.setColorTwoText

class SkinDetailBinder(
    val bean: SkinDetailBean,
    val binding: LiveDetailPortFragmentBinding
) {
    fun bindViews() {
        // 修改顶部所有字体颜色
        bean.setBackgroundColorFromSkin(binding.container)
        bean.setColorOneText(binding.tvTitle) //标题
        bean.setColorTwoText(binding.tvTime) //日期字体颜色
        bean.setColorTwoText(binding.idTvSource) //来源字体颜色
        bean.setColorThreeTint(binding.cvTime, 4f) //日期背景颜色
        bean.setColorThreeTint(binding.cvSource, 4f) //来源背景颜色
        // 更新简介内容
        bean.setColorOneText(binding.tvIntroductionTitle)
        bean.setColorTwoText(binding.tvIntroduction)
        // 更新场景机位 抬头
        bean.setColorOneText(binding.tvScenesMachinePositionTitle)
        // 更新背景图
        binding.ivTopicHeader.isVisible = bean.headFigUrl.hasText()
        if (bean.headFigUrl.hasText()) {
            binding.ivTopicHeader.setImageUrl(bean.headFigUrl)
        }
    }
}
