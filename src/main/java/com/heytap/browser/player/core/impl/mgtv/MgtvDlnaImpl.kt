/*
 * Adapts a DLNA core to the VideoLoader interface. Loading a video id prepares the core with the
 * requested definition, then installs a listener that sends errors to the event listener. A
 * prepared result's play URL, resolution and VIP flag are wrapped into a one-item list for the
 * play listener. The core is built and initialized on first use.
 */
package com.heytap.browser.player.core.impl.mgtv

import android.content.Context
import app.media3.AdEventListener
import app.media3.AdPlayListener
import app.media3.MgtvDlnaBean
import com.cyvenor.ssp.play.DlnaCore
import com.cyvenor.ssp.play.dlnasdk.DlnaInfo
import com.cyvenor.ssp.play.dlnasdk.OnDlnaListener
import player.api.VideoLoader

class MgtvDlnaImpl(private val mContext: Context) : VideoLoader {
   /**
    * Lazy, so DlnaCore is created and init runs only once, with the application context rather
    * than the passed context, on the first loadVideoByVid.
    */
   private val mDlnaCore:DlnaCore by lazy {
       DlnaCore().apply {
           init(mContext.applicationContext)
       }
   }

    override fun loadVideoByVid(vid: String, definition: Int, eventListener: AdEventListener?, playListener: AdPlayListener?) {
        mDlnaCore.dlnaPrepare(vid,definition)
        mDlnaCore.setOnDlnaListener(object : OnDlnaListener {
            override fun onDlnaError(error: String?) {
                // A null error string is dropped and never reaches the event listener.
                error?.let { eventListener?.onDlnaError(error) }
            }
            override fun onDlnaPrepared(info: DlnaInfo?) {
                // A null info produces no callback, so the play listener hears nothing in that
                // case.
                if(info!=null){
                    val callbacks= playListener
                    val callbackList= ArrayList<MgtvDlnaBean>()
                    callbackList.add(MgtvDlnaBean(info.playUrl,info.resolution,info.isVip))
                    callbacks?.onDlnaPrepared(callbackList)
                }

            }
        })
    }


}
