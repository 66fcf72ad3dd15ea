/*
 * Registers five provider routes of the "ellatia" group: loadInto writes each one into the
 * caller's atlas map under its path string, with a RouteMeta naming the target class. Every entry
 * passes null parameter types, priority -1 and Integer.MIN_VALUE as its extra value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.facade.TellaToReporterControllerImpl;
import com.heytap.yoli.facade.TellaToItemViewProviderImpl;
import com.heytap.yoli.facade.TellaToModuleServiceImpl;
import com.heytap.yoli.facade.TellaToViewControllerImpl;
import com.heytap.yoli.tellaTo.TellaToEntrance;

import java.util.Map;

public class ARouter$$Group$$ellatia implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // The map key keeps mixed case and the TellaTo name, while the path stored in RouteMeta is
        // a different, all-lowercase string; a lookup must use the exact key string to reach this
        // entry.
        atlas.put("/ellatia/controller/TellaToItemViewProvider", RouteMeta.build(RouteType.PROVIDER, TellaToItemViewProviderImpl.class, "/ellatia/controller/shortdramaitemviewprovider", "ellatia", null, -1, Integer.MIN_VALUE));
        atlas.put("/ellatia/controller/TellaToReporterController", RouteMeta.build(RouteType.PROVIDER, TellaToReporterControllerImpl.class, "/ellatia/controller/shortdramareportercontroller", "ellatia", null, -1, Integer.MIN_VALUE));
        // Key ends "TellaToService" but the target class is TellaToModuleServiceImpl; the
        // key string, not the class name, decides lookup.
        atlas.put("/ellatia/controller/TellaToService", RouteMeta.build(RouteType.PROVIDER, TellaToModuleServiceImpl.class, "/ellatia/controller/shortdramaservice", "ellatia", null, -1, Integer.MIN_VALUE));
        atlas.put("/ellatia/controller/TellaToViewController", RouteMeta.build(RouteType.PROVIDER, TellaToViewControllerImpl.class, "/ellatia/controller/shortdramaviewcontroller", "ellatia", null, -1, Integer.MIN_VALUE));
        // The entrance entry follows the same pattern: its key and stored path differ, while the
        // group stays "ellatia" like the controller entries.
        atlas.put("/ellatia/entrance/TellaToEntrance", RouteMeta.build(RouteType.PROVIDER, TellaToEntrance.class, "/ellatia/entrance/shortdramaentrance", "ellatia", null, -1, Integer.MIN_VALUE));
    }
}
