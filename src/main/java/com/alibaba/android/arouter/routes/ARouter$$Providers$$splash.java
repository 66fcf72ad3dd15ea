package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import app.splash.SplashServiceImpl;
import app.splash.UserPrivacyService;

import java.util.Map;

/**
 * Indexes the providers of the route group "splash" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$splash implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.splash.provide.connector.ISplashService", RouteMeta.build(RouteType.PROVIDER, SplashServiceImpl.class, "/splash/common", "splash", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService", RouteMeta.build(RouteType.PROVIDER, UserPrivacyService.class, "/splash/service", "splash", null, -1, Integer.MIN_VALUE));
  }
}
