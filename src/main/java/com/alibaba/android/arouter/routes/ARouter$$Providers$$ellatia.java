package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.yoli.facade.TellaToItemViewProviderImpl;
import com.heytap.yoli.facade.TellaToModuleServiceImpl;
import com.heytap.yoli.facade.TellaToReporterControllerImpl;
import com.heytap.yoli.facade.TellaToViewControllerImpl;
import com.heytap.yoli.tellaTo.TellaToEntrance;

import java.util.Map;

/**
 * Indexes the providers of the route group "ellatia" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$ellatia implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.ellatia.controller.TellaToItemViewProvider", RouteMeta.build(RouteType.PROVIDER, TellaToItemViewProviderImpl.class, "/ellatia/controller/shortdramaitemviewprovider", "ellatia", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.yoli.commoninterface.ellatia.controller.TellaToReporterController", RouteMeta.build(RouteType.PROVIDER, TellaToReporterControllerImpl.class, "/ellatia/controller/shortdramareportercontroller", "ellatia", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.yoli.commoninterface.ellatia.controller.TellaToModuleService", RouteMeta.build(RouteType.PROVIDER, TellaToModuleServiceImpl.class, "/ellatia/controller/shortdramaservice", "ellatia", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.yoli.commoninterface.ellatia.controller.TellaToViewController", RouteMeta.build(RouteType.PROVIDER, TellaToViewControllerImpl.class, "/ellatia/controller/shortdramaviewcontroller", "ellatia", null, -1, Integer.MIN_VALUE));
    providers.put("com.heytap.yoli.tellaTo.TellaToEntrance", RouteMeta.build(RouteType.PROVIDER, TellaToEntrance.class, "/ellatia/entrance/TellaToEntrance", "ellatia", null, -1, Integer.MIN_VALUE));
  }
}
