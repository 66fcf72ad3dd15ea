/*
 * Builds a NetPlayConfig from the string fields of a VideoPlayerConfig and installs that one
 * instance in two places: NetPlayConfig's global setting and DefinitionUtils. Most numeric fields
 * go through IntParseUtil.parseIntOrDefault with -1 as the default. dns_family_type instead
 * defaults to DefinitionUtils.getDnsFamilyType(). addrinfo_type and player_support are copied
 * without parsing.
 */
package com.cyvenor.thirdsdk.datareport.playerconfig;

import com.rallerel.imgo.util.IntParseUtil;
import com.rallerel.media.config.NetPlayConfig;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;

public class PlayerConfigApplier {

    public static void applyNetPlayConfig(VideoPlayerConfig playerConfig) {
        // A null config returns before anything is installed, so whatever config was set earlier
        // stays in effect.
        if (playerConfig == null) {
            return;
        }

        // A fresh object is built on each call, so any NetPlayConfig field not assigned below
        // keeps the class's own initial value rather than a value from an earlier call.
        NetPlayConfig netPlayConfig = new NetPlayConfig();
        netPlayConfig.accurate_seek = IntParseUtil.parseIntOrDefault(playerConfig.accurate_seek, -1);
        netPlayConfig.addrinfo_timeout = IntParseUtil.parseIntOrDefault(playerConfig.addrinfo_timeout, -1);
        netPlayConfig.addrinfo_type = playerConfig.addrinfo_type;
        netPlayConfig.buffer_timeout = IntParseUtil.parseIntOrDefault(playerConfig.buffer_timeout, -1);
        netPlayConfig.datasource_async = IntParseUtil.parseIntOrDefault(playerConfig.datasource_async, -1);
        netPlayConfig.decodetype = IntParseUtil.parseIntOrDefault(playerConfig.decodetype, -1);
        // This is the only field whose default comes from DefinitionUtils rather than -1.
        netPlayConfig.dns_family_type = IntParseUtil.parseIntOrDefault(playerConfig.dns_family_type, DefinitionUtils.getDnsFamilyType());
        netPlayConfig.http_multiple = IntParseUtil.parseIntOrDefault(playerConfig.http_multiple, -1);
        netPlayConfig.http_persistent = IntParseUtil.parseIntOrDefault(playerConfig.http_persistent, -1);
        netPlayConfig.is_soft = IntParseUtil.parseIntOrDefault(playerConfig.is_soft, -1);
        netPlayConfig.load_retry_time = IntParseUtil.parseIntOrDefault(playerConfig.load_retry_time, -1);
        netPlayConfig.m3u8_gzip = IntParseUtil.parseIntOrDefault(playerConfig.m3u8_gzip, -1);
        netPlayConfig.mp_type = IntParseUtil.parseIntOrDefault(playerConfig.mp_type, -1);
        netPlayConfig.open_timeout = IntParseUtil.parseIntOrDefault(playerConfig.open_timeout, -1);
        netPlayConfig.render_type = IntParseUtil.parseIntOrDefault(playerConfig.render_type, -1);
        netPlayConfig.rw_timeout = IntParseUtil.parseIntOrDefault(playerConfig.rw_timeout, -1);
        netPlayConfig.ts_not_skip = IntParseUtil.parseIntOrDefault(playerConfig.ts_not_skip, -1);
        netPlayConfig.weak_net_speed = IntParseUtil.parseIntOrDefault(playerConfig.weak_net_speed, -1);
        netPlayConfig.player_support = playerConfig.player_support;

        // The same instance is handed to both the global setter and DefinitionUtils, so later
        // changes to it through either holder are seen by both.
        NetPlayConfig.setGlobalNetPlayConfig(netPlayConfig);

        DefinitionUtils.setNetPlayConfig(netPlayConfig);
    }
}
