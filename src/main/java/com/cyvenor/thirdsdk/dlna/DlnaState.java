/*
 * Holds the shared state of one casting session: the target definition, the source entries sorted
 * from highest to lowest definition with one per definition, a DlnaInfo per entry plus the one for
 * the chosen entry, and the video domains used to build urls. updateEntries (after a source
 * response) and updateResolution (when the same video is replayed) choose currentEntry for the
 * target and rewrite definition to that entry's real value. findLowerEntry and findHigherEntry
 * move currentEntry during the fallback in RenderFetcher, and setPlayUrl records the final url.
 */
package com.cyvenor.thirdsdk.dlna;

import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.entity.PlayerAuthRouterEntity;
import com.cyvenor.ssp.play.dlnasdk.DlnaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DlnaState {
    private static String TAG = "com.cyvenor.thirdsdk.a.b";
    /**
     * DlnaManager.play compares this to decide whether the cached entries can be reused.
     */
    public String videoId;

    /**
     * 视频清晰度
     */
    public int definition;

    /**
     * SourceFetcher.applyAuthData replaces this list as a whole; RenderFetcher prefixes one domain
     * per attempt to m3u8 entry urls.
     */
    public List<String> videoDomains;

    /**
     * Holds one entry per element of entries, in the same order, and is rebuilt by updateEntries
     * and updateResolution.
     */
    public List<DlnaInfo> dlnaInfos = new ArrayList<>();
    public List<PlayerAuthRouterEntity> entries = new ArrayList<>();

    /**
     * This is null before the first selection and after clearEntry.
     */
    public PlayerAuthRouterEntity currentEntry;
    /**
     * currentDlnaInfo
     */
    public DlnaInfo dlnaInfo;

    public DlnaState() {
        super();
    }

    /**
     * find entry with next definition
     *
     * @param def     the definition to be compared
     * @param entries entry list
     * @return <code>true</code> if found, <code>false</code> if not found.
     */
    public boolean findLowerEntry(int def, List<PlayerAuthRouterEntity> entries) {
        // Because entries are descending, the first entry below def is the nearest lower one; e.g.
        // with 4,3,1 and def 3 it picks 1.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).definition < def) {
                // A hit also moves currentEntry and definition, so each call from hasLowerEntry
                // goes one step further down.
                currentEntry = entries.get(i);
                definition = entries.get(i).definition;
                return true;
            }
        }
        return false;
    }

    public boolean hasLowerEntry() {
        // The search starts from the current definition, so repeated calls walk down the list
        // until nothing lower remains.
        return entries != null && entries.size() > 0 && findLowerEntry(definition, entries);
    }

    /**
     * find first entry with a higher definition
     *
     * @param def     definition to compare
     * @param entries entry list
     * @return <code>true</code> if found, <code>false</code> if not found.
     */
    public boolean findHigherEntry(int def, List<PlayerAuthRouterEntity> entries) {
        // With descending order the first match is the highest entry, not the nearest one above
        // def. RenderFetcher.startPlayback relies on this: after the lower entries run out it
        // jumps to the top and walks down, so two adjacent entries without url cannot loop.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).definition > def) {
                currentEntry = entries.get(i);
                definition = entries.get(i).definition;
                return true;
            }
        }
        return false;
    }

    public boolean hasHigherEntry() {
        return entries != null && entries.size() > 0 && findHigherEntry(definition, entries);
    }

    public void clearEntry() {
        this.currentEntry = null;
    }

    public void updateEntries(int definition, List<PlayerAuthRouterEntity> sources) {
        // Empty input leaves entries, dlnaInfos and currentEntry untouched.
        if (sources == null || sources.size() == 0) {
            return;
        }
        // Sorts the caller's list in place, highest definition first.
        Collections.sort(sources, new Comparator<PlayerAuthRouterEntity>() {
            @Override
            public int compare(PlayerAuthRouterEntity source, PlayerAuthRouterEntity source2) {
                return source.definition > source2.definition ? -1 : (source.definition == source2.definition
                        ? 0 : 1);
            }
        });

        entries.clear();
        int tempdefinition = -1;
        // After sorting, equal definitions sit next to each other, so only the previous one is
        // compared. The first duplicate is kept unless a later one is .m3u8, which replaces it;
        // e.g. [3 mp4, 3 m3u8, 2 mp4] keeps 3 m3u8 and 2 mp4.
        for (PlayerAuthRouterEntity shadowSource : sources) {
            if (tempdefinition != shadowSource.definition) {
                entries.add(shadowSource);
                tempdefinition = shadowSource.definition;
            } else if (shadowSource.type != null && shadowSource.type.equals(".m3u8")) {
                entries.remove(entries.size() - 1);
                entries.add(shadowSource);
            }
        }

        dlnaInfos.clear();
        for (PlayerAuthRouterEntity entity : entries) {
            DlnaInfo info = new DlnaInfo();
            info.isVip = entity.needPay == 1;
            info.resolution = entity.definition;
            dlnaInfos.add(info);
        }

        // These checks run in order and a later match overrides an earlier one. A target above the
        // highest picks the first entry, one below the lowest picks the last, an exact match wins,
        // and a target between two neighbours picks the lower one; e.g. with 4,2,1, a target of 3
        // picks 2, 5 picks 4 and 0 picks 1.
        if (definition > entries.get(0).definition) {
            currentEntry = entries.get(0);
        }
        if (definition < entries.get(entries.size() - 1).definition) {
            currentEntry = entries.get(entries.size() - 1);
        }
        for (int i = 0; i < entries.size(); i++) {
            if (definition == entries.get(i).definition) {
                currentEntry = entries.get(i);
                break;
            }
        }
        for (int i = 0; i < entries.size() - 1; i++) {
            if (definition < entries.get(i).definition && definition > entries.get(i + 1).definition) {
                currentEntry = entries.get(i + 1);
                break;
            }
        }

        if (currentEntry != null) {
            // The target becomes the chosen entry's real value, which RenderFetcher later matches
            // against dlnaInfos to store the url.
            this.definition = currentEntry.definition;
            if (dlnaInfo == null) {
                dlnaInfo = new DlnaInfo();
            }
            dlnaInfo.isVip = currentEntry.needPay == 1;
            dlnaInfo.resolution = this.definition;
            Logger2.verbose(TAG, "CurrentDlnaInfo==" + currentEntry.toString(), true);
        }

    }

    public void updateResolution(int definition) {
        // Uses the same selection as updateEntries but works on the entries already held, without
        // sorting or removing duplicates; entries must not be empty, which DlnaManager.play checks
        // before calling.
        dlnaInfos.clear();
        for (PlayerAuthRouterEntity entity : entries) {
            DlnaInfo info = new DlnaInfo();
            info.isVip = entity.needPay == 1;
            info.resolution = entity.definition;
            dlnaInfos.add(info);
        }

        if (definition > entries.get(0).definition) {
            currentEntry = entries.get(0);
        }
        if (definition < entries.get(entries.size() - 1).definition) {
            currentEntry = entries.get(entries.size() - 1);
        }
        for (int i = 0; i < entries.size(); i++) {
            if (definition == entries.get(i).definition) {
                currentEntry = entries.get(i);
                break;
            }
        }
        for (int i = 0; i < entries.size() - 1; i++) {
            if (definition < entries.get(i).definition && definition > entries.get(i + 1).definition) {
                currentEntry = entries.get(i + 1);
                break;
            }
        }
        if (currentEntry != null) {
            this.definition = currentEntry.definition;
            if (dlnaInfo == null) {
                dlnaInfo = new DlnaInfo();
            }
            dlnaInfo.isVip = currentEntry.needPay == 1;
            dlnaInfo.resolution = this.definition;
        }

    }

    /**
     * Only the url is set; isVip and resolution stay as updateEntries or updateResolution left them.
     */
    public void setPlayUrl(String url) {
        if (dlnaInfo == null) {
            dlnaInfo = new DlnaInfo();
        }
        dlnaInfo.playUrl = url;
    }


}
