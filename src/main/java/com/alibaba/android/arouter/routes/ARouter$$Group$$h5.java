/*
 * Registers the one provider of the "h5" group, H5FragmentService, under "/h5/h5_fragment"; as a
 * PROVIDER route it yields a service object rather than starting a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.shortvideohome.connectorimpl.H5FragmentService;

import java.util.Map;

public class ARouter$$Group$$h5 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/h5/h5_fragment", RouteMeta.build(RouteType.PROVIDER, H5FragmentService.class, "/h5/h5_fragment", "h5", null, -1, -2147483648));
  }
}
