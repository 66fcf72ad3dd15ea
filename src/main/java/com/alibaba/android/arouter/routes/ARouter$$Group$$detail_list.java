/*
 * Registers the provider of the "detail_list" group. Its group string differs from the
 * "detaillist" string stored by the detailList routes, so the two are separate groups and load
 * independently.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.detailfeed.detaillist.connectorImpl.DetailListServiceImpl;

import java.util.Map;

public class ARouter$$Group$$detail_list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/detail_list/service", RouteMeta.build(RouteType.PROVIDER, DetailListServiceImpl.class, "/detail_list/service", "detail_list", null, -1, -2147483648));
  }
}
