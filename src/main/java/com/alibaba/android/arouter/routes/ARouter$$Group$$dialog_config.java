/*
 * Adds one provider route, "/dialog_config/service", backed by FilmDialogConfigServiceImpl, to the
 * route map; callers obtain the dialog configuration service by this path without referencing the
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.longvideo.activity.FilmDialogConfigServiceImpl;

import java.util.Map;

public class ARouter$$Group$$dialog_config implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dialog_config/service", RouteMeta.build(RouteType.PROVIDER, FilmDialogConfigServiceImpl.class, "/dialog_config/service", "dialog_config", null, -1, -2147483648));
  }
}
