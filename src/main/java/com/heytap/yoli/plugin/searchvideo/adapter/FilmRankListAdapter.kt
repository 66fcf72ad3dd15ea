/*
 * Feeds a list of rank words into rows whose layout depends on the rank type given at
 * construction: "hot" rows use the information layout and holder, and any other type uses the
 * film-and-television layout and holder. setData swaps in the list and refreshes the whole view,
 * and each bound row receives its word and position through the holder's onBindView. The fragment
 * and parentPosition are handed to every holder created, but the click callback goes only to the
 * "hot" holders.
 */
package com.heytap.yoli.plugin.searchvideo.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchRankItemFilmAndTelevisionBinding
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchRankItemInformationBinding
import com.heytap.yoli.plugin.searchvideo.holder.FilmAndTelevisionViewHolder
import com.heytap.yoli.plugin.searchvideo.holder.InformationViewHolder
import com.heytap.yoli.plugin.searchvideo.holder.RankViewHolder
import search.rank.RankClickListener

class FilmRankListAdapter : RecyclerView.Adapter<RankViewHolder> {

    companion object {
        const val TAG_SHOW_SCORE = 1
    }

    private val fragment: BaseFragment

    /**
     * Stays null until setData receives a non-empty list, so the adapter reports zero rows before
     * that.
     */
    private var dataList: List<RankWord>? = null

    private val searchWordClickCallback: RankClickListener?

    private val rankType: String

    private val parentPosition: Int

    constructor(fragment: BaseFragment, rankType: String, searchWordClickCallback: RankClickListener?, parentPosition: Int) : super() {
        this.fragment = fragment
        this.rankType = rankType
        this.searchWordClickCallback = searchWordClickCallback
        this.parentPosition = parentPosition
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<RankWord>?) {
        // A null or empty list leaves the previously shown list in place and skips the refresh.
        if (dataList == null || dataList.isEmpty()) {
            return
        } else {
            this.dataList = dataList
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        dataList?.let {
            holder.onBindView(it[position],position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        // The rank type is fixed for each adapter and viewType is not consulted, so every row of
        // one adapter uses the same holder class.
        return if ("hot" == rankType) {
            val viewBinding = YoliSearchRankItemInformationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            InformationViewHolder(viewBinding, searchWordClickCallback, fragment,parentPosition)
        } else{
            val viewBinding = YoliSearchRankItemFilmAndTelevisionBinding.inflate(
                LayoutInflater.from(parent.context)
            )
            FilmAndTelevisionViewHolder(fragment,viewBinding,parentPosition)
        }
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

}
