/*
 * Registers "/minors_mode/minors_player" as an activity route to MinorsModeFilmActivity; key and
 * stored path match, the group is "minors_mode", and the entry passes priority -1 with
 * Integer.MIN_VALUE as extra.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.minors.player.ui.MinorsModeFilmActivity;

import java.util.Map;

public class ARouter$$Group$$minors_mode implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/minors_mode/minors_player", RouteMeta.build(RouteType.ACTIVITY, MinorsModeFilmActivity.class, "/minors_mode/minors_player", "minors_mode", null, -1, Integer.MIN_VALUE));
    }
}
