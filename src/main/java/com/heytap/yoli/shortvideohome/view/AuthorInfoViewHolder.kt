/*
 * Holds the inflated author-info binding for one row, plus the topic entity that the adapter
 * assigns on every bind.
 */
package com.heytap.yoli.shortvideohome.view

import androidx.recyclerview.widget.RecyclerView

import com.heytap.browser.video.common.databinding.YoliVideocomAuthorInfoBinding
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity

class AuthorInfoViewHolder(val binding: YoliVideocomAuthorInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    var slideTopicEntity: UnifiedSlideTopicEntity? = null
}
