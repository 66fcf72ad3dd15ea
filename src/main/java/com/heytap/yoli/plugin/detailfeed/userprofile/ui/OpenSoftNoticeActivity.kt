package com.heytap.yoli.plugin.detailfeed.userprofile.ui

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedUserprofileOpensoftNoticeBinding
import java.io.IOException

/**
 * The open source statement: the licence notices of the libraries the app carries, read from the
 * app's assets off the main thread while a loading indicator shows. A missing asset leaves the
 * page empty.
 */
@Route(path = "/yoliUserProfile/open_source_statement")
class OpenSoftNoticeActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        YoliVideodetailfeedUserprofileOpensoftNoticeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.refreshLoading.visibility = View.VISIBLE
        binding.scrollView.visibility = View.GONE
        val assets = applicationContext.assets
        AppExecutors.diskIO().execute {
            val text = try {
                assets.open(NOTICE_ASSET).bufferedReader(Charsets.UTF_8).use { it.readText() }
            } catch (e: IOException) {
                ""
            }
            AppExecutors.mainThread().execute { showNotice(text) }
        }
    }

    private fun showNotice(text: String) {
        if (isFinishing || isDestroyed) {
            return
        }
        binding.refreshLoading.visibility = View.GONE
        binding.noticTextview.text = text
        binding.scrollView.visibility = View.VISIBLE
    }

    private companion object {
        const val NOTICE_ASSET = "open_source_notice.txt"
    }
}
