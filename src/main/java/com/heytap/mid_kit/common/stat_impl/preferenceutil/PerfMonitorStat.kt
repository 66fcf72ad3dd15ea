/*
 * Gathers frame-rate samples from PerfFrameRateMonitor between startMonitorStat and
 * stopMonitorStat, then reports the average fps, the average drop rate and one scene phase through
 * reportStatMap. Each accepted callback becomes a pooled FrameRateStatBean taken with obtain;
 * reportFrameRate reads each bean and hands it back to the shared pool with recycle. The caller
 * sets scenePhase, sourcePageInfo and statId while monitoring runs, and each sample records the
 * scenePhase value in effect at that moment. A session holds at most MAX_POOL_SIZE samples, and
 * sessions below a minimum count are dropped without a report.
 */
package com.heytap.mid_kit.common.stat_impl.preferenceutil

import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.perfmonitor.framerate.PerfFrameRateMonitor
import com.heytap.yoli.component.stat.bean.SourcePageInfo

/**
 * 对帧率、卡顿率监控，此为统计的辅助类
 */
class PerfMonitorStat {

    /**
     * 对帧率的统计监控
     */
    class FrameRateMonitorStat {

        companion object {
            private const val TAG = "PerfMonitorStat"
        }

        /**
         * 保存帧率监控的列表数据
         */
        private val frameRateBeanList = ArrayList<FrameRateStatBean>()

        /**
         * 页面所在场景
         */
        var scenePhase = ScenePhase.STATIONARY

        /**
         * 源页面信息，随统计上报
         */
        var sourcePageInfo = SourcePageInfo()

        /**
         * 帧率上报的statId
         */
        var statId = "20189013"

        /**
         * 统计的回调，每次回调记录一次帧率
         */
        private val monitorBlock: (Long, Double) -> Unit = monitorBlock@{ fps: Long, conversionDropRate: Double ->
            if (frameRateBeanList.size < FrameRateStatBean.MAX_POOL_SIZE) {
                //大于60的帧率属于异常数据
                if (fps <= 60L) {
                    //计算掉帧时，小于0的卡顿率为无效数据，丢弃
                    if (PerfFrameRateMonitor.isCalcDropFrames()) {
                        // This check applies only while drop-frame calculation is enabled;
                        // otherwise negative rates are kept and included in the average.
                        if (conversionDropRate < 0) {
                            if (BuildFlags.isDebug)
                                YoliLog.info(TAG, "conversionDropRate $conversionDropRate is invalidate value!")
                            return@monitorBlock
                        }
                    }
                    //记录fps、conversionDropRate及当前页面场景
                    val fpsStatBean = FrameRateStatBean.obtain(fps, conversionDropRate, scenePhase)
                    if (BuildFlags.isDebug)
                        YoliLog.info(
                            TAG,
                            "$fpsStatBean, pageID is ${sourcePageInfo.pageID}, pageDetail is ${sourcePageInfo.pageDetail}"
                        )
                    // When the list already holds MAX_POOL_SIZE (25) entries, later callbacks are
                    // ignored, and fps above 60 is skipped without counting, so the averages cover
                    // the first 25 accepted samples.
                    frameRateBeanList.add(fpsStatBean)
                }
            }
        }

        /**
         * 页面场景
         *
         * STATIONARY: 默认页面状态
         * SCROLLING: 列表滑动
         * PLAYING: 播放视频中
         * OTHER: 其他场景
         */
        enum class ScenePhase {
            STATIONARY, SCROLLING, PLAYING, OTHER
        }

