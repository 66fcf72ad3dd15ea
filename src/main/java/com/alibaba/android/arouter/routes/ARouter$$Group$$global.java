/*
 * Registers PathReplacer as a provider under "/global/changePath"; unlike several other groups,
 * the stored path keeps its mixed case and matches the key exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import app.router2.PathReplacer;

import java.util.Map;

public class ARouter$$Group$$global implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/global/changePath", RouteMeta.build(RouteType.PROVIDER, PathReplacer.class, "/global/changePath", "global", null, -1, -2147483648));
  }
}
