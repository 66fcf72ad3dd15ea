/*
 * Registers the single provider of the "datalist" group; although the path names a jump, the
 * entry's type is PROVIDER, so a lookup yields a service object, not a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import app.datalist.DataListServiceImpl;

public class ARouter$$Group$$datalist implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/datalist/jump_to_detail_feed", RouteMeta.build(RouteType.PROVIDER, DataListServiceImpl.class, "/datalist/jump_to_detail_feed", "datalist", null, -1, -2147483648));
  }
}
