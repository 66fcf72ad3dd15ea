package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.heytap.player.feature.tracker.Video2BrowserPlayerTracker;

import java.util.Map;

/**
 * Indexes the providers of the route group "IPlayProcessor" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$IPlayProcessor implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.browser.iflow_list.v2b.processor.IPlayProcessor", RouteMeta.build(RouteType.PROVIDER, Video2BrowserPlayerTracker.class, "/IPlayProcessor/play", "iplayprocessor", null, -1, Integer.MIN_VALUE));
  }
}
