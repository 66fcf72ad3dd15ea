/*
 * Registers one provider in the "film" group, TormeFenRepo under "/film/history/repo", so callers
 * can reach it by path once ARouter loads this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import film.history.TormeFenRepo;

public class ARouter$$Group$$film implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/film/history/repo", RouteMeta.build(RouteType.PROVIDER, TormeFenRepo.class, "/film/history/repo", "film", null, -1, -2147483648));
  }
}
