/*
 * Abstract base for history tab pages. onCreateView inflates the shared history layout into
 * mBinding and only then calls initView, so subclass setup can use the binding. The abstract
 * members report list size, selection count, all-selected and scroll state, and perform preview
 * mode, reverse selection and deletion for whoever drives the page.
 */
package com.heytap.yoli.plugin.mine.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.heytap.longvideo.framework.app.FilmFragment
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabFragmentHistoryBinding

abstract class BaseHistoryFragment : FilmFragment() {

    var mHistoryControl: IHistoryControl? = null
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: YoliMinetabFragmentHistoryBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = YoliMinetabFragmentHistoryBinding.inflate(inflater, container, false)
        initView()
        return mBinding.root
    }

    abstract fun initView()

    abstract fun getDataListSize(): Int

    abstract fun getSelectCnt(): Int

    abstract fun setPreviewMode(cleanFlag: Int)

    abstract fun isAllSelected(): Boolean

    abstract fun reverseSelect()

    abstract fun deleteHistory()

    abstract fun isComputingOrScrolling(): Boolean

    open fun getTitle(): String {
        return ""
    }

    abstract fun getTab(): String
}
