/*
 * Reports playback, exposure, error and bid events for one ad at a time, either a VAST ad or a
 * boot ad, chosen by setAd. onPlaybackProgress turns millisecond positions into whole seconds and
 * fans out to the quartile reports, which for VAST ads call request-client methods with a
 * TrackingRequestBuilder and for boot ads merge plain and decrypted tracking URLs, sign each, send
 * them through AdNetManager's request client and set a once-only flag. markStartTime should run
 * before reportImpression or reportFailure, because both derive the render duration from
 * startTime. Bid notices get auction placeholders filled from a BidResult before being sent.
 */
package com.cyvenor.ad.click;

import android.text.TextUtils;

import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.TokenCipher;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.conversion.BidResult;
import com.teltenix.conversion.TrackingRequestBuilder;
import com.teltenix.model.VASTAd;
import com.teltenix.net.AdNetManager;
import com.teltenix.net.auth.UrlSigner;
import com.teltenix.net.bean.BootAdBean;
import com.teltenix.net.bean.BootDataItem;
import com.teltenix.net.bean.BootEncTrace;
import com.teltenix.trace.BootAdTracer;

import java.util.ArrayList;
import java.util.List;

public class AdTracker {
    /**
     * After setAd with a matching type exactly one of bootAd and vastAd is non-null; an object of
     * any other type leaves both unchanged.
     */
    private BootAdBean bootAd;
    private VASTAd vastAd;

    private String trackingSource;

    /**
     * Once-only guards for the boot ad's completion and quartile URLs; the VAST branches never
     * read them and setAd does not clear them.
     */
    private boolean completeReported;
    private boolean thirdQuartileReported;
    private boolean midpointReported;
    private boolean firstQuartileReported;
    /**
     * When true, onPlaybackProgress also calls reportPlayProgress once for each new whole second.
     */
    private boolean progressEnabled = false; // 是否监听播放进度
    /**
     * Set by markStartTime; if it was never called it stays 0, so the elapsed time equals the
     * current epoch milliseconds.
     */
    public long startTime;

    /**
     * 设置广告信息
     * @param bean
     */
    public void setAd(Object bean){
        if (bean instanceof VASTAd) {
            this.vastAd = (VASTAd)bean;
            this.bootAd = null;
        }else if (bean instanceof BootAdBean) {
            this.bootAd = (BootAdBean)bean;
            this.vastAd = null;
        }
        // Re-arms the exposure report for the new ad; exposedUrls and muteUrls are kept, so an
        // image URL already reported stays suppressed.
        exposePending = true;
        muteReportPending = true;
    }

    public void reportExpose() {
        // The flag is cleared before the VAST check, so a boot ad also uses up the single exposure
        // without sending anything.
        if (exposePending) {
            exposePending = false;
            if (vastAd != null) {
                SourceKitLogger.d("BBC", "base ad view onExpose onExposeVisibility" + vastAd.getVastAid());
                TrackingRequestBuilder paramsPlc = createReportParams(vastAd);
                // The callback carries whatever bid result applyBidNotices stored on the ad,
                // possibly null.
                paramsPlc.setCallback(vastAd.getBidResult());
                AdNetManager.getInstance().getRequestClient().onAdFinished(vastAd,paramsPlc);

                if (vastAd != null && vastAd.getCurrentStaticResource() != null && vastAd.getCurrentStaticResource().getUrl() != null) {
                    String imageUrl = vastAd.getCurrentStaticResource().getUrl();
                    // exposedUrls is never cleared, so each image URL gets at most one object
                    // event for the tracker's whole life, even across several setAd calls.
                    if (imageUrl != null && !exposedUrls.contains(imageUrl)) {
                        AdNetManager.getInstance().getRequestClient().onObjectEvent(vastAd, vastAd.getCurrentStaticResource().getUrl(), 0, -1);
                        exposedUrls.add(imageUrl);
                    }
                }
            }
        }
    }

