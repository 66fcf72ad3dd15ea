/*
 * Builds and binds the row for a normal film-sheet entry. The factory inflates the item layout and
 * wraps it in FilmSheetViewHolder with the listener. On bind the holder fills in the cover, corner
 * tag, title, rating, a year · area · type line, actors and recommendation text from a
 * FilmSheetBean. On recycle it clears both images. Clicks are throttled and passed to the
 * listener, which the holder holds only weakly.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import adapter.AdapterCallbacks
import adapter.ViewHolderFactory

import com.heytap.common.image.ImageManager
import com.heytap.longvideo.database.history.entity.ContentType
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFilmSheetAdapterItemBinding
import com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean.FilmSheetBean
import ui.image.ImageLoader2

import java.lang.ref.WeakReference

class FilmSheetHolderBuilder(
    private val viewHolderListener: IViewHolderListener
) : ViewHolderFactory {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = YoliSearchvideoFilmSheetAdapterItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return FilmSheetViewHolder(binding, viewHolderListener)
    }

    class FilmSheetViewHolder(
        val binding: YoliSearchvideoFilmSheetAdapterItemBinding,
        viewHolderListener: IViewHolderListener
    ) : RecyclerView.ViewHolder(binding.root),
        AdapterCallbacks<FilmSheetBean> {
        /**
         * Held weakly, so the holder does not keep the listener alive; once the listener is
         * collected, clicks are dropped.
         */
        private val clickListener = WeakReference(viewHolderListener)

        /**
         * Joins the first four characters of showTime, the area and the program type name with " ·
         * ", skipping empty parts. For example, showTime "2019-05-01", area "US" and a set
         * programType give "2019 · US · " followed by the type name.
         */
        private fun getFilmShortInfo(bean: FilmSheetBean): String {
            val shortInfo = StringBuilder()
            // A null showTime, or one shorter than four characters, is left out entirely rather
            // than cut short.
            if ((bean.showTime?.length ?: 0) >= 4) {
                shortInfo.append(bean.showTime?.substring(0, 4))
            }
            if (!bean.area.isNullOrEmpty()) {
                if (shortInfo.isNotEmpty()) {
                    shortInfo.append(" · ")
                }
                shortInfo.append(bean.area)
            }
            if (!bean.programType.isNullOrEmpty()) {
                if (shortInfo.isNotEmpty()) {
                    shortInfo.append(" · ")
                }
                shortInfo.append(ContentType.getName(bean.programType))
            }
            return shortInfo.toString()
        }

        /**
         * Hides both the star bar and the numeric score; used when the score is empty or cannot be
         * parsed.
         */
        private fun updateNoScoreView() {
            with(binding.ratingBar) {
                if (this.visibility != View.GONE) {
                    this.visibility = View.GONE
                }
            }

            with(binding.tvScore) {
                if (this.visibility != View.GONE) {
                    this.visibility = View.GONE
                }
            }
        }

        /**
         * Clears the cover and tag images set during bind before the holder is reused.
         */
        override fun onViewRecycled() {
            ImageManager.clearView(binding.ivImg1)
            ImageManager.clearView(binding.ivTag)
        }

        override fun onBindViewHolder(bean: FilmSheetBean?, position: Int) {
            // A null bean leaves every view showing what the previous bind set.
            bean ?: return
            // Set again on every bind, so the click captures the current bean and position.
            binding.root.setOnClickListener {
                if (!ClickThrottle.isClickTooFast()) {
                    clickListener.get()?.onFilmSheetItemClick(
                        bean,
                        position
                    )
                }
            }

            // 设置封面图
            binding.ivImg1.setImageUrl(bean.image)

            // 信息角标
            if (bean.markCode.isNullOrEmpty()) {
                // Each branch sets the tag's visibility, writing it only when it changes, so a
                // reused holder never keeps the previous row's tag state.
                with(binding.ivTag) { if (this.visibility != View.GONE) this.visibility = View.GONE }
            } else {
                with(binding.ivTag) {
                    if (this.visibility != View.VISIBLE) {
                        this.visibility = View.VISIBLE
                    }
                }
                ImageLoader2.loadUrl(binding.ivTag, bean.markCode)
            }

            binding.tvFilmName.text = bean.getTitle()

            // TV programs never show a rating. Other types show the stars only when the score is
            // non-empty and parses.
            if (bean.programType == ContentType.TV.type) {
                with(binding.ratingBar) { if (this.visibility != View.GONE) this.visibility = View.GONE }
                with(binding.tvScore) { if (this.visibility != View.GONE) this.visibility = View.GONE }
            } else {
                // 评分,解决分数不合法的情况
                if (bean.score.isNullOrEmpty()) {
                    updateNoScoreView()
                } else {
                    if (binding.ratingBar.visibility != View.VISIBLE) {
                        binding.ratingBar.visibility = View.VISIBLE
                    }
                    runCatching {
                        // The score is halved for the bar, so "8.4" sets the rating to 4.2. A
                        // non-numeric string makes toFloat throw, which onFailure handles.
                        binding.ratingBar.rating = bean.score?.toFloat()?.div(2) ?: 0f
                    }.onFailure {
                        updateNoScoreView()
                    }.onSuccess {
                        // The numeric text shows only at 6 or above: "5.9" shows only the stars,
                        // while "6.0" shows both.
                        if ((bean.score?.toFloatOrNull() ?: 0f) >= 6) {
                            if (binding.tvScore.visibility != View.VISIBLE) {
                                binding.tvScore.visibility = View.VISIBLE
                            }
                            binding.tvScore.text = bean.score
                            binding.tvScore.setTextColor(
                                ResourceUtils.getColor(R.color.yoli_component_main_color)
                            )
                        } else {
                            with(binding.tvScore) { if (this.visibility != View.GONE) this.visibility = View.GONE }
                        }
                    }
                }
            }
            binding.tvShortInfo.text = getFilmShortInfo(bean)
            binding.tvActorInfo.text = bean.actor

            // Uses brief when hasText holds for it, and otherwise falls back to desc.
            binding.tvRecommendWords.text =
                if (bean.brief.hasText()) bean.brief else bean.desc
        }
    }
}
