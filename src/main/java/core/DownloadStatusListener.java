package core;

import java.util.Map;

import app.download.DownloadInfo2;
import app.install.AudienceListener;

/**
 * Listens to the market downloads kept by the download store. The store's events are turned
 * into status events: a new record is a refresh, a changed record an update, and a deleted
 * record a reset (the download is gone).
 */
public interface DownloadStatusListener extends AudienceListener {
    void onReset(String pkg, DownloadInfo2 info);

    void onUpdate(String pkg, DownloadInfo2 info);

    void onRefresh(String pkg, DownloadInfo2 info);

    void onReset(Map<String, DownloadInfo2> map);

    void onUpdate(Map<String, DownloadInfo2> map);

    void onRefresh(Map<String, DownloadInfo2> map);

    @Override
    default void onInsert(String key, DownloadInfo2 value) {
        onRefresh(key, value);
    }

    @Override
    default void onChange(String key, DownloadInfo2 value) {
        onUpdate(key, value);
    }

    @Override
    default void onDelete(String key, DownloadInfo2 value) {
        onReset(key, value);
    }

    @Override
    default void onMapInsert(Map<String, DownloadInfo2> map) {
        onRefresh(map);
    }

    @Override
    default void onMapChange(Map<String, DownloadInfo2> map) {
        onUpdate(map);
    }

    @Override
    default void onMapDelete(Map<String, DownloadInfo2> map) {
        onReset(map);
    }
}
