/*
 * Maps "/database/service/database" to the DatabaseService provider in the "database" group, so
 * code elsewhere can obtain the database service through the router by path alone.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import dbservice.DatabaseService;

import java.util.Map;

public class ARouter$$Group$$database implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/database/service/database", RouteMeta.build(RouteType.PROVIDER, DatabaseService.class, "/database/service/database", "database", null, -1, -2147483648));
  }
}
