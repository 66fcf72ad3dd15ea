/*
 * Starts the player kernel by passing the Application to PlayerInit.initPlayerKernel.
 */
package com.heytap.player

import android.app.Application

object PlayerBootstrap {
    fun init(context: Application) {
        PlayerInit.initPlayerKernel(context)
    }
}
