/*
 * Mutable record for one scheduled ad slot: its type, time, slot id and request mode, plus
 * lifecycle flags. The flags advance through markGetData, markUsed and markStartPlay, and
 * resetState clears them so the slot can run again; isPlayable is true between markUsed and
 * markStartPlay. markTickBuild stamps tickBuild, and the expiry checks measure elapsed time from
 * that stamp. Most fields are public and read either directly or through getters, and toString
 * dumps them all for logging.
 */
package com.teltenix.platform.view;

import com.teltenix.ads.api.loader.CornerAdView;
import com.teltenix.model.VASTFloatAd;

public class AdTimeEntry {

    public int type;
    public float time;
    /**
     * Starts equal to time in the four-argument constructor.
     */
    public float rollNextTime;
    /**
     * Set only by the long constructor when type is 9; getLongLiveTime falls back to time while it
     * is 0 or negative.
     */
    public long longLiveTime;
    public boolean mqtt = false;
    public int adid;
    public long catterTime;
    public boolean used;
    public boolean tickMills;
 
    
    /**
     * isLocalEntry treats only the value 1 as local.
     */
    public int localEntry = 0;

    private int cnt;

    /**
     * Milliseconds since the epoch from markTickBuild; 0 means never stamped, which isExpiredOrNew
     * reports as new.
     */
    public long tickBuild = 0;

    /**
     * 本地数据使用
     */
    public VASTFloatAd localVastData;

    /**
     * 0-不固定，1-固定
     */
    public int fixed ;

    public boolean closed;

    public boolean hasRender;


    

    private CornerAdView adsLoader;

    /**
     * 
     * @param type
     *            广告类型
     * @param time
     *            广告时间
     * @param adid
     *            资源位
     * @param mReq
     *            请求数据类型
     */
    public AdTimeEntry(int type, float time, int adid, int mReq) {
        // Starts the slot unused, not playing, without data, not closed and without countdown, but
        // with hasRender true.
        this.type = type;
        this.time = time;
        this.adid = adid;
        this.mReq = mReq;
        used = false;
        startPlay = false;
        mclsReq=0;
        getData = false;
        fixed = 0;
        closed = false;
        hasRender = true;
        countdown = false;
        rollNextTime = time ;
    }

    private String trackingId;
    
    public AdTimeEntry(int type, long time, int adid, int mReq) {
		// time is cast to float, which holds whole numbers exactly only up to 2^24 (16777216), so
		// larger values are rounded in time while longLiveTime keeps the exact long for type 9.
		this(type, (float)time, adid, mReq);
		if(9 == type) {
            this.longLiveTime = time;
        }
	}

	public AdTimeEntry(int type) {
		// Sets only type; every other field keeps its Java default, so hasRender is false and
		// rollNextTime is 0, unlike the four-argument constructor.
		super();
		this.type = type;
	}

    /**
     * 是否可以进行播放
     */
    public  boolean isPlayable() {
        // For example, after markUsed this is true, after markStartPlay it is false, and after
        // resetState it is false again because used is cleared.
        return isUsed() && !startPlay;
    }