    /**
     * 3/4(75%) Video Progress
     */
    public void reportThirdQuartile() {
        // For VAST ads the event is sent on every call; only the boot branch is guarded by
        // thirdQuartileReported.
        if (vastAd != null) {
            TrackingRequestBuilder paramsPlc = createReportParams(vastAd);
            AdNetManager.getInstance().getRequestClient().onAdMuted(vastAd,paramsPlc);
        } else if (bootAd != null && !thirdQuartileReported) {
            BootDataItem bootAdData = bootAd.data;
            if (bootAdData != null) {
                BootEncTrace enc = bootAdData.enc;
                if (enc != null && bootAdData != null) {
                    List<String> processList = mergeTrackingUrls(bootAdData.thirdQuartile, enc.thirdQuartile);
                    // bootAdData and bootAd.data are the same object, so the merged list replaces
                    // the stored plain list in place.
                    bootAd.data.thirdQuartile = processList;
                }
            }
            // Each URL is signed with the app context before sending; the flag is set even when
            // the list is empty or data is null, so this quartile is never retried.
            if (bootAdData!=null&&bootAdData.thirdQuartile != null && bootAdData.thirdQuartile.size() > 0) {
                for (String url : bootAdData.thirdQuartile) {
                    url = UrlSigner.signUrl(url, AdGlobalContext.getAppContext());
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(url);
                }
            }
            thirdQuartileReported = true;
        }
    }
    /**
     * 1/2(50%) Video Progress
     */
    public void reportMidpoint() {
        if (vastAd != null) {
            TrackingRequestBuilder paramsPlc = createReportParams(vastAd);
            AdNetManager.getInstance().getRequestClient().onAdSkipped(vastAd,paramsPlc);
        }else if (bootAd !=null && !midpointReported) {
            BootDataItem bootAdData = bootAd.data;
            if (bootAdData != null) {
                BootEncTrace enc = bootAdData.enc;
                if (enc != null && bootAdData != null) {
                    // Same merge, sign and once-only pattern as the third quartile, applied to the
                    // midpoint lists.
                    List<String> processList = mergeTrackingUrls(bootAdData.midpoint, enc.midpoint);
                    bootAd.data.midpoint = processList;
                }
            }
            if (bootAdData!=null&&bootAdData.midpoint != null && bootAdData.midpoint.size() > 0) {
                for (String url : bootAdData.midpoint) {
                    url = UrlSigner.signUrl(url, AdGlobalContext.getAppContext());
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(url);
                }
            }
            midpointReported = true;
        }
    }
    /**
     * 1/4(25%) Video Progress
     */
    public void reportFirstQuartile() {
        if (vastAd != null) {
            TrackingRequestBuilder paramsPlc = createReportParams(vastAd);
            AdNetManager.getInstance().getRequestClient().onAdResumed(vastAd, paramsPlc);
        } else if (bootAd !=null && !firstQuartileReported) {

            BootDataItem bootAdData = bootAd.data;
            if (bootAdData != null) {
                BootEncTrace enc = bootAdData.enc;
                if (enc != null && bootAdData != null) {
                    // Same merge, sign and once-only pattern, applied to the first-quartile lists.
                    List<String> processList = mergeTrackingUrls(bootAdData.firstQuartile, enc.firstQuartile);
                    bootAd.data.firstQuartile = processList;
                }
            }
            if (bootAdData!=null&&bootAdData.firstQuartile != null && bootAdData.firstQuartile.size() > 0) {
                for (String url : bootAdData.firstQuartile) {
                    url = UrlSigner.signUrl(url, AdGlobalContext.getAppContext());
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(url);
                }
            }
            firstQuartileReported = true;
        }
    }

    /**
     * boot广告展示
     */
    public void reportImpression() {
        // Only boot ads are handled; the impression list is merged in place before the bean is
        // handed to onBootAdLoaded.
        if (bootAd!=null) {
            BootDataItem enc = bootAd.data;
            if (enc != null) {
                BootEncTrace enc2 = enc.enc;
                if (enc2 != null && enc != null) {
                    List<String> processList = mergeTrackingUrls(enc.impression, enc2.impression);
                    bootAd.data.impression = processList;
                }
            }
            AdNetManager.getInstance().getRequestClient().onBootAdLoaded(bootAd);
            // Elapsed milliseconds since markStartTime become the render duration, reported with
            // hasShown true.
            long costTime = System.currentTimeMillis() - startTime;
            reportBootTrack(bootAd, costTime, true);
        }
    }

