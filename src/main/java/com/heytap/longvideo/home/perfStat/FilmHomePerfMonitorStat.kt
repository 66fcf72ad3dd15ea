/*
 * Collects frame-rate samples from PerfFrameRateMonitor while a page is watched and reports one
 * averaged event on stop. start registers a callback that filters each sample into a bean list;
 * stop unregisters it and reports. The report is skipped unless at least 8 samples were kept. It
 * averages fps and drop rate and picks one scene phase. Beans come from a shared pool of up to 25
 * and are recycled after a report.
 */
package com.heytap.longvideo.home.perfStat

import app.AppContextHolder
import com.heytap.common.perfmonitor.framerate.PerfFrameRateMonitor
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity.PageEntity
import app.common3.BuildFlags
import app.log4.YoliLog
import app.series.StatisticReporter

class FilmHomePerfMonitorStat {
    /**
     * 帧率数据统计
     * 统计数据记录内容：
     * statBeans: 帧率数据
     * scenePhase：当前监控的场景
     *
     * 数据上报策略：
     * 1. 统计数据量，即统计数据真实条数小于8条不上报；a. 只记录帧率不大于60的数据，数据量达到25条时不再记录; b.丢帧率字段内容有效性校验
     * 2. 停止监听时上报。
     */
    class FrameRateMonitorStat {

        companion object {
            private const val TAG = "FilmHomePerfMonitorStat"
        }

        /**
         * Filled only by monitorBlock and emptied by reportStats; at most 25 entries are kept per
         * session.
         */
        private val statBeans: MutableList<FrameRateStatBean> = ArrayList()
        var scenePhase = ScenePhase.STATIONARY
        var pageEntity: PageEntity = PageEntity()

        /**
         * Monitor frame rate block for action of set up
         */
        private val monitorBlock: (Long, Double) -> Unit = { fps: Long, conversionDropRate: Double ->
            when {
                // 记录数据量最大为25条
                statBeans.size >= 25 -> {
                }
                // 只需要记录不大于60帧的帧率情况
                fps > 60 -> {
                }
                // A negative drop rate is rejected only when drop-frame calculation is on;
                // otherwise it is stored as it is.
                PerfFrameRateMonitor.isCalcDropFrames() && conversionDropRate < 0 -> {
                    if (BuildFlags.DEBUG) {
                        YoliLog.info(TAG, "conversionDropRate $conversionDropRate is invalidate value!")
                    }
                }
                else -> {
                    // scenePhase is read when each sample arrives, so setting it mid-session tags
                    // only the samples that follow.
                    val bean = FrameRateStatBean.create(fps, conversionDropRate, scenePhase)
                    if (BuildFlags.DEBUG) {
                        YoliLog.info(TAG, "$bean, pageID is ${pageEntity.pageId}, pageDetail is ${pageEntity.code}")
                    }
                    statBeans.add(bean)
                }
            }
        }

        /**
         * Set up
         */
        fun start() {
            // 开始监听帧率回调
            PerfFrameRateMonitor.addFrameRateCallback(monitorBlock)
        }

        /**
         * Stop
         */
        fun stop() {
            PerfFrameRateMonitor.removeFrameRateCallback(monitorBlock)
            // Unregistering first stops new samples from reaching the list while it is being
            // summed and cleared.
            reportStats(pageEntity)
        }

        /**
         * Report frame rate stats
         */
        private fun reportStats(entity: PageEntity) {
            // The count is read before the loop because each bean is reset by recycle inside it.
            val statCount = statBeans.size
            // 统计数据量，即统计数据真实条数小于8条不上报
            if (statCount < 8) {
                statBeans.clear()
                return
            }
            var sumFrameRate = 0.0
            var sumDropFrameConversionValue = 0.0
            // 取最后出现的非静止场景相位
            var maxScenePhase = ScenePhase.STATIONARY
            statBeans.forEach {
                sumFrameRate += it.fps.toDouble()
                sumDropFrameConversionValue += it.conversionDropRate
                // This ends as the last non-STATIONARY phase seen; for samples STATIONARY,
                // SCROLLING, PLAYING, STATIONARY it is PLAYING, and if all are STATIONARY it stays
                // STATIONARY.
                if (maxScenePhase != it.scenePhase && it.scenePhase != ScenePhase.STATIONARY) {
                    maxScenePhase = it.scenePhase
                }
                // Values are added to the sums before recycle zeroes them and puts the bean back
                // in the pool.
                it.recycle()
            }
            val dataMap = mutableMapOf<String, String>()
            // For example, 4 samples at 60 and 4 at 50 give 440 / 8 = 55.0; statCount is at least
            // 8 here, so there is no division by zero.
            val avgFrameRate = sumFrameRate / statCount
            val avgDropFrameConversionValue = sumDropFrameConversionValue / statCount
            // Null page id or code becomes an empty string, because every map value must be a
            // String.
            dataMap["pageID"] = entity.pageId ?: ""
            dataMap["pageDetail"] = entity.code ?: ""
            dataMap["fps"] = avgFrameRate.toString()
            dataMap["conversion_drop_rate"] = avgDropFrameConversionValue.toString()
            dataMap["scene_phase"] = maxScenePhase.name
            StatisticReporter.reportEvent(AppContextHolder.getInstance().getContext(), dataMap)
            statBeans.clear()
        }

        /**
         * Scene phase enum
         */
        enum class ScenePhase {
            // 静止
            STATIONARY,
            // 滑动中
            SCROLLING,
            // 播放中
            PLAYING,
            // 其他
            OTHER
        }

        /**
         * Frame rate stat bean
         */
        data class FrameRateStatBean(
            // 帧率大小
            var fps: Long = 0L,
            // 丢帧转换值
            var conversionDropRate: Double = 0.0,
            // 当前场景相位
            var scenePhase: ScenePhase = ScenePhase.STATIONARY
        ) {

            companion object {
                const val MAX_POOL_SIZE = 25
                /**
                 * Head of a singly linked free list chained through next and shared by every
                 * monitor in the process; poolLock guards it together with poolSize.
                 */
                private var pool: FrameRateStatBean? = null
                private var poolSize = 0
                private val poolLock = Any()

                /**
                 * 获取对象
                 */
                private fun obtain(): FrameRateStatBean {
                    // Pops the head if the list has one and detaches it; when the pool is empty, a
                    // fresh bean is made.
                    synchronized(poolLock) {
                        pool?.let { p ->
                            pool = p.next
                            p.next = null
                            poolSize--
                            return p
                        } ?: let {
                            return FrameRateStatBean()
                        }
                    }
                }

                /**
                 * 创建bean
                 */
                fun create(
                    fps: Long = 0L,
                    conversionDropRate: Double = 0.0,
                    scenePhase: ScenePhase = ScenePhase.STATIONARY
                ): FrameRateStatBean {
                    // Every field is overwritten, so a reused bean keeps nothing from its last
                    // use.
                    val bean = obtain()
                    with(bean) {
                        this.fps = fps
                        this.conversionDropRate = conversionDropRate
                        this.scenePhase = scenePhase
                    }
                    return bean
                }
            }

            /**
             * 对象池中的下一个对象
             */
            private var next: FrameRateStatBean? = null

            /**
             * 回收对象
             */
            fun recycle() {
                // 初始化数据
                fps = 0L
                conversionDropRate = 0.0
                scenePhase = ScenePhase.STATIONARY

                synchronized(poolLock) {
                    // 把当前引用返回给对象池
                    if (poolSize < MAX_POOL_SIZE) {
                        next = pool
                        pool = this
                        poolSize++
                    }
                }
            }
        }
    }

}
