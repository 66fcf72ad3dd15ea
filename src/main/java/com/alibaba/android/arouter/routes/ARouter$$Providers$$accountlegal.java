package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import account.route.AccountLegalCheckServiceImpl;

import java.util.Map;

/**
 * Indexes the providers of the route group "accountlegal" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$accountlegal implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.accountswitch.provide.connector.IAccountLegalCheckService", RouteMeta.build(RouteType.PROVIDER, AccountLegalCheckServiceImpl.class, "/accountlegal/service", "accountlegal", null, -1, Integer.MIN_VALUE));
  }
}
