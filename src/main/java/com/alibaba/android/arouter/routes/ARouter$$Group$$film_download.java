/*
 * Adds the single provider of the "film_download" group, FilmVideoDownloadImpl, under
 * "/film_download/service"; the key equals the stored path, so lookups use exactly that string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.longvideo.framework.download.FilmVideoDownloadImpl;

import java.util.Map;

public class ARouter$$Group$$film_download implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/film_download/service", RouteMeta.build(RouteType.PROVIDER, FilmVideoDownloadImpl.class, "/film_download/service", "film_download", null, -1, -2147483648));
  }
}
