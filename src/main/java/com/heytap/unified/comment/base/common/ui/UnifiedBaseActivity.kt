/*
 * A FragmentActivity shell that hands its content view and lifecycle events to an
 * IUnifiedActivityController. start sends an Intent with no extras, and controller is a plain
 * field, so the activity shows no content unless a controller is set before onCreate. The
 * controller is told about pause, stop and destroy before super runs, and about start and resume
 * after it.
 */
package com.heytap.unified.comment.base.common.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.heytap.unified.comment.base.common.interact.IUnifiedActivityController
import com.heytap.unified.comment.base.common.utils.UnifiedImmersiveUtils

open class UnifiedBaseActivity : FragmentActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UnifiedBaseActivity::class.java))
        }
    }

    /**
     * 调用方传过来的
     */
    var controller: IUnifiedActivityController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UnifiedImmersiveUtils.fitDarkMode(this) // 适配深色模式

        // setContentView is called only when the controller supplies a view.
        controller?.createContentView()?.let {
            setContentView(it)
        }
        controller?.onCreate(this)

    }

    override fun onDestroy() {
        // The controller is notified before super.onDestroy and then cleared, so the activity no
        // longer holds it.
        controller?.onDestroy()
        super.onDestroy()
        controller = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        controller?.onNewIntent(intent)
    }

    override fun onPause() {
        controller?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        controller?.onResume()
    }

    override fun onStart() {
        super.onStart()
        controller?.onStart()
    }

    override fun onStop() {
        controller?.onStop()
        try {
            super.onStop()
        } catch (e: java.lang.Exception) {
            // 忽略 onStop 中的异常
        }
    }
}
