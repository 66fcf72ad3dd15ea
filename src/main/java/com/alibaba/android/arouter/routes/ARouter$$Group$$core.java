/*
 * Registers the one activity route of the "core" group, so navigating to
 * "/core/longvideo/pagegroupchannel" starts FilmMainActivity; the entry lands in ARouter's shared
 * route map when the group loads.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.longvideo.home.ui.FilmMainActivity;

import java.util.Map;

public class ARouter$$Group$$core implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/core/longvideo/pagegroupchannel", RouteMeta.build(RouteType.ACTIVITY, FilmMainActivity.class, "/core/longvideo/pagegroupchannel", "core", null, -1, -2147483648));
  }
}
