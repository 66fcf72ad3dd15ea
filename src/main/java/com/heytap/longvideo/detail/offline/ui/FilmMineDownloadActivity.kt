package com.heytap.longvideo.detail.offline.ui

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.route2.YoliRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineFragmentMineDownloadBinding
import com.heytap.longvideo.detail.offline.constant.DownloadViewType
import com.heytap.longvideo.detail.offline.ui.adapter.FilmMineDownloadAdapter
import com.heytap.longvideo.detail.offline.viewmodel.FilmMineDownloadViewModel
import com.heytap.longvideo.framework.app.FilmActivity
import com.heytap.yoli.component.utils.StatusBarUtils
import ui2.ScrollListener

/**
 * The "my downloads" page of route "/download/longvideo/videodownload": FilmMineDownloadViewModel's
 * rows (the running tasks' summary, then the finished albums) in FilmMineDownloadAdapter, and the
 * storage figures. A tap on the summary opens the downloading list, a tap on an album its
 * downloaded episodes (the second route, as the mine tab opens it).
 */
class FilmMineDownloadActivity : FilmActivity(), ScrollListener {

    val binding by lazy { FilmDetailOfflineFragmentMineDownloadBinding.inflate(layoutInflater) }

    val adapter by lazy { FilmMineDownloadAdapter(this, this) }

    private val viewModel by lazy { ViewModelProvider(this).get(FilmMineDownloadViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setupToolbar(this, binding.root, R.string.yoli_minetab_mine_download)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        viewModel.source = intent.getStringExtra("source")
        viewModel.sPageId = intent.getStringExtra("sPageID")
        viewModel.itemsLiveData.observe(this) {
            adapter.setData(it)
            binding.clEmptyView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.storageLiveData.observe(this) {
            val color = "#%06X".format(resources.getColor(R.color.text_color_second).and(0xFFFFFF))
            val text = getString(R.string.detail_storage_space, color, it.usedSpace, color, it.availableSpace)
            binding.tvSpace.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadData(this)
    }

    override fun onPageSelected(position: Int) {
        val item = adapter.getItem(position) ?: return
        if (item.type == DownloadViewType.defaultViewType) {
            ARouter.getInstance().build(YoliRoutes.DownloadRoutes.videoDownloadSecondPath).navigation(this)
        } else {
            ARouter.getInstance().build(YoliRoutes.DownloadRoutes.videoDownloadSecondPath)
                .withInt("downloadmanager_type", 1)
                .withString("sid", item.sid)
                .withString("title", item.mainTitle)
                .navigation(this)
        }
    }

    override fun onViewScrolled(view: View, slideOffset: Int) {
    }

    override fun onTabSelected(tabPosition: Int) {
    }
}
