package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import app.config.impl.CommonConfigService;
import app.config.impl.NetConfigService;

import java.util.Map;

/**
 * Indexes the providers of the route group "config" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$config implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.config.connector.IConfigService", RouteMeta.build(RouteType.PROVIDER, CommonConfigService.class, "/config/common_config_path", "config", null, -1, -2147483648));
    providers.put("com.heytap.login.yoli.common.INetConfigService", RouteMeta.build(RouteType.PROVIDER, NetConfigService.class, "/config/net_config_service", "config", null, -1, -2147483648));
  }
}