        /**
         * The next field is declared in the class body, so it plays no part in the generated
         * equals, hashCode or toString; beans are mutable and reused, so callers must not keep one
         * after recycle.
         */
        data class FrameRateStatBean(
            var fps: Long = 0L,
            var conversionDropRate: Double = 0.0,
            var scenePhase: ScenePhase = ScenePhase.STATIONARY
        ) {

            /**
             * The pool is a singly linked stack threaded through next, guarded by sPoolSync and
             * shared by every FrameRateMonitorStat instance.
             */
            companion object {
                // 限制链表的节点数量
                const val MAX_POOL_SIZE = 25
                private var sPoolSize = 0
                private var sPool: FrameRateStatBean? = null
                private val sPoolSync = Any()
                fun obtain(
                    fps: Long = 0L,
                    conversionDropRate: Double = 0.0,
                    scenePhase: ScenePhase = ScenePhase.STATIONARY
                ): FrameRateStatBean {
                    val bean = obtain()
                    bean.fps = fps
                    bean.conversionDropRate = conversionDropRate
                    bean.scenePhase = scenePhase
                    return bean
                }

                /**
                 * Pops the head of the pool when there is one; when the pool is empty it allocates
                 * a new bean, which is not counted in sPoolSize.
                 */
                fun obtain(): FrameRateStatBean {
                    synchronized(sPoolSync) {
                        if (sPool != null) {
                            val bean = sPool!!
                            sPool = sPool!!.next
                            // Detaching the popped bean keeps it from still pointing into the pool
                            // chain.
                            bean.next = null
                            sPoolSize--
                            return bean
                        }
                    }
                    return FrameRateStatBean()
                }
            }

            /**
             * 重置数据并放回缓存链表
             */
            fun recycle() {
                // Fields are reset before the bean goes back into the pool, so a reused bean
                // starts from the defaults.
                fps = 0L
                conversionDropRate = 0.0
                scenePhase = ScenePhase.STATIONARY
                synchronized(sPoolSync) {
                    // Once the pool holds 25 beans, any more recycled beans are not linked in and
                    // are left to the garbage collector.
                    if (sPoolSize < MAX_POOL_SIZE) {
                        next = sPool
                        sPool = this
                        sPoolSize++
                    }
                }
            }

            /**
             * 对象缓存链表中的下一项，实现链表数据结构
             */
            private var next: FrameRateStatBean? = null
        }

        /**
         * 启动帧率监控的统计
         */
        fun startMonitorStat() {
            // The same monitorBlock instance is passed to add and remove, so stopMonitorStat
            // removes exactly this callback.
            PerfFrameRateMonitor.addFrameRateCallback(monitorBlock)
        }

        /**
         * 停止帧率监控的统计并上报
         */
        fun stopMonitorStat() {
            // The callback is removed before reporting, so no new samples are added to the list
            // once it is being read.
            PerfFrameRateMonitor.removeFrameRateCallback(monitorBlock)
            reportFrameRate(sourcePageInfo)
        }

        /**
         * 计算数据列表内的平均帧率与平均卡顿率并上报
         */
        private fun reportFrameRate(sourcePageInfo: SourcePageInfo) {
            val size = frameRateBeanList.size
            // 25 / 3 is 8 in integer division, so sessions with 7 or fewer samples produce no
            // report; this also keeps size above zero for the divisions below.
            if (size < FrameRateStatBean.MAX_POOL_SIZE / 3) {
                frameRateBeanList.clear()
                return
            }
            var totalFps = 0.0
            var totalDropRate = 0.0
            var frameBean: FrameRateStatBean
            // The loop ends with the last non-STATIONARY phase in list order, or STATIONARY if
            // there is none; for example [SCROLLING, STATIONARY, PLAYING] gives PLAYING.
            var scenePhase = ScenePhase.STATIONARY
            val beanIterator = frameRateBeanList.iterator()
            while (beanIterator.hasNext()) {
                frameBean = beanIterator.next()
                totalFps += frameBean.fps
                totalDropRate += frameBean.conversionDropRate
                if (scenePhase != frameBean.scenePhase
                    && frameBean.scenePhase != ScenePhase.STATIONARY
                ) {
                    scenePhase = frameBean.scenePhase
                }
                // The bean's values are already added to the totals, because recycle resets them;
                // the list still refers to the bean until clear() runs.
                frameBean.recycle()
            }
            val statsMap: MutableMap<String, String> = LinkedHashMap()
            // Example: 10 samples with fps summing to 550 give 55.0.
            val fpsAverage = totalFps / size
            val conversionDropAverage = totalDropRate / size
            // A null pageDetail is sent as an empty string.
            statsMap["pageDetail"] = sourcePageInfo.pageDetail ?: ""
            statsMap["fps"] = fpsAverage.toString()
            statsMap["conversion_drop_rate"] = conversionDropAverage.toString()
            statsMap["scene_phase"] = scenePhase.name
            reportStatMap(AppContextHolder.getInstance().appContext, statId, "99999", sourcePageInfo.pageID, statsMap)
            // Clearing the list lets the next start/stop session begin empty; the beans are
            // already back in the pool.
            frameRateBeanList.clear()
        }
    }

}
