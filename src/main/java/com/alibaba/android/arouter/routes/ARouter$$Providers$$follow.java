package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.yoli.plugin.follow.implprovider.FollowProviderImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "follow" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$follow implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.follow.provide.connector.IFollowService", RouteMeta.build(RouteType.PROVIDER, FollowProviderImpl.class, "/follow/publisherFollow", "follow", null, -1, -2147483648));
  }
}
