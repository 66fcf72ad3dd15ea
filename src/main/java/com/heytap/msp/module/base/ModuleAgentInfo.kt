/*
 * Describes one module agent: its name, its agent and service class names, a priority level and
 * the names of the agents it depends on. Instances are Comparable so a sorted list puts each agent
 * before the agents that depend on it and, otherwise, higher levels first.
 */
package com.heytap.msp.module.base

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
class ModuleAgentInfo : Comparable<ModuleAgentInfo> {
    /**
     * 模块名称
     */
    var agentName: String? = null
    var level: Int = 0
    /**
     * 模块对应的agent实现类
     */
    var className: String? = null
    /**
     * 模块对应的service实现类
     */
    var serviceClassName: String? = null

    @JvmOverloads
    constructor(agentName: String?, className: String? = null, serviceClassName: String? = null) {
        // This short constructor gives every agent level 10 and an empty dependency list.
        this.level = 10
        this.agentName = agentName
        this.className = className
        this.serviceClassName = serviceClassName
        dependent = ArrayList()
    }

    /**
     * 所依赖的agent名称
     */
    private var dependent: List<String>

    constructor(agentName: String?, level: Int, className: String?, serviceClassName: String?, dependent: List<String>) {
        this.agentName = agentName
        this.level = level
        this.className = className
        this.serviceClassName = serviceClassName
        this.dependent = dependent
    }

    fun getDependent(): List<String>? = dependent

    fun setDependent(dependent: List<String>) {
        this.dependent = dependent
    }

    /**
     * Dependencies decide first: if o depends on this agent, this sorts earlier (-1); if this
     * depends on o, it sorts later (1). Otherwise higher level sorts earlier, e.g. level 20
     * against 10 gives a gap of 10 and returns -1, while equal levels return 0.
     */
    override fun compareTo(o: ModuleAgentInfo): Int {
        if (o.dependent != null && o.dependent!!.contains(agentName)) {
            return -1
        } else if (dependent != null && dependent!!.contains(o.agentName)) {
            return 1
        }

        val levelGap = level - o.level
        return if (levelGap <= 0) {
            if (levelGap < 0) {
                1
            } else {
                0
            }
        } else {
            -1
        }
    }
}
