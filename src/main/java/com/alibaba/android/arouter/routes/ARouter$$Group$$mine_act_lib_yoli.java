/*
 * Registers five activity routes in the "mine_act_lib_yoli" group: settings, auto-play settings,
 * messages and two minors-mode screens. Each entry keeps its key and stored path identical and
 * passes null parameter types with priority -1.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.mine.information.InformationActivity;
import com.heytap.yoli.mine.setting.AutoPlaySettingActivity;
import com.heytap.yoli.mine.setting.SettingActivity;
import com.heytap.yoli.minors_mode.setting.view.MinorsOverlayScreenActivity;
import com.heytap.yoli.minors_mode.setting.view.MinorsSettingActivity;

import java.util.Map;

public class ARouter$$Group$$mine_act_lib_yoli implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/mine_act_lib_yoli/auto_play", RouteMeta.build(RouteType.ACTIVITY, AutoPlaySettingActivity.class, "/mine_act_lib_yoli/auto_play", "mine_act_lib_yoli", null, -1, Integer.MIN_VALUE));
        // This is the only entry in the group that passes 1 as its extra value instead of
        // Integer.MIN_VALUE; code that reads a route's extra flags, such as interceptors, sees a
        // different value for this screen alone.
        atlas.put("/mine_act_lib_yoli/message", RouteMeta.build(RouteType.ACTIVITY, InformationActivity.class, "/mine_act_lib_yoli/message", "mine_act_lib_yoli", null, -1, 1));
        // The two minors screens come from another package but still register under this group
        // name.
        atlas.put("/mine_act_lib_yoli/minors", RouteMeta.build(RouteType.ACTIVITY, MinorsSettingActivity.class, "/mine_act_lib_yoli/minors", "mine_act_lib_yoli", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine_act_lib_yoli/overlay_screen", RouteMeta.build(RouteType.ACTIVITY, MinorsOverlayScreenActivity.class, "/mine_act_lib_yoli/overlay_screen", "mine_act_lib_yoli", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine_act_lib_yoli/settings", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine_act_lib_yoli/settings", "mine_act_lib_yoli", null, -1, Integer.MIN_VALUE));
    }
}
