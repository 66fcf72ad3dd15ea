/*
 * Registers one PROVIDER route in the "shortvideohome" group, which is separate from
 * "short_video_home" even though the names differ only by underscores. The key keeps
 * "ShortVideoHomeEntrance" in mixed case, while the stored path is lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.shortvideohome.connectorimpl.ShortVideoHomeEntrance;

import java.util.Map;

public class ARouter$$Group$$shortvideohome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shortvideohome/entrance/ShortVideoHomeEntrance", RouteMeta.build(RouteType.PROVIDER, ShortVideoHomeEntrance.class, "/shortvideohome/entrance/shortvideohomeentrance", "shortvideohome", null, -1, Integer.MIN_VALUE));
  }
}
