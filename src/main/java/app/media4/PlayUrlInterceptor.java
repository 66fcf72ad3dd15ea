package app.media4;

import app.media3.PlayInfo2;
import app.media3.PlaySource;

/**
 * 对playInfo中的url进行处理，拼接cVersion和playType参数
 */
public class PlayUrlInterceptor {
    private static String version;

    public static void applyPlayType(PlayInfo2 playInfo, boolean isPaidVideo) {
        for (int i = 0; i < playInfo.sources.length; i++) {
            PlaySource source = playInfo.sources[i];
            rewriteUrl(source, isPaidVideo);
        }
    }

    public static void rewriteUrl(PlaySource source, boolean isPaidVideo) {
        if (!source.getUrl().contains("/resource/interact/playurl302")) {
            return;
        }

        StringBuilder uri = new StringBuilder(source.getUrl());
        if (uri.indexOf("?") >= 0) {
            uri.append("&");
        } else {
            uri.append("?");
        }

        uri.append("playType").append("=")
                .append(isPaidVideo ? "0" : "1")
                .append("&")
                .append("cVersion").append("=")
                .append(version);

        source.setUrl(uri.toString());
    }

    public static void setVersion(String version) {
        PlayUrlInterceptor.version = version;
    }
}
