/*
 * Registers the single activity route of the "castscreen" group, mapping its path to the
 * cast-screen activity class when ARouter loads the group into its shared route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.longvideo.detail.castscreen.ui.FilmCastActivity;

import java.util.Map;

public class ARouter$$Group$$castscreen implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/castscreen/activity/film_cast_activity", RouteMeta.build(RouteType.ACTIVITY, FilmCastActivity.class, "/castscreen/activity/film_cast_activity", "castscreen", null, -1, -2147483648));
  }
}
