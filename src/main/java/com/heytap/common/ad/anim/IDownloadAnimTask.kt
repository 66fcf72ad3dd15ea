/*
 * A download button animation that runs as a Runnable and can also be reset.
 */
package com.heytap.common.ad.anim

internal interface IDownloadAnimTask : Runnable {
    fun reset()

}
