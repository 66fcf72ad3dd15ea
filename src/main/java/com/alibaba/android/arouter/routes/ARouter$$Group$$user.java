/*
 * Registers one PROVIDER route, "/user/user_profile_provider", in the "user" group. Resolving it
 * returns an instance of the registered service class rather than opening a screen, with the key
 * and stored path spelled identically.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.detailfeed.userprofile.connectorimpl.UserProfileServiceProviderImpl;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/user_profile_provider", RouteMeta.build(RouteType.PROVIDER, UserProfileServiceProviderImpl.class, "/user/user_profile_provider", "user", null, -1, Integer.MIN_VALUE));
  }
}
