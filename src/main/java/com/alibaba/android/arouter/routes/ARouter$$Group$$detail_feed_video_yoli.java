/*
 * Maps "/detail_feed_video_yoli/mix_video" to DetailFeedActivity, the only route of its group;
 * ARouter adds it to its shared route map when a path in this group is first resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.detailfeed.feed.ui.DetailFeedActivity;

import java.util.Map;

public class ARouter$$Group$$detail_feed_video_yoli implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/detail_feed_video_yoli/mix_video", RouteMeta.build(RouteType.ACTIVITY, DetailFeedActivity.class, "/detail_feed_video_yoli/mix_video", "detail_feed_video_yoli", null, -1, -2147483648));
  }
}
