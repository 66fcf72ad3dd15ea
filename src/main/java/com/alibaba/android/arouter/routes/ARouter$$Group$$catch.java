/*
 * Registers the three activity routes of the "catch" group; loadInto puts each path into the
 * shared route map with its activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.longvideo.detail.telvenex.ui.FilmTelveNexActivity;
import com.heytap.longvideo.detail.telvenex.ui.FilmCatchingVideoActivity;
import com.heytap.longvideo.detail.telvenex.ui.FilmSubscribeVideoActivity;

import java.util.Map;

public class ARouter$$Group$$catch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/catch/longvideo/catchingview", RouteMeta.build(RouteType.ACTIVITY, FilmCatchingVideoActivity.class, "/catch/longvideo/catchingview", "catch", null, -1, -2147483648));
    // Each put uses a distinct key, so none of the three entries overwrites another; a repeated
    // key would replace the earlier RouteMeta, as Map.put does.
    atlas.put("/catch/longvideo/catchview", RouteMeta.build(RouteType.ACTIVITY, FilmTelveNexActivity.class, "/catch/longvideo/catchview", "catch", null, -1, -2147483648));
    atlas.put("/catch/longvideo/subscribeview", RouteMeta.build(RouteType.ACTIVITY, FilmSubscribeVideoActivity.class, "/catch/longvideo/subscribeview", "catch", null, -1, -2147483648));
  }
}
