/*
 * A FrameLayout that inflates one banner layout when it is built and shows a single SowingItem's
 * picture. The banner loader calls initBannerItem for each page, which stores the page index and
 * makes the ImageView visible before ImageManager loads the item's picUrl into it.
 */
package com.heytap.yoli.plugin.searchvideo.itemview.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.heytap.common.image.ImageManager
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.plugin.searchvideo.R

/**
 * 搜索结果头图控件
 */
class SearchResultBannerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    private lateinit var bannerItemView: View
    private lateinit var bannerImage: ImageView
    /**
     * Stays -1 until initBannerItem is called with a position.
     */
    private var index = -1

    init {
        initView(context)
    }

    /**
     * 设置图片
     */
    private fun initBannerImage(item: SowingItem) {
        bannerImage.visibility = VISIBLE
        ImageManager.getInstance().loadImage(bannerImage, item.picUrl)
    }

    private fun initView(context: Context) {
        // Clears any existing children so the inflated layout ends up as the only child.
        removeAllViews()
        // The layout is inflated with a null root, so its own root layout params are dropped.
        // addView then gives it default FrameLayout params.
        bannerItemView = LayoutInflater.from(context).inflate(R.layout.search_result_banner_item_view, null)
        bannerItemView.let {
            bannerImage = it.findViewById(R.id.banner_image)
            addView(it)
        }
    }

    fun initBannerItem(sowingItem: SowingItem, index: Int) {
        this.index = index
        initBannerImage(sowingItem)
    }

}
