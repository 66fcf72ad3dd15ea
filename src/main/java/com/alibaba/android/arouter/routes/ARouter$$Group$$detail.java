/*
 * Registers the "detail" group: one activity for the video detail screen and two provider
 * services, all added to the shared route map in a single loadInto call when the group is first
 * needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.longvideo.detail.FilmDetailServiceImpl;
import com.heytap.longvideo.detail.ui.FilmDetailActivity;

import java.util.Map;

import film.cast.FilmCastServiceImpl;

public class ARouter$$Group$$detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Activities and providers share one group here; RouteType tells ARouter whether to start the
    // class or hand back a service.
    atlas.put("/detail/longvideo/videodetail", RouteMeta.build(RouteType.ACTIVITY, FilmDetailActivity.class, "/detail/longvideo/videodetail", "detail", null, -1, -2147483648));
    atlas.put("/detail/service/film_cast", RouteMeta.build(RouteType.PROVIDER, FilmCastServiceImpl.class, "/detail/service/film_cast", "detail", null, -1, -2147483648));
    atlas.put("/detail/service/film_detail", RouteMeta.build(RouteType.PROVIDER, FilmDetailServiceImpl.class, "/detail/service/film_detail", "detail", null, -1, -2147483648));
  }
}
