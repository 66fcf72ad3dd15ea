/*
 * Registers two PROVIDER routes in the "splash" group, "/splash/common" and "/splash/service",
 * each pointing at a different service class. Both go into the same map, and because their keys
 * differ, neither replaces the other.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import app.splash.SplashServiceImpl;
import app.splash.UserPrivacyService;

public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/splash/common", RouteMeta.build(RouteType.PROVIDER, SplashServiceImpl.class, "/splash/common", "splash", null, -1, Integer.MIN_VALUE));
    atlas.put("/splash/service", RouteMeta.build(RouteType.PROVIDER, UserPrivacyService.class, "/splash/service", "splash", null, -1, Integer.MIN_VALUE));
  }
}
