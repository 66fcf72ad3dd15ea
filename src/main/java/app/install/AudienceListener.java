package app.install;

import java.util.Map;

import app.download.DownloadInfo2;

/**
 * Told about every change of a download store: one entry inserted, changed or deleted, or a
 * batch of them.
 */
public interface AudienceListener {
    void onInsert(String key, DownloadInfo2 value);

    void onChange(String key, DownloadInfo2 value);

    void onDelete(String key, DownloadInfo2 value);

    void onMapInsert(Map<String, DownloadInfo2> map);

    void onMapChange(Map<String, DownloadInfo2> map);

    void onMapDelete(Map<String, DownloadInfo2> map);
}
