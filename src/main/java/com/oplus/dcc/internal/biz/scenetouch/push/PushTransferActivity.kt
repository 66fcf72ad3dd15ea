/*
 * An activity that sets no content view, hands the application context and its launching intent to
 * PushTransferHandler, and finishes within onCreate.
 */
package com.oplus.dcc.internal.biz.scenetouch.push

import android.app.Activity
import android.os.Bundle
import bitmapicon.PushTransferHandler

class PushTransferActivity: Activity() {

    companion object {
        private const val logTag = "PushTransfer"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContext = applicationContext
        val currentIntent = intent

        // activity 模式转发push
        PushTransferHandler.handleIntent(appContext, currentIntent)
        finish()
    }
}
