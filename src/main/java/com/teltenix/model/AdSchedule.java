/*
 * Collects the ads scheduled for one playback: pre-roll and mid-roll VAST ads, float, channel,
 * barrage and incentive ads, their views, an ad loader and playback flags. Ads are appended
 * through add methods and read back as the live lists. The duration methods sum VASTAd durations
 * and skip timeouts to give the total and skippable play time of the pre-roll and mid-roll lists.
 * getCurrentAd falls back to the first pre-roll.
 */
package com.teltenix.model;

import com.teltenix.params.AdParams;
import com.teltenix.platform.view.AdTimeEntry;

import java.util.ArrayList;
import java.util.List;

public class AdSchedule {

    private int position;
    private int adCount = 1;
    private List<VASTAd> preRolls = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    private List<VASTAd> midRolls = new ArrayList<>();
    private boolean autoPlay = false;
    private List<VASTFloatAd> floatAds = new ArrayList<>();
    /**
     * Defaults to 3.0. setCountdownSeconds replaces it with the parsed text, and
     * isFourSecondCountdown compares it exactly against 4.
     */
    private float countdownSeconds = 3.0f;
    private List<AdTimeEntry> views = new ArrayList<>();
    private AdParams adLoader;
    private boolean ready;
    private List<VASTChannelAd> channelAds = new ArrayList<>();
    private VASTAd currentAd;
    private int startIndex = 0;
    private boolean muted = false;
    private int selectedIndex;
    private int pageCount;
    /**
     * Unlike the other ad lists, this one stays null until the first addIncentiveAd call.
     */
    private List<IncentiveVastAd> incentiveAds;
    private List<VASTBarrageAd> barrageAds = new ArrayList<>();
    private int errorCode;
    private int retryTimes;

    /**
     * Total of every pre-roll's duration; 0 for an empty list.
     */
    public int getPreRollDuration() {
        int duration = 0;
        for (VASTAd ad : preRolls) {
            duration += ad.getDuration();
        }
        return duration;
    }

    /**
     * 前贴广告播放可跳过的广告的总时间
     */
    public int getPreRollSkipDuration() {
        // Each ad with a positive skip timeout adds that timeout, and index ends at the last such
        // ad. The full durations of all ads before that index are then added. Example: durations
        // 10, 20 and 30 with skip timeouts 0, 5 and 0 give 5 plus the first ad's 10, so 15. With
        // no skippable ad the result is 0.
        int length = preRolls != null ? preRolls.size() : 0;
        int index = 0; // 从第一个广告开始计算时长，直到跳过的广告的索引值
        int duration = 0;
        for (int i = 0; i < length; i++) {
            VASTAd ad = preRolls.get(i);
            if (ad.getSkipTimeout() > 0) {
                duration += ad.getSkipTimeout();
                index = i;
            }
        }
        int endIndex = index > length ? length : index;
        for (int i = 0; i < endIndex; i++) {
            duration += preRolls.get(i).getDuration();
        }
        return duration;
    }

    /**
     * midRolls 中可跳过的广告的总时间
     */
    public int getBraviVioSkipDuration() {
        // Uses the same rule as getPreRollSkipDuration, applied to the mid-roll list, and returns
        // 0 when that list is null.
        if (midRolls == null) {
            return 0;
        }
        int length = midRolls != null ? midRolls.size() : 0;
        int index = 0; // 从第一个广告开始计算时长，直到跳过的广告的索引值
        int duration = 0;
        for (int i = 0; i < length; i++) {
            VASTAd ad = midRolls.get(i);
            if (ad.getSkipTimeout() > 0) {
                duration += ad.getSkipTimeout();
                index = i;
            }
        }
        int endIndex = index > length ? length : index;
        for (int i = 0; i < endIndex; i++) {
            duration += midRolls.get(i).getDuration();
        }
        return duration;
    }

    public List<VASTFloatAd> getFloatAds() {
        return floatAds;
    }

    public List<VASTAd> getPreRolls() {
        return preRolls;
    }

    public int getPosition() {
        return position;
    }

    public VASTAd getCurrentAd() {
        // Returns null when there are no pre-rolls. Otherwise the first pre-roll is cached in
        // currentAd on the first call and returned from then on, even if pre-rolls are added or
        // reordered later.
        if(null == preRolls || preRolls.size() == 0) return null;
        if (currentAd == null) {
            currentAd = preRolls.get(0);
        }
        return currentAd;
    }

    public int getBraviVioDuration() {
        if (midRolls == null) {
            return 0;
        }
        int duration = 0;
        for (VASTAd ad:midRolls) {
            duration += ad.getDuration();
        }
        return duration;
    }

    /**
     * Sums only mid-rolls that have static resources, so an ad without one counts as 0 seconds.
     * Example: durations 15 and 10, where only the second ad has static resources, give 10.
     */
    public int getBraviVioStaticDuration() {
        if (midRolls == null) {
            return 0;
        }
        int duration = 0;
        for (VASTAd ad:midRolls) {
            if (ad.getStaticResources() != null) {
                duration += ad.getDuration();
            }
        }
        return duration;
    }

    public void setFirstAdRollTime(int firstAdRollTime) {
        // Only the first pre-roll receives the roll time. Nothing happens when the list is empty
        // or its first entry is null.
        if (preRolls != null && preRolls.size() > 0) {
            if (preRolls.get(0) != null) {
                preRolls.get(0).setAdRollTime(firstAdRollTime);
            }
        }
    }
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void addIncentiveAd(IncentiveVastAd ad) {
        if (incentiveAds == null) {
            incentiveAds = new ArrayList<IncentiveVastAd>();
        }
        incentiveAds.add(ad);
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }


    public void setPosition(int position) {
        this.position = position;
    }

    public void addPreRoll(VASTAd ad) {
        preRolls.add(ad);
    }

    public void addBraviVio(VASTAd ad) {
        midRolls.add(ad);
    }

    public void addUrl(String url) {
        urls.add(url);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void addFloatAd(VASTFloatAd floatAd) {
        floatAds.add(floatAd);
    }

    public void setCountdownSeconds(String countdown) {
        // Empty or unparsable text sets the value to 0, not back to the 3.0 default. For example,
        // "4" or "4.0" gives 4.0.
        countdownSeconds = NumberParser.parseFloat(countdown);
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void addChannelAd(VASTChannelAd ad) {
        channelAds.add(ad);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void addBarrageAd(VASTBarrageAd ad) {
        barrageAds.add(ad);
    }

    public void addView(AdTimeEntry view) {
        views.add(view);
    }

    public void setAdLoader(AdParams adLoader) {
        this.adLoader = adLoader;
    }
    public void setReady(boolean ready) {
        this.ready = ready;
    }
    public List<VASTChannelAd> getChannelAds() {
        return channelAds;
    }

    public List<VASTAd> getMidRolls() {
        return midRolls;
    }

    public List<AdTimeEntry> getViews() {
        return views;
    }

    public AdParams getAdLoader() {
        return adLoader;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isFourSecondCountdown() {
        // Exact float comparison: true only for a stored value of exactly 4, so the 3.0 default
        // and a value such as 3.9 both return false.
        return countdownSeconds == 4;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }
}
