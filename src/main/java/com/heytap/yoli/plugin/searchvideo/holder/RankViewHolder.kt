/*
 * Abstract RecyclerView holder for one rank word, with binding left to subclasses. createReporter
 * turns the fragment's statistics content into a builder filled with module and content fields for
 * the word, the holder's list position and the optional show time.
 */
package com.heytap.yoli.plugin.searchvideo.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.ad.widget.ExposeStatViewProxy
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.stat.ContentStatBuilder

abstract class RankViewHolder(
    private val fragment: BaseFragment,
    private val parentPosition: Int,
    itemView: View,
) : RecyclerView.ViewHolder(itemView), ExposeStatViewProxy.ExposeStatCallback {

    abstract fun onBindView(rankWord: RankWord, position: Int)

    /**
     * 用于构建ContentStatBuilder
     */
    fun createReporter(
        rankWord: RankWord,
        showTimes: Long = -1,
    ): ContentStatBuilder? {
        // Returns null when the fragment gives no statistics content; otherwise fills that content
        // in place and returns it.
        return fragment.getStatisticsContent()?.apply {
            val paramMap = HashMap<String, String?>()
            // The page id picks the module type: "local_video_recommend" gives the local rank list
            // type, and every other page gives the search hot list type.
            val moduleType = if (fragment.trackPageID() == "local_video_recommend") {
                "local_video_rank_list"
            } else {
                "search_hot_list"
            }
            paramMap["moduleType"] = moduleType
            // A missing rank or an empty field is written as "-1" here and in the fields below.
            paramMap["moduleID"] = rankWord.rank?.rankId ?: "-1"
            paramMap["moduleTitle"] = rankWord.rank?.rankName ?: "-1"
            paramMap["modulePos"] = parentPosition.toString()
            // This classID value is overwritten with "chart" a few lines later.
            paramMap["classID"] = rankWord.contentType.takeIf { !it.isNullOrEmpty() } ?: "-1"
            paramMap["clipFrom"] = rankWord.source.takeIf { !it.isNullOrEmpty() } ?: "-1"
            paramMap["sid"] = rankWord.id.takeIf { !it.isNullOrEmpty() } ?: "-1"
            paramMap["sidName"] =
                rankWord.elementTitle.takeIf { !it.isNullOrEmpty() } ?: "-1"
            val title = rankWord.word.takeIf { !it.isNullOrEmpty() } ?: "-1"
            // The title prefers elementTitle, then word, then "-1"; an empty elementTitle with
            // word "abc" gives "abc".
            paramMap["title"] =
                rankWord.elementTitle.takeIf { !it.isNullOrEmpty() } ?: title
            paramMap["deepUrl"] = rankWord.deepLink.takeIf { !it.isNullOrEmpty() } ?: "-1"
            paramMap["classID"] = "chart"
            paramMap["contentProvider"] =
                rankWord.source.takeIf { !it.isNullOrEmpty() } ?: "-1"
            paramMap["position"] = absoluteAdapterPosition.toString()
            // The default showTimes of -1 is also written as "-1".
            paramMap["showTime"] = if(showTimes!=-1L) showTimes.toString() else "-1"

            // Category is added on the builder that putExtras returns: rank type "hot" gives
            // shortVideo, any other type or a null rank gives longVideo.
            putExtras(paramMap).also {
                if (rankWord.rank?.rankType == "hot"){
                    it.addParam("category", "shortVideo")
                }else {
                    it.addParam("category", "longVideo")
                }
            }
        }
    }
}
