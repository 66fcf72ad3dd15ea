/*
 * Keeps the app's remotely set switches in a persistent key/value store, and uses them to decide
 * whether a video may use P2P download. Each switch is a getter/setter pair that reads or writes
 * one fixed key through CacheUtil with the application context. Each call logs the value, and each
 * write also logs the store's own success flag; the class holds no switch state itself.
 * isSupportP2bBySwitch checks four of these getters in order (master flag, channel list, CID list,
 * album list) and stops at the first that fails. requestSwitch limits a background fetch through
 * SwitchProtocol to at most once per two hours, using a last-success timestamp kept in
 * PreferencesManager.
 */
package com.sohu.sohuvideo.sdk.config;

import android.text.TextUtils;

import com.sohu.valsaro.sdk.net.entity.SwitchInfo;
import com.sohu.sohuvideo.sdk.net.protocol.SwitchProtocol;
import com.sohu.valsaro.sdk.util.CacheUtil;
import com.sohu.valsaro.sdk.config.PreferencesManager;
import com.sohu.valsaro.sdk.util.LogManager;
import com.sohu.valsaro.sdk.util.TaskExecutor;

/**
 * Every switch lives in the CacheUtil store under a literal string key, so the getter and setter
 * of one switch must use exactly the same key literal, including its case. Changing a key in only
 * one of the pair silently splits the switch into two entries.
 */
public class SwitchManager {

    /**
     * Tag passed to every LogManager call in this class, so reads, writes and P2P decisions all
     * appear under one log tag.
     */
    private static final String TAG = "SwitchManager";

    /**
     * Created lazily by getInstance and never cleared. Since the class keeps no other fields, this
     * instance guards no shared state of its own.
     */
    private static SwitchManager mInstance = null;

    /**
     * Private so that instances come only from getInstance.
     */
    private SwitchManager() {
    }

    /**
     * Synchronized on the class, so two threads making the first call together cannot both see
     * null and each build an instance. Every later call also takes the lock, which stays cheap
     * because the body is a single null check.
     */
    public static synchronized SwitchManager getInstance() {
        if (mInstance == null) {
            mInstance = new SwitchManager();
        }
        return mInstance;
    }

    /**
     * 分渠道获取对应的广告拉取开关. <br/>
     *
     * @return 分渠道广告开关<br/>
     */
    public String getAdswithChanneled() {
        // Returns the raw stored text, falling back to "" when the key is missing. The per-channel
        // format is not parsed anywhere in this class, so callers interpret it.
        String switchString = CacheUtil.getInstance().getString(ContextManager.getAppContext(),
                "adswithChanneled", "");
        LogManager.i(TAG,"getAdswithChanneled(), result=" + switchString);
        return switchString;
    }

    /**
     * Stores the text unchanged under the same key the getter reads. The returned boolean is
     * CacheUtil's own write result, passed back and logged with the value; every setter below
     * follows this pattern.
     */
    public boolean setAdswithChanneled(String switchString) {
        boolean result = CacheUtil.getInstance().putString(ContextManager.getAppContext(),
                "adswithChanneled", switchString);
        LogManager.i(TAG, "setAdswithChanneled(), adswithChanneled=" + switchString + ", result=" + result);
        return result;
    }

