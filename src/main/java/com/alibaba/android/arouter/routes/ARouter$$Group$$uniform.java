/*
 * Registers one PROVIDER route, "/uniform/login", in the "uniform" group, so resolving that path
 * yields a service object. The key and stored path are identical, and no parameter types are
 * declared.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.uniformlogin.UniformLoginServiceImpl;

import java.util.Map;

public class ARouter$$Group$$uniform implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/uniform/login", RouteMeta.build(RouteType.PROVIDER, UniformLoginServiceImpl.class, "/uniform/login", "uniform", null, -1, Integer.MIN_VALUE));
  }
}
