/*
 * Registers one ACTIVITY route in the "tt_ad" group. The path "/tt_ad/reward_video_ad" opens a
 * screen, and the key, stored path and group all keep their underscores and lower case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.ttad.TTRewardAdRouteActivity;

import java.util.Map;

public class ARouter$$Group$$tt_ad implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tt_ad/reward_video_ad", RouteMeta.build(RouteType.ACTIVITY, TTRewardAdRouteActivity.class, "/tt_ad/reward_video_ad", "tt_ad", null, -1, Integer.MIN_VALUE));
  }
}
