/*
 * Holds an immutable set of launch options for an InitTask, copied from a mutable Builder when
 * build() is called. Builder setters return the same Builder so calls chain. toBuilder() seeds a
 * new Builder with every value, including the private flags read back through their is* getters,
 * so a strategy can be tweaked without altering the original. A single default instance, built
 * from an untouched Builder, is shared through default.
 */
package com.heytap.yoli.commoninterface.app.init

class TaskStrategy private constructor(builder: Builder) {

    private val builder: Builder = builder
    /**
     * 获取优先级
     */
    val priority: Int = builder.priority

    /**
     * 获取延迟时间
     */
    val delay: Int = builder.delay

    /**
     * 任务是否是异步执行
     */
    val async: Boolean = builder.async

    /**
     * 任务是否必须运行在主线程
     */
    val mainThread: Boolean = builder.mainThread

    /**
     * 任务是否必须运行在异步线程
     */
    val background: Boolean = builder.background

    /**
     * 任务是否需要延迟执行
     */
    val delayed: Boolean = builder.delayed

    /**
     * 任务是否只运行在主进程
     */
    val onlyMainProcess: Boolean = builder.onlyMainProcess

    /**
     * 任务是否在CPU空闲时运行
     */
    val idle: Boolean = builder.idle

    /**
     * Kept private and exposed only through isDebugOnly, isNeedPrivacyAuth and
     * isNeedNetPermission, which toBuilder relies on to copy them.
     */
    private val debugOnly: Boolean = builder.debugOnly
    private val needPrivacyAuth: Boolean = builder.needPrivacyAuth
    private val needNetPermission: Boolean = builder.needNetPermission

    class Builder {
        /**
         * Evaluated each time a Builder is created, so each Builder starts from whatever
         * ProcessInfoSupplier.getMainProcessValue() returns at that moment; every other option
         * starts at zero or false.
         */
        var priority: Int = ProcessInfoSupplier.getMainProcessValue()
        var delay = 0
        var async = false
        var mainThread = false
        var background = false
        var delayed = false
        var onlyMainProcess = false
        var idle = false
        var debugOnly = false
        var needPrivacyAuth = false
        var needNetPermission = false

        constructor()

        /**
         * Copy constructor used by toBuilder; all eleven options are copied, so building it again
         * yields a strategy with identical values.
         */
        constructor(strategy: TaskStrategy) {
            priority = strategy.priority
            delay = strategy.delay
            async = strategy.async
            mainThread = strategy.mainThread
            background = strategy.background
            delayed = strategy.delayed
            onlyMainProcess = strategy.onlyMainProcess
            idle = strategy.idle
            debugOnly = strategy.isDebugOnly()
            needPrivacyAuth = strategy.isNeedPrivacyAuth()
            needNetPermission = strategy.isNeedNetPermission()
        }

        fun withDebugOnly(debugOnly: Boolean): Builder = apply { this.debugOnly = debugOnly }
        fun withNeedPrivacyAuth(need: Boolean): Builder = apply { this.needPrivacyAuth = need }
        fun withNeedNetPermission(need: Boolean): Builder = apply { this.needNetPermission = need }

        fun withBackground(background: Boolean): Builder {
            this.background = background
            return this
        }

        fun withMainThread(mainThread: Boolean): Builder {
            this.mainThread = mainThread
            return this
        }

        fun withDelay(delay: Int): Builder {
            this.delay = delay
            return this
        }

        fun withIdle(idle: Boolean): Builder {
            this.idle = idle
            return this
        }

        fun withOnlyMainProcess(onlyMainProcess: Boolean): Builder {
            this.onlyMainProcess = onlyMainProcess
            return this
        }

        fun withDelayed(delayed: Boolean): Builder {
            this.delayed = delayed
            return this
        }

        fun withAsync(async: Boolean): Builder {
            this.async = async
            return this
        }

        fun withPriority(priority: Int): Builder {
            this.priority = priority
            return this
        }

        /**
         * Each call creates a new strategy that snapshots the Builder's current values, so later
         * setter calls on the same Builder do not change strategies already built.
         */
        fun build(): TaskStrategy {
            return TaskStrategy(this)
        }
    }

    fun toBuilder(): Builder {
        return Builder(this)
    }

    // Readers (InitDispatcher, LaunchChecker) name the values by their use: the process masks are
    // priority (allowed, defaulting to the main process) and delay (ignored, defaulting to none).
    fun getAllowedProcesses(): Int = priority
    fun getIgnoreProcesses(): Int = delay
    /**
     * isIoTask, isSingleThreadTask and isLowPriority are alternate names for async, background and
     * idle.
     */
    fun isIoTask(): Boolean = async
    fun isSingleThreadTask(): Boolean = background
    fun isLowPriority(): Boolean = idle
    fun isDebugOnly(): Boolean = debugOnly
    fun isNeedPrivacyAuth(): Boolean = needPrivacyAuth
    fun isNeedNetPermission(): Boolean = needNetPermission

    companion object {

        /**
         * 默认的启动策略
         */
        private val DEFAULT: TaskStrategy = Builder().build()

        val default: TaskStrategy
            get() = DEFAULT
    }
}
