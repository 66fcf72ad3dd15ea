package com.oplus.localvideo.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.component.app.BaseVideoActivity
import com.heytap.yoli.component.utils.WindowStatusBar
import com.oplus.sysvideoplayer.R

/**
 * The videos of one category, or the recently deleted videos, in a [VideoCategoryDetailFragment],
 * which reads the category name and the trashed flag from this activity's intent.
 */
@Route(path = "/local_video/local_video_category")
class VideoCategoryDetailsActivity : BaseVideoActivity() {

    companion object {
        const val EXTRA_CATEGORY_NAME = "category_name"
        const val EXTRA_IS_TRASHED_LIST = "is_trashed_list"

        /** Opens the screen; a null context does nothing, a non-activity context opens a new task. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context?, categoryName: String?, isTrashedList: Boolean = false) {
            if (context == null) {
                return
            }
            val intent = Intent(context, VideoCategoryDetailsActivity::class.java)
            if (categoryName != null) {
                intent.putExtra(EXTRA_CATEGORY_NAME, categoryName)
            }
            intent.putExtra(EXTRA_IS_TRASHED_LIST, isTrashedList)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private fun initFragment() {
        val fragmentManager = supportFragmentManager
        // After recreation the system restores the fragment already in the container.
        if (fragmentManager.findFragmentById(R.id.container) == null) {
            fragmentManager.beginTransaction()
                .add(R.id.container, VideoCategoryDetailFragment())
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sys_activity_video_category_details)
        WindowStatusBar.applyImmersiveDefault(this)
        initFragment()
    }
}