    /**
     * 广告开关. <br/>
     *
     * @return 开关<br/>
     */
    public boolean getAdvert() {
        // Falls back to false, so advertising stays off until true has been written with
        // setAdvert.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "advert", false);
        LogManager.i(TAG,"getAdvert(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setAdvert(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "advert", switchBoolean);
        LogManager.i(TAG, "setAdvert(), advert=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 获取各个广告位请求超时时间.
     *
     * @return 超时时间，默认为3<br/>
     */
    public int getAdvertiesTimeOut() {
        // The number is returned as stored, with no range check. Zero or negative values written
        // through setAdvertiesTimeOut reach callers unchanged.
        int switchInt = CacheUtil.getInstance().getInt(ContextManager.getAppContext(),
                "advertiesTimeOut", 3);
        LogManager.i(TAG,"getAdvertiesTimeOut(), result=" + switchInt);
        return switchInt;
    }

    /**
     * Overwrites the stored timeout outright; the value is not validated here.
     */
    public boolean setAdvertiesTimeOut(int switchInt) {
        boolean result = CacheUtil.getInstance().putInt(ContextManager.getAppContext(),
                "advertiesTimeOut", switchInt);
        LogManager.i(TAG, "setAdvertiesTimeOut(), advertiesTimeOut=" + switchInt + ", result=" + result);
        return result;
    }

    /**
     * 是否允许3g环境下广告拉取. <br/>
     *
     * @return 是否允许3g环境下广告拉取<br/>
     */
    public boolean getAdvertise3g() {
        // Reads advertise3g with false as the fallback, so fetching ads on 3G stays disallowed
        // until it is enabled.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "advertise3g", false);
        LogManager.i(TAG,"setAdvertise3g(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setAdvertise3g(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "advertise3g", switchBoolean);
        LogManager.i(TAG, "setAdvertise3g(), advertise3g=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 包含专辑ID的列表.
     * 当播放器请求到包含相应的专辑ID需要调用浏览器来播放
     *
     * @return 默认不设置<br/>
     */
    public String getAlbumInH5() {
        // The album list is kept as one opaque string that this class never splits or matches,
        // unlike the P2P lists that isSupportP2bBySwitch parses.
        String switchString = CacheUtil.getInstance().getString(ContextManager.getAppContext(),
                "albumInH5", "");
        LogManager.i(TAG,"getAlbumInH5(), result=" + switchString);
        return switchString;
    }

    /**
     * Stored verbatim; whatever separator callers use must match what the readers of getAlbumInH5
     * expect.
     */
    public boolean setAlbumInH5(String switchString) {
        boolean result = CacheUtil.getInstance().putString(ContextManager.getAppContext(),
                "albumInH5", switchString);
        LogManager.i(TAG, "setAlbumInH5(), albumInH5=" + switchString + ", result=" + result);
        return result;
    }

    /**
     * 返回按钮是否需要弹窗提醒.
     *
     * @return 是否需要弹窗提醒<br/>
     */
    public boolean getBackWithDialog() {
        // Falls back to false, so no prompt is requested until the switch is set.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "backWithDialog", false);
        LogManager.i(TAG,"getBackWithDialog(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setBackWithDialog(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "backWithDialog", switchBoolean);
        LogManager.i(TAG, "setBackWithDialog(), backWithDialog=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 返回按钮是否需要弹窗提醒，针对播放广告.
     *
     * @return 是否需要弹窗提醒<br/>
     */
    public boolean getBackWithDialogForAD() {
        // Uses a key separate from backWithDialog, so the ad-playback case can be switched
        // independently of the normal back-button prompt.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "backWithDialogForAD", false);
        LogManager.i(TAG,"getBackWithDialogForAD(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setBackWithDialogForAD(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "backWithDialogForAD", switchBoolean);
        LogManager.i(TAG, "setBackWithDialogForAD(), backWithDialogForAD=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 直播播放中断后，是否允许继续播放.
     *
     * @return 断线后是否继续播放 <br/>
     */
    public boolean getBreakLivePlay() {
        // Live, local and on-demand resume each have their own key (breakLivePlay, breakLocalPlay,
        // breakOnlinePlay), and each defaults to false. Resuming is therefore off for a playback
        // type until that type's switch is set.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "breakLivePlay", false);
        LogManager.i(TAG,"getBreakLivePlay(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setBreakLivePlay(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "breakLivePlay", switchBoolean);
        LogManager.i(TAG, "setBreakLivePlay(), breakLivePlay=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 本地视频播放中断后，是否允许继续播放. <br/>
     *
     * @return 是否继续播放<br/>
     */
    public boolean getBreakLocalPlay() {
        // Independent of the live and on-demand resume keys, so setting one does not change the
        // others.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "breakLocalPlay", false);
        LogManager.i(TAG,"getBreakLocalPlay(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setBreakLocalPlay(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "breakLocalPlay", switchBoolean);
        LogManager.i(TAG, "setBreakLocalPlay(), breakLocalPlay=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 点播视频播放中断后，是否允许继续播放. <br/>
     *
     * @return 是否允许继续播放<br/>
     */
    public boolean getBreakOnlinePlay() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "breakOnlinePlay", false);
        LogManager.i(TAG,"getBreakOnlinePlay(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setBreakOnlinePlay(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "breakOnlinePlay", switchBoolean);
        LogManager.i(TAG, "setBreakOnlinePlay(), breakOnlinePlay=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 需要调用浏览器来播放的CID列表. <br/>
     * 当播放器请求到包含相应的cid则需要调用浏览器来播放
     *
     * @return 默认不设置<br/>
     */
    public String getCidInH5() {
        // Like albumInH5, this is stored as a single unparsed string with "" as the fallback.
        String switchString = CacheUtil.getInstance().getString(ContextManager.getAppContext(),
                "cidInH5", "");
        LogManager.i(TAG,"getCidInH5(), result=" + switchString);
        return switchString;
    }

    public boolean setCidInH5(String switchString) {
        boolean result = CacheUtil.getInstance().putString(ContextManager.getAppContext(),
                "cidInH5", switchString);
        LogManager.i(TAG, "setCidInH5(), cidInH5=" + switchString + ", result=" + result);
        return result;
    }

    /**
     * 获取是否开启下载APK. <br/>
     *
     * @return 是否开启下载APK<br/>
     */
    public boolean getDownloadAPK() {
        // Falls back to false. This flag and the installAPKExist, installApk and quietDownloadAPK
        // keys are independent, and none is checked against another here.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "downloadAPK", false);
        LogManager.i(TAG,"getDownloadAPK(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setDownloadAPK(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "downloadAPK", switchBoolean);
        LogManager.i(TAG, "setDownloadAPK(), downloadAPK=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 安装APK时是否检查APK已存在.
     *
     * @return 开关<br/>
     */
    public boolean getInstallAPKExist() {
        // Read with false as the fallback, so the existence check is off until enabled.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "installAPKExist", false);
        LogManager.i(TAG,"getInstallAPKExist(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setInstallAPKExist(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "installAPKExist", switchBoolean);
        LogManager.i(TAG, "setInstallAPKExist(), installAPKExist=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 是否安装APK.
     *
     * @return 开关<br/>
     */
    public boolean getInstallApk() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "installApk", false);
        LogManager.i(TAG,"getInstallApk(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setInstallApk(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "installApk", switchBoolean);
        LogManager.i(TAG, "setInstallApk(), installApk=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 安装弹窗次数.
     *
     * @return 次数，默认为3<br/>
     */
    public int getInstallDialogCount() {
        // Falls back to 3. setInstallDialogCount replaces the number outright, so any counting
        // down must be done by the caller reading, adjusting and writing it back.
        int switchInt = CacheUtil.getInstance().getInt(ContextManager.getAppContext(),
                "installDialogCount", 3);
        LogManager.i(TAG,"getInstallDialogCount(), result=" + switchInt);
        return switchInt;
    }

    public boolean setInstallDialogCount(int switchInt) {
        boolean result = CacheUtil.getInstance().putInt(ContextManager.getAppContext(),
                "installDialogCount", switchInt);
        LogManager.i(TAG, "setInstallDialogCount(), installDialogCount=" + switchInt + ", result=" + result);
        return result;
    }

    /**
     * 断网情况下是否弹出安装弹窗.
     *
     * @return 是否弹窗<br/>
     */
    public boolean getInstallDialogOffline() {
        // The offline and online install-dialog switches are distinct keys, both false by default,
        // so each network state is controlled separately.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "installDialogOffline", false);
        LogManager.i(TAG,"getInstallDialogOffline(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setInstallDialogOffline(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "installDialogOffline", switchBoolean);
        LogManager.i(TAG, "setInstallDialogOffline(), installDialogOffline=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 联网情况下是否弹出安装弹窗.
     *
     * @return 是否弹窗<br/>
     */
    public boolean getInstallDialogOnline() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "installDialogOnline", false);
        LogManager.i(TAG,"getInstallDialogOnline(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setInstallDialogOnline(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "installDialogOnline", switchBoolean);
        LogManager.i(TAG, "setInstallDialogOnline(), installDialogOnline=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 静默安装APK的次数.
     *
     * @return 次数，默认为0<br/>
     */
    public int getInstallSilentAPKCount() {
        // Starts at 0 when unset. As with the other int switches, the stored number is returned
        // without bounds checks.
        int switchInt = CacheUtil.getInstance().getInt(ContextManager.getAppContext(),
                "installSilentAPKCount", 0);
        LogManager.i(TAG,"getInstallSilentAPKCount(), result=" + switchInt);
        return switchInt;
    }

    /**
     * Replaces the count; nothing here increments it, so callers keep the running total
     * themselves.
     */
    public boolean setInstallSilentAPKCount(int switchInt) {
        boolean result = CacheUtil.getInstance().putInt(ContextManager.getAppContext(),
                "installSilentAPKCount", switchInt);
        LogManager.i(TAG, "setInstallSilentAPKCount(), installSilentAPKCount=" + switchInt + ", result=" + result);
        return result;
    }

    /**
     * 是否允许URL播放.
     *
     * @return 是否允许URL播放，默认允许<br/>
     */
    public boolean getIsAllowURLPlay() {
        // One of only two boolean switches here whose fallback is true (the other is
        // videodownload). URL playback stays allowed until false is explicitly stored.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "isAllowURLPlay", true);
        LogManager.i(TAG,"getIsAllowURLPlay(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setIsAllowURLPlay(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "isAllowURLPlay", switchBoolean);
        LogManager.i(TAG, "setIsAllowURLPlay(), isAllowURLPlay=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 是否强制开启H.265.
     *
     * @return 是否强制开启H.265<br/>
     */
    public boolean getIsForceOpenH265() {
        // Defaults to false, so H.265 is forced only after true has been stored.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "isForceOpenH265", false);
        LogManager.i(TAG,"getIsForceOpenH265(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setIsForceOpenH265(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "isForceOpenH265", switchBoolean);
        LogManager.i(TAG, "setIsForceOpenH265(), isForceOpenH265=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 是否开启p2p下载.
     *
     * @return 是否开启p2p下载<br/>
     */
    public boolean getIsOpenp2p() {
        // Master P2P flag. isSupportP2bBySwitch returns false at once while this is false,
        // whatever the channel, CID and album lists hold.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "isOpenp2p", false);
        LogManager.i(TAG,"getIsOpenp2p(), result=" + switchBoolean);
        return switchBoolean;
    }

    /**
     * Writing false here turns P2P off for every video through isSupportP2bBySwitch without
     * touching the three lists.
     */
    public boolean setIsOpenp2p(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "isOpenp2p", switchBoolean);
        LogManager.i(TAG, "setIsOpenp2p(), isOpenp2p=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 限制播放站点.
     *
     * @return 站点<br/>
     */
    public int getLimitPlaySite() {
        // Falls back to 0; the meaning of each site number is not defined in this class.
        int switchInt = CacheUtil.getInstance().getInt(ContextManager.getAppContext(),
                "limitPlaySite", 0);
        LogManager.i(TAG,"getLimitPlaySite(), result=" + switchInt);
        return switchInt;
    }

    public boolean setLimitPlaySite(int switchInt) {
        boolean result = CacheUtil.getInstance().putInt(ContextManager.getAppContext(),
                "limitPlaySite", switchInt);
        LogManager.i(TAG, "setLimitPlaySite(), limitPlaySite=" + switchInt + ", result=" + result);
        return result;
    }

    /**
     * 唤醒APP开关.
     *
     * @return 开关<br/>
     */
    public boolean getNeedAwakeAPP() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "needAwakeAPP", false);
        LogManager.i(TAG,"getNeedAwakeAPP(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setNeedAwakeAPP(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "needAwakeAPP", switchBoolean);
        LogManager.i(TAG, "setNeedAwakeAPP(), needAwakeAPP=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 没有对应清晰度时是否弹窗提醒.
     *
     * @return 是否需要弹窗提醒<br/>
     */
    public boolean getNoDefinitionDialog() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "noDefinitionDialog", false);
        LogManager.i(TAG,"getNoDefinitionDialog(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setNoDefinitionDialog(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "noDefinitionDialog", switchBoolean);
        LogManager.i(TAG, "setNoDefinitionDialog(), noDefinitionDialog=" + switchBoolean + ", result=" + result);
        return result;
    }

    /** 广告开关 底Banner是否打开.
     * 
     * @return 开关<br/>
     */
    public boolean getOpenbannerAds() {
        // The five placement switches (openbannerAds, openfrontAds, openliveAds, openlocalAds,
        // openstopAds) are separate keys, each false by default. None of them is combined here
        // with getAdvert or getSohuAds; how they interact is left to callers.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "openbannerAds", false);
        LogManager.i(TAG,"getOpenbannerAds(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setOpenbannerAds(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "openbannerAds", switchBoolean);
        LogManager.i(TAG, "setOpenbannerAds(), openbannerAds=" + switchBoolean + ", result=" + result);
        return result;
    }

    /** 广告开关 前贴片是否打开.
     * 
     * @return 开关<br/>
     */
    public boolean getOpenfrontAds() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "openfrontAds", false);
        LogManager.i(TAG,"getOpenfrontAds(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setOpenfrontAds(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "openfrontAds", switchBoolean);
        LogManager.i(TAG, "setOpenfrontAds(), openfrontAds=" + switchBoolean + ", result=" + result);
        return result;
    }

    /** 广告开关 直播页广告是否打开.
     * 
     * @return 开关<br/>
     */
    public boolean getOpenliveAds() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "openliveAds", false);
        LogManager.i(TAG,"getOpenliveAds(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setOpenliveAds(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "openliveAds", switchBoolean);
        LogManager.i(TAG, "setOpenliveAds(), openliveAds=" + switchBoolean + ", result=" + result);
        return result;
    }

    /** 广告开关 本地播放广告是否打开.
     * 
     * @return 开关<br/>
     */
    public boolean getOpenlocalAds() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "openlocalAds", false);
        LogManager.i(TAG,"getOpenlocalAds(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setOpenlocalAds(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "openlocalAds", switchBoolean);
        LogManager.i(TAG, "setOpenlocalAds(), openlocalAds=" + switchBoolean + ", result=" + result);
        return result;
    }

    /** 广告开关 暂停广告是否打开.
     * 
     * @return 开关<br/>
     */
    public boolean getOpenstopAds() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "openstopAds", false);
        LogManager.i(TAG,"getOpenstopAds(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setOpenstopAds(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "openstopAds", switchBoolean);
        LogManager.i(TAG, "setOpenstopAds(), openstopAds=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 需要开启p2p下载的专辑列表.
     *
     * @return p2p下载的专辑列表<br/>
     */
    public String getP2pAlbums() {
        // Album list read by isSupportP2bBySwitch. "-1" matches every album; otherwise it is a
        // comma-separated list of album IDs, each compared as an exact decimal string.
        String switchString = CacheUtil.getInstance().getString(ContextManager.getAppContext(),
                "p2pAlbums", "");
        LogManager.i(TAG,"getP2pAlbums(), result=" + switchString);
        return switchString;
    }

    /**
     * The value is stored as given. Entries must be written without spaces around commas, because
     * the check splits on "," and compares each piece with String.valueOf(aid) without trimming.
     */
    public boolean setP2pAlbums(String switchString) {
        boolean result = CacheUtil.getInstance().putString(ContextManager.getAppContext(),
                "p2pAlbums", switchString);
        LogManager.i(TAG, "setP2pAlbums(), p2pAlbums=" + switchString + ", result=" + result);
        return result;
    }

    /**
     * 需要开启p2p下载的频道列表.
     *
     * @return p2p下载的频道列表<br/>
     */
    public String getP2pChannels() {
        // Channel list read by isSupportP2bBySwitch. "-1" allows all channels; otherwise the text
        // only needs to contain 1016035721 somewhere. An empty value blocks P2P outright.
        String switchString = CacheUtil.getInstance().getString(ContextManager.getAppContext(),
                "p2pChannels", "");
        LogManager.i(TAG,"getP2pChannels(), result=" + switchString);
        return switchString;
    }

    public boolean setP2pChannels(String switchString) {
        boolean result = CacheUtil.getInstance().putString(ContextManager.getAppContext(),
                "p2pChannels", switchString);
        LogManager.i(TAG, "setP2pChannels(), p2pChannels=" + switchString + ", result=" + result);
        return result;
    }

    /**
     * 需要开启p2p下载的CID列表.
     *
     * @return p2p下载的CID列表<br/>
     */
    public String getP2pCids() {
        // CID list read by isSupportP2bBySwitch, with the same "-1" and comma rules as the album
        // list; an empty value means no CID matches.
        String switchString = CacheUtil.getInstance().getString(ContextManager.getAppContext(),
                "p2pCids", "");
        LogManager.i(TAG,"getP2pCids(), result=" + switchString);
        return switchString;
    }

    public boolean setP2pCids(String switchString) {
        boolean result = CacheUtil.getInstance().putString(ContextManager.getAppContext(),
                "p2pCids", switchString);
        LogManager.i(TAG, "setP2pCids(), p2pCids=" + switchString + ", result=" + result);
        return result;
    }

    /** 广告开关 合作方广告是否打开.
     * 
     * @return 开关<br/>
     */
    public boolean getPartnerAds() {
        // Falls back to false and is stored apart from sohuAds, so partner and own ads are
        // switched separately.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "partnerAds", false);
        LogManager.i(TAG,"getPartnerAds(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setPartnerAds(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "partnerAds", switchBoolean);
        LogManager.i(TAG, "setPartnerAds(), partnerAds=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 应用内下载是否点播播放.
     *
     * @return 是否点播播放<br/>
     */
    public boolean getPlayDownloadInApp() {
        // The four playback switches (downloaded or online video, in the app or after exit) use
        // separate keys, each false by default.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "playDownloadInApp", false);
        LogManager.i(TAG,"getPlayDownloadInApp(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setPlayDownloadInApp(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "playDownloadInApp", switchBoolean);
        LogManager.i(TAG, "setPlayDownloadInApp(), playDownloadInApp=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 退出应用后下载是否点播播放.
     *
     * @return 是否点播播放<br/>
     */
    public boolean getPlayDownloadInExitApp() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "playDownloadInExitApp", false);
        LogManager.i(TAG,"getPlayDownloadInExitApp(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setPlayDownloadInExitApp(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "playDownloadInExitApp", switchBoolean);
        LogManager.i(TAG, "setPlayDownloadInExitApp(), playDownloadInExitApp=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 是否允许在Webview里面播放视频.
     *
     * @return 是否允许在Webview里面播放视频<br/>
     */
    public boolean getPlayInH5() {
        // Reads playInH5 with false as the fallback, so WebView playback stays off until enabled.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "playInH5", false);
        LogManager.i(TAG,"getIsOpenp2p(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setPlayInH5(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "playInH5", switchBoolean);
        LogManager.i(TAG, "setPlayInH5(), playInH5=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 应用内在线视频是否点播播放.
     *
     * @return 是否点播播放<br/>
     */
    public boolean getPlayOnlineInApp() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "playOnlineInApp", false);
        LogManager.i(TAG,"getPlayOnlineInApp(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setPlayOnlineInApp(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "playOnlineInApp", switchBoolean);
        LogManager.i(TAG, "setPlayOnlineInApp(), playOnlineInApp=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 退出应用后在线视频是否点播播放.
     *
     * @return 是否点播播放<br/>
     */
    public boolean getPlayOnliveInExitApp() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "playOnliveInExitApp", false);
        LogManager.i(TAG,"getPlayOnliveInExitApp(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setPlayOnliveInExitApp(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "playOnliveInExitApp", switchBoolean);
        LogManager.i(TAG, "setPlayOnliveInExitApp(), playOnliveInExitApp=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 判断是否要后台安静下载APK.
     *
     * @return 是否后台安静下载APK<br/>
     */
    public boolean getQuietDownloadAPK() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "quietDownloadAPK", false);
        LogManager.i(TAG,"getQuietDownloadAPK(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setQuietDownloadAPK(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "quietDownloadAPK", switchBoolean);
        LogManager.i(TAG, "setQuietDownloadAPK(), quietDownloadAPK=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 点播使用默认清晰度.
     *
     * @return 默认清晰度<br/>
     */
    public int getResolutionLevel() {
        // This key starts with an upper-case R, unlike the other keys. The setter uses the same
        // spelling, so the two must change together. The fallback level is 0.
        int switchInt = CacheUtil.getInstance().getInt(ContextManager.getAppContext(),
                "ResolutionLevel", 0);
        LogManager.i(TAG,"getResolutionLevel(), result=" + switchInt);
        return switchInt;
    }

    /**
     * Writes under "ResolutionLevel" to match the getter. The log labels the value
     * resolutionLevel, but the stored key is capitalised.
     */
    public boolean setResolutionLevel(int switchInt) {
        boolean result = CacheUtil.getInstance().putInt(ContextManager.getAppContext(),
                "ResolutionLevel", switchInt);
        LogManager.i(TAG, "setResolutionLevel(), resolutionLevel=" + switchInt + ", result=" + result);
        return result;
    }

    /** 广告开关 服务器端创意播后页开关是否打开.
     * 
     * @return 开关<br/>
     */
    public boolean getServerOAD() {
        // The post-roll and pause switches (serverOAD, serverPAD) each have a click-full companion
        // key. All four default to false and are read independently of one another.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "serverOAD", false);
        LogManager.i(TAG,"getServerOAD(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setServerOAD(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "serverOAD", switchBoolean);
        LogManager.i(TAG, "setServerOAD(), serverOAD=" + switchBoolean + ", result=" + result);
        return result;
    }

    /** 广告开关 服务器端创意点击视窗是否打开.
     * 
     * @return 开关<br/>
     */
    public boolean getServerOADClickFull() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "serverOADClickFull", false);
        LogManager.i(TAG,"getServerOADClickFull(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setServerOADClickFull(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "serverOADClickFull", switchBoolean);
        LogManager.i(TAG, "setServerOADClickFull(), serverOADClickFull=" + switchBoolean + ", result=" + result);
        return result;
    }

    /** 创意条数问题 服务器端创意总条数.
     * 
     * @return 条数限制<br/>
     */
    public int getServerOADsCountLimit() {
        // Falls back to 10 when unset. The limit is returned as stored, so a 0 written through the
        // setter reaches callers as 0.
        int switchInt = CacheUtil.getInstance().getInt(ContextManager.getAppContext(),
                "serverOADsCountLimit", 10);
        LogManager.i(TAG,"getServerOADsCountLimit(), result=" + switchInt);
        return switchInt;
    }

    public boolean setServerOADsCountLimit(int switchInt) {
        boolean result = CacheUtil.getInstance().putInt(ContextManager.getAppContext(),
                "serverOADsCountLimit", switchInt);
        LogManager.i(TAG, "setServerOADsCountLimit(), serverOADsCountLimit=" + switchInt + ", result=" + result);
        return result;
    }

    /** 广告开关 服务器端创意暂停页开关是否打开.
     * 
     * @return 开关<br/>
     */
    public boolean getServerPAD() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "serverPAD", false);
        LogManager.i(TAG,"getServerPAD(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setServerPAD(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "serverPAD", switchBoolean);
        LogManager.i(TAG, "setServerPAD(), serverPAD=" + switchBoolean + ", result=" + result);
        return result;
    }

    /** 广告开关 服务器端创意点击视窗是否打开.
     * 
     * @return 开关<br/>
     */
    public boolean getServerPADClickFull() {
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "serverPADClickFull", false);
        LogManager.i(TAG,"getServerPADClickFull(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setServerPADClickFull(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "serverPADClickFull", switchBoolean);
        LogManager.i(TAG, "setServerPADClickFull(), serverPADClickFull=" + switchBoolean + ", result=" + result);
        return result;
    }

    /** 广告开关 视频广告是否打开.
     * 
     * @return 开关<br/>
     */
    public boolean getSohuAds() {
        // Defaults to false and is kept under its own key, separate from advert.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "sohuAds", false);
        LogManager.i(TAG,"getSohuAds(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setSohuAds(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "sohuAds", switchBoolean);
        LogManager.i(TAG, "setSohuAds(), sohuAds=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 视频APP开关.
     *
     * @return 开关<br/>
     */
    public boolean getValsaro() {
        // The key is "Valsaro" with a capital S. Keys are case-sensitive, so changing the case
        // would read a different entry.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "Valsaro", false);
        LogManager.i(TAG,"getValsaro(), result=" + switchBoolean);
        return switchBoolean;
    }

    /**
     * Writes the same capitalised key that getValsaro reads.
     */
    public boolean setValsaro(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "Valsaro", switchBoolean);
        LogManager.i(TAG, "setValsaro(), Valsaro=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 获取是否开启下载. <br/>
     *
     * @return 是否开启下载<br/>
     */
    public boolean getVideodownload() {
        // Falls back to true, so downloading stays on unless false has been stored.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "videodownload", true);
        LogManager.i(TAG,"getVideodownload(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setVideodownload(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "videodownload", switchBoolean);
        LogManager.i(TAG, "setVideodownload(), videodownload=" + switchBoolean + ", result=" + result);
        return result;
    }

    /**
     * 从外部唤醒视频APP时，是否强制唤醒.
     *
     * @return 是否强制唤醒<br/>
     */
    public boolean getWakeUpValsaRo() {
        // The mixed-case key wakeUpValsaRo must match exactly between getter and setter; the
        // fallback is false.
        boolean switchBoolean = CacheUtil.getInstance().getBoolean(ContextManager.getAppContext(),
                "wakeUpValsaRo", false);
        LogManager.i(TAG,"getWakeUpValsaRo(), result=" + switchBoolean);
        return switchBoolean;
    }

    public boolean setWakeUpValsaRo(boolean switchBoolean) {
        boolean result = CacheUtil.getInstance().putBoolean(ContextManager.getAppContext(),
                "wakeUpValsaRo", switchBoolean);
        LogManager.i(TAG, "setWakeUpValsaRo(), wakeUpValsaRo=" + switchBoolean + ", result=" + result);
        return result;
    }




    /**
     * 根据开关是否支持P2P
     */
    public boolean isSupportP2bBySwitch(long cid, long aid) {
        // Each call is logged on entry, and each rejection below logs a warning that names the
        // list that failed. The log therefore shows which of the four gates stopped P2P.
        LogManager.i(TAG, "isSupportP2bBySwitch()");
        // Stays false until every gate has passed, so each early return yields false.
        boolean isSupportP2p = false;

        // 判断开关是否打开
        if (!getIsOpenp2p()) {
            // The master flag is checked first, so none of the lists is read while P2P is off.
            LogManager.w(TAG, "isSupportP2bBySwitch(), but getIsOpenp2p() is false");
            return isSupportP2p;
        }

        // 判断频道列表是否包含当前合作方
        boolean isContainP2P = false;
        // The channel list is read next. Unlike the CID and album lists, an empty channel list
        // returns at once.
        String channelsLimit = getP2pChannels();
        if (TextUtils.isEmpty(channelsLimit)) {
            LogManager.w(TAG, "isSupportP2bBySwitch(), but channels is null");
            return isSupportP2p;
        }
        // "-1" is a wildcard that admits every channel.
        if (channelsLimit.equals("-1")) {
            isContainP2P = true;
        } else {
            // Otherwise this is a plain substring test against the fixed value shown in the
            // warning below. "1016035721" and "5,1016035721,7" both pass, as does any longer text
            // containing those digits.
            if (channelsLimit.contains("1016035721")) {
                isContainP2P = true;
            }
        }
        // Reached as a rejection when the list is non-empty, is not "-1" and lacks that value.
        if (!isContainP2P) {
            LogManager.w(TAG, "isSupportP2bBySwitch(), but channels=[" + channelsLimit + "], Constants.PARTNER=1016035721");
            return isSupportP2p;
        }

        // 判断是否包含cid
        boolean isContainCid = false;
        // CID gate. An empty list leaves isContainCid false, which then rejects the call.
        String cidsLimit = getP2pCids();
        if (!TextUtils.isEmpty(cidsLimit)) {
            if (cidsLimit.equals("-1")) {
                isContainCid = true;
            } else {
                // With commas, the list is split and each entry compared with the decimal form of
                // cid. For example, cidsLimit "7,12,30" with cid 12 yields the pieces "7", "12"
                // and "30" and matches on the second. The loop keeps running after a match, which
                // only costs extra comparisons.
                if (cidsLimit.contains(",")) {
                    String[] cidsLimitStr = cidsLimit.split(",");
                    for (int i = 0; i < cidsLimitStr.length; i++) {
                        if (cidsLimitStr[i].equals(String.valueOf(cid))) {
                            isContainCid = true;
                        }
                    }
                } else {
                    // A list without commas must equal the cid exactly, so "12" matches cid 12 but
                    // "120" does not.
                    if (cidsLimit.equals(String.valueOf(cid))) {
                        isContainCid = true;
                    }
                }
            }
        }
        // Rejects when nothing matched, which includes the empty-list case.
        if (!isContainCid) {
            LogManager.w(TAG, "isSupportP2bBySwitch(), but cids=[" + cidsLimit + "]");
            return isSupportP2p;
        }

        // 判断是否包含aid
        boolean isContainAid = false;
        // The album gate works like the CID gate but uses aid and the p2pAlbums key: "-1" accepts
        // all, an empty list rejects, and otherwise each comma-separated entry must match exactly.
        String aidsLimit = getP2pAlbums();
        if (!TextUtils.isEmpty(aidsLimit)) {
            if (aidsLimit.equals("-1")) {
                isContainAid = true;
            } else {
                if (aidsLimit.contains(",")) {
                    String[] aidsLimitStr = aidsLimit.split(",");
                    for (int i = 0; i < aidsLimitStr.length; i++) {
                        if (aidsLimitStr[i].equals(String.valueOf(aid))) {
                            isContainAid = true;
                        }
                    }
                } else {
                    // A single album ID must equal the decimal form of aid exactly; for example,
                    // "88" matches aid 88 only.
                    if (aidsLimit.equals(String.valueOf(aid))) {
                        isContainAid = true;
                    }
                }
            }
        }
        if (!isContainAid) {
            LogManager.w(TAG, "isSupportP2bBySwitch(), but albums=[" + aidsLimit + "]");
            return isSupportP2p;
        }

        // Reached only when the flag is on and the channel, CID and album checks all passed. For
        // example, flag true, channels "-1", cids "12" and albums "-1" with cid 12 give true.
        isSupportP2p = true;
        return isSupportP2p;
    }

    /**
     * 距上次成功请求超过两小时时，后台请求开关配置.
     */
    public void requestSwitch() {

        // The time, in milliseconds, of the last request that returned a non-null SwitchInfo, as
        // written below with System.currentTimeMillis. If it is 0, the gap computed next is large
        // and the request goes out.
        long switchLastTime = PreferencesManager.getInstance().getSwitchLastTime();
        LogManager.i(TAG, "switchLastTime ? " + switchLastTime);

        // 2 * 60 * 60 * 1000 = 7,200,000 ms, which is two hours. With switchLastTime = 1,000,000
        // and now = 8,000,000, the gap is 7,000,000, so the method returns. At now = 8,300,000 the
        // gap is 7,300,000 and a request starts. A stored time later than now gives a negative gap
        // and also skips.
        if (System.currentTimeMillis() - switchLastTime <= 2 * 60 * 60 * 1000) {
            return;
        }

        // The network request runs on TaskExecutor, so the caller is not blocked and requestSwitch
        // returns before the result is known. The timestamp is written only after the request
        // completes, so a call made in the meantime passes the check above as well.
        TaskExecutor.getInstance().executeTask(new Runnable() {
            @Override
            public void run() {
                // The cast expects SwitchProtocol.request to return a SwitchInfo or null. This
                // method does not pass the result anywhere; it only tests it for null.
                SwitchInfo switchInfo = (SwitchInfo) new SwitchProtocol().request(ContextManager.getAppContext());
                // A null result leaves the timestamp unchanged, so the next requestSwitch call
                // retries instead of waiting two hours.
                if (switchInfo != null) {
                    // Recording the success time opens the two-hour window checked above.
                    PreferencesManager.getInstance().setSwitchLastTime(System.currentTimeMillis());
                }
            }
        });

    }

}
