/*
 * Registers one activity route in the "dynamicFollow" group; only the key keeps the capital F,
 * while the stored path and group in RouteMeta are lowercase, so callers must match the key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.followdynamic.FollowDynamicCardListActivity;

import java.util.Map;

public class ARouter$$Group$$dynamicFollow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dynamicFollow/author_card_list", RouteMeta.build(RouteType.ACTIVITY, FollowDynamicCardListActivity.class, "/dynamicfollow/author_card_list", "dynamicfollow", null, -1, -2147483648));
  }
}