    public VASTFloatAd getLocalVastData() {
        return localVastData;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

	public int mclsReq;

    public boolean startPlay;
    public boolean getData;
    public String plainId;
    
    public boolean countdown;

    public int mReq;
    public long triggerNt;
    public int prePlayTime;
    public int reqType ;
    public int showType;
    public String extraType;
    public String extra;
    public int daoTime;

    public int impType;

    public boolean hasReqData;

    private String gid;

    public void resetState() {
        // Leaves closed, hasRender, tickBuild and the timing fields untouched, so only the play
        // cycle restarts.
        startPlay = false;
        used = false;
        countdown = false;
        getData = false;
        tickMills = false;
    }

    public boolean hasReqData(){
        return hasReqData;
    }

    public void markUsed(){
        // Clearing getData means a consumed slot no longer reports fetched data through isGetData.
        this.used = true;
        this.getData = false;
    }

    public boolean isLocalEntry(){
        return localEntry == 1;
    }

    public boolean isGetData() {
        return getData;
    }

    public void markGetData(){
        this.getData = true;
    }


    public void markStartPlay(){
        startPlay = true;
    }

    public long getLongLiveTime(){
        // For example, longLiveTime 0 and time 15.7f give 15, since the cast truncates.
        return longLiveTime > 0?longLiveTime :(long) time;
    }

    public AdTimeEntry setMclsReq(int mclsReq) {
        this.mclsReq = mclsReq;
        return this;
    }



    public void setTickMills(boolean tickMills) {
        this.tickMills = tickMills;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setImpType(int impType) {
        this.impType = impType;
    }

    /**
     * 判断广告是否过期，不判断新旧
     * @param expiredTime
     * @return true 过期 false 未过期
     */
    public boolean isExpired(int expiredTime){
        // Strict comparison: a slot stamped exactly 1000 ms ago with expiredTime 1000 is not
        // expired. If tickBuild is 0, the difference is the current epoch time, so any positive
        // int limit counts as expired.
        return  System.currentTimeMillis() - tickBuild > expiredTime;
    }

    /**
     * 判断广告过期或新旧
     * @param expiredTime
     * @return true 过期或新广告 false 非新，未过期
     */
    public boolean isExpiredOrNew(int expiredTime){
        // An unstamped slot is reported as needing data regardless of expiredTime.
        if (tickBuild == 0) {
            return true;
        }
        return isExpired(expiredTime);
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public AdTimeEntry setLocalEntry(int localEntry) {
        this.localEntry = localEntry;
        return this;
    }

    public void setHasRender(boolean hasRender) {
		this.hasRender = hasRender;
	}

    public AdTimeEntry setFixed(int fixed) {
        this.fixed = fixed;
        return this;
    }

    public void setDaoTime(int daoTime) {
        this.daoTime = daoTime;
    }

    public void setCountdown(boolean countdown) {
		this.countdown = countdown;
	}
    public void setCatterTime(long catterTime) {
		this.catterTime = catterTime;
	}

    public void setTriggerNt(long triggerNt) {
		this.triggerNt = triggerNt;
	}

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setAdsLoader(CornerAdView adsLoader) {
        this.adsLoader = adsLoader;
    }

    public void setPrePlayTime(int prePlayTime) {
        this.prePlayTime = prePlayTime;
    }

    public void setMqtt(boolean mqtt) {
        this.mqtt = mqtt;
    }

    public CornerAdView getAdsLoader() {
        return adsLoader;
    }

    public void markTickBuild() {
        this.tickBuild = System.currentTimeMillis();
    }
    public long getCatterTime() {
		return catterTime;
	}

    public String getGid() {
        return gid;
    }

    public int getCnt() {
        return cnt;
    }

    public boolean isCountdown() {
		return countdown;
	}
    public boolean isAdidValid(){
        // False only for that one slot id; every other value, including 0, counts as valid.
        return this.adid != 9000114;
    }

    public long getTriggerNt() {
		return triggerNt;
	}
    public boolean isClosed() {
		return closed;
	}

    public boolean isReq() {
		// Only the value 1 counts as a request; any other mReq returns false.
		return mReq == 1;
	}
    public boolean isRendered() {
		return hasRender;
	}
    public boolean isUsed() {
		return used;
	}

    public boolean isTickMills() {
        return tickMills;
    }
    public int getType() {
		return type;
	}

    public float getTime() {
		return time;
	}



    @Override
    public String toString() {
        // localVastData and adsLoader are printed through their own toString.
        return "AdTimeEntry{" +
                "type=" + type +
                ", time=" + time +
                ", rollNextTime=" + rollNextTime +
                ", longLiveTime=" + longLiveTime +
                ", isMqtt=" + mqtt +
                ", adid=" + adid +
                ", catterTime=" + catterTime +
                ", used=" + used +
                ", isTickMills=" + tickMills +
                ", localEntry=" + localEntry +
                ", localVastData=" + localVastData +
                ", fixed=" + fixed +
                ", mClosed=" + closed +
                ", hasRender=" + hasRender +
                ", mcls_req=" + mclsReq +
                ", hasCountdown=" + countdown +
                ", startPlay=" + startPlay +
                ", getData=" + getData +
                ", mTickBuild=" + tickBuild +
                ", mReq=" + mReq +
                ", mPlainId='" + plainId + '\'' +
                ", trigger_nt=" + triggerNt +
                ", prePlayTime=" + prePlayTime +
                ", reqType=" + reqType +
                ", showType=" + showType +
                ", extraType='" + extraType + '\'' +
                ", extra='" + extra + '\'' +
                ", daoTime=" + daoTime +
                ", imp_tp=" + impType +
                ", hasReqData=" + hasReqData +
                ", gid='" + gid + '\'' +
                ", cnt=" + cnt +
                ", mBaseAdsLoader=" + adsLoader +
                '}';
    }

    public int getAdid() {
        return adid;
    }

    public boolean isFixed() {
        // True only for 1; by the field's documented meaning 0 is not fixed, and any other value
        // is also treated as not fixed.
        return fixed == 1;
    }

    public int getPrePlayTime(){
        return prePlayTime;
    }

    public int getShowType() {
        return showType;
    }

    public int getImpType() {
        return impType;
    }


}
