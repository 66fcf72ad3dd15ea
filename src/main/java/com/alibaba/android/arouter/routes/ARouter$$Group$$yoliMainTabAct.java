/*
 * Registers one ACTIVITY route. The map key keeps "/yoliMainTabAct/main" in mixed case, while the
 * stored path and group are lower case ("yolimaintabact"), so lookups must use the key's exact
 * spelling.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.maintabact.MainTabActivity;

import java.util.Map;

public class ARouter$$Group$$yoliMainTabAct implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/yoliMainTabAct/main", RouteMeta.build(RouteType.ACTIVITY, MainTabActivity.class, "/yolimaintabact/main", "yolimaintabact", null, -1, Integer.MIN_VALUE));
  }
}