    /**
     * 广告点击
     */
    public void reportClick() {
        if (vastAd != null) {
            TrackingRequestBuilder paramsPlc = new TrackingRequestBuilder();
            // Unlike createReportParams, trackingSource is passed here even when it is null.
            paramsPlc.withUrl(trackingSource);
            AdNetManager.getInstance().getRequestClient().onAdFullscreen(vastAd, paramsPlc);
        } else {
            if (bootAd != null) {
                // A boot ad click runs the completion report, so its completion URLs still go out
                // at most once.
                reportComplete();
            }
        }
    }
    /**
     * 广告播放完成
     */
    public void reportComplete() {
        if (vastAd != null) {
            // VAST completion calls onAdReady on every call; only the boot branch checks
            // completeReported.
            AdNetManager.getInstance().getRequestClient().onAdReady(vastAd);
        } else if (bootAd != null && !completeReported) {
            BootDataItem bootAdData = bootAd.data;
            if (bootAdData != null) {
                BootEncTrace enc = bootAdData.enc;
                if (enc != null && bootAdData != null) {
                    List<String> processList = mergeTrackingUrls(bootAdData.complete, enc.complete);
                    bootAd.data.complete = processList;
                }
            }
            if (bootAdData!=null&&bootAdData.complete != null && bootAdData.complete.size() > 0) {
                for (String url : bootAdData.complete) {
                    url = UrlSigner.signUrl(url, AdGlobalContext.getAppContext());
                    AdNetManager.getInstance().getRequestClient().onUrlEvent(url);
                }
            }
            completeReported = true;
        }
    }

    public void markStartTime() {
        startTime = System.currentTimeMillis();
    }

    public void setTrackingSource(String trackingSource) {
        this.trackingSource = trackingSource;
    }

    public void setProgressEnabled(boolean enabled) {
        this.progressEnabled = enabled;
    }

    /**
     * Starts at 0, so callbacks during the first second return early and no mark at second 0 is
     * ever reported.
     */
    private int lastProgressSecond;

    public void onPlaybackProgress(int currentTime, int totalTime) {
        int currentSecond = currentTime / 1000;
        // Several callbacks within one second report once; because marks are matched by equality,
        // a jump past a mark's second never reports it.
        if (currentSecond == lastProgressSecond) {
            return;
        }

        lastProgressSecond = currentSecond;
        int totalSecond = totalTime / 1000;
        // Example: totalTime 20000 gives totalSecond 20, so quartile 5, midpoint 10, quartile3 15;
        // when marks coincide, such as a 1 s total where all are 0, the else-if order lets only
        // the highest fire.
        int midpoint = (int)(0.5 * totalSecond);
        int quartile = (int)(0.25 * totalSecond);
        int quartile3 = (int)(0.75 * totalSecond);

        if (currentSecond == quartile3) {
            reportThirdQuartile();
        } else if (currentSecond== midpoint) {
            reportMidpoint();
        }else if(currentSecond==quartile){
            reportFirstQuartile();
        }
        if (progressEnabled) {
            reportPlayProgress(currentSecond);
        }
    }
    /**
     * exposePending gates reportExpose; muteReportPending is recomputed inside reportMute before
     * it is read.
     */
    private boolean exposePending = true;
    private boolean muteReportPending = true;
    private boolean unmuteReportPending = true;

    /**
     * Image URLs already reported as muted or unmuted; never cleared, so each URL gets one mute
     * and one unmute report per tracker.
     */
    private ArrayList<String> muteUrls = new ArrayList<String>();
    private ArrayList<String> unmuteUrls = new ArrayList<String>();
    private ArrayList<String> exposedUrls = new ArrayList<String>();

