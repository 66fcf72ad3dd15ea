/*
 * Registers one PROVIDER route, "/vip/service/film_vip", in the "vip" group. Resolving it yields a
 * service object, with no parameter types and the default priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import vip.FilmVipServiceImpl;

public class ARouter$$Group$$vip implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/vip/service/film_vip", RouteMeta.build(RouteType.PROVIDER, FilmVipServiceImpl.class, "/vip/service/film_vip", "vip", null, -1, Integer.MIN_VALUE));
  }
}
