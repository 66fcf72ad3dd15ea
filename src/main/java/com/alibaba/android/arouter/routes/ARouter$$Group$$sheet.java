/*
 * Fills the router's path table with the "sheet" group's single ACTIVITY route. Its map key and
 * stored path are the same string, it declares no parameter types, and it uses the default
 * priority and extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.searchvideo.filmsheet.ui.FilmSheetActivity;

import java.util.Map;

public class ARouter$$Group$$sheet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sheet/longvideo/sheetview", RouteMeta.build(RouteType.ACTIVITY, FilmSheetActivity.class, "/sheet/longvideo/sheetview", "sheet", null, -1, Integer.MIN_VALUE));
  }
}
