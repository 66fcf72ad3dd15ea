package com.heytap.unified.comment.base.common.interact

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * What a comment activity hands over to its controller: the content view and the activity's
 * lifecycle calls.
 */
interface IUnifiedActivityController {

    /** The view the activity shows, or null to keep its own. */
    fun createContentView(): View?

    fun onCreate(activity: FragmentActivity)

    fun onNewIntent(intent: Intent?)

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()
}
