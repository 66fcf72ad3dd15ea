package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.tellaTo.ui.TellaToDetailActivity;
import com.heytap.yoli.tellaTo.ui.TellaToHomeActivity;
import com.heytap.yoli.tellaTo.ui.TellaToWebActivity;

import java.util.Map;

/**
 * The keys use "/tellaTo/" but the stored paths and group name are "tellato". A lookup by
 * key must keep the capital D even though the meta carries lower case.
 */
public class ARouter$$Group$$tellaTo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // -1 and Integer.MIN_VALUE are passed the same way for every route in these groups.
    atlas.put("/tellaTo/detail", RouteMeta.build(RouteType.ACTIVITY, TellaToDetailActivity.class, "/tellato/detail", "tellato", null, -1, Integer.MIN_VALUE));
    atlas.put("/tellaTo/detail_web", RouteMeta.build(RouteType.ACTIVITY, TellaToWebActivity.class, "/tellato/detail_web", "tellato", null, -1, Integer.MIN_VALUE));
    atlas.put("/tellaTo/home", RouteMeta.build(RouteType.ACTIVITY, TellaToHomeActivity.class, "/tellato/home", "tellato", null, -1, Integer.MIN_VALUE));
  }
}
