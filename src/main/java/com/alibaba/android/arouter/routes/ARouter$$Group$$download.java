/*
 * Registers the two activity routes of the "download" group, each path mapped to its download
 * screen class in the shared route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.longvideo.detail.offline.ui.FilmDownloadSecondActivity;
import com.heytap.longvideo.detail.offline.ui.FilmMineDownloadActivity;

import java.util.Map;

public class ARouter$$Group$$download implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/download/longvideo/videodownload", RouteMeta.build(RouteType.ACTIVITY, FilmMineDownloadActivity.class, "/download/longvideo/videodownload", "download", null, -1, -2147483648));
    // This key extends the previous one with "second", but the two keys are still distinct
    // strings, so both entries coexist in the map.
    atlas.put("/download/longvideo/videodownloadsecond", RouteMeta.build(RouteType.ACTIVITY, FilmDownloadSecondActivity.class, "/download/longvideo/videodownloadsecond", "download", null, -1, -2147483648));
  }
}
