/*
 * Runs as a started, non-sticky service whose only job is to wait until the app's task is removed
 * and then release the shared SAUWrap update session.
 */
package com.heytap.yoli.appupdate.sauupdate

import android.app.Service
import android.content.Intent
import android.os.IBinder

class KillNotificationsService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = Service.START_NOT_STICKY

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        SAUWrap.getInstance().release()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
