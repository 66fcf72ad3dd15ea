/*
 * Lets an owner of per-activity helpers forget an activity once that activity is destroyed.
 */
package com.heytap.yoli.pip

import android.app.Activity

interface PipHost {
    fun onPipActivityDestroyed(activity: Activity)
}
