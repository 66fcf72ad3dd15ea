/*
 * Wraps one loaded splash ad from either the CA or the MOB source and records which source it came
 * from, so callers can branch on getAdSource(), isCaAd() or isMobAd(). Each constructor fixes the
 * source: a UniqueAd gives CA, while a SplashAd or a HotSplashAd gives MOB with the other MOB
 * field left null. isValid() and release() check the source first and then read only that source's
 * fields. release() clears those fields, so a released wrapper reports invalid.
 */
package com.heytap.common.ad.scene.splash.bean;

import androidx.annotation.Nullable;

import com.heytap.common.ad.constants.YoliAdConstants;
import com.heytap.common.ad.mobad.YoliMobAdManger;
import com.heytap.msp.mobad.api.ad.HotSplashAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.ixtavio.feed.api.ad.UniqueAd;

public class YoliSplashAd {
    /**
     * Final, so an instance never changes source after construction; it is compared against
     * YoliAdConstants.AdSource codes.
     */
    private final int mAdSource;
    private HotSplashAd mMobHotSplashAd;
    private SplashAd mMobSplashAd;
    private UniqueAd mCaSplashAd;

    public YoliSplashAd(UniqueAd splashAd) {
        mAdSource = YoliAdConstants.AdSource.CA.getCode();
        mCaSplashAd = splashAd;
        mMobSplashAd = null;
        mMobHotSplashAd = null;
    }

    public boolean isValid() {
        if (isCaAd() && mCaSplashAd != null) {
            return true;
        }
        if (isMobAd()) {
            // A MOB wrapper stays valid while either its normal or its hot splash ad is held.
            return mMobSplashAd != null || mMobHotSplashAd != null;
        }
        return false;
    }

    public void release() {
        // MOB ads are destroyed before their references are dropped, and YoliMobAdManger is told
        // last; a CA ad only has its reference cleared.
        if (isMobAd()) {
            if (mMobSplashAd != null) {
                mMobSplashAd.destroyAd();
            }
            if (mMobHotSplashAd != null) {
                mMobHotSplashAd.destroyAd();
            }
            mMobSplashAd = null;
            mMobHotSplashAd = null;
            YoliMobAdManger.getInstance().releaseSplashAd();
        } else if (isCaAd()) {
            mCaSplashAd = null;
        }
    }

    public YoliSplashAd(SplashAd splashAd) {
        mAdSource = YoliAdConstants.AdSource.MOB.getCode();
        mMobSplashAd = splashAd;
        mMobHotSplashAd = null;
    }

    public YoliSplashAd(HotSplashAd hotSplashAd) {
        mAdSource = YoliAdConstants.AdSource.MOB.getCode();
        mMobHotSplashAd = hotSplashAd;
        mMobSplashAd = null;
    }

    public int getAdSource() {
        return mAdSource;
    }

    @Nullable
    public UniqueAd getCaSplashAd() {
        return mCaSplashAd;
    }

    @Nullable
    public HotSplashAd getMobHotSplashAd() {
        return mMobHotSplashAd;
    }


    public boolean isCaAd() {
        return getAdSource() == YoliAdConstants.AdSource.CA.getCode();
    }

    public boolean isMobAd() {
        return getAdSource() == YoliAdConstants.AdSource.MOB.getCode();
    }

}
