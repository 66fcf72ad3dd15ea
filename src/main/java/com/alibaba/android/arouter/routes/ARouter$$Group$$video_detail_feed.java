/*
 * Adds one PROVIDER route, "/video_detail_feed/service", to the "video_detail_feed" group. Looking
 * it up resolves a service object, and the key and stored path match exactly, underscores
 * included.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.detailfeed.feed.connectorimpl.VideoDetailFeedServiceImpl;

import java.util.Map;

public class ARouter$$Group$$video_detail_feed implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/video_detail_feed/service", RouteMeta.build(RouteType.PROVIDER, VideoDetailFeedServiceImpl.class, "/video_detail_feed/service", "video_detail_feed", null, -1, Integer.MIN_VALUE));
  }
}
