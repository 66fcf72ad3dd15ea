/*
 * Adds one PROVIDER route to the "short_video_home" group, so this path resolves to a service
 * object rather than opening a screen. The key and stored path are identical, and the group name
 * keeps its underscores.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.shortvideohome.connectorimpl.ShortVideoHomeService;

import java.util.Map;

public class ARouter$$Group$$short_video_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/short_video_home/channel_page_fragment", RouteMeta.build(RouteType.PROVIDER, ShortVideoHomeService.class, "/short_video_home/channel_page_fragment", "short_video_home", null, -1, Integer.MIN_VALUE));
  }
}
