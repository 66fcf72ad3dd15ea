/*
 * Adds an optional listener to the style-driven ad view, which both hears low-level SDK events and
 * can take over click and exposure reporting. SDK type 1 goes to onSdkExpose and type 2 to
 * onSdkClick, and any other type is ignored. In both calls statMap fills the listener's adInfo
 * slot and map fills its statMap slot.
 */
package com.heytap.common.ad.cavideo.view

import android.annotation.SuppressLint
import android.content.Context
import com.heytap.common.ad.bean.CaVideoTransAdInfo

@SuppressLint("ViewConstructor")
class CaImmerseAdView(context: Context, style: Int) : CaAdView<CaVideoTransAdInfo>(context, style) {
    
    var statReportListener:CaImmerseStatReportListener? = null

    override fun onSdkStatReport(type: Int, map: MutableMap<String, String>, statMap: MutableMap<String, String>?) {
        super.onSdkStatReport(type, map, statMap)
        when(type){
            1 ->{//曝光
                statReportListener?.onSdkExpose(statMap,map)
            }
            2 ->{//点击
                statReportListener?.onSdkClick(statMap,map)
            }
        }
    }

    override fun reportAdClick(adInfo: Map<String, String>?, sdkMap: Map<String, String>) {
        // A null listener makes the safe call yield null and `== true` false, so the base report
        // runs. The listener takes over, and super is skipped, only when overrideReport returns
        // true.
        if(statReportListener?.overrideReport() == true){
            statReportListener?.reportAdClick(adInfo,sdkMap)
        }else{
            super.reportAdClick(adInfo, sdkMap)
        }
    }

    override fun reportAdExposure(adInfo: Map<String, String>?, sdkMap: Map<String, String>) {
        if(statReportListener?.overrideReport() == true){
            statReportListener?.reportAdExposure(adInfo, sdkMap)
        }else{
            super.reportAdExposure(adInfo, sdkMap)
        }
    }
    /**
     * overrideReport defaults to false and the two report methods default to doing nothing, so an
     * implementer must override overrideReport to take over reporting. Only the two SDK callbacks
     * must be implemented.
     */
    interface CaImmerseStatReportListener{
        /**
         * 重写reportAdClick函数，使用重写后函数
         */
        fun overrideReport():Boolean{
            return false
        }
        /**
         * 重写时，广告点击埋点
         */
        fun reportAdClick(adInfo:Map<String,String>?,sdkMap:Map<String,String>){
        }
        /**
         * 重写时，广告曝光埋点
         */
        fun reportAdExposure(adInfo:Map<String,String>?,sdkMap:Map<String,String>){
        }
        /**
         * 底层广告点击
         */
        fun onSdkClick(adInfo:Map<String,String>?,statMap:Map<String,String>)

        /**
         * 底层广告曝光
         */
        fun onSdkExpose(adInfo:Map<String,String>?,statMap:Map<String,String>)
    }
}
