/*
 * Keeps the feed list and drawer state for a slide tab, and looks up drawers in them.
 * findSlideDrawerByCode looks only at the first feed item with style type 225, casts it to a
 * drawer and returns it when its page element code matches. findInnerDrawerByLinkValue searches a
 * given drawer's inner list by the content's link value.
 */
package com.heytap.yoli.longvideo.datalist.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import app.feed.entity.castTo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.component.lifecycle.UnStickyLiveData

class SlideTabViewModel(app: Application) : AndroidViewModel(app) {
    var slideDrawerEntity: UnifiedRinkingSlideDrawerEntity? = null
    var feedsContentList: List<DrareVanContentEntity>? = arrayListOf()
    var loaded = false
    val codeLiveData = UnStickyLiveData<String>()

    fun findSlideDrawerByCode(code: String?): UnifiedRinkingSlideDrawerEntity? {
        // only the first feed item of style 225 is checked
        val feed = feedsContentList?.firstOrNull { it.styleType == 225 } ?: return null
        val drawer = feed.castTo(UnifiedRinkingSlideDrawerEntity::class.java) ?: return null
        // A null page code becomes "", and TextUtils.equals("", null) is false, so a drawer with
        // no code never matches a null code.
        return if (TextUtils.equals(drawer.pageElementEntity.code ?: "", code)) drawer else null
    }

    fun findInnerDrawerByLinkValue(
        value: String?,
        entity: UnifiedRinkingSlideDrawerEntity?
    ): UnifiedRinkingSlideDrawerEntity? {
       // Returns the first inner item whose content link value equals value. TextUtils.equals
       // counts two nulls as equal, so a null value matches an item whose content or link value is
       // null.
       return entity?.innerList?.find {
            TextUtils.equals(it.content?.linkValue, value)
        }?: return null
    }
}
