/*
 * Registers one ACTIVITY route. The key "/yoliStartUp/splash" keeps its capitals, but the stored
 * path and the group "yolistartup" are lower case, so the map must be read with the key as
 * written.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.splash.SplashActivity;

import java.util.Map;

public class ARouter$$Group$$yoliStartUp implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/yoliStartUp/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/yolistartup/splash", "yolistartup", null, -1, Integer.MIN_VALUE));
  }
}
