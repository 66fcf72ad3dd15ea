package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.yoli.mine.entrance.MineTabEntrance;

import java.util.Map;

/**
 * Indexes the providers of the route group "mine" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$mine implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.mine.entrance.MineTabEntrance", RouteMeta.build(RouteType.PROVIDER, MineTabEntrance.class, "/mine/entrance/MineTabEntrance", "mine", null, -1, Integer.MIN_VALUE));
  }
}
