/*
 * Registers one PROVIDER route, "/shortcut/service", under the "shortcut" group. Looking it up
 * yields a service implementation rather than a screen, with no parameter types and the default
 * priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.shortcut.webservice.ShortcutServiceImpl;

import java.util.Map;

public class ARouter$$Group$$shortcut implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shortcut/service", RouteMeta.build(RouteType.PROVIDER, ShortcutServiceImpl.class, "/shortcut/service", "shortcut", null, -1, Integer.MIN_VALUE));
  }
}
