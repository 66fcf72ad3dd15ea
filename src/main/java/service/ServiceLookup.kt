package service

import app.service.ServiceRouter
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Kotlin form of [ServiceRouter.getService]: the service registered for the interface [service]
 * (found by the route of its Service annotation).
 */
fun <T : IProvider> getService(service: Class<T>): T = ServiceRouter.getService(service)
