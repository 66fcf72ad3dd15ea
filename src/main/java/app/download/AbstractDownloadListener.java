/*
 * Adapts the single-item and map-based callbacks of DownloadStatusListener to one abstract
 * onChange hook, so a subclass only implements onChange. Reset callbacks first set each item's
 * status to the index of DownloadStatus.UNINITIALIZED and then pass the item on. Update and
 * refresh callbacks pass items on unchanged, and the map form of refresh reuses the map form of
 * update. The package argument of the single-item callbacks is not read.
 */
package app.download;

import com.cdo.oaps.api.download.DownloadStatus;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import core.DownloadStatusListener;
import app.deeplink.Logger2;

public abstract class AbstractDownloadListener implements DownloadStatusListener {

    @Override
    public void onReset(String pkg, DownloadInfo2 che) {
        // A null item is dropped here, unlike the single-item update and refresh paths, which hand
        // whatever they get straight to onChange.
        if (null == che) {
            return;
        }
        if (Logger2.isDebug()) {
            new StringBuilder().append("start ").append(che.toString());
        }

        che.setStatus(DownloadStatus.UNINITIALIZED.index());

        if (Logger2.isDebug()) {
            new StringBuilder().append("end: ").append(che.toString());
        }
        onChange(che);
    }

    @Override
    public void onUpdate(String pkg, DownloadInfo2 che) {
        onChange(che);
    }

    @Override
    public void onRefresh(String pkg, DownloadInfo2 che) {
        onChange(che);
    }

    @Override
    public void onReset(Map<String, DownloadInfo2> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        Collection<DownloadInfo2> collection = map.values();
        DownloadInfo2 che;
        // onChange sits in the loop's update clause, so it runs after each entry's body, including
        // for null map values, which skip only the status reset.
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); onChange(che)) {
            che = (DownloadInfo2) iterator.next();
            if (Logger2.isDebug()) {
                new StringBuilder().append("map start: ").append(null == che ? null : che.toString());
            }
            if (null != che) {
                che.setStatus(DownloadStatus.UNINITIALIZED.index());
            }
            if (Logger2.isDebug()) {
                new StringBuilder().append("map end: ").append(null == che ? null : che.toString());
            }
        }
    }

    @Override
    public void onUpdate(Map<String, DownloadInfo2> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        Collection<DownloadInfo2> collection = map.values();
        DownloadInfo2 che;
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); onChange(che)) {
            che = (DownloadInfo2) iterator.next();
        }
    }

    @Override
    public void onRefresh(Map<String, DownloadInfo2> map) {
        onUpdate(map);
    }

    public abstract void onChange(DownloadInfo2 info);
}