    /**
     * 汇报静音/非静音状态1
     * @param mState
     */
    public void reportMute(int mState) {
        if (vastAd != null) {
            String imageUrl="";
            if(vastAd.getCurrentStaticResource()!=null){
                imageUrl = vastAd.getCurrentStaticResource().getUrl();
            }
            // The pending flag is recomputed from muteUrls on every call, so the value setAd left
            // does not decide whether a report is sent.
            if(muteUrls.contains(imageUrl)){
                muteReportPending = false;
            } else {
                muteUrls.add(imageUrl);
                muteReportPending=true;
            }
            if(muteReportPending) {
                AdNetManager.getInstance().getRequestClient().onObjectEvent(vastAd,imageUrl,mState, -1);
                muteReportPending = false;
            }
        }
    }
    /**
     * 汇报静音/非静音状态2
     * @param mState
     */
    public void reportUnmute(int mState) {
        if (vastAd != null) {
            String imageUrl="";
            if(vastAd.getCurrentStaticResource()!=null){
                imageUrl = vastAd.getCurrentStaticResource().getUrl();
            }
            // Uses its own list, so the same image URL can still get one unmute report after its
            // mute report.
            if(unmuteUrls.contains(imageUrl)){
                unmuteReportPending = false;
            } else {
                unmuteUrls.add(imageUrl);
                unmuteReportPending=true;
            }
            if(unmuteReportPending) {
                AdNetManager.getInstance().getRequestClient().onObjectEvent(vastAd,imageUrl,mState, -1);
                unmuteReportPending = false;
            }
        }
    }

    /**
     * trackingSource is added only when non-null, and the channel, placement and session IDs only
     * when the whole chain to the click-through is present; the placement ID is vastAid turned
     * into text, e.g. 42 gives "42".
     */
    private TrackingRequestBuilder createReportParams(VASTAd vastAd) {
        TrackingRequestBuilder paramsPlc = new TrackingRequestBuilder();
        if (trackingSource!=null) {
            paramsPlc.withUrl(trackingSource);
        }
        if (vastAd != null && vastAd.getCurrentStaticResource()!=null&&vastAd.getCurrentStaticResource().getVideoClick()!=null&&vastAd.getCurrentStaticResource().getVideoClick().getClickThrough()!=null) {
            paramsPlc.withChannelId(vastAd.getCurrentStaticResource().getVideoClick().getClickThrough());
            paramsPlc.withPlacementId(vastAd.getVastAid() + "").withSessionId(vastAd.getCurrentStaticResource().getCid());
        }
        return paramsPlc;
    }

    /**
     * 汇报静音/非静音状态
     * @param isMute
     */
    public void reportMuteChange(boolean isMute) {
        // Unlike reportMute, this sends the ad's mute or unmute tracking list on every call
        // without any deduplication.
        if(vastAd ==null)
            return;
        List<String> muteUrls;
        if (isMute) {
            muteUrls = vastAd.getTrackingEventMute();
        } else {
            muteUrls = vastAd.getTrackingEventUnMute();
        }
        if (muteUrls != null && muteUrls.size() > 0) {
            AdNetManager.getInstance().getRequestClient().onUrlsEvent(muteUrls);
        }
    }

