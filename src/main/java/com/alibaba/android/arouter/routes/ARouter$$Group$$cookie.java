/*
 * Adds the single provider route "/cookie/abt" of the "cookie" group to the route map; the key and
 * the stored path are the same, so lookups use that exact string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.cookie.CookieServiceImpl;

import java.util.Map;

public class ARouter$$Group$$cookie implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cookie/abt", RouteMeta.build(RouteType.PROVIDER, CookieServiceImpl.class, "/cookie/abt", "cookie", null, -1, -2147483648));
  }
}
