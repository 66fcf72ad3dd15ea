/*
 * Registers one activity route for the "detailList" group; the map key keeps the capital L while
 * the stored path and group name are lowercase, so lookups must use the key's exact casing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.detailfeed.detaillist.DetailListActivity;

import java.util.Map;

public class ARouter$$Group$$detailList implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/detailList/detail", RouteMeta.build(RouteType.ACTIVITY, DetailListActivity.class, "/detaillist/detail", "detaillist", null, -1, -2147483648));
  }
}
