/*
 * Maps "/framework/service/config" to FrameworkConfigProvider, the only route of the "framework"
 * group, so framework configuration can be fetched as a service by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import frameworkservice.FrameworkConfigProvider;

public class ARouter$$Group$$framework implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/framework/service/config", RouteMeta.build(RouteType.PROVIDER, FrameworkConfigProvider.class, "/framework/service/config", "framework", null, -1, -2147483648));
  }
}
