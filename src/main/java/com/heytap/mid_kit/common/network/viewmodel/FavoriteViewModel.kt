/*
 * Both entry points pass a video entity's current isLike flag to FavoriteRepo and return the
 * repo's LiveData. When the flag is set, each may first give a short vibration if the A/B config
 * allows it, but only favorite also reports a log event for the page.
 */
package com.heytap.mid_kit.common.network.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.heytap.config.business.AbTestConfigManager
import com.heytap.mid_kit.common.network.repo.FavoriteRepo
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.utils.VibratorHelper

class FavoriteViewModel(application: Application) : AndroidViewModel(application) {
    private val favoriteRepo: FavoriteRepo = FavoriteRepo()
    /**
     * Fixed duration handed to VibratorHelper by both entry points.
     */
    private val vibrateTime = 20L
    fun baozanFavorite(info: UnifiedVideoArticleEntity): MutableLiveData<Boolean> {
        val isFavoriteUp = info.isLike
        if (isFavoriteUp && AbTestConfigManager.isLikeVibration()) {
            VibratorHelper.vibrate(vibrateTime)
        }
        // Passes true as the last argument, where favorite passes false, and reports no log event.
        return favoriteRepo.favorite(info, isFavoriteUp,true)
    }
    fun favorite(info: UnifiedVideoArticleEntity, pageID: String):MutableLiveData<Boolean>{
        val isFavoriteUp = info.isLike
        if(isFavoriteUp){
            if(AbTestConfigManager.isLikeVibration()){
                VibratorHelper.vibrate(vibrateTime)
            }
            // The report is sent only when the flag is set, after any vibration.
            UnifiedShortVideoLogReport.reportFavorite(pageID, info)
        }
        return favoriteRepo.favorite(info, isFavoriteUp,false)
    }
}
