/*
 * Registers the two ACTIVITY routes of the "yoli" group, "/yoli/bridge" and "/yoli/videoguide",
 * each opening a different screen. Both are lower-case keys identical to their stored paths, and
 * because the keys differ, neither entry replaces the other in the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.splash.DpBridgeActivity;
import com.heytap.yoli.videoguide.VideoGuideStatementActivity;

import java.util.Map;

public class ARouter$$Group$$yoli implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/yoli/bridge", RouteMeta.build(RouteType.ACTIVITY, DpBridgeActivity.class, "/yoli/bridge", "yoli", null, -1, Integer.MIN_VALUE));
    atlas.put("/yoli/videoguide", RouteMeta.build(RouteType.ACTIVITY, VideoGuideStatementActivity.class, "/yoli/videoguide", "yoli", null, -1, Integer.MIN_VALUE));
  }
}
