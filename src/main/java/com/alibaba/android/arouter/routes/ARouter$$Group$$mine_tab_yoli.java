/*
 * Registers seven routes in the "mine_tab_yoli" group: four activity routes (collect, follow,
 * history, likes) and three provider routes (checker, setting, view_model). The providers come
 * from the app.aldatec.service package and the activities from the plugin packages.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.heytap.yoli.plugin.follow.FollowListActivity;
import com.heytap.yoli.plugin.mine.ui.CollectActivity;
import com.heytap.yoli.plugin.mine.ui.LikeActivity;
import com.heytap.yoli.plugin.mine.ui.history.HistoryActivity;

import java.util.Map;

import app.aldatec.service.AldaTecCheckerProvider;
import app.aldatec.service.AldaTecSettingProvider;
import app.aldatec.service.YouthViewModelProvider;

public class ARouter$$Group$$mine_tab_yoli implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // PROVIDER entries such as this one are handed out by ARouter as service instances rather
        // than launched; the ACTIVITY entries that follow are started as screens.
        atlas.put("/mine_tab_yoli/checker", RouteMeta.build(RouteType.PROVIDER, AldaTecCheckerProvider.class, "/mine_tab_yoli/checker", "mine_tab_yoli", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine_tab_yoli/collect", RouteMeta.build(RouteType.ACTIVITY, CollectActivity.class, "/mine_tab_yoli/collect", "mine_tab_yoli", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine_tab_yoli/follow", RouteMeta.build(RouteType.ACTIVITY, FollowListActivity.class, "/mine_tab_yoli/follow", "mine_tab_yoli", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine_tab_yoli/history", RouteMeta.build(RouteType.ACTIVITY, HistoryActivity.class, "/mine_tab_yoli/history", "mine_tab_yoli", null, -1, Integer.MIN_VALUE));
        atlas.put("/mine_tab_yoli/likes", RouteMeta.build(RouteType.ACTIVITY, LikeActivity.class, "/mine_tab_yoli/likes", "mine_tab_yoli", null, -1, Integer.MIN_VALUE));
        // Entries are put in alphabetical key order rather than grouped by kind, so two more
        // providers close the list after the activities.
        atlas.put("/mine_tab_yoli/setting", RouteMeta.build(RouteType.PROVIDER, AldaTecSettingProvider.class, "/mine_tab_yoli/setting", "mine_tab_yoli", null, -1, Integer.MIN_VALUE));
        // Like the other entries, the view_model key uses the same string as its stored path.
        atlas.put("/mine_tab_yoli/view_model", RouteMeta.build(RouteType.PROVIDER, YouthViewModelProvider.class, "/mine_tab_yoli/view_model", "mine_tab_yoli", null, -1, Integer.MIN_VALUE));
    }
}
