/*
 * Launches and hosts the multi-picture detail screen. startActivity keeps the caller's components
 * factory in a static field and sends the Bundle, with the bus key added, in the intent. onCreate
 * builds the controller and view from that factory or the defaults, passes the Bundle to the
 * controller, links view and controller, and hands over this activity.
 */
package com.heytap.unified.comment.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.comment.ui.DefaultDetailComponents
import app.comment.ui.DetailComponents
import app.config9.LogDispatcher
import com.heytap.unified.comment.base.common.ui.UnifiedBaseActivity

open class UnifiedMultiPicDetailActivity : UnifiedBaseActivity() {

    companion object {

        private val TAG = UnifiedMultiPicDetailActivity::class.java.simpleName

        private const val BUNDLE_KEY = "key_bundle"

        const val PRIVATE_BUS_KEY = "key_private_bus_key"

        /**
         * A static field shared by every launch. A later startActivity replaces the factory for
         * any instance created after it, and if the process is recreated the value is null, so
         * onCreate falls back to the default components.
         */
        private var factory: DetailComponents? = null

        @JvmStatic
        fun startActivity(
            context: Context,
            bundle: Bundle?,
            privateBusKey: String,
            iUnifiedMultiPicDetailFactory: DetailComponents
        ) {
            // A null Bundle stops the launch entirely: no screen opens and the stored factory is
            // left unchanged.
            if (bundle == null) {
                LogDispatcher.w(TAG, "Bundle can not be null")
                return
            }
            val intent = Intent(context, UnifiedMultiPicDetailActivity::class.java)
            // Writes the key into the caller's own Bundle, under the same string the controller
            // reads as PRIVATE_BUS_KEY_ARG.
            bundle.putString(PRIVATE_BUS_KEY, privateBusKey)
            intent.putExtra(BUNDLE_KEY, bundle)
            factory = iUnifiedMultiPicDetailFactory
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (factory ?: DefaultDetailComponents()).let {
            val controller = it.createController()
            this.controller = controller
            val contentView = it.createView()
            controller.setDetailView(contentView)
            // restoreState runs before attachController and controller.onCreate, so the arguments
            // are stored first. Without the extra, the controller's arguments stay null.
            val bundle = intent?.getBundleExtra(BUNDLE_KEY)
            bundle?.let {
                controller.restoreState(it)
            }
            contentView.attachController(controller)
            controller.onCreate(this)
        }
        super.onCreate(savedInstanceState)
    }
}
