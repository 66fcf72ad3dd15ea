/*
 * Keeps one download observer per task key in a process-wide singleton and mirrors each
 * registration into MarketDownloadManager. A new registration for a key is refused while that
 * key's current observer has not yet seen an INSTALLED status. Once it has, or if there is no
 * observer for the key, the old one is unregistered and replaced. On every download update, each
 * observer stamps the advert's day count from the click counter and forwards the status to the
 * download stat reporter.
 */
package com.heytap.common.ad.scene.patch.utils;

import androidx.annotation.NonNull;

import com.heytap.common.ad.bean.Advert;
import com.heytap.common.ad.log.utils.AdStatCountObject;
import com.heytap.common.ad.market.MarketDownloadManager;
import com.heytap.common.ad.market.bean.ApkDownInfo;
import com.heytap.common.ad.market.bean.DownStatus;
import com.heytap.common.ad.market.interf.IDownloadObserver;
import com.heytap.common.ad.stat.YoliDownLoadStatReporter;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PatchDownAdObserverManager {

    /**
     * Maps each task key to its active observer; a plain HashMap with no locking.
     */
    private final HashMap<String, PatchDownAdObserver> observerMap = new HashMap<>();

    public static PatchDownAdObserverManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Builds an observer that uses the task key as its package name.
     */
    public boolean register(@NonNull String taskKey, @NonNull Advert advert) {
        PatchDownAdObserver adObserver = new PatchDownAdObserver(taskKey, advert);
        return register(taskKey, adObserver);
    }

    /**
     * Returns false and keeps the existing observer while it is still waiting for installation;
     * returns true after swapping in the new one.
     */
    public boolean register(@NonNull String taskKey, @NonNull PatchDownAdObserver observer) {
        PatchDownAdObserver oldObserver = observerMap.get(taskKey);
        if (oldObserver != null) {
            if (!oldObserver.mInstalled) { // 还未安装完成
                return false;
            }
        }
        // The old observer is overwritten in the map and unregistered from
        // MarketDownloadManager here.
        unRegisterFromMarketDownloadManager(oldObserver);
        observerMap.put(taskKey, observer);
        MarketDownloadManager.INSTANCE.registerListener(observer);
        return true;
    }

    public void unRegister(@NonNull String taskKeyForVideo) {
        // remove returns null for an unknown key, and the helper ignores null.
        unRegisterFromMarketDownloadManager(observerMap.remove(taskKeyForVideo));
    }

    private void unRegisterFromMarketDownloadManager(IDownloadObserver observer) {
        if (null != observer) {
            MarketDownloadManager.INSTANCE.unRegisterListener(observer);
        }
    }

    public static class Holder {
        public static PatchDownAdObserverManager INSTANCE = new PatchDownAdObserverManager();

        private Holder() {
        }
    }

    public static class PatchDownAdObserver implements IDownloadObserver {

        private final String mPkgName;
        private final Advert mAd;
        /**
         * Set only when an update reports INSTALLED and never reset; register reads it to decide
         * whether the key may be reused.
         */
        private boolean mInstalled;

        public PatchDownAdObserver(String pkgName, Advert ad) {
            mPkgName = pkgName;
            mAd = ad;
        }

        @Override
        public void refreshState(@Nullable ApkDownInfo apkDownInfo) {
        }

        @Override
        public void onDownloadStart() {
        }

        @Override
        public void onUpdate(@NotNull ApkDownInfo apkDownInfo) {
            // Updates are ignored entirely when there is no advert, so mInstalled never becomes
            // true and the key stays blocked until unRegister.
            if (mAd != null) {
                mAd.setDayNums(AdStatCountObject.getAdClickCounter().getCurrentCount());
                YoliDownLoadStatReporter.INSTANCE.handleDownloadStatusChange(apkDownInfo, apkDownInfo.getStatus());
                if (DownStatus.INSTALLED == apkDownInfo.getStatus()) {
                    mInstalled = true;
                }
            }
        }

        @Override
        @Nullable
        public String getPkgName() {
            return mPkgName;
        }
    }
}
