/*
 * Registers one PROVIDER route, "/v2b/service", in the "v2b" group. Resolving the path yields an
 * instance of the registered class rather than a screen, with the default priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.ipc.V2BServiceProxy;

import java.util.Map;

public class ARouter$$Group$$v2b implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/v2b/service", RouteMeta.build(RouteType.PROVIDER, V2BServiceProxy.class, "/v2b/service", "v2b", null, -1, Integer.MIN_VALUE));
  }
}
