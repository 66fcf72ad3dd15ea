/*
 * Picks the two flags passed to block for a player UI's select buttons from the detail model; the
 * film UI and the minors UI each have a copy that follows the same rules. Limit-free data clears
 * both flags, and outside full screen the result is true then false. In full screen the result
 * depends on whether the title is a movie, whether it is completed, and whether it has more series
 * or episodes.
 */
package com.heytap.longvideo.detail.utils

import com.heytap.longvideo.detail.player.core.view.FilmPlayerControllerUI
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.minors.player.ui.view.MinorsPlayerControllerUI
import app.log4.YoliLog

/**
 * The film and minors functions both log under this tag.
 */
private const val TAG = "FilmPlayerControllerUI"

fun FilmPlayerControllerUI.updateSelectButtonForFilm(
    model: FilmDetailViewModel?,
    block: (Boolean, Boolean) -> Unit
) {
    if (model?.isLimitFreeData() == true) {
        block(false, false)
        YoliLog.info(TAG, "updateSelectButtonByDataCompat: is from playSelectedFilm")
    } else if (isFullScreen()) {
        // 全屏模式下按钮状态
        val detailData = model?.getMediaDetailData()?.value ?: return
        // Reached only when detail data is present; when it is missing in full screen, the return
        // above ends the call without calling block.
        val isMovie = detailData.metadata.isMovie
        val completed = detailData.metadata.completed // is show completed
        val moreEpisode = detailData.moreEpisode
        val moreSeries = detailData.moreSeries == 1
        YoliLog.info(
            TAG,
            "updateSelectButtonByDataCompat: movie=$isMovie, type=${detailData.metadata.contentType}, moreSeries=$moreSeries, " +
                "isCompleted=${completed == 1}, noMoreEpisode=${moreEpisode == 0}"
        )
        // Order matters here. A movie sets both flags from moreSeries == 1 whatever its episode
        // fields hold. Other titles give false, false when completed is 1 and moreEpisode is 0, as
        // for a finished show with no more episodes, and true, false otherwise.
        when {
            // 电影
            isMovie -> {
                block(moreSeries, moreSeries)
            }
            // 非电影
            completed == 1 && moreEpisode == 0 -> {
                block(false, false)
            }
            // 非电影
            else -> {
                block(true, false)
            }
        }
    } else {
        block(true, false)
        YoliLog.info(TAG, "updateSelectButtonByDataCompat: is not isFullScreenMode")
    }
}

/**
 * Applies the same rules as the film version to the minors player UI.
 */
fun MinorsPlayerControllerUI.updateSelectButtonForMinors(
    model: FilmDetailViewModel?,
    block: (Boolean, Boolean) -> Unit
) {
    if (model?.isLimitFreeData() == true) {
        block(false, false)
        YoliLog.info(TAG, "updateSelectButtonByDataCompat: is from playSelectedFilm")
    } else if (isFullScreen()) {
        // 全屏模式下按钮状态
        val detailData = model?.getMediaDetailData()?.value ?: return
        val isMovie = detailData.metadata.isMovie
        val completed = detailData.metadata.completed // is show completed
        val moreEpisode = detailData.moreEpisode
        val moreSeries = detailData.moreSeries == 1
        YoliLog.info(
            TAG,
            "updateSelectButtonByDataCompat: movie=$isMovie, type=${detailData.metadata.contentType}, moreSeries=$moreSeries, " +
                "isCompleted=${completed == 1}, noMoreEpisode=${moreEpisode == 0}"
        )
        when {
            // 电影
            isMovie -> {
                block(moreSeries, moreSeries)
            }
            // 非电影
            completed == 1 && moreEpisode == 0 -> {
                block(false, false)
            }
            // 非电影
            else -> {
                block(true, false)
            }
        }
    } else {
        block(true, false)
        YoliLog.info(TAG, "updateSelectButtonByDataCompat: is not isFullScreenMode")
    }
}

/**
 * The two updates above as the player UIs call them, with the UI as first argument.
 */
object SelectButtonUtils {
    @JvmStatic
    fun updateSelectButtonForFilm(ui: FilmPlayerControllerUI, model: FilmDetailViewModel?, block: (Boolean, Boolean) -> Unit) =
        ui.updateSelectButtonForFilm(model, block)

    @JvmStatic
    fun updateSelectButtonForMinors(ui: MinorsPlayerControllerUI, model: FilmDetailViewModel?, block: (Boolean, Boolean) -> Unit) =
        ui.updateSelectButtonForMinors(model, block)
}
