/*
 * Builds and binds the vertical cards of film search results. Creating a holder inflates the
 * binding, wraps it in ViewHolder and gives the card container a scale touch effect. Binding fills
 * the poster, the title and a corner tag image resolved from tagIconCode or markCode. It also
 * fills a subtitle shown either as plain text or as an operation or rank label, and an info line
 * that for movies shows the score. Minors mode hides the tag, and minors mode or a
 * MinorsFilterActivity root turns labels back into plain subtitle text. Detach and recycle clear
 * both image views.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import app.AppContextHolder
import app.IApp
import app.route.TypeIcons
import app.service.ServiceRouter

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.heytap.common.image.ImageManager
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScaleTouchHelper
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmCategoryItemBinding
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.MinorsFilterActivity
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.IViewHolderListener
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryResultItemEntity

import adapter.AdapterCallbacks
import adapter.ViewHolderFactory

class CategoryItemBuilder(
    private val mViewHolderListener: IViewHolderListener?
) : ViewHolderFactory {

    /**
     * Only the most recently created holder is kept; each onCreateViewHolder call overwrites it.
     */
    private var viewHolder: ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = YoliSearchvideoFilmCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        viewHolder = ViewHolder(binding, mViewHolderListener)
        // The touch listener goes on the container, while clicks are handled on the binding root
        // during bind.
        binding.filmCategoryContainer.setOnTouchListener(ScaleTouchHelper.createTouchListener())
        return viewHolder!!
    }

    inner class ViewHolder(
        private var binding: YoliSearchvideoFilmCategoryItemBinding,
        private var mViewHolderListener: IViewHolderListener?
    ) : RecyclerView.ViewHolder(binding.root), AdapterCallbacks<CategoryResultItemEntity> {

        private var entity: CategoryResultItemEntity? = null

        override fun onBindViewHolder(entity: CategoryResultItemEntity?, position: Int) {
            // A null entity returns before anything is set, so the views keep whatever the
            // previous bind left.
            if (null == entity) {
                return
            }
            this.entity = entity
            //显示水印中间区域
            val ivTag = binding.ivTag
            dealWithTagUrl(entity, ivTag)

            binding.tvName.text = entity.title
            bindSubTitleInfo(entity)

            //展示一行有限区域
            val tvDesOne = binding.tvProgramInfo
            // 电影显示评分
            if (entity.contentType == "movie") {
                // Cleared first so a recycled holder never keeps an earlier item's info text when
                // this movie's score is missing or low.
                tvDesOne.text = ""
                val contentScore = entity.sourceScore
                if (contentScore != null) {
                    // An unparsable score leaves f at 0.0, which stays under the threshold. For
                    // example "7.5" is shown in the high color at 12sp, while "abc" leaves the
                    // line empty.
                    var f = 0.0f
                    try {
                        f = contentScore.toFloat()
                    } catch (e: NumberFormatException) {
                    }
                    // Below 6.0 the text stays empty on this bind.
                    if (f.toDouble() >= 6.0) {
                        tvDesOne.text = contentScore
                        tvDesOne.textSize = 12f
                        tvDesOne.setTextColor(
                            ResourceUtils.getColor(
                                R.color.yoli_search_video_search_result_text_high_color
                            )
                        )
                    }
                }
            } else {
                // Non-movie content always shows programInfo at 10sp in the normal color,
                // overriding any size or color a movie bind left.
                tvDesOne.text = entity.programInfo
                tvDesOne.textSize = 10f
                tvDesOne.setTextColor(
                    ResourceUtils.getColor(
                        R.color.yoli_search_video_search_result_text_color
                    )
                )
            }
            //绑定点击事件
            binding.root.setOnClickListener { v ->
                mViewHolderListener?.clickItem(v.context, entity)
            }
            binding.iv.setImageUrl(entity.verticalIcon)
            // The gradient depends only on whether either field has text, so a movie scored below
            // 6.0 still gets the gradient over an empty info line.
            binding.coverGradient.visibility =
                if (entity.programInfo.hasText() || entity.sourceScore.hasText()) View.VISIBLE else View.GONE
        }

        /**
         * 绑定subTitle信息
         *
         * @param entity
         */
        private fun bindSubTitleInfo(entity: CategoryResultItemEntity) {
            //绑定 subTitle
            val showSubTitle = !TextUtils.isEmpty(entity.recommendInfoType)
                    && "default" != entity.recommendInfoType

            // Plain tvSubTitle and the label layout are shown one at a time. An empty or "default"
            // recommendInfoType selects plain text, and any other type selects the labels. Each
            // visibility is written only when it differs from the current one.
            var visibility = if (showSubTitle) View.GONE else View.VISIBLE
            if (binding.tvSubTitle.visibility != visibility) {
                binding.tvSubTitle.visibility = visibility
            }

            visibility = if (showSubTitle) View.VISIBLE else View.GONE
            if (binding.subTitleLabelLayout.labelLayout.visibility != visibility) {
                binding.subTitleLabelLayout.labelLayout.visibility = visibility
            }

            // On the plain-text path recommendInfo goes straight into tvSubTitle and none of the
            // label or minors handling below runs.
            if (!showSubTitle) {
                binding.tvSubTitle.text = entity.recommendInfo
                return
            }

            // Inside the label layout, "operation" shows the type icon with the operation text;
            // every other type shows the clickable rank label instead.
            val isOperation = "operation" == entity.recommendInfoType

            visibility = if (isOperation) View.VISIBLE else View.GONE
            if (binding.subTitleLabelLayout.lvSubTitleLabelOperationLayout.visibility != visibility) {
                binding.subTitleLabelLayout.lvSubTitleLabelOperationLayout.visibility = visibility
            }

            visibility = if (isOperation) View.GONE else View.VISIBLE
            if (binding.subTitleLabelLayout.tvSubTitleLabelRank.visibility != visibility) {
                binding.subTitleLabelLayout.tvSubTitleLabelRank.visibility = visibility
            }

            if (isOperation) {
                binding.subTitleLabelLayout.ivOperationType.setImageDrawable(
                    TypeIcons.getTypeIcon(
                        entity.recommendInfoIconType,
                        false
                    )
                )
                binding.subTitleLabelLayout.tvSubTitleLabelOperation.text = entity.recommendInfo
            } else {
                binding.subTitleLabelLayout.tvSubTitleLabelRank.text = entity.recommendInfo
                // The rank label gets its own scale touch effect and click handler, separate from
                // the whole-card click set during bind.
                StViewScaleUtils.attachScaleTouchListener(
                    binding.subTitleLabelLayout.tvSubTitleLabelRank,
                    true
                )
                binding.subTitleLabelLayout.tvSubTitleLabelRank.setOnClickListener {
                    mViewHolderListener?.clickLabelItem(
                        it.context, entity
                    )
                }
            }

            //处理未成年模式UI交互
            if (MinorsModeChecker.isMinorsModeOn()
                || (AppContextHolder.getInstance().app as IApp).rootActivity is MinorsFilterActivity
            ) {
                // This runs after the labels are configured, so in minors mode or under a
                // MinorsFilterActivity root it hides both label children and shows recommendInfo
                // as plain text. labelLayout itself stays visible.
                binding.tvSubTitle.text = entity.recommendInfo

                visibility = View.VISIBLE
                if (binding.tvSubTitle.visibility != visibility) {
                    binding.tvSubTitle.visibility = visibility
                }

                visibility = View.GONE
                if (binding.subTitleLabelLayout.lvSubTitleLabelOperationLayout.visibility != visibility) {
                    binding.subTitleLabelLayout.lvSubTitleLabelOperationLayout.visibility =
                        visibility
                }

                if (binding.subTitleLabelLayout.tvSubTitleLabelRank.visibility != visibility) {
                    binding.subTitleLabelLayout.tvSubTitleLabelRank.visibility = visibility
                }
            }
        }

        /**
         * tagIconCode takes priority over markCode, and the chosen code goes through
         * homeConfig.encode to give the image reference. With neither code set, imageCode stays
         * null, the load still runs with null, and the tag is hidden.
         */
        private fun dealWithTagUrl(entity: CategoryResultItemEntity, ivTag: ImageView) {
            var imageCode: String? = null
            val homeCode: String?
            val homeConfig = ServiceRouter.getService(
                IHomeService::class.java
            ).homeConfig
            if (!TextUtils.isEmpty(entity.tagIconCode)) {
                homeCode = entity.tagIconCode
                imageCode = homeConfig.encode(homeCode)
            } else if (!TextUtils.isEmpty(entity.markCode)) {
                homeCode = entity.markCode
                imageCode = homeConfig.encode(homeCode)
            }
            // SIZE_ORIGINAL on both axes asks Glide to keep the tag image at its source size
            // instead of scaling it to the view.
            val requestOptions = RequestOptions()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            ImageManager.getInstance().loadImage(ivTag, imageCode, requestOptions)
            // The tag shows only when a code was encoded and minors mode is off. A loaded image
            // can therefore stay hidden in minors mode.
            val visible = if (imageCode != null && !MinorsModeChecker.isMinorsModeOn()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (ivTag.visibility != visible) {
                ivTag.visibility = visible
            }
        }

        override fun onDetachedFromRecyclerView() {
            super<AdapterCallbacks>.onDetachedFromRecyclerView()
            // Clears both image views when the adapter leaves the RecyclerView; onViewRecycled
            // below does the same when a single holder is recycled.
            ImageManager.clearView(binding.iv)
            ImageManager.clearView(binding.ivTag)
        }

        override fun onViewRecycled() {
            super.onViewRecycled()
            ImageManager.clearView(binding.iv)
            ImageManager.clearView(binding.ivTag)
        }
    }
}
