/*
 * Fills the route map for the "campaign" group with five provider services, so callers can fetch
 * each implementation by path instead of depending on its class. loadInto only adds entries, and
 * ARouter owns the map and decides when to call it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.campaign.CampaignEntrance;

import java.util.Map;

import app.interests.InterestsForVipServiceImpl;
import app.dalvetec.DalveTecServiceImpl;
import award.impl.CampaignAwardDealProvider;
import award.impl.CampaignAwardTaskProvider;

public class ARouter$$Group$$campaign implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps a capital A while the path stored in RouteMeta is all lowercase; Map
    // lookups are case-sensitive, so callers must use the key's spelling.
    atlas.put("/campaign/Award/task", RouteMeta.build(RouteType.PROVIDER, CampaignAwardTaskProvider.class, "/campaign/award/task", "campaign", null, -1, -2147483648));
    atlas.put("/campaign/award/deal", RouteMeta.build(RouteType.PROVIDER, CampaignAwardDealProvider.class, "/campaign/award/deal", "campaign", null, -1, -2147483648));
    atlas.put("/campaign/service/InterestsForVipService", RouteMeta.build(RouteType.PROVIDER, InterestsForVipServiceImpl.class, "/campaign/service/interestsforvipservice", "campaign", null, -1, -2147483648));
    atlas.put("/campaign/taskToUnlockEpisode/service/TaskToUnlockEpisodeRemoteServiceImpl", RouteMeta.build(RouteType.PROVIDER, DalveTecServiceImpl.class, "/campaign/tasktounlockepisode/service/tasktounlockepisoderemoteserviceimpl", "campaign", null, -1, -2147483648));
    // The key and the stored path end in different words, so the path read back from this
    // RouteMeta does not match the key used to find it.
    atlas.put("/campaign/cybebex/service/CybeBexEntrance", RouteMeta.build(RouteType.PROVIDER, CampaignEntrance.class, "/campaign/cybebex/service/taskforvipentrance", "campaign", null, -1, -2147483648));
  }
}
