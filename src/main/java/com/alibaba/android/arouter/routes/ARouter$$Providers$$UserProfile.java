package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.yoli.plugin.detailfeed.userprofile.connectorimpl.UserProfileFeedViewModelImpl;
import com.heytap.yoli.plugin.detailfeed.userprofile.connectorimpl.UserProfileFragmentImpl;
import com.heytap.yoli.plugin.detailfeed.userprofile.connectorimpl.UserProfileHomeViewModelImpl;
import com.heytap.yoli.plugin.detailfeed.userprofile.connectorimpl.UserProfileUtilsServiceImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "UserProfile" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$UserProfile implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileFeedViewModelService", RouteMeta.build(RouteType.PROVIDER, UserProfileFeedViewModelImpl.class, "/UserProfile/feed/viewmodel", "userprofile", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileFragmentService", RouteMeta.build(RouteType.PROVIDER, UserProfileFragmentImpl.class, "/UserProfile/fragment", "userprofile", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileHomeViewModelService", RouteMeta.build(RouteType.PROVIDER, UserProfileHomeViewModelImpl.class, "/UserProfile/home/viewmodel", "userprofile", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileUtilsService", RouteMeta.build(RouteType.PROVIDER, UserProfileUtilsServiceImpl.class, "/UserProfile/utils", "userprofile", null, -1, Integer.MIN_VALUE));
  }
}
