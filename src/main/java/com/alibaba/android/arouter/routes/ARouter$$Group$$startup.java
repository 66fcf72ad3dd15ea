/*
 * Registers one PROVIDER route in the "startup" group. The map key keeps the capitals of
 * "StartupModuleEntrance" while the stored path is lower case, so lookups must use the key's exact
 * spelling.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.entrance.StartupModuleEntrance;

import java.util.Map;

public class ARouter$$Group$$startup implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/startup/entrance/StartupModuleEntrance", RouteMeta.build(RouteType.PROVIDER, StartupModuleEntrance.class, "/startup/entrance/startupmoduleentrance", "startup", null, -1, Integer.MIN_VALUE));
  }
}
