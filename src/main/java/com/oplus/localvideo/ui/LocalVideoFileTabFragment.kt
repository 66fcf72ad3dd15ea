package com.oplus.localvideo.ui

import adapteritem.ItemContext
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.struct.vm.HeytapViewModelProviders
import com.oplus.localvideo.adapter.video.CalneTroTabListAdapter
import com.oplus.localvideo.viewmodel.SysLocalVideoViewModel

/**
 * The channel page's file tab: the local videos grouped by the app that saved them, one scrolling
 * row per app, and the recently deleted entrance last, as the shared view model groups them.
 */
class LocalVideoFileTabFragment : Fragment(), LocalVideoListView {

    private var listView: RecyclerView? = null
    private var adapter: CalneTroTabListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        adapter = CalneTroTabListAdapter(ItemContext(this)).also { list.adapter = it }
        listView = list
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HeytapViewModelProviders.of(requireActivity()).get(SysLocalVideoViewModel::class.java)
            .adapterItemsLiveData.observe(viewLifecycleOwner) { items -> adapter?.setDataList(items) }
    }

    override fun scrollToTop() {
        listView?.scrollToPosition(0)
    }

    override fun onDestroyView() {
        listView = null
        adapter = null
        super.onDestroyView()
    }
}
