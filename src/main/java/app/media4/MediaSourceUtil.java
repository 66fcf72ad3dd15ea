package app.media4;

import android.net.Uri;

import app.log2.LogHelper;
import app.media3.PlayInfo2;
import app.media3.PlaySource;

import com.heytap.browser.player.core.impl.UriCacheKeyFactory;
import com.oplus.tblplayer.misc.MediaUrl;

import java.util.HashMap;
import java.util.Map;

public class MediaSourceUtil {
    private static final String TAG = "MediaSourceUtil";

    private MediaSourceUtil() {
    }

    public static MediaUrl buildFromSource(PlayInfo2 playInfo) {
        MediaUrl mediaUrl = buildMediaUrl(playInfo.sources[0],
                playInfo.sources.length > 1 ? playInfo.sources[1] : null);
        return mediaUrl;
    }

    public static MediaUrl buildMediaUrl(PlaySource source, PlaySource backupSource) {
        MediaUrl.Builder builder = new MediaUrl.Builder(toUri(source.getUrl()))
                .setHeaders(toHeaderMap(source.getHeaders()));

        if (null != backupSource) {
            LogHelper.error("PlayerCore", TAG, "buildMediaUrl: backup url: %s", backupSource.getUrl());
            builder.addBackupSourceUrl(toUri(backupSource.getUrl()),
                    toHeaderMap(backupSource.getHeaders()));
        } else {
            LogHelper.info("PlayerCore", TAG, "buildMediaUrl: backup url is null");
        }
        builder.setCacheKeyFactory(UriCacheKeyFactory.INSTANCE);
        builder.setOverrideExtension(source.getType());
        return builder.build();
    }

    public static Uri toUri(String url) {
        Uri uri = Uri.parse(url);
        if (null == uri.getScheme() || "file".equalsIgnoreCase(uri.getScheme())) {
            uri = Uri.parse(Uri.encode(url));
        }
        return uri;
    }

    public static Map<String, String> toHeaderMap(String[] headers) {
        Map<String, String> dataSourceHeader = new HashMap<>();
        int i = 0;
        int count = headers == null ? 0 : headers.length;
        // headers are laid out as key, value, key, value, ...
        while (i < count / 2) {
            dataSourceHeader.put(headers[2 * i], headers[2 * i + 1]);
            i++;
        }
        return dataSourceHeader;
    }
}
