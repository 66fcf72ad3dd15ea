/*
 * Registers one provider, ConvertProvider, under "/convert/service/convert" in the "convert"
 * group; loadInto runs when ARouter first resolves a path in this group and adds the entry to its
 * shared map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import frameworkservice.ConvertProvider;

public class ARouter$$Group$$convert implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/convert/service/convert", RouteMeta.build(RouteType.PROVIDER, ConvertProvider.class, "/convert/service/convert", "convert", null, -1, -2147483648));
  }
}
