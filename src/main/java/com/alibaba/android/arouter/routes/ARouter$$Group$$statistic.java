/*
 * Adds one PROVIDER route, "/statistic/service/base_event", to the "statistic" group, and
 * resolving it yields a service object. The key and stored path are identical, and the route uses
 * the default priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import app.statreport.StatisticServiceImpl;

import java.util.Map;

public class ARouter$$Group$$statistic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/statistic/service/base_event", RouteMeta.build(RouteType.PROVIDER, StatisticServiceImpl.class, "/statistic/service/base_event", "statistic", null, -1, Integer.MIN_VALUE));
  }
}
