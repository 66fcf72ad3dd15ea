package com.heytap.common.ad.mobad.raw

import app.common3.BuildFlags
import app.log4.YoliLog
import kotlin.math.max
import kotlin.math.min

/**
 * Description : “MobListAdManager”ad cache controller
 */
class MobListAdCacheController(private val maxSize:Int = 5, private val callback: MobRequestCacheCallback){
    /**
     * Each entry pairs a list position with an ad id. The same id may appear under several
     * positions.
     */
    private val tag = "AdCacheController"
    data class PositionId(val position:Int,val adid:String)
    /**
     * save adid map
     */
    private val sceneListMap = mutableMapOf<String, MutableList<PositionId>>()

    /**
     * adjust when recycled
     * @param list 原始待回收列表
     */
    private fun adjustRecycleList(list:MutableList<String>, index:Int, maxSize:Int){
        /**
         * Half-window on each side of index. For example, maxSize 5 gives ht 2, so the window is
         * [index-2, index+3).
         */
        val ht = maxSize/2
        var start = index-ht
        var end = index+ht+1
        if(start<0) {
            start = 0
        }
        if(end >list.size){
            end = list.size
        }
        /**
         * The window was clipped at an edge, so widen it on the other side to try to keep maxSize
         * entries.
         */
        if((end-start)<maxSize){
            //expand
            val expand = maxSize - (end-start)
            if(start-expand >=0) {
                start -= expand
            }else if(end + expand <= list.size){
                end += expand
            }else{
                // Neither side has room for the whole expansion, so split it between both ends and
                // clamp to the list bounds.
                val expand2 = expand/2
                start = max(0,start-expand2)
                end = min(list.size,end + expand2)
            }
        }
        val old = list.size
        /**
         * This removes the kept window, so list then holds only the ids to recycle. For example,
         * size 8, index 1 and maxSize 5 give [0,5) kept and 3 ids left.
         */
        list.subList(start,end).clear()
        if(BuildFlags.isDebug) {
            YoliLog.debug(
                tag,
                "reserve:[$start,$end),index:$index,size:$old-$maxSize"
            )
        }
    }

    /**
     * Add ad
     * @param scene
     * @param adid
     */
    fun addAd(scene:String,adid:String,position:Int){
        // Duplicates are only skipped when both the id and the position match.
        if(sceneListMap.containsKey(scene)){
            sceneListMap[scene]?.apply {
                if(this.none { it.adid == adid && it.position==position }){
                    if(BuildFlags.isDebug) {
                        YoliLog.debug(tag, "add new ad,scene:$scene->adid:$adid")
                    }
                    add(PositionId(position,adid))
                }
            }
        }else{
            sceneListMap[scene] = mutableListOf(PositionId(position,adid))
        }
    }

    /**
     * When the scene holds more than maxSize ads, keeps those around adid and hands the rest to the callback for recycling
     * @param scene
     * @param adid
     */
    fun checkList(scene:String,adid:String){
        val list = sceneListMap[scene]
        list?.apply {
            // Nothing is recycled while the scene holds maxSize entries or fewer.
            if(size>maxSize) {
                //只要有序号就要回收，回收队列按location-id排序
                val adids = ArrayList<String>()
                var index = -1
                // Sorting by position makes the window around index cover neighbouring positions.
                // The stored list keeps its insertion order.
                sortedBy { it.position }.forEachIndexed { i, t ->
                    adids.add(t.adid)
                    if (t.adid == adid) {
                        index = i
                    }
                }
                // If adid is not in the scene, nothing is recycled and the callback is not
                // invoked.
                if (index < 0) {
                    if(BuildFlags.isDebug) {
                        YoliLog.debug(tag, "can't find index:$index")
                    }
                } else {
                    //adjust to keep middle list of adid based on index in list index
                    adjustRecycleList(adids, index, maxSize)
                    adids.removeAll { it == adid }
                    //callback up layer
                    callback.shouldRecycle(adids)
                }
            }else{
                if(BuildFlags.isDebug) {
                    YoliLog.debug(tag, "checkList: $scene-$adid:$size/$maxSize")
                }
            }
        }
    }
    /**
     * Remove the data of the scene
     * @param scene
     */
    fun removeAd(scene: String) {
        if(BuildFlags.isDebug) {
            YoliLog.debug(tag, "remove scene:$scene")
        }
        // Drops every tracked entry for the scene. Nothing is handed to the callback.
        sceneListMap.remove(scene)
    }
    /**
     * Remove ad id
     * @param scene
     * @param adid
     */
    fun removeAd(scene:String,adid:String){
        if(BuildFlags.isDebug) {
            YoliLog.debug(tag, "removeAd,scene:$scene->adid:$adid")
        }
        sceneListMap[scene]?.also {
            val it = it.iterator()
            // Only the first entry with this id is removed. Entries with the same id at other
            // positions stay.
            while (it.hasNext()) {
                if(it.next().adid == adid){
                    it.remove()
                    break
                }
            }
        }
    }
}
