/*
 * Holds the route path string for the common feedback page.
 */
package app.feedback2

/**
 * 问题反馈模块路由常量
 */
object FeedbackRoutes {
    const val commonPath = "/feedback/common"
}
