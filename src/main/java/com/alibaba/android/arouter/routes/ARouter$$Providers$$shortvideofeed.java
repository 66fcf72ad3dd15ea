package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.yoli.plugin.detailfeed.provider.ShortVideoFeedEntrance;

import java.util.Map;

/**
 * Indexes the providers of the route group "shortvideofeed" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$shortvideofeed implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.plugin.detailfeed.provider.ShortVideoFeedEntrance", RouteMeta.build(RouteType.PROVIDER, ShortVideoFeedEntrance.class, "/shortvideofeed/entrance/ShortVideoFeedEntrance", "shortvideofeed", null, -1, Integer.MIN_VALUE));
  }
}