    /**
     * 汇报开始播放/暂停状态
     * @param mState
     * @param isplay_state
     */
    public void reportPlayState(int mState, boolean isplay_state) {
        if (vastAd != null) {
            AdNetManager.getInstance().getRequestClient().onAdProgress(vastAd, mState, 0, isplay_state);
        }
    }
    /**
     * Fills the boot ad's error template: code 3 replaces [ERRORCODE] with "3", a message is
     * URL-encoded into [ERRORMSG] or a null one becomes the text "null", and [ERRORURL] is
     * replaced only when errUrl is non-null. The result is signed and sent, and any exception is
     * swallowed so failure reporting cannot throw into the caller.
     */
    private void reportError(String errUrl, int mState, String msg) {
        try {
            if (bootAd != null&&bootAd.data!=null&&!TextUtils.isEmpty(bootAd.data.err)) {
                String err = bootAd.data.err.replace("[ERRORCODE]", String.valueOf(mState));
                if (msg == null) {
                    err = err.replace("[ERRORMSG]", "null");
                } else {
                    err = err.replace("[ERRORMSG]", StringUtils2.urlEncode(msg));
                }
                if (errUrl != null) {
                    err = err.replace("[ERRORURL]", errUrl);
                }
                err = UrlSigner.signUrl(err, AdGlobalContext.getAppContext());
                AdNetManager.getInstance().getRequestClient().onUrlEvent(err);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 播放
     * @param position
     */
    public void reportPlayProgress(int position) {
        // When called from onPlaybackProgress, position is the whole second just reached.
        if (vastAd != null) {
            TrackingRequestBuilder paramsPlc = new TrackingRequestBuilder();
            paramsPlc.withUrl(trackingSource);
            AdNetManager.getInstance().getRequestClient().onAdSelected(position, vastAd, paramsPlc);
        }
    }

    public void reportCustomEvent(String url, int type) {
        if (vastAd != null) {
            AdNetManager.getInstance().getRequestClient().onAdDisplayed(vastAd, url, type, 0);
        }
    }


    /**
     * 上报视频创意统跟
     * @param reportCreative
     * @param costTime
     * @param hasShown
     */

    public void reportCreativeTrack(BootAdBean reportCreative,long costTime,boolean hasShown) {
        // Needs hasShown true; within that, data null or a type other than "4" is reported, type
        // "4" with interact_tpid 0 is reported, and type "4" with interact_tpid 7 is skipped.
        SourceKitLogger.i("TrackLog", "reportTrack");
        if (reportCreative!=null&&reportCreative.reportCreativeTrackInfo!=null&&hasShown) {
            //type为4且interact_tpid>0的互动广告不进行统跟的上报
            if (reportCreative.data==null||TextUtils.isEmpty(reportCreative.data.type)||!reportCreative.data.type.equals("4")||reportCreative.data.interact_tpid<=0) {
                BootAdTracer.getInstance().reportBootAd(reportCreative, true);
            }
        }
    }

    public void reportErrorCode(int code, String msg) {
        // The last whole second seen by onPlaybackProgress is sent with VAST errors.
        int currentSecond = lastProgressSecond;
        int errorCode = 6;
        // Code 206000 maps to 6, 600000 to 9, and every other code falls back to 6.
        switch (code) {
            case 206000:
                errorCode = 6;
                break;
            case 600000:
                errorCode = 9;
                break;
        }
        if (vastAd != null) {
            TrackingRequestBuilder paramsPlc = new TrackingRequestBuilder();
            paramsPlc.withUrl(trackingSource);
            AdNetManager.getInstance().getRequestClient().onAdError(vastAd, errorCode, msg, currentSecond, paramsPlc);
        } else if (bootAd != null) {
            TrackingRequestBuilder paramsPlc = new TrackingRequestBuilder();
            paramsPlc.withUrl(trackingSource);
            // For boot ads the code and message are not passed on.
            AdNetManager.getInstance().getRequestClient().onBootAdEvent(bootAd, paramsPlc);
        }
    }

    /**
     * 错误上报
     * @param adurl
     * @param code
     * @param msg
     */
    public void reportFailure(String adurl, int code, String msg) {
        // Sends the error URL first, then the boot track with hasShown false, which still updates
        // type and render duration and calls onBootAdClosed but makes reportCreativeTrack send
        // nothing.
        reportError(adurl, code, msg);//错误汇报
        long costTime = System.currentTimeMillis() - startTime;
        reportBootTrack(bootAd,costTime,false);
    }

    /**
     * boot 广告上报
     * @param bootAd
     * @param costTime
     * @param hasShown
     */
    public void reportBootTrack(BootAdBean bootAd, long costTime, boolean hasShown) {
        // The parameter shadows the field, so callers may report any boot bean; nothing happens
        // without reportCreativeTrackInfo.
        if (bootAd!=null&&bootAd.reportCreativeTrackInfo!=null) {
            bootAd.reportCreativeTrackInfo.adType = resolveCreativeType(bootAd);
            bootAd.reportCreativeTrackInfo.renderDuration = costTime;
            AdNetManager.getInstance().getRequestClient().onBootAdClosed(bootAd);
            reportCreativeTrack(bootAd, costTime, hasShown);
        }
    }

    /**
     * Maps data.type "2" to video, "4" to H5, "3" to c2s and anything else, null included, to
     * image, writing it into the track info too; "none" is returned without writing when the bean,
     * track info or data is missing.
     */
    private String resolveCreativeType(BootAdBean bootAd) {
        String resultType = "none";
        try {
            if (bootAd != null && bootAd.reportCreativeTrackInfo != null&&bootAd.data!=null) {
                if ("2".equals(bootAd.data.type)) {
                    bootAd.reportCreativeTrackInfo.adType = "video";
                    resultType = "video";
                } else if ("4".equals(bootAd.data.type)) {
                    bootAd.reportCreativeTrackInfo.adType = "H5";
                    resultType = "H5";
                } else {
                    if ("3".equals(bootAd.data.type)) {
                        bootAd.reportCreativeTrackInfo.adType = "c2s";
                        resultType = "c2s";
                    } else {
                        bootAd.reportCreativeTrackInfo.adType = "image";
                        resultType = "image";
                    }
                }
            }
        } catch (Throwable e) {
        }
        return resultType;
    }

    /**
     * 广告win/Loss的上报
     * @param win 赢标/输标
     * @param data
     * @param better 比价的广告
     */

    public void applyBootBidNotices(boolean win, BootAdBean data, BidResult better) {
        // The comparison result is stored on the bean even when null, then the win or loss list is
        // sent.
        if (data!=null&&data.data!=null) {
            List<String> noticeUrls;
            if (win) {
                noticeUrls = data.data.win_notice;
            }else{
                noticeUrls = data.data.loss_notice;
            }
            data.bidResult = better;
            sendBidNotices(noticeUrls, better);
        }
    }

    /**
     * 广告win/Loss的上报
     * @param win 赢标/输标
     * @param data
     * @param better 比价的广告
     */
    public void applyBidNotices(boolean win, VASTAd data, BidResult better) {
        if (data != null) {
            List<String> noticeUrls;
            if (win) {
                noticeUrls = data.getWinNotices();

            }else{
                noticeUrls = data.getLossNotices();
            }
            data.setBidResult(better);
            sendBidNotices(noticeUrls, better);
        }
    }

    /**
     * With a null result URLs are sent unchanged; otherwise [AUCTION_LOSS] always gets getResult()
     * as text, the prices are encrypted with TokenCipher before substitution, and any placeholder
     * whose value is empty is left in place. Every URL is sent whether or not it held a
     * placeholder.
     */
    private void sendBidNotices(List<String> noticeUrls, BidResult result) {
        if(noticeUrls!=null&&noticeUrls.size()>0){
            for(String url:noticeUrls){
                if (result != null) {
                    url=url.replace("[AUCTION_LOSS]", result.getResult() + "");

                    if(!TextUtils.isEmpty(result.getWinECPM())){
                        url = url.replace("[AUCTION_PRICE]", TokenCipher.encryptWithToken(result.getWinECPM()));
                    }
                    if(!TextUtils.isEmpty(result.getSecondECPM())){
                        String price = TokenCipher.encryptWithToken(result.getSecondECPM());
                        if(!TextUtils.isEmpty(price)) {
                            url = url.replace("[HIGHEST_LOSS_PRICE]", price);
                        }
                    }
                    if(!TextUtils.isEmpty(result.getBidWinner())){
                        url = url.replace("[AUCTION_SEAT_ID]", result.getBidWinner() + "");
                    }
                }

                AdNetManager.getInstance().getRequestClient().onUrlEvent(url);
            }
        }
    }


    /**
     * Returns a new list, never null: plain URLs first, then decrypted ones in order, skipping
     * encrypted entries that are empty or decrypt to empty; e.g. plain [a] with encrypted entries
     * decrypting to b and "" gives [a, b].
     */
    public List<String> mergeTrackingUrls(List<String> urls1, List<String> encUrls) {
        List<String> resultList = new ArrayList<>();
        if (urls1 != null && urls1.size() > 0) {
            resultList.addAll(urls1);
        }
        if (encUrls != null) {
            for (int i = 0, size = encUrls.size(); i < size; i++) {
                String encUrl = encUrls.get(i);
                if (!TextUtils.isEmpty(encUrl)) {
                    String decryptedUrl = TokenCipher.decryptWithFixedKey(encUrl);
                    if (!TextUtils.isEmpty(decryptedUrl))
                        resultList.add(decryptedUrl);
                }
            }
        }
        return resultList;
    }

}
