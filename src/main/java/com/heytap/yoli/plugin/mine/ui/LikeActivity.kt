package com.heytap.yoli.plugin.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import app.service.ServiceRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.mid_kit.common.base.RotatableActivity
import com.heytap.mid_kit.common.network.operator.LikeModeOperator
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.LikeMode
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.adapter.LikePagingAdapter
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabActivityLikeBinding
import com.heytap.yoli.plugin.mine.mode.LikeNetRepository
import com.heytap.yoli.plugin.mine.mode.datasource.LoadStatus
import com.heytap.yoli.plugin.mine.viewmodel.LikeViewModel

/**
 * The liked-videos page: the paged like list of LikeViewModel in LikePagingAdapter. The first
 * page's state drives the loading, empty and retry views; later pages' state is the list's footer,
 * and tapping a failed footer (or the retry text) loads again. A tapped video opens as feeds content.
 */
@Route(path = "/mine_tab_yoli/likes")
class LikeActivity : RotatableActivity() {

    private lateinit var binding: YoliMinetabActivityLikeBinding
    private lateinit var adapter: LikePagingAdapter
    private lateinit var viewModel: LikeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveUtils.applyImmersiveDefault(this)
        binding = YoliMinetabActivityLikeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.likeHeader.title.setText(R.string.mine_like_title)
        binding.likeHeader.headerReturn.setOnClickListener { finish() }

        adapter = LikePagingAdapter(this)
        adapter.setmListener(object : LikePagingAdapter.OnItemClickerListener {
            override fun onItemClicked(v: View, bean: LikeMode, list: PagedList<LikeMode>, position: Int) {
                openLike(bean, position)
            }

            override fun onExtraClicked() {
                viewModel.retry()
            }
        })
        binding.likeRecycler.layoutManager = LinearLayoutManager(this)
        binding.likeRecycler.adapter = adapter
        binding.refreshText.setOnClickListener { viewModel.refresh() }

        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LikeViewModel(application, LikeNetRepository(PAGE_SIZE)) as T
        })[LikeViewModel::class.java]
        viewModel.data.observe(this) { adapter.submitList(it) }
        viewModel.networkStatus.observe(this) { adapter.setNetWorkState(it) }
        viewModel.refreshStatus.observe(this) { showRefreshStatus(it) }
    }

    private fun showRefreshStatus(status: LoadStatus?) {
        binding.initialLoading.visibility = if (status == LoadStatus.LOADING) View.VISIBLE else View.GONE
        binding.refreshLoading.visibility = if (status == LoadStatus.LOADING) View.VISIBLE else View.GONE
        binding.itemEmpty.visibility = if (status == LoadStatus.EMPTY) View.VISIBLE else View.GONE
        val failed = status != null && LoadStatus.isFail(status)
        binding.refreshText.visibility = if (failed) View.VISIBLE else View.GONE
        if (failed) {
            binding.refreshText.setText(R.string.yoli_minetab_like_item_loading_faild_retry)
        }
        binding.likeRecycler.visibility = if (status == LoadStatus.LOADED) View.VISIBLE else View.GONE
    }

    private fun openLike(like: LikeMode, position: Int) {
        val entity = LikeModeOperator.likeModeToVideoArticleEntity(like)
            ?: LikeModeOperator.convertToVideoArticleEntity(like)
        ServiceRouter.getService(IAppService::class.java).showFeedsContent(
            this, entity, ComeFromType.COME_FROM_TYPE_PRAISE, false, false,
            SourcePageInfo(pageID = "-1", position = position)
        )
    }

    companion object {
        private const val PAGE_SIZE = 10

        @JvmStatic
        fun startLikeAct(context: Context) {
            context.startActivity(Intent(context, LikeActivity::class.java))
        }
    }
}
