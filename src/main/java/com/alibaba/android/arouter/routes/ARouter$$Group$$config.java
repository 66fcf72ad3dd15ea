/*
 * Registers the two configuration provider services of the "config" group, so other modules can
 * look them up by path once ARouter loads this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import app.config.impl.CommonConfigService;
import app.config.impl.NetConfigService;

public class ARouter$$Group$$config implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.PROVIDER marks the class as a service object to hand back on lookup rather than an
    // activity to start.
    atlas.put("/config/common_config_path", RouteMeta.build(RouteType.PROVIDER, CommonConfigService.class, "/config/common_config_path", "config", null, -1, -2147483648));
    atlas.put("/config/net_config_service", RouteMeta.build(RouteType.PROVIDER, NetConfigService.class, "/config/net_config_service", "config", null, -1, -2147483648));
  }
}
