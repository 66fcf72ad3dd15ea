/*
 * Holds one parsed video ad: its media files and static resources with a cursor over each,
 * impression URLs grouped by key, tracking URLs grouped by key and then event name, skip error
 * beans, win, loss and error notice lists, and many display and timing settings. Every keyed
 * lookup turns a null or empty key into DEFAULT_KEY, so adders and getters called without a key
 * meet at the same entry. The impression and tracking getters create and store an empty list the
 * first time a key is asked for, so callers get a live list backed by the map. Playback code walks
 * resources with the current and next getters, rewinds with reset or resetStaticResource, and
 * records fired events in the hasSend flags. Parceling carries only the tracking map, media files,
 * static resources and landAdLog, written and read in that fixed order.
 */
package com.teltenix.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teltenix.conversion.BidResult;
import com.teltenix.net.bean.ErrorInfo2;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VASTAd implements Parcelable {
    /**
     * Substituted for any null or empty key in the impression, tracking and skip-bean maps, so
     * addImpression(null, url) and getImpression() read and write the same list.
     */
    private static final String DEFAULT_KEY = "[DEFAULT]";

    private BidResult bidResult;
    /**
     * Ordered list walked by getCurrentMediaFile and getNextMediaFile; not final because CREATOR
     * replaces it with the list read from the parcel.
     */
    private List<VASTMediaFile> mediaFiles = new ArrayList<VASTMediaFile>();
    /**
     * Ordered list walked by getCurrentStaticResource and getNextStaticResource; CREATOR replaces
     * it the same way as mediaFiles.
     */
    private List<VASTStaticResource> staticResources = new ArrayList<VASTStaticResource>();
    /**
     * Filled by addError with no null check and no duplicate check; getErrors hands out this same
     * list.
     */
    private final List<String> errors = new ArrayList<String>();
    private List<String> winNotices = new ArrayList<String>();
    private List<String> lossNotices = new ArrayList<String>();

    private String adlosturl; // 屏蔽投诉接口
    private int width;
    private int height;
    private String taskId;
    private int vastAid;
    /**
     * Read by isExpired as seconds since the epoch, multiplied by 1000 before building a Date; 0
     * means the ad never expires.
     */
    private long expire; // 广告的过期时间
    public boolean resDoanlowdSuccess; // 资源包是否下载成功 true 成功 false 没有成功
    private int delayRand;
    private String mAdtype = "none";
    private String title; // 广告标题
    public String resInfo = "";
    private String MgMiniProgramUrl; // 小程序地址
    private String discription; // 广告描述
    private Clicks videoClick;// 点击地址
    private String adOrigin;
    private String bid;
    private String action;
    private long networkTime;

    /**
     * Maps a key to its impression URLs; addImpression keeps each URL once per key and skips empty
     * URLs.
     */
    private final Map<String, List<String>> mImpressionMap = new HashMap<String, List<String>>(); // 位置曝光
    private List<AdItemData2> mVastAdPres;
    /**
     * Outer key is the ad key (DEFAULT_KEY when none is given), inner key is the event name such
     * as "start", "firstQuartile", "midpoint", "skip" or "dlSt"; both levels are created on demand
     * by getTrackingEventList.
     */
    private Map<String, Map<String, List<String>>> mTrackingEventMap = new HashMap<String, Map<String, List<String>>>();
    private List<AdItemData2> mInteractItemInfos;
    private AdMeta mButtonObject;
    private String planId;

    public boolean mSupoortClick;

    /**
     * Created on first use by addCompanionNative or addCompanionZipOnline, so it stays null until
     * one of them or setmCompanions is called.
     */
    private AdGroup mCompanions;
    /**
     * Created on first addCommonCompanionPlus; getCommonPlusList returns null before that.
     */
    private List<AdGroup> companionPlusList; // 尾帧组列表
    private BaseAdInfo zipOnline;// 原生插卡广告

    private int AdRollTime;// 倒计时
    private int skipTimeout;// 前贴广告判定为无效广告时间
    private int duration;

    private int mFlowWifiState = 1;
    private int mFlow_cellular = 1;

    private int roolTime = 0; // 插播广告支持其他时间播放

    private String vastTargetURI; // for video control A
    private String orginTargetURI; // 原始的
    private String vastTargetStyle; // for video control B
    private int close = 0;// 是否可关闭广告
    /**
     * Cursor into mediaFiles; null means no file has been taken yet, and the next
     * getCurrentMediaFile or getNextMediaFile call moves it to index 0.
     */
    private VASTMediaFile currentMediaFile;
    /**
     * Cursor into staticResources with the same null-means-start rule as currentMediaFile.
     */
    private VASTStaticResource currentStaticResource;

    /**
     * Created on the first addTrackingEventBean; the one-argument getTrackingEventList returns
     * null until then.
     */
    private Map<String, List<ErrorInfo2>> skipTrackingBeen;
    private String rainId;// 多图流
    private String countDownId;// 剧前新增的倒计时
    private boolean isMk;//是否是扩图的广告
    private String channelId;// 频道ID
    private String sspPrice; // ssp 出价
    private String contLabel;// 通栏图
    public String  mInsertTime=null;//每个广告插入的时候设置，播放结束的时候清掉

    /**
     * Fired-event flags are only changed through their setters; reset clears hasSendImpression but
     * leaves the start, quartile, complete and skip flags as they were.
     */
    private boolean hasSendImpression;
    private boolean hasSendStartTrackings;
    private boolean hasSendCompleteTrackings;
    private boolean hasSendFirstQuartileTrackings;
    private boolean hasSendSkipeTrackings;
    private boolean hasSendMidpointTrackings;
    private boolean hasSendThirdQuartileTrackings;

    private boolean hasSendResourceInflat = false; // 是否已经发送

    private HeadInfo headInfo;
    private int errorReportType;

    /**
     * Unlike impressions, trace URLs are not deduplicated; addTraceCheck only drops empty values.
     */
    private List<String> traceUrls = new ArrayList<String>();

    // 按地址记录的点击次数
    private Map<String, Integer> clkCount;

    private int adStyle;
    public String clk_trac_macro; // 非0广告, 点击中间后, 逃生地址中的"MACRO_VALUE"替换
    public String clk_trac_value;

    private int mid;// VIDEO_AD_STYLE
    private int pair_id; // 0-前贴 其他为ID
    private int cid;

    private int ad_timer = 1;// 前贴广告是否显示计时器 0 -不显示 , 其他显示
    /**
     * Returned unchanged by getDaoTime; stays 5 until setDaoTime is called.
     */
    private int dao_time = 5;

    public int pre_play;//为适时 广告强制走前贴的标识
    public int req_type;
    public int show_type;//小广告(非适时广告,前贴,插播,其它特殊广告)  拼接广播机制使用
    public String extra_type;//大广告请求类型(贴片,前贴等) 拼接广播机制使用
    public int back_btn = -1;
    public int voice_btn = -1;
    public int clk_btn = -1;
    public int clk_area = -1;
    public int msg_box;
    public int imp_tp ;// 图片类型 0 不透明大图 1 透明图
    public int vip_show;
    public int tkct;
    public String reportUrl;
    private String clk_macro = "";

    private int stPreTime = 3; // 曝光检测时长

    private int autoLand = 0;
    private int landAdLog = 0;
    private int SchGuideM = 0;
    private int SchGuideA = 0;

    public int mMIDAdTotalTime;//单次请求拉取回来的广告总时长

    private String adFrom = "mgtv";
    private boolean isLoadFail;
    private boolean hasPosition;
    private String InteractJsonM;
    private String voiceSrc;

    //debug mode 广告显示/隐藏控制
    private int mShowAdLog = 0;
    private boolean mSelfRender;//是否是自渲染广告
    private boolean supportChangeColor = true;

    /**
     * Both display sizes start at -5 and keep that value until their setters run, which tells an
     * unset size apart from a real 0.
     */
    private int displayWdith = -5;
    private int displayHeight = -5;

    public VASTAd()
    {

    }

    /**
     * True only when landAdLog is exactly 1; landAdLog is one of the four fields that survive
     * parceling.
     */
    public boolean isShowLandAdLog() {
        return landAdLog == 1;
    }

    /**
     * 获取map中的某个链表 返回链表
     */
    private List<String> getListFromMap(Map<String, List<String>> map, String key) {
        // Returns null only when the map itself is null; otherwise it always returns a list,
        // creating and storing an empty one when the key is missing.
        if (map == null) {
            return null;
        }

        String actualKey;
        if (TextUtils.isEmpty(key)) {
            actualKey = DEFAULT_KEY;
        } else {
            actualKey = key;
        }

        // Example: with key "" on an empty map, the lookup uses DEFAULT_KEY, finds nothing, and
        // falls through to create the entry.
        List<String> list = map.get(actualKey);
        if (list != null) {
            return list;
        }

        // The new list is put into the map before returning, so whatever the caller adds to it is
        // seen by every later lookup of the same key.
        list = new ArrayList<String>();
        map.put(actualKey, list);
        return list;
    }

    /**
     * 获取多层map中的某个二层子map，返回二层子map
     */
    private Map<String, List<String>> getMapFromMap(Map<String, Map<String, List<String>>> map, String key) {
        // Same get-or-create rule as getListFromMap, one level up: a missing key gets a fresh
        // inner HashMap that is stored and returned.
        if (map == null) {
            return null;
        }

        String actualKey;
        if (TextUtils.isEmpty(key)) {
            actualKey = DEFAULT_KEY;
        } else {
            actualKey = key;
        }

        Map<String, List<String>> childMap = map.get(actualKey);
        if (childMap != null) {
            return childMap;
        }

        // Storing the inner map lets getTrackingEventList hand back lists that stay attached to
        // mTrackingEventMap.
        childMap = new HashMap<String, List<String>>();
        map.put(actualKey, childMap);
        return childMap;
    }

    /**
     * map中key对应的value是否为空
     */
    private boolean isListEmpty(Map<String, List<String>> map, String key) {
        // Read-only check: unlike getListFromMap it never inserts an entry, so calling
        // isImpressionEmpty does not grow the map.
        if (map == null || map.isEmpty()) {
            return true;
        }

        String actualKey;
        if (TextUtils.isEmpty(key)) {
            actualKey = DEFAULT_KEY;
        } else {
            actualKey = key;
        }

        List<String> values = map.get(actualKey);
        // A key that was asked for through getImpression but never filled holds an empty list,
        // which also counts as empty here.
        return values == null || values.isEmpty();
    }

    /**
     * Appends to a list made on first use; the same AdGroup can be added more than once.
     */
    public void addCommonCompanionPlus(AdGroup info) {
        if (companionPlusList == null) {
            companionPlusList = new ArrayList<AdGroup>();
        }
        companionPlusList.add(info);
    }

    /**
     * Adds into the shared mCompanions group, creating it if needed.
     */
    public void addCompanionNative(BaseAdInfo info) {
        if (mCompanions == null) {
            mCompanions = new AdGroup();
        }
        mCompanions.addAd(info);
    }

    /**
     * Goes into the same mCompanions group as addCompanionNative; the zipOnline field is not set
     * here.
     */
    public void addCompanionZipOnline(BaseAdInfo info) {
        if (mCompanions == null) {
        	mCompanions = new AdGroup();
        }
        mCompanions.addAd(info);
    }

    public void addImpression(String key, String value) {
        // Empty or null URLs are dropped before any map entry is created.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        List<String> existValues = getListFromMap(mImpressionMap, key);
        // The contains check keeps each URL once per key; example: addImpression(null, "u") twice
        // leaves DEFAULT_KEY mapped to a single "u".
        if (existValues == null || existValues.contains(value)) {
            return;
        }

        existValues.add(value);
    }

    public void addTraceCheck(String value) {
        // Recreates the list when a setter-free path has left it null, then appends only non-empty
        // values, duplicates included.
        if (traceUrls == null) {
            traceUrls = new ArrayList<String>();
        }
        if (!TextUtils.isEmpty(value)) {
            traceUrls.add(value);
        }
    }

    public void addTrackingEvent(String key, String field, String value) {
        // The lookup creates the key and event entries if missing; an empty field makes it return
        // null, so nothing is stored.
        List<String> existValues = getTrackingEventList(key, field);
        // Only duplicates are skipped here; a null or empty value is not filtered and can be
        // stored once. Example: addTrackingEvent("", "start", "u") puts "u" under DEFAULT_KEY then
        // "start", which getTrackingEventStart() then returns.
        if (existValues == null || existValues.contains(value)) {
            return;
        }

        existValues.add(value);
    }

    public void addTrackingEventBean(String key, ErrorInfo2 info) {
        // The skip-bean map is built on first use; the one-argument getTrackingEventList reads it
        // back.
        if (skipTrackingBeen == null) {
            skipTrackingBeen = new HashMap<String, List<ErrorInfo2>>();
        }
        String actualKey;
        if (key == null || TextUtils.isEmpty(key)) {
            actualKey = DEFAULT_KEY;
        } else {
            actualKey = key;
        }
        List<ErrorInfo2> values = skipTrackingBeen.get(actualKey);
        if (values == null) {
            values = new ArrayList<ErrorInfo2>();
            skipTrackingBeen.put(actualKey, values);
        }
        // Beans are appended without a duplicate check, so the same ErrorInfo2 can appear twice
        // for one key.
        values.add(info);
    }

    /**
     * 获取所有的附加资源
     *
     * @return staticResource.
     */
    public List<VASTStaticResource> getAllStaticResource() {
        // Returns null for an empty list, unlike getStaticResources, which always returns the list
        // itself.
        if (staticResources.isEmpty()) {
            return null;
        }
        return staticResources;
    }

    public int getClkCount(String url) {
        // Yields 0 for an unknown url, for a map that was never created, and for any Throwable
        // from the lookup.
        try {
            if (clkCount != null) {
                Integer value = clkCount.get(url);
                if (value != null) {
                    return value;
                }
            }
        } catch (Throwable e) {

        }
        return 0;
    }

    /**
     * 获取当前广告的媒体信息
     *
     * @return mediaFile.
     */
    public VASTMediaFile getCurrentMediaFile() {
        // An empty list gives null without touching the cursor.
        if (mediaFiles.isEmpty()) {
            return null;
        }

        // The first call sets the cursor to index 0, so isMediaVast, which calls this, also moves
        // the cursor.
        if (currentMediaFile == null) {
            currentMediaFile = mediaFiles.get(0);
        }

        return currentMediaFile;
    }

    /**
     * 获取当前广告的静态资源信息
     *
     * @return staticResource.
     */
    public VASTStaticResource getCurrentStaticResource() {
        if (staticResources.isEmpty()) {
            return null;
        }

        if (currentStaticResource == null) {
            currentStaticResource = staticResources.get(0);
        }

        return currentStaticResource;
    }

    // 位置曝光上报
    public List<String> getImpression() {
        return getImpression(null);
    }

    public String getInteractResJsonUrl() {
        // Returns the value of the first non-null media file, leaving the cursor alone; null when
        // the list is empty or holds only nulls.
        List<VASTMediaFile> itemDatas = getMediaFiles();
        if (itemDatas != null && itemDatas.size() > 0) {
            for (VASTMediaFile data : itemDatas) {
                if (data != null) {
                    return data.getValue();
                }
            }
        }

        return null;
    }

    /**
     * 获取本次广告的下一个媒体信息
     */
    public VASTMediaFile getNextMediaFile() {
        // Advances the cursor through mediaFiles by equals matching. Example with [a, b, c]: the
        // first call returns a, then b, then c, then null because c equals the last element. If
        // the cursor matches no element, the result is null and the cursor stays put.
        if (mediaFiles.isEmpty()) {
            return null;
        }
        if (currentMediaFile == null) {

            currentMediaFile = mediaFiles.get(0);
            return currentMediaFile;
        }

        // size holds the last index, not the element count.
        int size = mediaFiles.size() - 1;
        // Checking the last element first means the loop below never reaches it, so i + 1 stays
        // within bounds.
        if (currentMediaFile.equals(mediaFiles.get(size))) {
            return null;
        }

        VASTMediaFile tmepFile;
        for (int i = 0; i < size; i++) {
            tmepFile = mediaFiles.get(i);
            // The first equal element wins, so with equal entries such as [a, a2, b] where a
            // equals a2, a cursor on a2 moves to a2 again rather than to b.
            if (currentMediaFile.equals(tmepFile)) {
                currentMediaFile = mediaFiles.get(i + 1);
                return currentMediaFile;
            }
        }
        return null;
    }

    /**
     * 获取本次广告的下一个静态资源
     */
    public VASTStaticResource getNextStaticResource() {
        // Same cursor walk as getNextMediaFile, applied to staticResources and
        // currentStaticResource.
        if (staticResources.isEmpty()) {
            return null;
        }
        if (currentStaticResource == null) {
            currentStaticResource = staticResources.get(0);
            return currentStaticResource;
        }

        // Last index; matching it first keeps i + 1 within bounds in the loop.
        int size = staticResources.size() - 1;
        if (currentStaticResource.equals(staticResources.get(size))) {
            return null;
        }

        VASTStaticResource temp;
        for (int i = 0; i < size; i++) {
            temp = staticResources.get(i);
            if (currentStaticResource.equals(temp)) {
                currentStaticResource = staticResources.get(i + 1);
                return currentStaticResource;
            }
        }
        return null;
    }

    // 关闭广告事件
    public List<String> getTrackingEventClose() {
        // The no-argument wrappers pass a null key, which resolves to DEFAULT_KEY.
        return getTrackingEventClose(null);
    }

    // 播放完成事件
    public List<String> getTrackingEventComplete() {
        return getTrackingEventComplete(null);
    }

    // 下载完成
    public List<String> getTrackingEventDlComplete(String aid) {
        // Reads the "insFin" event, while getTrackingEventDlFinish reads "dlFin" and
        // getTrackingEventDlInstall reads "insSt".
        return getTrackingEventList(aid, "insFin");
    }

    public List<String> getTrackingEventDlFinish(String aid) {
        return getTrackingEventList(aid, "dlFin");
    }

    public List<String> getTrackingEventDlInstall(String aid) {
        return getTrackingEventList(aid, "insSt");
    }

    // 下载开始事件
    public List<String> getTrackingEventDlStart(String aid) {
        return getTrackingEventList(aid, "dlSt");
    }

    // 播放到1/4位置
    public List<String> getTrackingEventFirst() {
        return getTrackingEventFirst(null);
    }

    public List<String> getTrackingEventFirst(String key) {
        return getTrackingEventList(key, "firstQuartile");
    }

    // 进入全屏事件
    public List<String> getTrackingEventFullScreen() {
        return getTrackingEventFullScreen(null);
    }

    public List<String> getTrackingEventFullScreen(String key) {
        return getTrackingEventList(key, "full");
    }

    // 播放到一半
    public List<String> getTrackingEventMid() {
        return getTrackingEventMid(null);
    }

    // 静音事件
    public List<String> getTrackingEventMute() {
        return getTrackingEventMute(null);
    }

    // 视频开始播放事件
    public List<String> getTrackingEventStart() {
        return getTrackingEventStart(null);
    }

    // 播放到3/4位置
    public List<String> getTrackingEventThird() {
        return getTrackingEventThird(null);
    }

    // 取消静音事件
    public List<String> getTrackingEventUnMute() {
        return getTrackingEventUnMute(null);
    }

    public boolean isExpired() {
        // A zero expire disables the check entirely.
        if (0 == expire) {
            return false;
        } else {
            // Multiplying by 1000 turns seconds into milliseconds; example: expire 100 gives a
            // Date 100000 ms after the epoch, which the current time is after, so the ad counts as
            // expired.
            Date date = new Date(expire * 1000);
            return new Date().after(date);
        }
    }

    /**
     * Rewinds both cursors so the next getNext call returns the first element again, and allows
     * the impression to be sent again; all other hasSend flags are left as they are.
     */
    public void reset() {
        currentMediaFile = null;
        currentStaticResource = null;
        hasSendImpression = false;
    }

    public void setClkCount(String key, int count) {
        // Creates the map on first use; the HashMap accepts a null key, and any Throwable is
        // swallowed so the count is simply not stored.
        try {
            if (clkCount == null) {
                clkCount = new HashMap<String, Integer>();
            }
            if (clkCount != null) {
                clkCount.put(key, count);
            }
        } catch (Throwable e) {

        }

    }

    public void updateInteractResource() {
        // Calls getValue on the first non-null media file and discards the result; no field of
        // this object changes.
        List<VASTMediaFile> itemDatas = getMediaFiles();
        if (itemDatas != null && itemDatas.size() > 0) {
            for (VASTMediaFile data : itemDatas) {
                if (data != null) {
                    data.getValue();
                    break;
                }
            }
        }
    }

    public void addError(String errorUrl) {
        // The notice adders below append as given, with no null or duplicate checks.
        errors.add(errorUrl);
    }

    public void addLossNotices(String lossResults) {
        lossNotices.add(lossResults);
    }

    public void addMediafile(VASTMediaFile mediaFile) {
        mediaFiles.add(mediaFile);
    }

    public void addStaticResource(VASTStaticResource staticResource) {
        staticResources.add(staticResource);
    }

    public void addWinNotices(String winResults) {
        winNotices.add(winResults);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return action;
    }

    public String getAdFrom() {
        return adFrom;
    }

    public String getAdOrigin() {
        return adOrigin;
    }

    public int getAdRollTime() {
        return AdRollTime;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAd_timer() {
        return ad_timer;
    }

    public String getAdlosturl() {
        return adlosturl;
    }

    public int getAutoLand() {
        return autoLand;
    }

    public int getBack_btn() {
        return back_btn;
    }

    public String getBid() {
        return bid;
    }

    public BidResult getBidResult() {
        return bidResult;
    }

    public AdMeta getButtonObject() {
        return mButtonObject;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getCid() {
        return cid;
    }

    public int getClk_area() {
        return clk_area;
    }

    public int getClk_btn() {
        return clk_btn;
    }

    public String getClk_macro() {
        return clk_macro;
    }

    public String getClk_trac_macro() {
        return clk_trac_macro;
    }

    public String getClk_trac_value() {
        return clk_trac_value;
    }

    public int getClose() {
        return close;
    }

    /**
     * Null until addCommonCompanionPlus or nothing has created the list.
     */
    public List<AdGroup> getCommonPlusList() {
        return companionPlusList;
    }

    public String getContLabel() {
        return contLabel;
    }

    public String getCountDownId() {
        return countDownId;
    }

    public int getDaoTime() {
        return dao_time;
    }

    public int getDelayRand() {
        return delayRand;
    }

    public String getDiscription() {
        return discription;
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public int getDisplayWdith() {
        return displayWdith;
    }

    public int getDuration() {
        return duration;
    }

    public int getErrorReportType() {
        return errorReportType;
    }

    /**
     * Returns the live list, so changes made by the caller affect this ad.
     */
    public List<String> getErrors() {
        return errors;
    }

    public long getExpire() {
        return expire;
    }

    public String getExtra_type() {
        return extra_type;
    }

    public HeadInfo getHeadInfo() {
        return headInfo;
    }

    public int getHeight() {
        return height;
    }

    public int getImp_tp() {
        return imp_tp;
    }

    public String getInsertTime() {
        return mInsertTime;
    }

    public List<AdItemData2> getInteractItemInfos() {
        return mInteractItemInfos;
    }

    public String getInteractJsonM() {
        return InteractJsonM;
    }

    public int getLandAdLog() {
        return landAdLog;
    }

    public List<String> getLossNotices() {
        return lossNotices;
    }

    /**
     * Returns the live list that the cursor methods walk; changing it while a cursor is set
     * changes what getNextMediaFile returns.
     */
    public List<VASTMediaFile> getMediaFiles() {
        return mediaFiles;
    }

    public String getMgMiniProgramUrl() {
        return MgMiniProgramUrl;
    }

    public int getMid() {
        return mid;
    }

    public int getMsg_box() {
        return msg_box;
    }

    public long getNt() {
        return networkTime;
    }

    public String getOrginTargetURI() {
        return orginTargetURI;
    }

    public int getPairid() {
        return pair_id;
    }

    public String getPlanId() {
        return planId;
    }

    public int getPre_play() {
        return pre_play;
    }

    public String getRainId() {
        return rainId;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public int getReq_type() {
        return req_type;
    }

    public String getResInfo() {
        return resInfo;
    }

    public int getRoolTime() {
        return roolTime;
    }

    public int getSchGuideA() {
        return SchGuideA;
    }

    public int getSchGuideM() {
        return SchGuideM;
    }

    public int getShow_type() {
        return show_type;
    }

    public int getSkipTimeout() {
        return skipTimeout;
    }

    /**
     * ssp 出价
     */
    public String getSspPrice() {
        return sspPrice;
    }

    public List<VASTStaticResource> getStaticResources() {
        return staticResources;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTitle() {
        return title;
    }

    public int getTkct() {
        return tkct;
    }

    public List<String> getTraceCheck() {
        return traceUrls;
    }

    public List<String> getTrackingEventLandclose(String key) {
        return getTrackingEventList(key, "landClose");
    }

    public List<String> getTrackingEventSkip(String key) {
        return getTrackingEventList(key, "skip");
    }

    public List<String> getTrackingEventlandClick(String key) {
        return getTrackingEventList(key, "landClick");
    }

    public List<AdItemData2> getVastAdPres() {
        return mVastAdPres;
    }

    public int getVastAid() {
        return vastAid;
    }

    public String getVastTargetStyle() {
        return vastTargetStyle;
    }

    public String getVastTargetURI() {
        return vastTargetURI;
    }

    public Clicks getVideoClick() {
        return videoClick;
    }

    public int getVip_show() {
        return vip_show;
    }

    public String getVoiceSrc() {
        return voiceSrc;
    }

    public int getVoice_btn() {
        return voice_btn;
    }

    public int getWidth() {
        return width;
    }

    public List<String> getWinNotices() {
        return winNotices;
    }

    public String getmAdtype() {
        return mAdtype;
    }

    public AdGroup getmCompanions() {
        return mCompanions;
    }

    public int getmFlowWifiState() {
        return mFlowWifiState;
    }

    public int getmFlow_cellular() {
        return mFlow_cellular;
    }

    public int getmMIDAdTotalTime() {
        return mMIDAdTotalTime;
    }
    /**
     * Cleared by reset and set through setHasFireImpressions.
     */
    public boolean hasFireImpressions() {
        return hasSendImpression;
    }

    public boolean hasSendCompleteTrackings() {
        return hasSendCompleteTrackings;
    }

    public boolean hasSendFirstQuartileTrackings() {
        return hasSendFirstQuartileTrackings;
    }

    public boolean hasSendMidpointTrackings() {
        return hasSendMidpointTrackings;
    }

    public boolean hasSendSkipeTrackings() {
        return hasSendSkipeTrackings;
    }

    public boolean hasSendStartTrackings() {
        return hasSendStartTrackings;
    }

    public boolean hasSendThirdQuartileTrackings() {
        return hasSendThirdQuartileTrackings;
    }

    public boolean isHasPosition() {
        return hasPosition;
    }

    public boolean isHasSendResourceInflat() {
        return hasSendResourceInflat;
    }

    /**
     * 位置曝光上报
     */
    public boolean isImpressionEmpty(String key) {
        // Uses the read-only check, so an unknown key stays absent from the map afterwards.
        return isListEmpty(mImpressionMap, key);
    }

    /**
     * 是否是可交互广告
     */
    public boolean isInteractAd() {
        // An ad counts as interactive when adStyle equals 3.
        return getAdStyle() == 3;
    }

    public boolean isInteractValide() {
        return false;
    }

    /**
     * @return the isLoadFail
     */
    public boolean isLoadFail() {
        return isLoadFail;
    }

    public boolean isMediaVast() {
        // True whenever at least one media file exists; as a side effect the media cursor is set
        // to the first file if it was null.
        return getCurrentMediaFile() == null ? false : true;
    }

    public boolean isMk() {
        return isMk;
    }

    public boolean isSelfRender() {
        return mSelfRender;
    }

    public boolean isShowAdLog() {
        // True for any value other than 1, including the default 0.
        return mShowAdLog == 1 ? false : true;
    }

    public boolean isSupportChangeColor() {
        return supportChangeColor;
    }
    
    public boolean ismSupoortClick() {
    	return mSupoortClick;
    }

    public void resetStaticResource() {
        // Rewinds only the static-resource cursor; the media cursor and the sent flags are left
        // alone.
        currentStaticResource = null;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAdFrom(String adFrom) {
        this.adFrom = adFrom;
    }

    public void setAdOrigin(String adOrigin) {
        this.adOrigin = adOrigin;
    }

    public void setAdRollTime(int adRollTime) {
        AdRollTime = adRollTime;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setAd_timer(int ad_timer) {
        this.ad_timer = ad_timer;
    }

    public void setAdlosturl(String adlost_url) {
        adlosturl = adlost_url;
    }

    public void setAutoLand(int auto_land) {
        this.autoLand = auto_land;
    }

    public void setBack_btn(int back_btn) {
        this.back_btn = back_btn;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setBidResult(BidResult bidResult) {
        this.bidResult = bidResult;
    }

    public void setButtonObject(AdMeta buttonObject) {
        mButtonObject = buttonObject;
    }

    public void setChannelId(String id) {
        this.channelId = id;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setClk_area(int clk_area) {
        this.clk_area = clk_area;
    }

    public void setClk_btn(int clk_btn) {
        this.clk_btn = clk_btn;
    }

    public void setClk_macro(String m) {
        clk_macro = m;
    }

    public void setClk_trac_macro(String clk_trac_macro) {
        this.clk_trac_macro = clk_trac_macro;
    }

    public void setClk_trac_value(String clk_trac_value) {
        this.clk_trac_value = clk_trac_value;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public void setContLabel(String label) {
        this.contLabel = label;
    }

    public void setCountDownId(String id) {
        this.countDownId = id;
    }

    public void setDaoTime(int dao_time) {
        this.dao_time = dao_time;
    }

    public void setDelayRand(int delayRand) {
        this.delayRand = delayRand;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public void setDisplayHeight(int displayHeight) {
        this.displayHeight = displayHeight;
    }

    public void setDisplayWdith(int displayWdith) {
        this.displayWdith = displayWdith;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setErrorReportType(int errorReportType) {
        this.errorReportType = errorReportType;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setExtra_type(String extra_type) {
        this.extra_type = extra_type;
    }

    /**
     * Pairs with reset, which sets this flag back to false.
     */
    public void setHasFireImpressions(boolean hasSendImpression) {
        this.hasSendImpression = hasSendImpression;
    }

    public void setHasPosition(boolean bool) {
        this.hasPosition = bool;
    }

    public void setHasSendCompleteTrackings(boolean hasSendCompleteTrackings) {
        this.hasSendCompleteTrackings = hasSendCompleteTrackings;
    }

    public void setHasSendMidpointTrackings(boolean hasSendMidpointTrackings) {
        this.hasSendMidpointTrackings = hasSendMidpointTrackings;
    }

    public void setHasSendResourceInflat(boolean hasSendResourceInflat) {
        this.hasSendResourceInflat = hasSendResourceInflat;
    }

    public void setHasSendStartTrackings(boolean hasSendStartTrackings) {
        this.hasSendStartTrackings = hasSendStartTrackings;
    }

    public void setHasSendThirdQuartileTrackings(boolean hasSendThirdQuartileTrackings) {
        this.hasSendThirdQuartileTrackings = hasSendThirdQuartileTrackings;
    }

    public void setHasSendfirstQuartileTrackings(boolean hasSendFirstQuartileTrackings) {
        this.hasSendFirstQuartileTrackings = hasSendFirstQuartileTrackings;
    }

    public void setHasSkipTrackings(boolean hasSendSkipeTrackings) {
        this.hasSendSkipeTrackings = hasSendSkipeTrackings;
    }

    public void setHeadInfo(HeadInfo headInfo) {
        this.headInfo = headInfo;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImp_tp(int imp_tp) {
        this.imp_tp = imp_tp;
    }

    public void setInsertTime(String time) {
        this.mInsertTime = time;
    }

    public void setInteractItemInfos(List<AdItemData2> infos) {
        mInteractItemInfos = infos;
    }

    public void setInteractJsonM(String m) {
        this.InteractJsonM = m;
    }

    public void setLandAdLog(int landAdLog) {
        this.landAdLog = landAdLog;
    }

    /**
     * @param isLoadFail
     *            the isLoadFail to set
     */
    public void setLoadFail(boolean isLoadFail) {
        this.isLoadFail = isLoadFail;
    }

    public void setMgMiniProgramUrl(String url) {
        MgMiniProgramUrl = url;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setMk(boolean bool) {
        this.isMk = bool;
    }

    public void setMsg_box(int msg_box) {
        this.msg_box = msg_box;
    }

    public void setNt(long networkTime) {
        this.networkTime = networkTime;
    }

    public void setOrginTargetURI(String orginTargetURI) {
        this.orginTargetURI = orginTargetURI;
    }

    public void setPairid(int pairid) {
        this.pair_id = pairid;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPre_play(int pre_play) {
        this.pre_play = pre_play;
    }

    public void setRainId(String id) {
        this.rainId = id;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setReq_type(int req_type) {
        this.req_type = req_type;
    }

    public void setResInfo(String resinfo) {
        this.resInfo = resinfo;
    }

    public void setRoolTime(int roolTime) {
        this.roolTime = roolTime;
    }

    public void setSchGuideA(int schGuideA) {
        SchGuideA = schGuideA;
    }

    public void setSchGuideM(int schGuideM) {
        this.SchGuideM = schGuideM;
    }

    public void setSelfRender(boolean isSelfRender) {
        this.mSelfRender = isSelfRender;
    }

    public void setShowAdLog(int showAdLog) {
        this.mShowAdLog = showAdLog;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public void setSkipTimeout(int skipTimeout) {
        this.skipTimeout = skipTimeout;
    }

    /**
     * ssp 出价
     */
    public void setSspPrice(String sspPrice) {
        this.sspPrice = sspPrice;
    }

    public void setSupportChangeColor(boolean supportChangeColor) {
        this.supportChangeColor = supportChangeColor;
    }

    public void setTaskId(String mDeliveryId) {
        taskId = mDeliveryId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTkct(int tkct) {
        this.tkct = tkct;
    }

    public void setVastAdPres(final List<AdItemData2> itemDatas) {
        mVastAdPres = itemDatas;
    }

    public void setVastAid(int vastAid) {
        this.vastAid = vastAid;
    }

    public void setVastTargetStyle(String style) {
        this.vastTargetStyle = style;
    }

    public void setVastTargetURI(String target) {
        this.vastTargetURI = target;
    }

    public void setVideoClick(Clicks videoClick) {
        this.videoClick = videoClick;
    }

    public void setVip_show(int vip_show) {
        this.vip_show = vip_show;
    }

    public void setVoiceSrc(String src) {
        this.voiceSrc = src;
    }

    public void setVoice_btn(int voice_btn) {
        this.voice_btn = voice_btn;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setmAdtype(String adtype) {
        mAdtype = adtype;
    }

    public void setmCompanions(AdGroup mCompanions) {
        this.mCompanions = mCompanions;
    }

    public void setmFlowWifiState(int flowWifiState) {
        mFlowWifiState = flowWifiState;
    }

    public void setmFlow_cellular(int flow) {
        mFlow_cellular = flow;
    }

    public void setmMIDAdTotalTime(int mMIDAdTotalTime) {
        this.mMIDAdTotalTime = mMIDAdTotalTime;
    }

    public void setmSupoortClick(boolean supoortClick) {
        mSupoortClick = supoortClick;
    }

    @Override
    public String toString() {
        // Builds a text dump of fields; collections print through their own toString, so large URL
        // maps give long output.
        return "VASTAd{" +
                "mediaFiles=" + mediaFiles +
                ", staticResources=" + staticResources +
                ", errors=" + errors +
                ", adlosturl='" + adlosturl + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", taskId='" + taskId + '\'' +
                ", vastAid=" + vastAid +
                ", expire=" + expire +
                ", delayRand=" + delayRand +
                ", mAdtype='" + mAdtype + '\'' +
                ", title='" + title + '\'' +
                ", resInfo='" + resInfo + '\'' +
                ", MgMiniProgramUrl='" + MgMiniProgramUrl + '\'' +
                ", discription='" + discription + '\'' +
                ", videoClick=" + videoClick +
                ", adOrigin='" + adOrigin + '\'' +
                ", bid='" + bid + '\'' +
                ", action='" + action + '\'' +
                ", mImpressionMap=" + mImpressionMap +
                ", mVastAdPres=" + mVastAdPres +
                ", mTrackingEventMap=" + mTrackingEventMap +
                ", mInteractItemInfos=" + mInteractItemInfos +
                ", mButtonObject=" + mButtonObject +
                ", planId='" + planId + '\'' +
                ", mCompanions=" + mCompanions +
                ", companionPlusList=" + companionPlusList +
                ", zipOnline=" + zipOnline +
                ", AdRollTime=" + AdRollTime +
                ", skipTimeout=" + skipTimeout +
                ", duration=" + duration +
                ", adFrom='" + adFrom + '\'' +
                ", mFlowWifiState=" + mFlowWifiState +
                ", roolTime=" + roolTime +
                ", vastTargetURI='" + vastTargetURI + '\'' +
                ", orginTargetURI='" + orginTargetURI + '\'' +
                ", vastTargetStyle='" + vastTargetStyle + '\'' +
                ", close=" + close +
                ", currentMediaFile=" + currentMediaFile +
                ", currentStaticResource=" + currentStaticResource +
                ", hasSendImpression=" + hasSendImpression +
                ", hasSendStartTrackings=" + hasSendStartTrackings +
                ", hasSendCompleteTrackings=" + hasSendCompleteTrackings +
                ", hasSendFirstQuartileTrackings=" + hasSendFirstQuartileTrackings +
                ", hasSendSkipeTrackings=" + hasSendSkipeTrackings +
                ", hasSendMidpointTrackings=" + hasSendMidpointTrackings +
                ", hasSendThirdQuartileTrackings=" + hasSendThirdQuartileTrackings +
                ", hasSendResourceInflat=" + hasSendResourceInflat +
                ", mShowAdLog=" + mShowAdLog +
                ", headInfo=" + headInfo +
                ", errorReportType=" + errorReportType +
                ", traceUrls=" + traceUrls +
                ", skipTrackingBeen=" + skipTrackingBeen +
                ", adStyle=" + adStyle +
                ", mid=" + mid +
                ", pair_id=" + pair_id +
                ", ad_timer=" + ad_timer +
                ", dao_time=" + dao_time +
                ", pre_play=" + pre_play +
                ", req_type=" + req_type +
                ", show_type=" + show_type +
                ", extra_type='" + extra_type + '\'' +
                ", back_btn=" + back_btn +
                ", voice_btn=" + voice_btn +
                ", clk_btn=" + clk_btn +
                ", clk_area=" + clk_area +
                ", msg_box=" + msg_box +
                ", imp_tp=" + imp_tp +
                ", vip_show=" + vip_show +
                ", clk_macro='" + clk_macro + '\'' +
                ", stPreTime=" + stPreTime +
                ", autoLand=" + autoLand +
                ", cid=" + cid +
                ", InteractJsonM='" + InteractJsonM + '\'' +
                ", voiceSrc='" + voiceSrc + '\'' +
                ", isLoadFail=" + isLoadFail +
                ", hasPosition=" + hasPosition +
                ", contLabel='" + contLabel + '\'' +
                ", tkct=" + tkct +
                ", reportUrl='" + reportUrl + '\'' +
                ", rainId='" + rainId + '\'' +
                ", countDownId='" + countDownId + '\'' +
                ", channelId='" + channelId + '\'' +
                ", nt=" + networkTime +
                ", mInsertTime='" + mInsertTime + '\'' +
                ", resDoanlowdSuccess=" + resDoanlowdSuccess +
                ", mMIDAdTotalTime=" + mMIDAdTotalTime +
                ", mSupoortClick=" + mSupoortClick +
                '}';
    }

    /**
     * Writes four values in the order the CREATOR reads them: tracking map, media files, static
     * resources, then landAdLog; changing one side without the other shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(mTrackingEventMap);
        dest.writeList(mediaFiles);
        dest.writeList(staticResources);
        dest.writeInt(landAdLog);
    }

    public static final Parcelable.Creator<VASTAd> CREATOR = new Parcelable.Creator<VASTAd>() {
        // Starts from a fresh object, so every field not read below keeps its declared default,
        // such as adFrom, ad_timer 1 and empty error and notice lists, and both cursors are null.
        public VASTAd createFromParcel(Parcel in) {
            VASTAd ad = new VASTAd();
            // Replacing the field is why mTrackingEventMap is not final; the key and field
            // structure read back matches what writeMap wrote.
            ad.mTrackingEventMap = in.readHashMap(Map.class.getClassLoader());
            ad.mediaFiles = in.readArrayList(VASTMediaFile.class.getClassLoader());
            ad.staticResources = in.readArrayList(VASTStaticResource.class.getClassLoader());
            // Read last because it was written last.
            ad.landAdLog= in.readInt();
            return ad;
        }

        public VASTAd[] newArray(int size) {
            return new VASTAd[size];
        }
    };

    public List<String> getImpression(String key) {
        // Get-or-create: asking for an unknown key stores an empty list under it.
        return getListFromMap(mImpressionMap, key);
    }

    public List<String> getTrackingEventClose(String key) {
        return getTrackingEventList(key, "close");
    }

    public List<String> getTrackingEventComplete(String key) {
        return getTrackingEventList(key, "complete");
    }

    public List<String> getTrackingEventDlComplete() {
        return getTrackingEventDlComplete(null);
    }

    public List<String> getTrackingEventDlFinish() {
        return getTrackingEventDlFinish(null);
    }

    public List<String> getTrackingEventDlInstall() {
        return getTrackingEventDlInstall(null);
    }

    public List<String> getTrackingEventDlStart() {
        return getTrackingEventDlStart(null);
    }

    public List<String> getTrackingEventMid(String key) {
        return getTrackingEventList(key, "midpoint");
    }

    public List<String> getTrackingEventMute(String key) {
        return getTrackingEventList(key, "mute");
    }

    public List<String> getTrackingEventStart(String key) {
        return getTrackingEventList(key, "start");
    }

    public List<String> getTrackingEventThird(String key) {
        return getTrackingEventList(key, "thirdQuartile");
    }

    public List<String> getTrackingEventUnMute(String key) {
        return getTrackingEventList(key, "unmute");
    }

    public final List<String> getTrackingEventList(String key, String field) {
        // An empty field returns null before any entry is created, which is also how
        // addTrackingEvent ends up adding nothing.
        if (TextUtils.isEmpty(field)) {
            return null;
        }

        String actualKey;
        // Normalising here and again inside getMapFromMap gives the same result, so both levels
        // agree on DEFAULT_KEY.
        if (TextUtils.isEmpty(key)) {
            actualKey = DEFAULT_KEY;
        } else {
            actualKey = key;
        }

        // Creates the key's inner map if missing; the null check only triggers when
        // mTrackingEventMap itself is null.
        Map<String, List<String>> innerMap = getMapFromMap(mTrackingEventMap, actualKey);
        if (innerMap == null) {
            return null;
        }

        // Creates the event list if missing and returns it live. Example:
        // getTrackingEventList("ad1", "skip") on an empty map stores "ad1" mapped to "skip" mapped
        // to [] and returns that list.
        return getListFromMap(innerMap, field);
    }

    public final List<ErrorInfo2> getTrackingEventList(String key) {
        // Reads the skip-bean map, not the tracking URL map, despite sharing its name with the
        // two-argument overload.
        if (skipTrackingBeen == null) {
            return null;
        }
        String actualKey;
        if (TextUtils.isEmpty(key)) {
            actualKey = DEFAULT_KEY;
        } else {
            actualKey = key;
        }

        List<ErrorInfo2> values = null;

        // Read-only: a missing key returns null and no empty list is inserted, unlike the URL
        // lookups.
        values = skipTrackingBeen.get(actualKey);
        if (values == null) {
            return null;
        }
        return values;
    }

}
