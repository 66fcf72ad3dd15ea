package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import app.dalvetec.DalveTecServiceImpl;
import app.interests.InterestsForVipServiceImpl;
import award.impl.CampaignAwardDealProvider;
import award.impl.CampaignAwardTaskProvider;
import com.heytap.campaign.CampaignEntrance;

import java.util.Map;

/**
 * Indexes the providers of the route group "campaign" by the service type that callers ask ARouter
 * for, as ARouter's compiler does: a provider that implements IProvider itself under its own
 * name, otherwise under each interface it implements that extends IProvider.
 */
public class ARouter$$Providers$$campaign implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.heytap.yoli.commoninterface.award.provide.connector.IAwardTaskService", RouteMeta.build(RouteType.PROVIDER, CampaignAwardTaskProvider.class, "/campaign/award/task", "campaign", null, -1, -2147483648));
    providers.put("com.heytap.yoli.commoninterface.award.provide.connector.IAwardService", RouteMeta.build(RouteType.PROVIDER, CampaignAwardDealProvider.class, "/campaign/award/deal", "campaign", null, -1, -2147483648));
    providers.put("com.heytap.yoli.commoninterface.campaign.InterestsForVipService", RouteMeta.build(RouteType.PROVIDER, InterestsForVipServiceImpl.class, "/campaign/service/interestsforvipservice", "campaign", null, -1, -2147483648));
    providers.put("app.dalvetec.DalveTecServiceImpl", RouteMeta.build(RouteType.PROVIDER, DalveTecServiceImpl.class, "/campaign/tasktounlockepisode/service/tasktounlockepisoderemoteserviceimpl", "campaign", null, -1, -2147483648));
    providers.put("com.heytap.campaign.CampaignEntrance", RouteMeta.build(RouteType.PROVIDER, CampaignEntrance.class, "/campaign/cybebex/service/CybeBexEntrance", "campaign", null, -1, -2147483648));
  }
}
