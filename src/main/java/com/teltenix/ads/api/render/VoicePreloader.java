/*
 * Starts a fire-and-forget download of an ad's voice file into a "pevoice" folder under app
 * storage, unless CacheUtil2 already has it cached. release stops the held HandlerThreadHolder.
 */
package com.teltenix.ads.api.render;

import android.text.TextUtils;

import com.renvivel.media.HandlerThreadHolder;
import com.renvivel.mgutil.CacheUtil2;
import com.renvivel.mgutil.StorageUtils;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.model.VASTAd;

public class VoicePreloader {
    private HandlerThreadHolder player;

    public void release(){
        if (player!=null){
            // Nulling after quit makes a second release call a no-op.
            player.quit();
            player = null;
        }
    }

    public static void preloadVoice(VASTAd ad){
        try{
            // Skips null ads, empty voice URLs and URLs that already have a cached file path.
            if (ad!=null && !TextUtils.isEmpty(ad.getVoiceSrc()) && CacheUtil2.getCachedFilePath(ad.getVoiceSrc()) == null){ //音频资源不为null，但是没有缓存
                // Both callbacks are empty, so the outcome is never reported, and any Throwable
                // from starting the download is swallowed.
                CacheUtil2.downloadFileWithCallback(
                        StorageUtils.getAppStoragePath(AdGlobalContext.getAppContext()) + "/pevoice",
                        10, ad.getVoiceSrc(), new CacheUtil2.DownloadCallback() {
                            @Override
                            public void onFinish(String path) {
                            }
                            @Override
                            public void onFail(int errCode, String errMsg) {
                            }
                        });
            }
        }catch (Throwable e){

        }
    }
}
