package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import app.aldatec.service.AldaTecCheckerProvider;
import app.aldatec.service.AldaTecSettingProvider;
import app.aldatec.service.YouthViewModelProvider;

import java.util.Map;

/**
 * Indexes the providers of the route group "mine_tab_yoli" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$mine_tab_yoli implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.youthmode.provide.connector.IAldaTecCheckerService", RouteMeta.build(RouteType.PROVIDER, AldaTecCheckerProvider.class, "/mine_tab_yoli/checker", "mine_tab_yoli", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.yoli.commoninterface.youthmode.provide.connector.IAldaTecSettingService", RouteMeta.build(RouteType.PROVIDER, AldaTecSettingProvider.class, "/mine_tab_yoli/setting", "mine_tab_yoli", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.yoli.commoninterface.youthmode.provide.connector.IYouthViewModelService", RouteMeta.build(RouteType.PROVIDER, YouthViewModelProvider.class, "/mine_tab_yoli/view_model", "mine_tab_yoli", null, -1, Integer.MIN_VALUE));
  }
}
