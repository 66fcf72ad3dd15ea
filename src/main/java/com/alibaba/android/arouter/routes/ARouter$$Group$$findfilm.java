/*
 * Registers one activity route, so navigating to "/findfilm/longvideo/findfilm" starts
 * FilmFindActivity; the entry is added to ARouter's route map when the "findfilm" group is first
 * loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.FilmFindActivity;

import java.util.Map;

public class ARouter$$Group$$findfilm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/findfilm/longvideo/findfilm", RouteMeta.build(RouteType.ACTIVITY, FilmFindActivity.class, "/findfilm/longvideo/findfilm", "findfilm", null, -1, -2147483648));
  }
}
