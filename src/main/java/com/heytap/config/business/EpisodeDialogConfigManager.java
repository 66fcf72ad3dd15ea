package com.heytap.config.business;

import com.heytap.common.json.JsonObject;
import com.heytap.config.GroupConfigManager;

import java.util.List;

/**
 * The "episodeDialog" config group of the long video detail page: how often the free episode
 * (task) popup may show, in total and per day ("frequencyOfFreeEpisode"; 0 or less turns it off),
 * whether the interactive (special style) episode view is used and whether the cast notice is
 * posted while casting.
 */
public class EpisodeDialogConfigManager extends GroupConfigManager {

    private static final String episodeDialogKey = "episodeDialog";
    private static final String totalFrequencyKey = "totalFrequencyOfFreeEpisode";
    private static final String frequencyKey = "frequencyOfFreeEpisode";
    private static final String specialStyleKey = "specialStyle";
    private static final String castNoticeKey = "castNotice";

    private volatile int totalFrequencyOfFreeEpisode = 0;
    private volatile int frequencyOfFreeEpisode = 0;
    private volatile boolean specialStyle = false;
    private volatile boolean castNoticeEnabled = false;

    public static class InstanceHolder {
        public static final EpisodeDialogConfigManager INSTANCE = new EpisodeDialogConfigManager();
    }

    public static EpisodeDialogConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public int getTotalFrequencyOfFreeEpisode() {
        return totalFrequencyOfFreeEpisode;
    }

    public int getFrequencyOfFreeEpisode() {
        return frequencyOfFreeEpisode;
    }

    public boolean isSpecialStyle() {
        return specialStyle;
    }

    public boolean isCastNoticeEnabled() {
        return castNoticeEnabled;
    }

    private void parseConfig() {
        JsonObject group = getJSONGroupByKey(episodeDialogKey);
        totalFrequencyOfFreeEpisode = getIntValueByKey(totalFrequencyKey, group, 0);
        frequencyOfFreeEpisode = getIntValueByKey(frequencyKey, group, 0);
        specialStyle = getBooleanValueByKey(specialStyleKey, group, false);
        castNoticeEnabled = getBooleanValueByKey(castNoticeKey, group, false);
    }

    @Override
    public void initDefaultValue() {
        totalFrequencyOfFreeEpisode = 0;
        frequencyOfFreeEpisode = 0;
        specialStyle = false;
        castNoticeEnabled = false;
    }

    @Override
    public void onDataLoad() {
        parseConfig();
    }

    @Override
    public void onDataRefresh(List<String> changedKeys) {
        if (changedKeys == null || changedKeys.contains(episodeDialogKey)) {
            parseConfig();
        }
    }
}
