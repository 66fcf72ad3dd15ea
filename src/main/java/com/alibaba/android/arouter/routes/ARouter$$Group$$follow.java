/*
 * Registers the provider of the "follow" group; the key keeps "publisherFollow" in mixed case
 * while the stored path is lowercase, so lookups must use the key's spelling.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.follow.implprovider.FollowProviderImpl;

import java.util.Map;

public class ARouter$$Group$$follow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/follow/publisherFollow", RouteMeta.build(RouteType.PROVIDER, FollowProviderImpl.class, "/follow/publisherfollow", "follow", null, -1, -2147483648));
  }
}
