/*
 * Holds the service route path constant exposed by the settings module.
 */
package appsettings.route

/**
 * 设置模块对外暴露的服务路由常量。
 */
object AppSettingsRoutes {

    const val SERVICE_PATH = "/appsettings/service"
}
