/*
 * Registers one PROVIDER route in the "ticketstub" group. Looking up "/ticketstub/service"
 * resolves to a service object instead of opening a screen, and the key and stored path are the
 * same string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.facade.TicketStubServiceImpl;

import java.util.Map;

public class ARouter$$Group$$ticketstub implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ticketstub/service", RouteMeta.build(RouteType.PROVIDER, TicketStubServiceImpl.class, "/ticketstub/service", "ticketstub", null, -1, Integer.MIN_VALUE));
  }
}
