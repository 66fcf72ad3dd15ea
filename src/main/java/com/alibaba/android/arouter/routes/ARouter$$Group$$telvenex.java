package com.alibaba.android.arouter.routes;

import app.telvenex.TelveNexServiceImpl;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Route table for the "telvenex" group. Its only entry is a provider, not an activity.
 */
public class ARouter$$Group$$telvenex implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path are the same string. The group argument matches the path's first
    // segment.
    atlas.put("/telvenex/service/catch_video", RouteMeta.build(RouteType.PROVIDER, TelveNexServiceImpl.class, "/telvenex/service/catch_video", "telvenex", null, -1, -2147483648));
  }
}
