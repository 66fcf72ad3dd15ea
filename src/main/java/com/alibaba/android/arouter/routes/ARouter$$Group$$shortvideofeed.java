/*
 * Registers one PROVIDER route in the "shortvideofeed" group. Its key keeps the mixed case of
 * "ShortVideoFeedEntrance" while the stored path is lower case, so code reading the map must use
 * the exact key, not the meta's path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.detailfeed.provider.ShortVideoFeedEntrance;

import java.util.Map;

public class ARouter$$Group$$shortvideofeed implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shortvideofeed/entrance/ShortVideoFeedEntrance", RouteMeta.build(RouteType.PROVIDER, ShortVideoFeedEntrance.class, "/shortvideofeed/entrance/shortvideofeedentrance", "shortvideofeed", null, -1, Integer.MIN_VALUE));
  }
}
