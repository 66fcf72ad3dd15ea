/*
 * Registers the seven routes of the "selectedfilm" group in the router's path table. Five are
 * ACTIVITY routes that open a screen, and two are PROVIDER routes that resolve to a service
 * object. loadInto puts one RouteMeta per path into the shared map, and each meta repeats its path
 * and group. Map.put replaces any earlier value, so a key reused by another group would overwrite
 * its entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.facade.SelectedFilmServiceImpl;
import com.heytap.yoli.ui.activity.SelectedFilmDetailActivity;
import com.heytap.yoli.ui.activity.SelectedFilmMainActivity;
import com.heytap.yoli.ui.activity.SelectedFilmNewUserGuideActivity;
import com.heytap.yoli.ui.activity.TicketStubDetailActivity;
import com.heytap.yoli.ui.activity.TicketStubListActivity;

import advocacy.AdvocacyEntrance;

import java.util.Map;

public class ARouter$$Group$$selectedfilm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes these arguments in order: route kind, target class, stored path,
    // group, parameter type map, priority and extras. The map is null here, so no typed extras are
    // declared. The priority of -1 and extras of Integer.MIN_VALUE are the library's defaults.
    atlas.put("/selectedfilm/detail_activity", RouteMeta.build(RouteType.ACTIVITY, SelectedFilmDetailActivity.class, "/selectedfilm/detail_activity", "selectedfilm", null, -1, Integer.MIN_VALUE));
    // The key keeps the capital E of "advocacyEntrance" while the stored path is all lower case,
    // so lookups must use the key's exact spelling.
    atlas.put("/selectedfilm/entrance/advocacyEntrance", RouteMeta.build(RouteType.PROVIDER, AdvocacyEntrance.class, "/selectedfilm/entrance/advocacyentrance", "selectedfilm", null, -1, Integer.MIN_VALUE));
    atlas.put("/selectedfilm/main_activity", RouteMeta.build(RouteType.ACTIVITY, SelectedFilmMainActivity.class, "/selectedfilm/main_activity", "selectedfilm", null, -1, Integer.MIN_VALUE));
    atlas.put("/selectedfilm/new_user_guide", RouteMeta.build(RouteType.ACTIVITY, SelectedFilmNewUserGuideActivity.class, "/selectedfilm/new_user_guide", "selectedfilm", null, -1, Integer.MIN_VALUE));
    atlas.put("/selectedfilm/service", RouteMeta.build(RouteType.PROVIDER, SelectedFilmServiceImpl.class, "/selectedfilm/service", "selectedfilm", null, -1, Integer.MIN_VALUE));
    atlas.put("/selectedfilm/ticket_stub_detail_activity", RouteMeta.build(RouteType.ACTIVITY, TicketStubDetailActivity.class, "/selectedfilm/ticket_stub_detail_activity", "selectedfilm", null, -1, Integer.MIN_VALUE));
    atlas.put("/selectedfilm/ticket_stub_list_activity", RouteMeta.build(RouteType.ACTIVITY, TicketStubListActivity.class, "/selectedfilm/ticket_stub_list_activity", "selectedfilm", null, -1, Integer.MIN_VALUE));
  }
}
